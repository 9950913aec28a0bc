/*
 * A coroutine body that marks the translation of one page as DONE inside
 * ReaderViewModel.bookmarkFlow, a state flow holding a map from page position to
 * ReaderTranslatePageState. invoke builds a fresh instance through create and calls invokeSuspend
 * directly, and that call completes without suspending. The map is replaced with a compare-and-set
 * retry loop, so a change made by another writer between the read and the write causes a retry
 * instead of being overwritten. A position with no entry in the map is left as it is.
 */
package app.reader2;

import app.function.Function2;
import app.translate.ReaderTranslatePageState;
import app.translate.TranslateStatus;
import collections.MapUtils;
import continuations.SuspendLambda;
import coroutines.Continuation;
import flow.MutableStateFlow;
import java.io.File;
import java.util.Map;
import logging.LogFormatter;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import ui.CropOutput;
import ui.Unit;

public final class ChapterStateUpdate extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in create and invokeSuspend; both branches run the same update, and
     * create keeps 0 as 0 while it turns any other value into 1.
     */
    public final int kind;

    public final ReaderViewModel this$0;

    public final int val$position;

    public final String val$fileName;

    public final File val$path;

    /**
     * The arity of 2 given to super matches the two invoke arguments, the CoroutineScope and the
     * Continuation.
     */
    public ChapterStateUpdate(ReaderViewModel readerViewModel, int i, String str, File file, Continuation continuation, int i2) {
        super(2, continuation);
        this.kind = i2;
        this.this$0 = readerViewModel;
        this.val$position = i;
        this.val$fileName = str;
        this.val$path = file;
    }

    /**
     * Copies the captured position, file name and path into the new instance, so each run works on
     * its own object.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        ReaderViewModel readerViewModel = this.this$0;
        int i2 = this.val$position;
        File file = this.val$path;
        String str = this.val$fileName;
        switch (i) {
            case 0:
                return new ChapterStateUpdate(readerViewModel, i2, str, file, continuation, 0);
            default:
                return new ChapterStateUpdate(readerViewModel, i2, str, file, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ChapterStateUpdate update = (ChapterStateUpdate) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                update.invokeSuspend(unit);
                return unit;
            default:
                ChapterStateUpdate update2 = (ChapterStateUpdate) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                update2.invokeSuspend(unit2);
                return unit2;
        }
    }

    /**
     * Both branches read the map, replace the entry for val$position only if one exists, and
     * repeat until compareAndSet accepts the result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.val$position;
        ReaderViewModel readerViewModel = this.this$0;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                MutableStateFlow mutableStateFlow = readerViewModel.bookmarkFlow;
                Object value;
                Map map;
                do {
                    value = mutableStateFlow.getValue();
                    map = (Map) value;
                    // The key val$position is passed first and the map second.
                    ReaderTranslatePageState readerTranslatePageState = (ReaderTranslatePageState) LogFormatter.getForKey(i2, map);
                    // When there is no state for this page, map stays the same object as value, so
                    // the compareAndSet below succeeds at once and nothing changes.
                    if (readerTranslatePageState != null) {
                        Integer numValueOf = new Integer(i2);
                        // The copy carries TranslateStatus.DONE, the file name, a true flag and
                        // the output file; the remaining arguments are left to copy.
                        ReaderTranslatePageState readerTranslatePageStateCopy = ReaderTranslatePageState.copy(readerTranslatePageState, TranslateStatus.DONE, this.val$fileName, true, this.val$path, null, null, null, 112);
                        // A new map is built instead of editing value, because compareAndSet
                        // compares against the value read above.
                        map = MapUtils.plus(map, new CropOutput(numValueOf, readerTranslatePageStateCopy));
                    }
                } while (!mutableStateFlow.compareAndSet(value, map));
                return unit;
            // Same update as case 0, against the same flow.
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                MutableStateFlow mutableStateFlow2 = readerViewModel.bookmarkFlow;
                Object value2;
                Map map2;
                do {
                    value2 = mutableStateFlow2.getValue();
                    map2 = (Map) value2;
                    ReaderTranslatePageState readerTranslatePageState2 = (ReaderTranslatePageState) LogFormatter.getForKey(i2, map2);
                    if (readerTranslatePageState2 != null) {
                        Integer numValueOf2 = new Integer(i2);
                        ReaderTranslatePageState readerTranslatePageStateCopy2 = ReaderTranslatePageState.copy(readerTranslatePageState2, TranslateStatus.DONE, this.val$fileName, true, this.val$path, null, null, null, 112);
                        map2 = MapUtils.plus(map2, new CropOutput(numValueOf2, readerTranslatePageStateCopy2));
                    }
                } while (!mutableStateFlow2.compareAndSet(value2, map2));
                return unit;
        }
    }
}
