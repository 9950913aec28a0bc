/*
 * Two distinct instances with no equals override, so they differ only by identity.
 */
package app.filebrowser;

public final class Placeholder extends AuthRequirement {
    public static final Placeholder LOADING = new Placeholder();
    public static final Placeholder IDLE = new Placeholder();
}
