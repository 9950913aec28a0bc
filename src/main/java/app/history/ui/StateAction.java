/*
 * Zero-argument callback whose caseIndex selects one action on a single MutableState. Most cases
 * write a fixed value, which is true, false, null or a ReportReason. Cases 0, 1, 18 and 19 go
 * through helper setters instead of setValue. Cases 2, 5 and 15 return a new object built from the
 * state's current value. Case 14 calls goBack on a stored WebView. Every other case returns
 * Unit.INSTANCE.
 */
package app.history.ui;

import android.webkit.WebView;

import app.bookmark.BookmarkScreen;
import app.workdetail.ReportReason;
import app.function.Function0;
import app.function.Function1;
import core.Unit;
import lazygrid.GridItemSource;
import lazylist.ListIntervalContent;
import runtime.MutableState;
import staggered.StaggeredIntervalContent;

public final class StateAction implements Function0 {
    public final int caseIndex;
    public final MutableState state;

    // Each case is a separate small callback sharing this class
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                TranslationHistoryComposablesKt.setBooleanState(state, true);
                break;
            case 1:
                TranslationHistoryComposablesKt.setBooleanState(state, false);
                break;
            case 2:
                // The state must hold a Function1 here, or the cast throws. A new
                // ListIntervalContent is built on each call and returned instead of Unit.
                return new ListIntervalContent((Function1) state.getValue());
            case 3:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            case 5:
                // The stored Function0 is called at this point, and its result must be a
                // GridItemSource. That object is returned instead of Unit.
                return (GridItemSource) ((Function0) state.getValue()).invoke();
            case 6:
                state.setValue(Boolean.TRUE);
                break;
            case 7:
                state.setValue(Boolean.FALSE);
                break;
            case 8:
                state.setValue(Boolean.FALSE);
                break;
            case 9:
                state.setValue(Boolean.FALSE);
                break;
            case 10:
                state.setValue(Boolean.TRUE);
                break;
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            case 13:
                state.setValue(Boolean.TRUE);
                break;
            case 14:
                // A null WebView is ignored, and either way the method returns Unit.
                WebView webView = (WebView) state.getValue();
                if (webView != null) {
                    webView.goBack();
                    break;
                }
                break;
            case 15:
                // Same pattern as case 2, with the stored Function1 wrapped in a
                // StaggeredIntervalContent.
                return new StaggeredIntervalContent((Function1) state.getValue());
            case 16:
                state.setValue(Boolean.TRUE);
                break;
            case 17:
                state.setValue(Boolean.FALSE);
                break;
            case 18:
                BookmarkScreen.setStateValue(state, true);
                break;
            case 19:
                BookmarkScreen.setStateValue(state, false);
                break;
            case 20:
                state.setValue(Boolean.TRUE);
                break;
            case 21:
                state.setValue(Boolean.FALSE);
                break;
            case 22:
                state.setValue(Boolean.FALSE);
                break;
            case 23:
                state.setValue(Boolean.FALSE);
                break;
            case 24:
                state.setValue(Boolean.FALSE);
                break;
            case 25:
                state.setValue(ReportReason.Abuse);
                break;
            case 26:
                state.setValue(null);
                break;
            case 27:
                state.setValue(null);
                break;
            case 28:
                state.setValue(null);
                break;
            default:
                // Any index not listed above, including negative ones or ones past 28, sets
                // MetadataError.
                state.setValue(ReportReason.MetadataError);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * No check is made on caseIndex here, so the range is only applied later by the switch in
     * invoke.
     */
    public StateAction(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }
}
