/*
 * Runs a callback on every global layout of a view, but only while that view is attached. The
 * constructor registers for attach-state changes and, if the view is already attached, subscribes
 * to layout events at once. Attach and detach then add and remove the layout subscription, and the
 * listening flag keeps it to one registration.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachLayoutListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final kotlin.jvm.functions.Function0 onLayout;
    public final View view;
    /**
     * True exactly while this object is registered with the view's tree observer.
     */
    public boolean listening;

    public AttachLayoutListener(View view, kotlin.jvm.functions.Function0 onLayout) {
        this.view = view;
        this.onLayout = onLayout;
        view.addOnAttachStateChangeListener(this);
        if (this.listening || !view.isAttachedToWindow()) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.listening = true;
    }

    @Override
    public final void onGlobalLayout() {
        this.onLayout.invoke();
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (this.listening || !this.view.isAttachedToWindow()) {
            return;
        }
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.listening = true;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (!this.listening) {
            return;
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.listening = false;
    }
}
