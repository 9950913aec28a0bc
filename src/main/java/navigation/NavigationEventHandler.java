/*
 * Adapts gesture-dispatcher callbacks onto a ServiceRunner. Cancel, press and progress are
 * forwarded directly, and a start event is first wrapped in BackEventData. The handler is built
 * with enabled set to false and the given scope.
 */
package navigation;

import app.backpress.BackGestureCallback;
import app.backpress.BackGestureEvent;
import app.checks.NullChecks;
import app.core.BackEventData;
import app.coroutine.ScopeHandle;
import app.task.ServiceRunner;

public final class NavigationEventHandler extends BackGestureCallback {
    public final ServiceRunner handler;

    public NavigationEventHandler(ServiceRunner handler, ScopeHandle scope) {
        this.handler = handler;
        this.scope = scope;
        this.enabled = false;
    }

    @Override
    public final void onBackCancelled() {
        this.handler.onCancelled();
    }

    @Override
    public final void onBackPressed() {
        this.handler.onPressed();
    }

    @Override
    public final void onBackStarted(BackGestureEvent navigationEvent) {
        BackEventData data = new BackEventData(navigationEvent);
        this.handler.onStarted(data);
    }

    @Override
    public final void onBackProgressed(BackGestureEvent navigationEvent) {
        // The progress event must be non-null even though only the bare callback is forwarded.
        NullChecks.checkNotNull(navigationEvent, "navigationEvent");
        this.handler.onProgressed();
    }
}
