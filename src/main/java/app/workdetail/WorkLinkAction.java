/*
 * No-argument click handler that navigates from a work to a list of related works, choosing the
 * route prefix by kind.
 */
package app.workdetail;

import app.home2.AppHomeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavigationStoreHelper;

public final class WorkLinkAction implements Function0 {
    public final int kind;
    public final AppHomeState state;
    public final WorkDetailDto work;

    public WorkLinkAction(AppHomeState state, WorkDetailDto workDetailDto, int i) {
        this.kind = i;
        this.state = state;
        this.work = workDetailDto;
    }

    @Override
    public final Object invoke() {
        // kind 0 opens the author's works, any other kind the series' works
        switch (this.kind) {
            case 0:
                NavigationStoreHelper navController = this.state.navController;
                String workId = this.work.id;
                Intrinsics.checkNotNullParameter(workId, "workId");
                // The route is work_author_works/ followed by the encoded work id. A null id
                // throws before navigation happens.
                NavigationStoreHelper.navigate(navController, "work_author_works/".concat(WorkDetailKt.encodeWorkId(workId)));
                break;
            default:
                NavigationStoreHelper navController2 = this.state.navController;
                String workId2 = this.work.id;
                Intrinsics.checkNotNullParameter(workId2, "workId");
                // The same pattern with the work_series_works/ prefix.
                NavigationStoreHelper.navigate(navController2, "work_series_works/".concat(WorkDetailKt.encodeWorkId(workId2)));
                break;
        }
        return Unit.INSTANCE;
    }
}
