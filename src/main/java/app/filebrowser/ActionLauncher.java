/*
 * Packs one of seven screen actions into a single no-argument callback: a constructor fixes kind
 * and up to seven captured values, and invoke() switches on kind, casts the values back to the
 * types that kind expects and runs the action. The actions hand work to a coroutine scope, check a
 * typed email address and set MutableState flags, or select a work lookup hit at the pager's
 * current position. Every branch returns Unit, and a field can hold a different type for each
 * kind, so each case's casts must match the constructor that built the object.
 */
package app.filebrowser;

import android.content.Context;
import android.util.Patterns;

import java.util.List;
import java.util.Set;

import app.archive.StorageViewModel;
import app.biometric.TitleParserKt;
import app.bookmark2.ComicTranslationBookSummary;
import app.checks.Intrinsics;
import app.collections.CollectionsKt;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.history.ui.ComicTranslationHistoryViewModel;
import app.history.ui.HistoryStates;
import app.history.ui.ReaderHelpers;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.lang.Unit;
import app.pager.PagePrefetcher;
import app.runtime.CaptchaStore;
import app.runtime.MutableState;
import app.runtime.State;
import app.tasks.LibraryCoroutine;
import app.text.StringUtils;
import app.ui.PageSource;
import app.ui.PageSourceLambda;
import app.ui.compose2.ErrorMessage;
import app.work.CandidateFilter;
import app.work.WorkIdAction;
import app.work.WorkLookupArgs;
import app.work.WorkLookupHitDto;
import app.work.WorkLookupViewModel;
import app.function.Function0;
import com.bumptech.glide.MiscUtilsKt;

import net.fenriria.app.R;

public final class ActionLauncher implements Function0 {
    /**
     * Kinds 0, 2, 3, 4 and 6 come from the typed constructors, and 1 and 5 only from the
     * constructor that takes kind explicitly. Any kind without a case, 6 included, runs the
     * default branch.
     */
    public final int kind;
    public final Object first;
    /**
     * The one field typed as MutableState: it holds the typed address in kinds 1 and 2, the flag
     * cleared in kind 4, the filter reset in kind 5 and the title source in the default branch.
     */
    public final MutableState state;
    public final Object fifth;

    public ActionLauncher(AppHomeState first, StorageViewModel second, MutableState state, ReaderViewModel third, String fourth, MutableState fifth, String sixth) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object sixth;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState mutableState = this.state;
        Unit unit = Unit.INSTANCE;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) second;
                ReaderViewModel readerViewModel = (ReaderViewModel) third;
                String str = (String) fourth;
                String str2 = (String) sixth;
                MutableState mutableState2 = (MutableState) fifth;
                // The LibraryCoroutine gets both view models, both strings and both holders;
                // invoke returns Unit at once and uses nothing from the launch.
                CoroutineBuilders.launch(coroutineScope, null, new LibraryCoroutine(remoteLibraryViewModel, readerViewModel, str, str2, mutableState, mutableState2, null, 3), 3);
                return unit;
            case 1:
                Context context = (Context) first;
                MutableState mutableState3 = (MutableState) fifth;
                State state = (MutableState) second;
                MutableState mutableState4 = (MutableState) third;
                MutableState mutableState5 = (MutableState) fourth;
                MutableState mutableState6 = (MutableState) sixth;
                // Trimming first means surrounding spaces neither fail Patterns.EMAIL_ADDRESS nor
                // reach the stored value.
                String string = StringUtils.trim((String) mutableState.getValue()).toString();
                // An address that fails the pattern puts an error string from the Context in
                // fifth. A match with second true stores the trimmed address in fourth and sets
                // sixth, and a match with second false only sets third.
                if (!Patterns.EMAIL_ADDRESS.matcher(string).matches()) {
                    mutableState3.setValue(context.getString(R.string.hub_login_invalid_email));
                } else if (((Boolean) state.getValue()).booleanValue()) {
                    mutableState5.setValue(string);
                    mutableState6.setValue(Boolean.TRUE);
                } else {
                    mutableState4.setValue(Boolean.TRUE);
                }
                return unit;
            case 2:
                ReaderViewModel readerViewModel2 = (ReaderViewModel) third;
                Context context2 = (Context) first;
                MutableState mutableState7 = (MutableState) fifth;
                MutableState mutableState8 = (MutableState) second;
                MutableState mutableState9 = (MutableState) fourth;
                MutableState mutableState10 = (MutableState) sixth;
                String string2 = StringUtils.trim((String) mutableState.getValue()).toString();
                // A match clears fifth, stores the trimmed address in second, sets fourth to
                // "change_email" and then sets sixth. A mismatch changes no holder and posts an
                // ErrorMessage through the reader view model instead.
                if (Patterns.EMAIL_ADDRESS.matcher(string2).matches()) {
                    mutableState7.setValue(Boolean.FALSE);
                    mutableState8.setValue(string2);
                    mutableState9.setValue("change_email");
                    mutableState10.setValue(Boolean.TRUE);
                } else {
                    String string3 = context2.getString(R.string.hub_account_email_invalid);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ReaderViewModel.postMessage(readerViewModel2, new ErrorMessage(string3));
                }
                return unit;
            case 3:
                AppHomeState appHomeState = (AppHomeState) first;
                StorageViewModel storageViewModel = (StorageViewModel) second;
                ReaderViewModel readerViewModel3 = (ReaderViewModel) third;
                String str3 = (String) fourth;
                MutableState mutableState11 = (MutableState) fifth;
                String str4 = (String) sixth;
                // The scope comes from the captured AppHomeState rather than from a constructor
                // argument, and LibraryCoroutine receives its arguments in a different order than
                // in kind 0.
                CoroutineScope coroutineScope2 = appHomeState.coroutineScope;
                CoroutineBuilders.launch(coroutineScope2, null, new LibraryCoroutine(storageViewModel, mutableState, readerViewModel3, str3, mutableState11, str4, null, 6), 3);
                return unit;
            case 4:
                CoroutineScope coroutineScope3 = (CoroutineScope) first;
                ComicTranslationHistoryViewModel comicTranslationHistoryViewModel = (ComicTranslationHistoryViewModel) second;
                Context context3 = (Context) fourth;
                ComicTranslationBookSummary comicTranslationBookSummary = (ComicTranslationBookSummary) sixth;
                AppHomeState appHomeState2 = (AppHomeState) fifth;
                ReaderViewModel readerViewModel4 = (ReaderViewModel) third;
                // The flag is set to false before launchComicOpen is called with the summary's
                // comicKey and the captured scope, context, home state and reader view model.
                HistoryStates.setBooleanState(mutableState, false);
                ReaderHelpers.launchComicOpen(coroutineScope3, comicTranslationHistoryViewModel, context3, comicTranslationBookSummary.comicKey, 0, appHomeState2, readerViewModel4, null);
                return unit;
            case 5:
                CoroutineScope coroutineScope4 = (CoroutineScope) first;
                State state2 = (MutableState) fifth;
                MutableState mutableState12 = (MutableState) second;
                State state3 = (MutableState) third;
                MutableState mutableState13 = (MutableState) fourth;
                PageSource pageSource = (PageSource) sixth;
                // All three state writes happen before PageSourceLambda is launched: the filter
                // reset to AllCandidates, the copy of fifth into second and the copy of third into
                // fourth.
                mutableState.setValue(CandidateFilter.AllCandidates);
                mutableState12.setValue((String) state2.getValue());
                mutableState13.setValue((String) state3.getValue());
                CoroutineBuilders.launch(coroutineScope4, null, new PageSourceLambda(pageSource, null, 6), 3);
                return unit;
            default:
                PagePrefetcher prefetcher = (PagePrefetcher) first;
                List list = (List) second;
                WorkLookupViewModel workLookupViewModel = (WorkLookupViewModel) third;
                WorkLookupArgs workLookupArgs = (WorkLookupArgs) fourth;
                State state4 = (MutableState) fifth;
                AppHomeState appHomeState3 = (AppHomeState) sixth;
                int iG = ((CaptchaStore) prefetcher.scrollPosition.currentPage).getIntValue();
                // The upper bound is the last index, floored at 0 so that an empty list still
                // gives the range 0..0. For example, with 5 hits a current page of 7 becomes index
                // 4, and a page of -1 becomes 0.
                int size = list.size() - 1;
                if (size < 0) {
                    size = 0;
                }
                int iCoerceInInt = MiscUtilsKt.coerceInInt(iG, 0, size);
                WorkLookupHitDto workLookupHitDto = (WorkLookupHitDto) CollectionsKt.getOrNull(iCoerceInInt, list);
                // When getOrNull yields no hit, as for an empty list, nothing is selected.
                if (workLookupHitDto != null) {
                    String str5 = workLookupArgs.bookUrl;
                    // Blank values of bookUrl and of fifth reach onHitSelected as null, so "  "
                    // becomes null.
                    String bookUrl = StringUtils.isBlank(str5) ? null : str5;
                    Set set = TitleParserKt.WORDS;
                    String strCleanTitle = TitleParserKt.cleanTitle((String) mutableState.getValue());
                    String str6 = (String) state4.getValue();
                    // The title is state's value after cleanTitle, and the clamped index, not the
                    // raw page, goes along with the hit.
                    workLookupViewModel.onHitSelected(workLookupHitDto, iCoerceInInt, bookUrl, strCleanTitle, StringUtils.isBlank(str6) ? null : str6, workLookupArgs.previousWorkId, new WorkIdAction(workLookupArgs, appHomeState3, 0));
                }
                return unit;
        }
    }

    /**
     * invoke casts each field by kind, so callers must pass matching types: kind 1 needs a Context
     * in first and MutableState holders elsewhere, while kind 5 needs a CoroutineScope in first
     * and a PageSource in sixth.
     */
    public ActionLauncher(Object first, MutableState state, MutableState fifth, MutableState second, MutableState third, MutableState fourth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.state = state;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
    }

    /**
     * For kind 6, state is the title source and fifth is the value forwarded after the blank
     * check.
     */
    public ActionLauncher(PagePrefetcher first, List second, WorkLookupViewModel third, WorkLookupArgs fourth, MutableState state, MutableState fifth, AppHomeState sixth) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public ActionLauncher(ReaderViewModel third, Context first, MutableState state, MutableState fifth, MutableState second, MutableState fourth, MutableState sixth) {
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.state = state;
        this.fifth = fifth;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
    }

    public ActionLauncher(CoroutineScope first, RemoteLibraryViewModel second, ReaderViewModel third, String fourth, String sixth, MutableState state, MutableState fifth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.state = state;
        this.fifth = fifth;
    }

    /**
     * Parameter order differs from field order: fourth takes the Context and fifth takes the
     * AppHomeState.
     */
    public ActionLauncher(CoroutineScope first, ComicTranslationHistoryViewModel second, Context fourth, ComicTranslationBookSummary sixth, AppHomeState fifth, ReaderViewModel third, MutableState state) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.third = third;
        this.state = state;
    }
}
