/*
 * Stateless SizeSpec case whose one shared INSTANCE is created when the class loads.
 */
package app.ui.compose2;

public final class Unspecified extends SizeSpec
{
    public static final Unspecified INSTANCE;
    
    public Unspecified() {
    }
    
    static {
        INSTANCE = new Unspecified();
    }
}
