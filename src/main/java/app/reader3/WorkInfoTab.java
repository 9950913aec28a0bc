/*
 * Provides one shared catalog tab instance, keyed "work_info" and labelled with
 * work_catalog_menu_view_detail.
 */
package app.reader3;

import net.fenriria.app.R;

/**
 * 阅读器目录内置 Tab。
 */
public final class WorkInfoTab extends CatalogTab {
    public static final WorkInfoTab workInfo = new WorkInfoTab("work_info", R.string.work_catalog_menu_view_detail);

    public WorkInfoTab(String key, int labelRes) {
        super(key, labelRes);
    }
}
