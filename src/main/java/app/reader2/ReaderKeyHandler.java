/*
 * Turns a key press into a one-page turn on the pager, launched as a ReaderPageTurn coroutine in
 * the given scope. The configured next and previous key codes are checked first. Other keys are
 * matched against forward and backward sets built from the reading mode and, in normal mode, from
 * the reading direction. The handler returns true when a turn was launched and false otherwise,
 * including for key releases.
 */
package app.reader2;

import android.view.KeyEvent;

import java.util.Set;

import app.reader3.PagerSource;
import coroutines.CoroutineLaunch;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import sets.SingletonSets;

public final class ReaderKeyHandler implements Function1 {
    public final PagerSource pager;
    public final ReadingMode mode;
    public final ReadDirection direction;
    public final int stepSize;
    public final Integer prevKey;
    public final Integer nextKey;
    public final CoroutineScope scope;

    public ReaderKeyHandler(PagerSource pager, ReadingMode mode, ReadDirection direction, int stepSize, Integer prevKey, Integer nextKey, CoroutineScope scope) {
        this.pager = pager;
        this.mode = mode;
        this.direction = direction;
        this.stepSize = stepSize;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o) {
        KeyEvent event = (KeyEvent) o;
        int keyCode = event.getKeyCode();
        ReadingMode mode = this.mode;
        ReadDirection direction = this.direction;
        int stepSize = this.stepSize;
        boolean handled = false;
        // Only key-down events are handled, and only while stepSize is positive. stepSize itself
        // is not passed on, so each press moves by exactly 1 or -1.
        if (stepSize > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            Integer left = KeyEvent.KEYCODE_DPAD_LEFT;
            Integer right = KeyEvent.KEYCODE_DPAD_RIGHT;
            // 1 for the forward keys, -1 for the backward keys, null when the key is not handled
            Integer delta = -1;
            Integer nextKey = this.nextKey;
            // A custom key counts only when it is set to a positive code. If next and previous
            // share a code, next wins because it is checked first.
            if (nextKey == null || nextKey.intValue() <= 0 || keyCode != nextKey.intValue()) {
                Integer prevKey = this.prevKey;
                if (prevKey == null || prevKey.intValue() <= 0 || keyCode != prevKey.intValue()) {
                    Set forwardKeys;
                    // In normal mode the forward arrow depends on direction: right for
                    // left-to-right and left for right-to-left. The opposite arrow joins the
                    // backward set. Any other direction throws b0_2.
                    if (mode.equals(NormalReadingMode.NORMAL)) {
                        if (direction.equals(ReadingDirectionLeftToRight.LEFT_TO_RIGHT)) {
                            forwardKeys = SetsKt.plus(ReadingConstants.FORWARD_KEYS, (Iterable) SingletonSets.setOf(right));
                        } else {
                            if (!direction.equals(ReadingDirectionRightToLeft.RIGHT_TO_LEFT)) {
                                throw new androidx.fragment.app.b0_2();
                            }
                            forwardKeys = SetsKt.plus(ReadingConstants.FORWARD_KEYS, (Iterable) SingletonSets.setOf(left));
                        }
                    } else {
                        // Vertical and webtoon modes ignore direction, adding down to the forward
                        // set and up to the backward set. Any other mode throws b0_2.
                        if (!mode.equals(VerticalReadingMode.VERTICAL) && !mode.equals(WebtoonReadingMode.WEBTOON)) {
                            throw new androidx.fragment.app.b0_2();
                        }
                        forwardKeys = SetsKt.plus(ReadingConstants.VERTICAL_FORWARD_KEYS, (Iterable) SingletonSets.setOf(KeyEvent.KEYCODE_DPAD_DOWN));
                    }
                    Set backwardKeys;
                    if (mode.equals(NormalReadingMode.NORMAL)) {
                        if (direction.equals(ReadingDirectionLeftToRight.LEFT_TO_RIGHT)) {
                            backwardKeys = SetsKt.plus(ReadingConstants.BACKWARD_KEYS, (Iterable) SingletonSets.setOf(left));
                        } else {
                            if (!direction.equals(ReadingDirectionRightToLeft.RIGHT_TO_LEFT)) {
                                throw new androidx.fragment.app.b0_2();
                            }
                            backwardKeys = SetsKt.plus(ReadingConstants.BACKWARD_KEYS, (Iterable) SingletonSets.setOf(right));
                        }
                    } else {
                        if (!mode.equals(VerticalReadingMode.VERTICAL) && !mode.equals(WebtoonReadingMode.WEBTOON)) {
                            throw new androidx.fragment.app.b0_2();
                        }
                        backwardKeys = SetsKt.plus(ReadingConstants.VERTICAL_BACKWARD_KEYS, (Iterable) SingletonSets.setOf(KeyEvent.KEYCODE_DPAD_UP));
                    }
                    // A key found in both sets counts as forward, because the forward set is
                    // tested first. Example: in right-to-left normal mode with no custom keys,
                    // DPAD_LEFT gives delta 1.
                    if (!forwardKeys.contains(keyCode)) {
                        if (!backwardKeys.contains(keyCode)) {
                            delta = null;
                        }
                    } else {
                        delta = 1;
                    }
                }
            } else {
                delta = 1;
            }
            if (delta != null) {
                int step = delta;
                ReaderPageTurn turn = new ReaderPageTurn(this.pager, step, null, 0);
                // The turn runs asynchronously in scope. The key is reported as handled as soon as
                // the turn is launched.
                CoroutineLaunch.launch(scope, null, turn, 3);
                handled = true;
            }
        }
        return handled;
    }
}
