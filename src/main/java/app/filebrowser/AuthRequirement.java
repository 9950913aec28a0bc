/*
 * Abstract base with no members; NeedsBaiduReauth extends it to carry one server.
 */
package app.filebrowser;

public abstract class AuthRequirement {
}
