/*
 * Passes its String and int constructor arguments unchanged to the d0.b_2 constructor.
 */
package app.tasks;

public final class EnumConstant extends d0.b_2 {
    public EnumConstant(String origin, int id) {
        super(origin, id);
    }
}
