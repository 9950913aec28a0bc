/*
 * Listens to a bubble's fade animator. When the animation ends, it marks that bubble hidden in the
 * owning BubbleView and requests a redraw. The view's next onDraw then drops every bubble whose
 * visible flag is false. The cancel, repeat and start callbacks do nothing.
 */
package app.ui.compose2;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.UUID;

public final class BubbleAnimatorListener implements Animator.AnimatorListener {
    public final BubbleView view;
    public final UUID bubbleId;

    public BubbleAnimatorListener(BubbleView bubbleView, UUID uuid) {
        this.view = bubbleView;
        this.bubbleId = uuid;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BubbleView bubbleView = this.view;
        ArrayList bubbles = bubbleView.bubbles;
        int size = bubbles.size();
        int i = 0;
        Object next;
        // Linear search by uuid that ends with next set to null when no bubble matches. Example:
        // for the list [A, B] and id B, i=0 reads A (no match), then i=1 reads B and the loop
        // exits.
        do {
            if (i >= size) {
                next = null;
                break;
            }
            next = bubbles.get(i);
            i++;
        } while (!((Bubble) next).uuid.equals(this.bubbleId));
        Bubble bubble = (Bubble) next;
        if (bubble != null) {
            bubble.visible = false;
        }
        // The view is invalidated even when no bubble was found, for example after onDraw has
        // already replaced the list.
        bubbleView.invalidate();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
