/*
 * Navigation callback that sends the home state's nav controller to a route picked by the index
 * fixed at construction, and always returns Unit.INSTANCE. Indices 0 to 8 each map to a fixed
 * route and ignore the argument. Any other index treats the argument as a work summary and opens
 * that work's detail route.
 */
package app.ui2;

import app.function.Function1;
import app.home2.AppHomeState;
import app.workdetail.WorkDetailKt;
import app.workdetail.WorkSummaryDto;

import lang.Intrinsics;

import navigation.NavigationStoreHelper;

import ui.Unit;

public final class AnalyticsScreenEvent implements Function1 {

    /**
     * Supplies the navController that every branch reads, so it must be non-null when invoke runs.
     */
    public final AppHomeState settings;

    public AnalyticsScreenEvent(AppHomeState appHomeState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.settings = appHomeState;
    }
    /**
     * Fixed per instance. For example, 5 opens general_setting, while 9 or -1 both fall to the
     * work-detail branch.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                NavigationStoreHelper.navigate(this.settings.navController, "work_catalog_favorites");
                break;
            case 1:
                NavigationStoreHelper.navigate(this.settings.navController, "transfer_manager");
                break;
            case 2:
                NavigationStoreHelper.navigate(this.settings.navController, "feedback");
                break;
            case 3:
                NavigationStoreHelper.navigate(this.settings.navController, "about");
                break;
            case 4:
                NavigationStoreHelper.navigate(this.settings.navController, "feedback");
                break;
            case 5:
                NavigationStoreHelper.navigate(this.settings.navController, "general_setting");
                break;
            case 6:
                NavigationStoreHelper.navigate(this.settings.navController, "reading_setting");
                break;
            case 7:
                NavigationStoreHelper.navigate(this.settings.navController, "reading_record");
                break;
            case 8:
                NavigationStoreHelper.navigate(this.settings.navController, "page_bookmark_list");
                break;
            default: {
                // Only this branch uses the argument. A value of another type fails the cast with
                // ClassCastException, and null is rejected by the not-null check before workId is
                // read.
                WorkSummaryDto related = (WorkSummaryDto) obj;
                Intrinsics.checkNotNullParameter(related, "related");
                NavigationStoreHelper.navigate(this.settings.navController, WorkDetailKt.workRoute(related.workId));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
