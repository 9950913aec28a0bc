/*
 * Stateless SizeSpec case shared through the single INSTANCE created at class load.
 */
package app.ui.compose2;

public final class Idle extends SizeSpec
{
    public static final Idle INSTANCE;
    
    public Idle() {
    }
    
    static {
        INSTANCE = new Idle();
    }
}
