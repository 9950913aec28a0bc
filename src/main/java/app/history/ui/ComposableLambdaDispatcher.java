/*
 * Packs the arguments of one of five composable calls into generic slots, so that one two-argument
 * function object can replay that call. Each constructor sets kind and spreads its values over
 * action, flag and first through sixth in its own order. invoke switches on kind, casts the slots
 * back and passes them, along with the composer taken from its first argument. invoke never reads
 * its second argument, and every branch returns ui.q.a.
 */
package app.history.ui;

import app.bookmark2.ComicTranslationBookSummary;

import app.insets.v1_2;

import h2.v0_2;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import java.util.List;

import mover.DragMover;
import theme.ColorScheme;
import translate.TranslateScreens;

public final class ComposableLambdaDispatcher implements ij.e_2 {
    // Selects which composable this instance restarts.
    public final int kind;
    /**
     * What a slot holds depends on kind: first, for example, is the history item for kind 0, the
     * modifier for kind 1, the first text for kind 2, the task list for kind 3 and the color
     * scheme for kind 4.
     */
    public final ij.a_2 action;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * A value stored here must also fit the cast invoke applies for its kind: u1.d_2 for kind 1,
     * ij.c_2 for kind 3 and ij.a_2 for the others.
     */
    public final ui.c_2 sixth;

    /**
     * Kind 1 keeps its arguments in slot order, from action through sixth, which is also the order
     * h1.v0_2.d receives them.
     */
    public ComposableLambdaDispatcher(ij.a_2 onClick, a2.p_2 modifier, boolean enabled, v0_2 shape, h1.e_2 colors,
            y.v_2 border, v1_2 contentPadding, u1.d_2 content, int marker) {
        kind = 1;
        this.action = onClick;
        this.first = modifier;
        flag = enabled;
        this.second = shape;
        this.third = colors;
        this.fourth = border;
        this.fifth = contentPadding;
        this.sixth = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A constructor and its case must agree on slot order. Kind 2, for instance, stores the
        // modifier in fifth and onDismiss in sixth, and case 2 passes sixth before fifth to
        // inputRow.
        switch (kind) {
            case 0:
                {
                    k1.k composer = (k1.k) obj;
                    // The integer given to k1.q.K is fixed for each case, and its result is
                    // forwarded as the last argument of that case's call.
                    int changed = k1.q.K(1);
                    TranslationHistoryViews.historyItem((ComicTranslationBookSummary) first, (AppHomeState) second,
                            (ReaderViewModel) third, (ComicTranslationHistoryViewModel) fourth, (uj.y_2) fifth, flag,
                            action, (ij.a_2) sixth, composer, changed);
                    break;
                }
            case 1:
                {
                    k1.k composer = (k1.k) obj;
                    int changed = k1.q.K(805306423);
                    h1.v0_2.d(action, (a2.p_2) first, flag, (v0_2) second, (h1.e_2) third, (y.v_2) fourth,
                            (v1_2) fifth, (u1.d_2) sixth, composer, changed);
                    break;
                }
            case 2:
                {
                    k1.k composer = (k1.k) obj;
                    int changed = k1.q.K(1);
                    TranslateScreens.inputRow((String) first, (String) second, flag, (ij.c_2) third, (ij.c_2) fourth,
                            action, (ij.a_2) sixth, (a2.p_2) fifth, composer, changed);
                    break;
                }
            case 3:
                {
                    k1.k composer = (k1.k) obj;
                    int changed = k1.q.K(27649);
                    TranslateScreens.taskPicker((List) first, (String) second, (String) third, (ij.c_2) fourth,
                            (ij.c_2) fifth, action, flag, (ij.c_2) sixth, composer, changed);
                    break;
                }
            // Handles kind 4, the only value above 3 that the constructors set.
            default:
                {
                    k1.k composer = (k1.k) obj;
                    int changed = k1.q.K(1573249);
                    DragMover.draw((ColorScheme) first, flag, action, (ij.a_2) sixth, (ij.a_2) second,
                            (ij.a_2) third, (ij.a_2) fourth, (a2.p_2) fifth, composer, changed);
                    break;
                }
        }
        return ui.q.a;
    }

    /**
     * Kind 2: both texts and their change callbacks, confirm in action, dismiss in sixth and the
     * modifier in fifth.
     */
    public ComposableLambdaDispatcher(String firstText, String secondText, boolean enabled, ij.c_2 onFirstChange,
            ij.c_2 onSecondChange, ij.a_2 onConfirm, ij.a_2 onDismiss, a2.p_2 modifier, int marker) {
        kind = 2;
        this.first = firstText;
        this.second = secondText;
        flag = enabled;
        this.third = onFirstChange;
        this.fourth = onSecondChange;
        this.action = onConfirm;
        this.sixth = onDismiss;
        this.fifth = modifier;
    }

    /**
     * Kind 3: onTranslate goes into action and onSetResultPath into sixth; taskPicker receives
     * sixth after flag.
     */
    public ComposableLambdaDispatcher(List tasks, String comicKey, String taskId, ij.c_2 onTaskClick, ij.c_2 onRetry,
            ij.a_2 onTranslate, boolean flag, ij.c_2 onSetResultPath, int marker) {
        kind = 3;
        this.first = tasks;
        this.second = comicKey;
        this.third = taskId;
        this.fourth = onTaskClick;
        this.fifth = onRetry;
        this.action = onTranslate;
        this.flag = flag;
        this.sixth = onSetResultPath;
    }

    /**
     * Kind 0: the history item and its collaborators for historyItem, with onClick in action and
     * onRetry in sixth.
     */
    public ComposableLambdaDispatcher(ComicTranslationBookSummary item, AppHomeState settings, ReaderViewModel actions,
            ComicTranslationHistoryViewModel historyViewModel, uj.y_2 scope, boolean flag, ij.a_2 onClick,
            ij.a_2 onRetry, int marker) {
        kind = 0;
        this.first = item;
        this.second = settings;
        this.third = actions;
        this.fourth = historyViewModel;
        this.fifth = scope;
        this.flag = flag;
        this.action = onClick;
        this.sixth = onRetry;
    }

    /**
     * Kind 4: onDismiss goes into sixth and reaches DragMover.draw right after onClick, ahead of
     * onMove, onPause and onCancel.
     */
    public ComposableLambdaDispatcher(ColorScheme scheme, boolean enabled, ij.a_2 onClick, ij.a_2 onDismiss,
            ij.a_2 onMove, ij.a_2 onPause, ij.a_2 onCancel, a2.p_2 modifier, int marker) {
        kind = 4;
        this.first = scheme;
        flag = enabled;
        this.action = onClick;
        this.sixth = onDismiss;
        this.second = onMove;
        this.third = onPause;
        this.fourth = onCancel;
        this.fifth = modifier;
    }
}
