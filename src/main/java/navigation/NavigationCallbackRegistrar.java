/*
 * Adds and removes a back-navigation handler on whichever of two dispatchers was supplied,
 * preferring the gesture dispatcher. With only the compat dispatcher, addCallback wraps the
 * handler's callback and registers the wrapper with the compat's inner dispatcher, and
 * removeCallback goes through the callback itself.
 */
package navigation;

import androidx.fragment.app.t0_2;

import app.backpress.BackGestureDispatcher;
import app.checks.NullChecks;
import app.core.OnBackCallbackInfo;
import app.core.OnBackInvokedCompat;
import app.core.OnBackPressedCallbackImpl;
import app.task.ServiceRunner;

public final class NavigationCallbackRegistrar {
    public final BackGestureDispatcher navigationDispatcher;
    public final OnBackInvokedCompat backDispatcher;

    public NavigationCallbackRegistrar(BackGestureDispatcher dispatcher, OnBackInvokedCompat backInvokedCompat) {
        this.navigationDispatcher = dispatcher;
        this.backDispatcher = backInvokedCompat;
        // The conditional picks the gesture dispatcher if present, else the compat one, so this
        // throws only when both are null.
        if ((this.navigationDispatcher == null ? this.backDispatcher : this.navigationDispatcher) == null) {
            throw new IllegalArgumentException("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        }
    }

    public final void addCallback(ServiceRunner handler) {
        if (this.navigationDispatcher != null) {
            // Returns early, so the compat path never runs when both dispatchers are present.
            BackGestureDispatcher.register(this.navigationDispatcher, (NavigationEventHandler) handler.navigationHandler);
            return;
        }
        OnBackInvokedCompat compat = this.backDispatcher;
        if (compat == null) {
            // The constructor rules this out, since at least one dispatcher is non-null.
            throw new IllegalStateException("Unreachable");
        }
        t0_2 callback = (t0_2) handler.callback;
        // The callback must be non-null before it is wrapped.
        NullChecks.checkNotNull(callback, "onBackPressedCallback");
        OnBackCallbackInfo callbackInfo = new OnBackCallbackInfo(callback, null);
        OnBackPressedCallbackImpl info = new OnBackPressedCallbackImpl(callback, callbackInfo);
        callback.a.add(info);
        BackGestureDispatcher.register(compat.getDispatcher().dispatcher, info);
    }

    public final void removeCallback(ServiceRunner handler) {
        // Removal mirrors addCallback: the gesture handler removes itself, and otherwise the
        // compat callback is used.
        if (this.navigationDispatcher != null) {
            ((NavigationEventHandler) handler.navigationHandler).remove();
            return;
        }
        if (this.backDispatcher == null) {
            throw new IllegalStateException("Unreachable");
        }
        ((t0_2) handler.callback).d();
    }
}
