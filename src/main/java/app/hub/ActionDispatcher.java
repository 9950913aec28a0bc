/*
 * Routes a one-argument callback to one of many bound receivers. The kind fixed at construction
 * picks the branch, and that branch casts the bound receiver to the type it expects. Most branches
 * turn a UI event into a state change in one of three ways: they rewrite a view model's state flow
 * in a compare-and-set retry loop, launch a coroutine in the receiver's scope, or forward the
 * argument to a receiver method. Other branches damp overscroll on a bubble, turn a hardware key
 * event into typed text or an editing command, open a context menu at a pointer offset, and flush
 * an interaction node's interactions when it is deactivated. Every branch returns Unit except the
 * overscroll branch, which returns the consumed delta, and the key branch, which returns whether
 * the event was handled.
 */
package app.hub;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelKt;

import app.bookmark.OpenTarget;
import app.bookmark.PageBookmarkListUiState;
import app.bookmark.PageBookmarkViewModel;
import app.contextmenu.ContextMenuNode;
import app.contextmenu.ContextMenuPositionProvider;
import app.coroutine.ListenerRegistry;
import app.coroutine.RegisteredListener;
import app.coroutines.SuspendTaskRunner;
import app.database.query.DeadKeyCombiner;
import app.database.query.InputState;
import app.database.query.KeyCommand;
import app.database.query.KeyCommandApplier;
import app.database.query.TextLayoutRequest;
import app.floatmath.BubbleState;
import app.keyevent.ComposeKeyEvent;
import app.keyevent.KeyEventUtils;
import app.reader2.ReaderViewModel;
import app.tasks.AppTaskContinuation;
import app.tasks.ContextMenuOpenTask;
import app.text.StringUtils;
import app.translate.stages.InteractionEmitTask;
import app.translate.stages.InteractionNode;
import app.work.SearchingState;
import app.work.WorkCatalogEntry;
import app.work.WorkLookupBatchState;
import app.work.WorkLookupViewModel;
import app.workdetail.WorkDetailTab;
import app.workdetail.WorkIdViewModel;
import app.function.Function1;
import callbacks.CallbackOwner;
import collections.CollectionsKt;
import coroutines.CompletionHandle;
import coroutines.CoroutineBuilders;
import flow.MutableStateFlow;
import geometry.Offset;
import interaction.Interaction;
import maps.ObjectMap;
import menustate.MenuController;
import menustate.MenuLocals;
import nodes.CompositionLocals;
import richtext.TextRanges;
import runtime.BoundFunctionReference;
import runtime.FlagRef;
import runtime.Intrinsics;
import selection.SelectionState;
import selection.TextSelectionBuilder;
import state.FloatState;
import textinput.CommitTextCommand;
import textinput.PageMeasure;
import ui.Unit;
import util.CollectionUtils;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ActionDispatcher extends BoundFunctionReference implements Function1 {
    /**
     * Selects the branch in invoke. It must match the receiver's type, because each branch casts
     * this.receiver without checking and a mismatch throws ClassCastException.
     */
    public final int kind;

    /**
     * The first seven arguments go unchanged to the bound-reference superclass, which keeps the
     * receiver. The last argument is the branch selector.
     */
    public ActionDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.kind = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 14 to 17 and the default run the same code; only the kind value tells those
        // instances apart.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Throws on a null argument before the state is read, so a null never reaches the
                // copy.
                Intrinsics.checkNotNullParameter(str, "p0");
                HubVerificationViewModel hubVerificationViewModel = (HubVerificationViewModel) this.receiver;
                hubVerificationViewModel.getClass();
                MutableStateFlow passwordStateFlow = hubVerificationViewModel.uiState;
                // Loops until compareAndSet succeeds. An update made elsewhere between the read
                // and the write is therefore not lost, because the copy is rebuilt from the
                // freshly read value on each pass.
                while (true) {
                    Object value = passwordStateFlow.getValue();
                    // Mask 14 (2+4+8) leaves bits 1 and 16 clear. The copy takes the new password
                    // from str and the error message from the null argument, while the
                    // confirmation, submitting and finished carry over, so typing clears any shown
                    // error.
                    if (passwordStateFlow.compareAndSet(value, HubChangePasswordUiState.copy((HubChangePasswordUiState) value, str, null, false, null, 14))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "p0");
                HubVerificationViewModel hubVerificationViewModel2 = (HubVerificationViewModel) this.receiver;
                hubVerificationViewModel2.getClass();
                MutableStateFlow passwordStateFlow2 = hubVerificationViewModel2.uiState;
                while (true) {
                    Object value2 = passwordStateFlow2.getValue();
                    // Mask 13 (1+4+8) leaves bits 2 and 16 clear. The confirmation comes from str3
                    // and the error is cleared, while the new password, submitting and finished
                    // carry over.
                    if (passwordStateFlow2.compareAndSet(value2, HubChangePasswordUiState.copy((HubChangePasswordUiState) value2, null, str3, false, null, 13))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "p0");
                HubLoginPasswordViewModel hubLoginPasswordViewModel = (HubLoginPasswordViewModel) this.receiver;
                hubLoginPasswordViewModel.getClass();
                MutableStateFlow loginStateFlow = hubLoginPasswordViewModel.stateFlow;
                // The whole input is ignored while loggingIn is true, so the stored code cannot
                // change under a running request.
                if (!((HubLoginCodeUiState) loginStateFlow.getValue()).loggingIn) {
                    StringBuilder sb = new StringBuilder();
                    int length = str5.length();
                    int i = 0;
                    // Keeps only the digit characters, so "12-34 5" becomes "12345".
                    while (i < length) {
                        char cCharAt = str5.charAt(i);
                        if (Character.isDigit(cCharAt)) {
                            sb.append(cCharAt);
                        }
                        i++;
                    }
                    // At most six digits are kept for the code.
                    String digits = StringUtils.take(6, sb.toString());
                    Object value3 = loginStateFlow.getValue();
                    // Each failed compareAndSet rereads the state and rebuilds the copy from it,
                    // so the filtered digits land on the latest value.
                    while (!loginStateFlow.compareAndSet(value3, HubLoginCodeUiState.copy((HubLoginCodeUiState) value3, digits, 0, false, false, null, false, false, false, null, 1979))) {
                        value3 = loginStateFlow.getValue();
                    }
                    // Only a complete six-digit code goes further. A shorter one such as "12345"
                    // is stored for display and the method returns until another digit arrives.
                    if (digits.length() != 6) {
                        return Unit.INSTANCE;
                    }
                    // The purpose recorded in the state picks the follow-up. For a purpose other
                    // than the three tested, the digits are stored and nothing else happens.
                    String purpose = ((HubLoginCodeUiState) loginStateFlow.getValue()).purpose;
                    if (purpose.equals("change_email")) {
                        String string2 = StringUtils.trim(((HubLoginCodeUiState) loginStateFlow.getValue()).email).toString();
                        String str8 = ((HubLoginCodeUiState) loginStateFlow.getValue()).code;
                        // Email and code are reread from the state, and the email must be
                        // non-empty after trimming. The loggingIn test repeats the earlier check
                        // against the latest state before a request is launched.
                        if (string2.length() != 0 && str8.length() == 6 && !((HubLoginCodeUiState) loginStateFlow.getValue()).loggingIn) {
                            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(hubLoginPasswordViewModel), null, new SendVerificationCodeCoroutine(hubLoginPasswordViewModel, string2, str8, null, 2), 3);
                        }
                    } else if (purpose.equals("change_password")) {
                        Object value4 = loginStateFlow.getValue();
                        // For a password change the digits are written into the state again with a
                        // different mask, and no request is launched from here.
                        while (!loginStateFlow.compareAndSet(value4, HubLoginCodeUiState.copy((HubLoginCodeUiState) value4, null, 0, false, false, null, false, false, false, digits, 1023))) {
                            value4 = loginStateFlow.getValue();
                        }
                    } else if (((HubLoginCodeUiState) loginStateFlow.getValue()).purpose.equals("login")) {
                        String string = StringUtils.trim(((HubLoginCodeUiState) loginStateFlow.getValue()).email).toString();
                        String str7 = ((HubLoginCodeUiState) loginStateFlow.getValue()).code;
                        // Same guards as the email-change path, but this path launches the login
                        // task with the trimmed email and the six-digit code.
                        if (string.length() != 0 && str7.length() == 6 && !((HubLoginCodeUiState) loginStateFlow.getValue()).loggingIn) {
                            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(hubLoginPasswordViewModel), null, new AppTaskContinuation(hubLoginPasswordViewModel, string, str7, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Takes an overscroll delta and returns how much of it was consumed. Nothing is
                // consumed while the bubble is visible.
                float fFloatValue = ((Number) obj).floatValue();
                BubbleState bubbleState = (BubbleState) this.receiver;
                float consumed = 0.0f;
                if (!bubbleState.isVisible()) {
                    FloatState floatState = bubbleState.endOffset;
                    FloatState floatState2 = bubbleState.sizeMax;
                    float newEnd = floatState.getFloatValue() + fFloatValue;
                    // The end offset never goes below zero, and the delta is cut to what was
                    // actually applied. For example, with endOffset 10 and a delta of -30, newEnd
                    // is 0 and the returned consumption is -10.
                    if (newEnd < 0.0f) {
                        newEnd = 0.0f;
                    }
                    fFloatValue = newEnd - floatState.getFloatValue();
                    floatState.setFloatValue(newEnd);
                    float offset;
                    // Up to sizeMax, the start offset follows getOffset() unchanged.
                    if (bubbleState.getOffset() <= floatState2.getFloatValue()) {
                        offset = bubbleState.getOffset();
                    } else {
                        // Past the limit the overshoot is damped and capped
                        float fAbs = Math.abs(bubbleState.getOffset() / floatState2.getFloatValue()) - 1.0f;
                        if (fAbs < 0.0f) {
                            fAbs = 0.0f;
                        }
                        if (fAbs > 2.0f) {
                            fAbs = 2.0f;
                        }
                        // With sizeMax 100, an offset of 200 gives fAbs 1 and (1 - 0.25) * 100 +
                        // 100 = 175. An offset of 300 or more gives fAbs 2 and a result of 200, so
                        // the start offset never exceeds twice sizeMax.
                        offset = (fAbs - (((float) Math.pow(fAbs, 2)) / 4)) * floatState2.getFloatValue() + floatState2.getFloatValue();
                    }
                    bubbleState.startOffset.setFloatValue(offset);
                    consumed = fFloatValue;
                }
                return Float.valueOf(consumed);
            case 4:
                String str9 = (String) obj;
                Intrinsics.checkNotNullParameter(str9, "p0");
                PageBookmarkViewModel pageBookmarkViewModel = (PageBookmarkViewModel) this.receiver;
                pageBookmarkViewModel.getClass();
                MutableStateFlow bookmarkStateFlow = pageBookmarkViewModel.uiState;
                while (true) {
                    Object value5 = bookmarkStateFlow.getValue();
                    // The mask picks which fields are kept from the current value. This branch and
                    // the next pass their argument in different positions with different masks, so
                    // each one writes a different field.
                    if (bookmarkStateFlow.compareAndSet(value5, PageBookmarkListUiState.copy((PageBookmarkListUiState) value5, false, null, str9, null, null, 27))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 5:
                OpenTarget openTarget2 = (OpenTarget) obj;
                Intrinsics.checkNotNullParameter(openTarget2, "p0");
                PageBookmarkViewModel pageBookmarkViewModel2 = (PageBookmarkViewModel) this.receiver;
                pageBookmarkViewModel2.getClass();
                MutableStateFlow bookmarkStateFlow2 = pageBookmarkViewModel2.uiState;
                while (true) {
                    Object value6 = bookmarkStateFlow2.getValue();
                    if (bookmarkStateFlow2.compareAndSet(value6, PageBookmarkListUiState.copy((PageBookmarkListUiState) value6, false, null, null, openTarget2, null, 23))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 6:
                WorkCatalogEntry workCatalogEntry = (WorkCatalogEntry) obj;
                Intrinsics.checkNotNullParameter(workCatalogEntry, "p0");
                WorkLookupViewModel workLookupViewModel = (WorkLookupViewModel) this.receiver;
                workLookupViewModel.getClass();
                MutableStateFlow lookupStateFlow = workLookupViewModel.state;
                Object value7 = lookupStateFlow.getValue();
                // Choosing a catalog entry has an effect only during a search. In any other state,
                // or when the entry has no batch, the call returns without change.
                SearchingState searchingState = value7 instanceof SearchingState ? (SearchingState) value7 : null;
                if (searchingState == null) {
                    return Unit.INSTANCE;
                }
                WorkLookupBatchState workLookupBatchState = (WorkLookupBatchState) searchingState.batches.get(workCatalogEntry);
                if (workLookupBatchState == null) {
                    return Unit.INSTANCE;
                }
                // A batch that is already loaded or still loading is not requested again: the
                // entry is selected and that batch's hits become the active hits.
                if (workLookupBatchState.loaded || workLookupBatchState.loading) {
                    lookupStateFlow.updateState(null, SearchingState.copy(searchingState, workCatalogEntry, null, false, 27));
                    workLookupViewModel.activeHits = workLookupBatchState.hits;
                } else {
                    // A batch that is neither loaded nor loading is selected with a different
                    // mask, then fetched by a task launched in the view model scope.
                    lookupStateFlow.updateState(null, SearchingState.copy(searchingState, workCatalogEntry, null, false, 11));
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(workLookupViewModel), null, new SuspendTaskRunner(workLookupViewModel, searchingState, workCatalogEntry, null, 13), 3);
                }
                return Unit.INSTANCE;
            case 7:
                WorkDetailTab workDetailTab = (WorkDetailTab) obj;
                Intrinsics.checkNotNullParameter(workDetailTab, "p0");
                WorkIdViewModel workIdViewModel = (WorkIdViewModel) this.receiver;
                workIdViewModel.getClass();
                MutableStateFlow selectedTabFlow = workIdViewModel.selectedTab;
                selectedTabFlow.getClass();
                selectedTabFlow.updateState(null, workDetailTab);
                return Unit.INSTANCE;
            case 8:
                KeyEvent keyEvent = ((ComposeKeyEvent) obj).nativeKeyEvent;
                TextLayoutRequest textLayoutRequest = (TextLayoutRequest) this.receiver;
                SelectionState selectionState = textLayoutRequest.visualTransformation;
                boolean z = textLayoutRequest.editable;
                CommitTextCommand textEvents;
                // Only key-down events (action 0 is KeyEvent.ACTION_DOWN) that carry a non-control
                // character can produce text.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyCombiner deadKeyCombiner = textLayoutRequest.deadKeyCombiner;
                    deadKeyCombiner.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // A combining accent is held back and merged with the next typed character
                    if ((0x80000000 & unicodeChar) != 0) {
                        // Clearing the flag bit leaves the accent's code point, which waits in the
                        // combiner; this event itself types nothing.
                        deadKeyCombiner.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeyCombiner.pendingDeadChar;
                        if (pendingDeadChar != null) {
                            deadKeyCombiner.pendingDeadChar = null;
                            // getDeadChar returns 0 when the accent and the key do not combine.
                            // The plain key is then typed and the stored accent is dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            codePoint = deadChar != 0 ? deadChar : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    // No command is built when the key only stored an accent, so that event falls
                    // through to the command lookup below.
                    textEvents = codePoint != null ? new CommitTextCommand(new StringBuilder().appendCodePoint(codePoint).toString(), 1) : null;
                } else {
                    textEvents = null;
                }
                boolean z2 = false;
                // Typed text is committed only when the field is editable; otherwise the
                // event is reported as not consumed.
                if (textEvents != null) {
                    if (!z) {
                        z2 = false;
                    } else {
                        textLayoutRequest.emitLayout(CollectionUtils.listOf(textEvents));
                        // After text is inserted, the cached column on the selection state is
                        // reset to null.
                        selectionState.cachedColumn = null;
                        z2 = true;
                    }
                } else if (KeyEventUtils.keyEventType(keyEvent) == 2) {
                    // Keys that produce no text are mapped to a command; a key with no mapping is
                    // reported as not consumed.
                    KeyCommand keyCommand = textLayoutRequest.layoutDirectionHolder.commandFor(keyEvent);
                    if (keyCommand == null) {
                        z2 = false;
                    } else if (!keyCommand.editsText || z) {
                        // The flag starts true and is handed to the applier, which may lower it.
                        // Its final value is what this method reports as consumed.
                        FlagRef flagRef = new FlagRef();
                        flagRef.value = true;
                        KeyCommandApplier keyCommandApplier = new KeyCommandApplier(keyCommand, textLayoutRequest, flagRef, 0);
                        PageMeasure pageMeasure = textLayoutRequest.density;
                        TextSelectionBuilder textSelectionBuilder = new TextSelectionBuilder(pageMeasure, textLayoutRequest.textLayoutResultState, textLayoutRequest.textField.layoutResult(), selectionState);
                        keyCommandApplier.invoke(textSelectionBuilder);
                        // The new measure is published only when the selection or the text
                        // actually changed, so a command with no effect sends no update.
                        if (!TextRanges.rangesEqual(textSelectionBuilder.selection, pageMeasure.selection) || !Intrinsics.areEqual(textSelectionBuilder.text, pageMeasure.text)) {
                            textLayoutRequest.onLayoutResult.invoke(PageMeasure.copy(pageMeasure, textSelectionBuilder.text, textSelectionBuilder.selection, 4));
                        }
                        InputState inputState = textLayoutRequest.selectionRegistrar;
                        // The input state is marked updated whenever a command ran, even if the
                        // text and selection stayed the same.
                        if (inputState != null) {
                            inputState.updated = true;
                        }
                        z2 = flagRef.value;
                    } else {
                        z2 = false;
                    }
                }
                return Boolean.valueOf(z2);
            case 9:
                Intrinsics.checkNotNullParameter((Set) obj, "p0");
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.receiver;
                ReentrantLock reentrantLock = listenerRegistry.lock;
                // The listeners are copied to a list while the lock is held and iterated only
                // after it is released, so the loop works on a snapshot that later registrations
                // cannot change.
                reentrantLock.lock();
                Iterable snapshot;
                try {
                    snapshot = CollectionsKt.toList((Iterable) listenerRegistry.listeners.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator it = snapshot.iterator();
                if (it.hasNext()) {
                    ((RegisteredListener) it.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
            case 10:
                long j = ((Offset) obj).packedValue;
                ContextMenuNode contextMenuNode = (ContextMenuNode) this.receiver;
                contextMenuNode.getClass();
                // The menu opens only when a controller is supplied through the composition local;
                // without one, the press does nothing.
                MenuController menuController = (MenuController) CompositionLocals.currentValueOf(contextMenuNode, MenuLocals.LOCAL_CONTROLLER);
                if (menuController != null) {
                    // The position provider and the open task both receive the same packed pointer
                    // offset j.
                    ContextMenuPositionProvider contextMenuPositionProvider = new ContextMenuPositionProvider(contextMenuNode, j);
                    CoroutineBuilders.launch(contextMenuNode.coroutineScope(), null, new ContextMenuOpenTask(contextMenuNode, j, menuController, contextMenuPositionProvider, null), 3);
                }
                return Unit.INSTANCE;
            case 11:
                Function1 function1 = (Function1) obj;
                ((CallbackOwner) this.receiver).callbacks.register(function1);
                return Unit.INSTANCE;
            case 12:
                ((CompletionHandle) this.receiver).onCompletion((Throwable) obj);
                return Unit.INSTANCE;
            case 13:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                InteractionNode interactionNode = (InteractionNode) this.receiver;
                ObjectMap activeInteractions = interactionNode.activeInteractions;
                // True activates the node. False flushes the interactions the node was tracking
                // and then deactivates it.
                if (zBooleanValue) {
                    interactionNode.onActivated();
                } else {
                    // Emit tasks are launched only when an interaction source is set, but the map
                    // and the pending interaction are cleared either way.
                    if (interactionNode.interactionSource != null) {
                        Object[] objArr = activeInteractions.values;
                        long[] jArr = activeInteractions.metadata;
                        // length is the index of the last metadata word scanned, which leaves one
                        // word of the array beyond the scan.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i2 = 0;
                            // Walks the map's control bytes eight slots at a time; a byte below 0x80 marks a full slot
                            while (true) {
                                long j2 = jArr[i2];
                                // The word-level mask test lets a group be skipped without
                                // checking its bytes one by one.
                                if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // i3 is 8 for every group before the last and 7 for the last
                                    // one. At i2 == length the shifted value is 1, giving 8 - 1 =
                                    // 7.
                                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                                    for (int i4 = 0; i4 < i3; i4++) {
                                        if ((j2 & 255) < 128) {
                                            // The slot index is the group number times eight plus
                                            // the byte position. Each full slot gets its own emit
                                            // task with variant 0.
                                            Interaction interaction = (Interaction) objArr[(i2 << 3) + i4];
                                            CoroutineBuilders.launch(interactionNode.coroutineScope(), null, new InteractionEmitTask(interactionNode, interaction, null, 0), 3);
                                        }
                                        j2 >>= 8;
                                    }
                                    // Only the last group has fewer than eight slots, so a short
                                    // count ends the scan.
                                    if (i3 != 8) {
                                        break;
                                    }
                                }
                                if (i2 == length) {
                                    break;
                                }
                                i2++;
                            }
                        }
                        Interaction pendingInteraction = interactionNode.pendingInteraction;
                        if (pendingInteraction != null) {
                            // The pending interaction, if there is one, is emitted with variant 1
                            // after the map entries.
                            CoroutineBuilders.launch(interactionNode.coroutineScope(), null, new InteractionEmitTask(interactionNode, pendingInteraction, null, 1), 3);
                        }
                    }
                    // Cleared whether or not tasks were launched, so the next activation starts
                    // with no tracked interactions.
                    activeInteractions.clear();
                    interactionNode.pendingInteraction = null;
                    interactionNode.onDeactivated();
                }
                return Unit.INSTANCE;
            case 14:
                ((ReaderViewModel) this.receiver).updateFlag(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 15:
                ((ReaderViewModel) this.receiver).updateFlag(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 16:
                ((ReaderViewModel) this.receiver).updateFlag(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 17:
                ((ReaderViewModel) this.receiver).updateFlag(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            default:
                ((ReaderViewModel) this.receiver).updateFlag(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
