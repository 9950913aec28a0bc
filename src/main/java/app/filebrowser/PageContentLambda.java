/*
 * Composes the body of the remote library page from captured values. It shows an empty-bookshelf
 * view when the list held by emailState is empty, and otherwise lays out the items as a staggered
 * grid (compact), a fixed-column grid (more than one column) or a single list. Each layout
 * receives a LibraryItemsContent that is remembered in the composer and rebuilt only when one of
 * its compared inputs changes. The fields are set once in the constructor and read whenever invoke
 * runs.
 */
package app.filebrowser;

import android.content.Context;

import java.util.List;

import app.coroutines.CoroutineScope;
import app.cover2.CoverTarget;
import app.graphics.Color2;
import app.graphics.Shape;
import app.graphics.Shapes;
import app.grid.FixedColumns;
import app.grid.GridState;
import app.gridview.GridLayouts;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.insets.AlignmentKeys;
import app.insets.ColumnsAndRows;
import app.insets.ModifierFactory;
import app.insets.Spacing;
import app.insets.TextStyleDefaults;
import app.insets.VerticalSpacing;
import app.lang.Unit;
import app.listview.ListLayouts;
import app.modifier.ColorPalette;
import app.modifier.Modifier;
import app.reader.PageState;
import app.reader2.ReaderNavigator;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.runtime.State;
import app.snapshot.MutableList;
import app.staggered.StaggeredCells;
import app.translate.stages.Icon2;
import app.ui.ColorScheme2;
import app.ui.ThemeKeys;
import app.ui.layout.LibraryLayoutSpec;
import app.function.Function1;
import app.function.Function2;
import app.image.ui.ImageState;

public final class PageContentLambda implements Function2 {
    public final ReaderNavigator navController;
    public final CoverTarget repository;
    /**
     * Supplies compactColumns for the staggered grid and columns for choosing between the fixed
     * grid and the list.
     */
    public final LibraryLayoutSpec theme;
    public final State selectedIndex;
    public final AppHomeState account;
    public final ReaderViewModel navigator;
    public final RemoteLibraryViewModel viewModel;
    public final TextStyleDefaults tint;
    /**
     * When true, the staggered grid is used whatever the column count in theme.
     */
    public final boolean compact;
    public final String mimeType;
    public final String key;
    public final Function1 onClick;
    public final State pendingFiles;
    /**
     * Passed to verticalList; only the single-list branch reads it.
     */
    public final PageState typography;
    /**
     * Passed to verticalGrid; only the fixed-column branch reads it.
     */
    public final GridState shape;
    public final MutableState loading;
    public final MutableState visible;
    public final MutableList item;
    public final MutableState enabled;
    public final CoroutineScope scope;
    public final Context context;
    public final String name;
    public final String subtitle;
    /**
     * Read as a List. Its emptiness alone picks the empty-bookshelf view over every layout, and it
     * is also one of the inputs compared before the item content is rebuilt.
     */
    public final State emailState;
    public final String title;
    public final MutableState errorMessage;
    public final String path;

    public PageContentLambda(RemoteLibraryViewModel viewModel, AppHomeState account, boolean compact,
                             LibraryLayoutSpec theme, TextStyleDefaults tint, State emailState, State pendingFiles, String title, String subtitle, String path, String name, String mimeType, CoroutineScope scope, ReaderViewModel navigator, Context context, ReaderNavigator navController, Function1 function1, String key, CoverTarget repository, State selectedIndex, GridState shape, PageState typography, MutableState enabled, MutableState errorMessage, MutableState loading, MutableList item, MutableState visible) {
        this.viewModel = viewModel;
        this.account = account;
        this.compact = compact;
        this.theme = theme;
        this.tint = tint;
        this.emailState = emailState;
        this.pendingFiles = pendingFiles;
        this.title = title;
        this.subtitle = subtitle;
        this.path = path;
        this.name = name;
        this.mimeType = mimeType;
        this.scope = scope;
        this.navigator = navigator;
        this.context = context;
        this.navController = navController;
        this.onClick = function1;
        this.key = key;
        this.repository = repository;
        this.selectedIndex = selectedIndex;
        this.shape = shape;
        this.typography = typography;
        this.enabled = enabled;
        this.errorMessage = errorMessage;
        this.loading = loading;
        this.item = item;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The low two bits of the incoming int go to shouldExecute; for example, i = 2 passes 0
        // and false. When it returns false, skipToGroupEnd is called, nothing below runs and Unit
        // is returned at once.
        if (!composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean zBooleanValue = this.compact;
        LibraryLayoutSpec libraryLayoutSpec = this.theme;
        TextStyleDefaults textStyleDefaults = this.tint;
        State state = this.pendingFiles;
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.path;
        String str4 = this.name;
        String str5 = this.mimeType;
        CoroutineScope coroutineScope = this.scope;
        ReaderViewModel readerViewModel = this.navigator;
        Context context = this.context;
        ReaderNavigator readerNavigator = this.navController;
        Function1 function1 = this.onClick;
        String str6 = this.key;
        CoverTarget coverTarget = this.repository;
        State state2 = this.selectedIndex;
        MutableState mutableState = this.enabled;
        MutableState mutableState2 = this.errorMessage;
        MutableState mutableState3 = this.loading;
        MutableList mutableList = this.item;
        MutableState mutableState4 = this.visible;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        if (((List) this.emailState.getValue()).isEmpty()) {
            // Each branch opens its own replace group with a distinct key and closes it with
            // end(false), so each of the four layouts keeps its composer slots in a group of its
            // own.
            composerImpl.startReplaceGroup(548076899);
            // Only the view model and home state reach the empty view; the other captured values
            // are not used on this path.
            RemoteLibraryScreenKt.BookshelfEmptyState(this.viewModel, this.account, composer, 8);
            composerImpl.end(false);
        } else if (zBooleanValue) {
            composerImpl.startReplaceGroup(548368609);
            // The staggered cells come from theme.compactColumns, with 8-unit spacing and 8-unit
            // padding around a full-size area.
            StaggeredCells staggeredCells = new StaggeredCells(libraryLayoutSpec.compactColumns);
            Spacing spacing = AlignmentKeys.spacedBy(8.0f);
            Modifier modifierE = ColumnsAndRows.padding(ColorPalette.INSTANCE, 8.0f).then(ModifierFactory.fillMaxSize);
            // The remembered item content is rebuilt whenever one of its inputs changed.
            boolean z0 = composerImpl.changed(this.emailState) | composerImpl.changed(state) | composerImpl.changed(str) | composerImpl.changed(str2) | composerImpl.changed(str3) | composerImpl.changed(str4) | composerImpl.changed(str5) | composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(readerViewModel) | composerImpl.changed(this.account) | composerImpl.changedInstance(context) | composerImpl.changedInstance(readerNavigator) | composerImpl.changed(function1) | composerImpl.changed(str6) | composerImpl.changed(coverTarget) | composerImpl.changed(state2);
            Object objR = composerImpl.rememberedValue();
            // The comparisons just above use | rather than ||, so every changed call runs on each
            // pass even after one reports true. The content is also built on the first pass, when
            // rememberedValue still returns the EMPTY marker.
            if (z0 || objR == empty) {
                // Only the listed inputs are compared. The MutableState holders and the
                // MutableList are passed in but not compared, so the remembered content keeps the
                // holders it was built with until a compared input changes.
                LibraryItemsContent itemsContent = new LibraryItemsContent(this.emailState, str, str2, str3, readerViewModel, this.viewModel, str4, str5, coroutineScope, this.account, context, readerNavigator, function1, state, mutableState, mutableState2, mutableState3, mutableList, mutableState4, str6, coverTarget, state2);
                composerImpl.updateRememberedValue(itemsContent);
                objR = itemsContent;
            }
            // The remembered value is cast to Function1 and handed to verticalImageLayout together
            // with tint and the 8-unit spacing.
            ImageState.verticalImageLayout(staggeredCells, modifierE, null, textStyleDefaults, 8.0f, spacing, null, false, null, (Function1) objR, composer, 1769520);
            composerImpl.end(false);
        } else {
            // With compact false, the column count decides the layout: columns = 3 gives a fixed
            // three-column grid, while 1 or 0 fall through to the single list.
            int i2 = libraryLayoutSpec.columns;
            Shape rectangle = Shapes.rectangle;
            if (i2 > 1) {
                composerImpl.startReplaceGroup(553408155);
                FixedColumns fixedColumns = new FixedColumns(libraryLayoutSpec.columns);
                Spacing spacing2 = AlignmentKeys.spacedBy(8.0f);
                Spacing spacing3 = AlignmentKeys.spacedBy(8.0f);
                // Both the grid and the list sit on the theme's primary color at 5% alpha, drawn
                // as a plain rectangle; the compact grid gets no such background.
                Modifier modifierF = Icon2.background(ModifierFactory.fillMaxSize, Color2.copyWithAlpha(((ColorScheme2) composerImpl.consume(ThemeKeys.COLOR_SCHEME)).primaryColor(), 0.05f), rectangle);
                boolean z02 = composerImpl.changed(this.emailState) | composerImpl.changed(this.account) | composerImpl.changedInstance(readerViewModel) | composerImpl.changedInstance(this.viewModel) | composerImpl.changed(state) | composerImpl.changedInstance(readerNavigator) | composerImpl.changedInstance(context) | composerImpl.changed(function1) | composerImpl.changedInstance(coroutineScope) | composerImpl.changed(str4) | composerImpl.changed(str5) | composerImpl.changed(str6) | composerImpl.changed(str3) | composerImpl.changed(str) | composerImpl.changed(str2) | composerImpl.changed(coverTarget) | composerImpl.changed(state2);
                Object objR2 = composerImpl.rememberedValue();
                if (z02 || objR2 == empty) {
                    // All three branches compare the same seventeen inputs in different orders.
                    // The grid and the list build LibraryItemsContent through the same constructor
                    // and differ only in its last argument: 1 here, 2 for the list.
                    objR2 = new LibraryItemsContent(this.emailState, mutableList, this.account, readerViewModel, this.viewModel, readerNavigator, context, function1, coroutineScope, str4, str5, str6, str3, str, str2, coverTarget, state, mutableState, mutableState2, mutableState3, mutableState4, state2, 1);
                    composerImpl.updateRememberedValue(objR2);
                }
                Function1 function12 = (Function1) objR2;
                GridLayouts.verticalGrid(fixedColumns, modifierF, this.shape, textStyleDefaults, spacing3, spacing2, null, false, null, function12, composerImpl, 1769472, 912);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(555769177);
                VerticalSpacing verticalSpacing = AlignmentKeys.top;
                Modifier modifierF2 = Icon2.background(ModifierFactory.fillMaxSize, Color2.copyWithAlpha(((ColorScheme2) composerImpl.consume(ThemeKeys.COLOR_SCHEME)).primaryColor(), 0.05f), rectangle);
                boolean zI = composerImpl.changed(this.emailState) | composerImpl.changed(this.account) | composerImpl.changedInstance(readerViewModel) | composerImpl.changedInstance(this.viewModel) | composerImpl.changed(state) | composerImpl.changedInstance(readerNavigator) | composerImpl.changedInstance(context) | composerImpl.changed(function1) | composerImpl.changedInstance(coroutineScope) | composerImpl.changed(str4) | composerImpl.changed(str5) | composerImpl.changed(str6) | composerImpl.changed(str3) | composerImpl.changed(str) | composerImpl.changed(str2) | composerImpl.changed(coverTarget) | composerImpl.changed(state2);
                Object objR3 = composerImpl.rememberedValue();
                if (zI || objR3 == empty) {
                    objR3 = new LibraryItemsContent(this.emailState, mutableList, this.account, readerViewModel, this.viewModel, readerNavigator, context, function1, coroutineScope, str4, str5, str6, str3, str, str2, coverTarget, state, mutableState, mutableState2, mutableState3, mutableState4, state2, 2);
                    composerImpl.updateRememberedValue(objR3);
                }
                Function1 function13 = (Function1) objR3;
                // The list stacks items from the top and passes typography through to
                // verticalList.
                ListLayouts.verticalList(modifierF2, this.typography, textStyleDefaults, verticalSpacing, null, null, false, null, function13, composerImpl, 24576, 488);
                composerImpl.end(false);
            }
        }
        return Unit.INSTANCE;
    }
}
