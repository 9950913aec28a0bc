/*
 * An empty abstract base with only a no-argument constructor.
 */
package app.addserver;

public abstract class ScreenStateBase {
    public ScreenStateBase() {
    }
}
