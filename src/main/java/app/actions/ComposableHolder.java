/*
 * Shares one content lambda that wraps the NoOpContent singleton.
 */
package app.actions;

import app.composables.ContentLambda;

public abstract class ComposableHolder {
    public static final ContentLambda composableContent = new ContentLambda(NoOpContent.instance, 973048765, false);
}
