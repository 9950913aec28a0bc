/*
 * Implements one two-argument callback whose behaviour is picked by an integer fixed at
 * construction, so one class serves many small call sites. Most branches are composable blocks:
 * they receive a Composer and a changed-flags int, then either draw one icon or pass one localized
 * string to a text component, or skip their group when the flags and composer report nothing to
 * redraw. Several vector icons are built from path commands on first use and kept in static fields
 * of other classes. The remaining branches compute values instead: drag animation values, a key
 * string for a rendered EPUB block, and a Bundle snapshot of navigation state.
 */
package app.bookmark;

import android.os.Bundle;

import app.collections.ArrayUtil;
import app.collections.MapUtils;
import app.collections.NavBackStackQueue;
import app.content.ContentScope;
import app.core.Intrinsics;
import app.core.PathBuilder;
import app.drag.DragState;
import app.function.Function2;
import app.geometry.PackedPoint;
import app.graphics.Color2;
import app.graphics.SolidColorBrush;
import app.icons.OutlinedIcons;
import app.layout.LayoutScope;
import app.lists.ListIcons;
import app.navigation.AbstractNavigator;
import app.navigation.NavBackStackEntry;
import app.navigation.NavBackStackEntryRecord;
import app.navigation.NavigationStoreHelper;
import app.navstate.EntrySnapshot;
import app.navstate.EntryState;
import app.navstate.NavigationController;
import app.paths.PathHelpers;
import app.reader.BlockKind;
import app.reader2.EpubRenderedBlock;
import app.reader2.ReaderScreenKt;
import app.resources.DocumentQueries;
import app.runtime.CaptchaStore;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.FloatState;
import app.search.SearchIcons;
import app.text.StringUtils;
import app.tile.TileHolder;
import app.ui.ColorScheme2;
import app.ui.DialogComponents;
import app.ui.IconViews;
import app.ui.ThemeKeys;
import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.LineTo;
import app.vector.MoveTo;
import app.vector.PathNodeType;
import app.vector.RelativeLineTo;
import app.vector.VectorDefaults;
import app.widget.UiHelpers;
import app.work.WorkCatalogUiKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.fenriria.app.R;

import ui.KeyValuePair;
import ui.Unit;

/**
 * The branch index decides both what the two Object arguments must be and what is returned;
 * pairing an index with arguments of the wrong runtime types fails with a ClassCastException from
 * the casts inside invoke. Indices 0 to 28 have their own branches, and any other value runs the
 * code after the switch.
 */
public final class ComposeBlockDispatcher implements Function2 {
    /**
     * Set once in a constructor and read on every invoke; because it is final, one instance always
     * runs the same branch.
     */
    public final int caseIndex;

    /**
     * No range check is made here, so an index outside 0 to 28 is accepted and simply selects the
     * fallback code at the end of invoke.
     */
    public ComposeBlockDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Unit.INSTANCE is fetched once before the switch and returned by every branch that
        // produces no value of its own.
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Each case returns from inside its own block, so control reaches the statements after the
        // switch only when no case label matches.
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                // The second argument is false only when the low two bits of the flags are exactly
                // binary 10. For flags 2 it is false and the low bit is 0; for flags 3 it is true
                // and the low bit is 1; for flags 0 it is true. When shouldExecute returns false,
                // nothing is drawn and the composer jumps to the end of this group.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Icon vectors are built on first use and cached in a static field.
                    ImageVector searchIcon = SearchIcons.filledSearch;
                    if (searchIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidColorBrush fill = new SolidColorBrush(Color2.BLACK);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(15.5f, 14.0f);
                        // Relative steps are offsets from the current point: from (15.5, 14) the
                        // horizontal step of -0.79 reaches (14.71, 14), and the next step of
                        // (-0.28, -0.27) reaches (14.43, 13.73).
                        path.horizontalLineToRelative(-0.79f);
                        path.lineToRelative(-0.28f, -0.27f);
                        path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                        path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                        path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
                        path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
                        path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                        path.lineToRelative(0.27f, 0.28f);
                        path.verticalLineToRelative(0.79f);
                        path.lineToRelative(5.0f, 4.99f);
                        path.lineTo(20.49f, 19.0f);
                        path.lineToRelative(-4.99f, -5.0f);
                        path.close();
                        // The second subpath runs from (9.5, 14) through (5, 9.5), (9.5, 5) and
                        // (14, 9.5) back to (9.5, 14), a circle of radius 4.5 around (9.5, 9.5).
                        // Both subpaths go into the same addPath call with the same black fill.
                        path.moveTo(9.5f, 14.0f);
                        path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                        path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
                        path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
                        path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        searchIcon = builder.build();
                        SearchIcons.filledSearch = searchIcon;
                    }
                    // The colour is the current colour scheme's tint, read through
                    // composer2.consume with the LocalColorScheme key, reduced to an alpha of
                    // 0.45. The second argument is null here, whereas case 5 passes a localized
                    // string in that position.
                    IconViews.showIcon(searchIcon, null, null, Color2.withAlpha(((ColorScheme2) composer2.consume(ThemeKeys.LocalColorScheme)).getTint(), 0.45f), composer2, 48, 4);
                } else {
                    // On this path no icon is built, no colour is read and no icon call is made;
                    // the composer is moved past the whole group instead.
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Unlike cases 0, 5, 7 and 8, this branch takes its vector from UiHelpers
                    // instead of building it, but it is tinted exactly as in case 0.
                    ImageVector moreVertIcon = UiHelpers.getMoreVertIcon();
                    IconViews.showIcon(moreVertIcon, null, null, Color2.withAlpha(((ColorScheme2) composer2.consume(ThemeKeys.LocalColorScheme)).getTint(), 0.45f), composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The localized work-catalog title string is the first argument to
                    // DialogComponents.TextField, with every other argument left at null, zero or
                    // false. Cases 9 and 13 make this same call.
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_field_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same call as case 2 with the author string instead of the title; cases 10
                    // and 14 repeat it.
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_field_author), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The vector comes from a helper, and 0L sits where cases 0 and 1 pass a
                    // theme-derived colour.
                    IconViews.showIcon(com.bumptech.glide.e_2.q(), null, null, 0L, composer, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ImageVector refresh = OutlinedIcons.refresh;
                    // Same build-once pattern as case 0, cached in OutlinedIcons.refresh. The
                    // outline is a single closed subpath, so one addPath call covers it.
                    if (refresh == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidColorBrush fill = new SolidColorBrush(Color2.BLACK);
                        PathBuilder path = new PathBuilder();
                        // After the curves, the path runs lineTo (13, 11), a horizontal step of 7
                        // to (20, 11), a vertical line to (20, 4), then a step of (-2.35, 2.35)
                        // that lands back on the start point (17.65, 6.35) before close.
                        path.moveTo(17.65f, 6.35f);
                        path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                        path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                        path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f);
                        path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                        path.horizontalLineToRelative(-2.08f);
                        path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                        path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f);
                        path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        path.lineTo(13.0f, 11.0f);
                        path.horizontalLineToRelative(7.0f);
                        path.verticalLineTo(4.0f);
                        path.lineToRelative(-2.35f, 2.35f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        refresh = builder.build();
                        OutlinedIcons.refresh = refresh;
                    }
                    // Of the icon branches, only this one passes a non-null second argument to
                    // showIcon. The string is read from R.string.work_catalog_lookup_refresh on
                    // each execution, even when the vector is already cached.
                    String stringResource = DocumentQueries.stringResource(composer, R.string.work_catalog_lookup_refresh);
                    IconViews.showIcon(refresh, stringResource, null, 0L, composer, 0, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    IconViews.showIcon(com.facebook.imagepipeline.nativecode.b_2.y(), null, null, 0L, composer, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ImageVector outlinedList = ListIcons.outlinedList;
                    // Built once and cached in ListIcons.outlinedList. The path is a run of rows,
                    // each started by moveTo and finished by a PathHelpers.closeBox call or an
                    // explicit close, all added with one addPath call.
                    if (outlinedList == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidColorBrush fill = new SolidColorBrush(Color2.BLACK);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(3.0f, 13.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        PathHelpers.closeBox(path, 3.0f, 11.0f, 2.0f);
                        path.moveTo(3.0f, 17.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        PathHelpers.closeBox(path, 3.0f, 15.0f, 2.0f);
                        path.moveTo(3.0f, 9.0f);
                        path.horizontalLineToRelative(2.0f);
                        // lineTo is absolute: from (5, 9) it reaches (5, 7), the same point a
                        // relative vertical step of -2 would reach.
                        path.lineTo(5.0f, 7.0f);
                        PathHelpers.closeBox(path, 3.0f, 7.0f, 2.0f);
                        path.moveTo(7.0f, 13.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(-2.0f);
                        PathHelpers.closeBox(path, 7.0f, 11.0f, 2.0f);
                        path.moveTo(7.0f, 17.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(-2.0f);
                        PathHelpers.closeBox(path, 7.0f, 15.0f, 2.0f);
                        path.moveTo(7.0f, 7.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.lineTo(21.0f, 7.0f);
                        path.lineTo(7.0f, 7.0f);
                        path.close();
                        path.moveTo(3.0f, 13.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        PathHelpers.closeBox(path, 3.0f, 11.0f, 2.0f);
                        path.moveTo(3.0f, 17.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        PathHelpers.closeBox(path, 3.0f, 15.0f, 2.0f);
                        path.moveTo(3.0f, 9.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.lineTo(5.0f, 7.0f);
                        PathHelpers.closeBox(path, 3.0f, 7.0f, 2.0f);
                        path.moveTo(7.0f, 13.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(-2.0f);
                        PathHelpers.closeBox(path, 7.0f, 11.0f, 2.0f);
                        path.moveTo(7.0f, 17.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(-2.0f);
                        PathHelpers.closeBox(path, 7.0f, 15.0f, 2.0f);
                        path.moveTo(7.0f, 7.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.lineTo(21.0f, 7.0f);
                        path.lineTo(7.0f, 7.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        outlinedList = builder.build();
                        ListIcons.outlinedList = outlinedList;
                    }
                    IconViews.showIcon(outlinedList, null, null, 0L, composer, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ImageVector check = com.bumptech.glide.i_2.a;
                    if (check == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidColorBrush fill = new SolidColorBrush(Color2.BLACK);
                        // The nodes are created directly as MoveTo, LineTo, RelativeLineTo and
                        // CLOSE objects instead of through PathBuilder. 32 is only the list's
                        // starting capacity; the list ends up holding seven nodes.
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new MoveTo(9.0f, 16.17f));
                        nodes.add(new LineTo(4.83f, 12.0f));
                        // A relative line is measured from the previous point: from (4.83, 12) the
                        // offset (-1.42, 1.41) ends at (3.41, 13.41).
                        nodes.add(new RelativeLineTo(-1.42f, 1.41f));
                        nodes.add(new LineTo(9.0f, 19.0f));
                        nodes.add(new LineTo(21.0f, 7.0f));
                        nodes.add(new RelativeLineTo(-1.41f, -1.41f));
                        nodes.add(PathNodeType.CLOSE);
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        check = builder.build();
                        // The built vector is written back to the static field so later executions
                        // reuse it instead of rebuilding the node list.
                        com.bumptech.glide.i_2.a = check;
                    }
                    IconViews.showIcon(check, null, null, 0L, composer, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_field_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_field_author), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Cases 11, 12, 15 and 16 follow the case 2 pattern with the supplement URL
                    // label, URL hint, reference URL and note strings.
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_supplement_url_label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_supplement_url_hint), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_field_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_field_author), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_supplement_reference_url), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_catalog_supplement_note), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // This branch does not consult the changed flags and never skips: it always
                // derives a composite key from 1 and passes it with the composer to
                // showLoadingPlaceholder.
                int compositeKey = ComposerUtils.compositeKey(1);
                WorkCatalogUiKt.showLoadingPlaceholder(composer, compositeKey);
                return unit;
            }
            case 18: {
                ContentScope contentScope = (ContentScope) param1;
                DragState drag = (DragState) param2;
                // Returns a three-element list instead of Unit: the current value of
                // transitionEase, the offset's float value passed to a helper together with -0.5f
                // and 0.5f, and the drag's current position. The casts require transitionEase to
                // be a CaptchaStore and offset a FloatState at runtime.
                return ArrayUtil.listOf(((CaptchaStore) drag.state.transitionEase).getValue(), com.bumptech.glide.g_2.d(((FloatState) drag.state.offset).getValue(), -0.5f, 0.5f), drag.getPosition());
            }
            case 19: {
                Unit ignored = (Unit) param2;
                TileHolder rect = (TileHolder) param1;
                // Sets the holder's visible flag as a side effect; the Unit argument is only cast
                // and carries no data.
                rect.visible = true;
                return unit;
            }
            case 20: {
                ContentScope contentScope = (ContentScope) param1;
                NavigationStoreHelper navigationStore = (NavigationStoreHelper) param2;
                // Builds a Bundle snapshot of the navigation controller using the
                // android-support-nav key names. The result bundle, creator, is created lazily:
                // each section creates it only while it is still null, so null is returned when
                // there are no navigator names, no back-stack entries, no saved back-stack ids, no
                // saved states and no handled deep link.
                NavigationController navController = navigationStore.navController;
                LinkedHashMap backStackStates = navController.backStackStates;
                NavBackStackQueue backQueue = navController.backQueue;
                LinkedHashMap backStackIdMap = navController.backStackIdMap;
                ArrayList navigatorNames = new ArrayList<>();
                Bundle navigatorState = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                // Iterates over MapUtils.copyMap of the provider's navigators; calling getClass on
                // each value throws NullPointerException if a navigator value is null.
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.copyMap(navController.navigatorProvider.navigators).entrySet()) {
                    String name = (String) entry.getKey();
                    ((AbstractNavigator) entry.getValue()).getClass();
                }
                Bundle creator;
                // Navigator names are paired with navigatorState and the names key, and
                // navigatorState itself is then paired with creator and the navigatorState key,
                // which gives a two-level layout.
                if (!navigatorNames.isEmpty()) {
                    creator = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                    com.bumptech.glide.f_2.y(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
                    com.bumptech.glide.f_2.w(creator, "android-support-nav:controller:navigatorState", navigatorState);
                } else {
                    creator = null;
                }
                if (!backQueue.isEmpty()) {
                    if (creator == null) {
                        creator = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                    }
                    ArrayList backStack = new ArrayList<>();
                    // One Bundle per entry is built in backQueue iteration order and collected
                    // into backStack, which putParcelableArrayList stores on creator once the loop
                    // ends.
                    for (NavBackStackEntry entry2 : (Iterable<NavBackStackEntry>) backQueue) {
                        Intrinsics.checkNotNullParameter(entry2, "entry");
                        // Each entry bundle uses four keys: nav-entry-state:id,
                        // nav-entry-state:destination-id holding the destination's int id through
                        // Bundle.putInt, nav-entry-state:args and nav-entry-state:saved-state.
                        int destinationId = entry2.entry.destination.id;
                        String id = entry2.id;
                        EntryState entryState = entry2.entryState;
                        Bundle entrySnapshot = entryState.getArgs();
                        Bundle savedStateBundle = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                        // saveTo fills a separate bundle, which is then attached under the
                        // saved-state key, so the entry's saved values stay apart from its
                        // arguments.
                        entryState.savedState.saveTo(savedStateBundle);
                        Bundle entryBundle = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                        com.bumptech.glide.f_2.x("nav-entry-state:id", entryBundle, id);
                        entryBundle.putInt("nav-entry-state:destination-id", destinationId);
                        // Null arguments are replaced with a helper-made bundle before the args
                        // key is used.
                        if (entrySnapshot == null) {
                            entrySnapshot = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                        }
                        com.bumptech.glide.f_2.w(entryBundle, "nav-entry-state:args", entrySnapshot);
                        com.bumptech.glide.f_2.w(entryBundle, "nav-entry-state:saved-state", savedStateBundle);
                        backStack.add(entryBundle);
                    }
                    creator.putParcelableArrayList("android-support-nav:controller:backStack", backStack);
                }
                if (!backStackIdMap.isEmpty()) {
                    if (creator == null) {
                        creator = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                    }
                    // Two parallel collections share one index: ints holds the destination ids and
                    // backStackIds the matching string ids. For a map of 5 to "a" and 7 to "b",
                    // the loop yields ints [5, 7] and ids ["a", "b"], in the map's iteration
                    // order.
                    int[] ints = new int[backStackIdMap.size()];
                    ArrayList backStackIds = new ArrayList<>();
                    int index = 0;
                    for (Map.Entry entry5 : (Set<Map.Entry>) backStackIdMap.entrySet()) {
                        int destinationId = ((Number) entry5.getKey()).intValue();
                        String idEntry = (String) entry5.getValue();
                        int next = index + 1;
                        ints[index] = destinationId;
                        // A null id is replaced so that backStackIds keeps one element for every
                        // slot in ints and the two stay aligned by position.
                        if (idEntry == null) {
                            idEntry = "";
                        }
                        backStackIds.add(idEntry);
                        index = next;
                    }
                    creator.putIntArray("android-support-nav:controller:backStackDestIds", ints);
                    com.bumptech.glide.f_2.y(creator, "android-support-nav:controller:backStackIds", backStackIds);
                }
                if (!backStackStates.isEmpty()) {
                    if (creator == null) {
                        creator = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                    }
                    ArrayList stateNames = new ArrayList<>();
                    // For each saved state name, its queued records become entry bundles stored
                    // under a per-name key, and the names are collected so the full set can be
                    // listed under the backStackStates key after the loop. For the name home, the
                    // per-name key is android-support-nav:controller:backStackStates:home.
                    for (Map.Entry entry7 : (Set<Map.Entry>) backStackStates.entrySet()) {
                        String nameState = (String) entry7.getKey();
                        NavBackStackQueue entryQueue = (NavBackStackQueue) entry7.getValue();
                        stateNames.add(nameState);
                        ArrayList entriesQueue = new ArrayList<>();
                        for (NavBackStackEntryRecord queueEntry : (Iterable<NavBackStackEntryRecord>) entryQueue) {
                            EntrySnapshot snapshotEntry = queueEntry.snapshot;
                            // getClass throws NullPointerException here if a record has no
                            // snapshot, before any bundle is built for that record.
                            snapshotEntry.getClass();
                            Bundle entryBundle = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                            com.bumptech.glide.f_2.x("nav-entry-state:id", entryBundle, snapshotEntry.id);
                            entryBundle.putInt("nav-entry-state:destination-id", snapshotEntry.destinationId);
                            // args is held as an Object on the snapshot and cast to Bundle, so a
                            // non-Bundle value throws ClassCastException.
                            Bundle bundleChild = (Bundle) snapshotEntry.args;
                            if (bundleChild == null) {
                                bundleChild = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                            }
                            com.bumptech.glide.f_2.w(entryBundle, "nav-entry-state:args", bundleChild);
                            com.bumptech.glide.f_2.w(entryBundle, "nav-entry-state:saved-state", (Bundle) snapshotEntry.savedState);
                            entriesQueue.add(entryBundle);
                        }
                        String keyState = "android-support-nav:controller:backStackStates:" + nameState;
                        Intrinsics.checkNotNullParameter(keyState, "key");
                        creator.putParcelableArrayList(keyState, entriesQueue);
                    }
                    com.bumptech.glide.f_2.y(creator, "android-support-nav:controller:backStackStates", stateNames);
                }
                // The flag is written only when it is true; a false value leaves no key, and if
                // everything above was also empty, creator stays null.
                if (navigationStore.deepLinkHandled) {
                    if (creator == null) {
                        creator = com.facebook.imagepipeline.nativecode.c_2.l(Arrays.copyOf(new KeyValuePair[0], 0));
                    }
                    creator.putBoolean("android-support-nav:controller:deepLinkHandled", navigationStore.deepLinkHandled);
                }
                // A null result means every section above was empty and the deep-link flag was
                // false.
                return creator;
            }
            case 21: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Cases 21, 22 and 23 make the same TextField call as case 2, with the
                    // continue-reading title, the archive password dialog title and the EPUB
                    // table-of-contents strings.
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.reading_continue_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.archive_password_dialog_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.epub_toc), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                int index = (Integer) param1;
                EpubRenderedBlock block = (EpubRenderedBlock) param2;
                // Builds a key from the index, the block kind's string form and the block text
                // shortened by StringUtils.truncate with a limit of 24. For index 3 the result
                // starts with "3-", followed by the kind, another dash and the text.
                Intrinsics.checkNotNullParameter(block, "block");
                BlockKind kind = block.kind;
                String text = StringUtils.truncate(24, block.text);
                return index + "-" + kind + "-" + text;
            }
            case 25: {
                LayoutScope layout = (LayoutScope) param1;
                PackedPoint constraints = (PackedPoint) param2;
                // Returns Unit without reading the layout scope or the packed constraints.
                return unit;
            }
            case 26: {
                Composer composer = (Composer) param1;
                ((Integer) param2).intValue();
                // As in case 17, the flags are not checked; ShowContextEffect always runs with a
                // composite key derived from 1.
                int compositeKey2 = ComposerUtils.compositeKey(1);
                ReaderScreenKt.ShowContextEffect(composer, compositeKey2);
                return unit;
            }
            case 27: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Cases 27 and 28 supply the feedback description label and the feedback
                    // placeholder strings to the same TextField call.
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_detail_feedback_description_label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) param1;
                int intValue = (Integer) param2;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.work_detail_feedback_description_placeholder), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
        // Reached for any index outside 0 to 28; it repeats case 22 exactly and passes the archive
        // password dialog title string.
        Composer composer = (Composer) param1;
        int intValue = (Integer) param2;
        ComposerImpl composer2 = (ComposerImpl) composer;
        if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            DialogComponents.TextField(DocumentQueries.stringResource(composer, R.string.archive_password_dialog_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer2.skipToGroupEnd();
        }
        return unit;
    }

    /**
     * Behaves like the one-argument constructor: the first int is neither stored nor read, and
     * only caseIndex selects the branch.
     */
    public ComposeBlockDispatcher(int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
