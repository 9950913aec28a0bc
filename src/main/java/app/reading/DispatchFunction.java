/*
 * Adapts one object to many small callbacks: the int kind picks what invoke does, and target and
 * argument hold whatever that behavior needs, cast at each call. Most kinds treat the input as a
 * list position, fetch that element from argument and hand it, sometimes with the position, to
 * target. Other kinds cancel an HTTP call, drop a pending continuation from a shared list, filter
 * key events for selection and focus, or wrap an event with a fresh id. As an HTTP Callback, the
 * same object resumes the continuation stored in argument with the response or a wrapped failure.
 */
package app.reading;

import android.view.InputDevice;
import android.view.KeyEvent;

import app.bookmark.ComposeBlockDispatcher;
import app.concurrent.PendingContinuation;
import app.database.query.KeyCodes;
import app.database.query.ReaderSession;
import app.database.query.SelectionMode;
import app.filebrowser.ScreenActionFunction;
import app.floatmath.TranslateLambda;
import app.focus.FocusController;
import app.focus.FocusTarget;
import app.function.Function1;
import app.http2.RealCall;
import app.http3.Call;
import app.http3.Callback;
import app.http3.HttpResponse;
import app.idgen.Event;
import app.idgen.IdCounter;
import app.idgen.PendingEvent;
import app.items.ItemMapper;
import app.keyevent.ComposeKeyEvent;
import app.keyevent.KeyEventUtils;
import app.lang.UnitValue;
import app.pin.PinFormatter;
import app.selection.SelectionController;
import app.task.TaskCallback;
import app.task.TaskHandle;
import app.tasks.SwitchFunction;
import app.transfer.ResultMapper;
import app.ui2.ScreenContentLambda;
import app.workdetail.ComposeArgDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DispatchFunction implements Function1, Callback {
    /**
     * Kinds 0 to 23 have their own case; every other value, negative ones included, falls to the
     * default mapping through ResultMapper.
     */
    public final int kind;
    /**
     * The constructor does no checking, so a target or argument of the wrong type only shows up as
     * a ClassCastException when invoke or a callback runs.
     */
    public final Object target;
    public final Object argument;

    public DispatchFunction(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * On a canceled call the method returns without resuming, so the waiting continuation receives
     * no failure. Otherwise the IOException is passed through com.bumptech.glide.e_2.k, and that
     * result resumes it.
     */
    @Override
    public void onFailure(Call call, IOException iOException) {
        if (((RealCall) call).canceled) {
            return;
        }
        ((PendingContinuation) this.argument).resumeWith(com.bumptech.glide.e_2.k(iOException));
    }

    /**
     * Resumes the same continuation directly with the response, with no canceled check.
     */
    @Override
    public void onResponse(HttpResponse httpResponse) {
        ((PendingContinuation) this.argument).resumeWith(httpResponse);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The input must be a Number. Its int value indexes the List in argument, so an
                // out-of-range position throws before target is called. Kinds 0 to 3 share this
                // shape with a SwitchFunction target, and kinds 4 to 6 with a
                // ScreenActionFunction.
                int index = ((Number) obj).intValue();
                return ((SwitchFunction) this.target).invoke(((List) this.argument).get(index));
            }
            case 1: {
                int index = ((Number) obj).intValue();
                return ((SwitchFunction) this.target).invoke(((List) this.argument).get(index));
            }
            case 2: {
                int index = ((Number) obj).intValue();
                return ((SwitchFunction) this.target).invoke(((List) this.argument).get(index));
            }
            case 3: {
                int index = ((Number) obj).intValue();
                return ((SwitchFunction) this.target).invoke(((List) this.argument).get(index));
            }
            case 4: {
                int index = ((Number) obj).intValue();
                return ((ScreenActionFunction) this.target).invoke(((List) this.argument).get(index));
            }
            case 5: {
                int index = ((Number) obj).intValue();
                return ((ScreenActionFunction) this.target).invoke(((List) this.argument).get(index));
            }
            case 6: {
                int index = ((Number) obj).intValue();
                return ((ScreenActionFunction) this.target).invoke(((List) this.argument).get(index));
            }
            case 7: {
                // Any Throwable from cancel is swallowed, so this callback always returns Unit.
                try {
                    ((RealCall) this.target).cancel();
                } catch (Throwable ignored) {
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                int index = ((Number) obj).intValue();
                return ((TranslateLambda) this.target).invoke(((ArrayList) this.argument).get(index));
            }
            case 9: {
                int index = ((Number) obj).intValue();
                // Unlike the list-element kinds above, the target also receives the position
                // itself, here with an ArrayList argument. Kinds 16, 17 and 19 do the same with a
                // List.
                return ((ScreenContentLambda) this.target).invoke(index, ((ArrayList) this.argument).get(index));
            }
            case 10: {
                int index = ((Number) obj).intValue();
                return ((TranslateLambda) this.target).invoke(((List) this.argument).get(index));
            }
            case 11: {
                int index = ((Number) obj).intValue();
                return ((TranslateLambda) this.target).invoke(((List) this.argument).get(index));
            }
            case 12: {
                int index = ((Number) obj).intValue();
                return ((TranslateLambda) this.target).invoke(((List) this.argument).get(index));
            }
            case 13: {
                int index = ((Number) obj).intValue();
                return ((ItemMapper) this.target).invoke(((List) this.argument).get(index));
            }
            case 14: {
                int index = ((Number) obj).intValue();
                return ((ItemMapper) this.target).invoke(((List) this.argument).get(index));
            }
            case 15: {
                com.bumptech.glide.o_2 registry = (com.bumptech.glide.o_2) this.target;
                // The removal runs while holding the object from registry field b, so it is
                // serialized with other code that locks that object. Removing a continuation that
                // is not in the list leaves the list unchanged.
                Object lock = registry.b;
                PendingContinuation continuation = (PendingContinuation) this.argument;
                synchronized (lock) {
                    ((ArrayList) registry.c).remove(continuation);
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                int index = ((Number) obj).intValue();
                return ((ComposeBlockDispatcher) this.target).invoke(index, ((List) this.argument).get(index));
            }
            case 17: {
                int index = ((Number) obj).intValue();
                return ((ComposeArgDispatcher) this.target).invoke(index, ((List) this.argument).get(index));
            }
            case 18: {
                int index = ((Number) obj).intValue();
                return ((ItemMapper) this.target).invoke(((List) this.argument).get(index));
            }
            case 19: {
                int index = ((Number) obj).intValue();
                return ((ComposeArgDispatcher) this.target).invoke(index, ((List) this.argument).get(index));
            }
            case 20: {
                // The back key released while in selection mode clears the selection.
                KeyEvent keyEvent = ((ComposeKeyEvent) obj).nativeKeyEvent;
                boolean handled;
                // The result is true only when all three hold: the session mode is Selection, the
                // key code is 4 and the type is 1. A back key of any other type, or any key
                // outside selection mode, returns false.
                if (((ReaderSession) this.target).mode() == SelectionMode.Selection && keyEvent.getKeyCode() == 4) {
                    int type = KeyEventUtils.keyEventType(keyEvent);
                    handled = true;
                    if (type == 1) {
                        ((SelectionController) this.argument).clear(null);
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            }
            case 21: {
                // D-pad keys from a real device move focus; the center key runs the pending task.
                KeyEvent keyEvent2 = ((ComposeKeyEvent) obj).nativeKeyEvent;
                FocusTarget focusTarget = (FocusTarget) this.target;
                InputDevice device = keyEvent2.getDevice();
                boolean z = false;
                // The key is acted on only when the event has a device that reports source 513, a
                // virtual device counts only if the event source is 33554433, the type is 2, and
                // the event source is not 257. A null device yields false at once.
                if (device == null ? false : (!device.supportsSource(513) || (device.isVirtual() && keyEvent2.getSource() != 33554433)) ? false : KeyEventUtils.keyEventType(keyEvent2) == 2 ? keyEvent2.getSource() != 257 : false) {
                    if (KeyCodes.isKey(19, keyEvent2)) {
                        // Key codes 19 to 22 map to moveFocus directions 5, 6, 3 and 4, and the
                        // result is whatever moveFocus reports.
                        z = ((FocusController) focusTarget).moveFocus(5, true);
                    } else {
                        if (KeyCodes.isKey(20, keyEvent2)) {
                            z = ((FocusController) focusTarget).moveFocus(6, true);
                        } else if (KeyCodes.isKey(21, keyEvent2)) {
                            z = ((FocusController) focusTarget).moveFocus(3, true);
                        } else if (KeyCodes.isKey(22, keyEvent2)) {
                            z = ((FocusController) focusTarget).moveFocus(4, true);
                        } else if (KeyCodes.isKey(23, keyEvent2)) {
                            // Key 23 returns true even when the session has no task handle, so the
                            // event is reported as handled without running anything.
                            TaskHandle taskHandle = ((ReaderSession) this.argument).taskHandle;
                            if (taskHandle != null) {
                                ((TaskCallback) taskHandle).run();
                            }
                            z = true;
                        }
                    }
                }
                // The result stays false when the filter above fails or the key is none of 19 to
                // 23.
                return Boolean.valueOf(z);
            }
            case 22: {
                int index = ((Number) obj).intValue();
                return ((PinFormatter) this.target).invoke(((List) this.argument).get(index));
            }
            case 23: {
                Event event = (Event) obj;
                long id;
                // The id is read and incremented under IdCounter.lock, so concurrent calls through
                // here never share an id. With nextId at 7, this event gets 7 and leaves 8.
                synchronized (IdCounter.lock) {
                    id = IdCounter.nextId;
                    IdCounter.nextId = 1 + id;
                }
                // Target and argument are both handed on as Function1 values, alongside the id and
                // the event.
                return new PendingEvent(id, event, (Function1) this.target, (Function1) this.argument);
            }
            default: {
                int index = ((Number) obj).intValue();
                return ((ResultMapper) this.target).invoke(((List) this.argument).get(index));
            }
        }
    }
}
