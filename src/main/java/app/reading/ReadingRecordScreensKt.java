/*
 * Renders the reading-record screen: a weekly reading-time summary card, a line chart of reading
 * records, and one row per recently read book. ReadingRecordScreen gets its view models and
 * database access objects, collects the screen's UI state, and places a titled Scaffold whose
 * padded body receives those objects. It also shows a clear-confirmation AlertDialog while the
 * state asks for one. ReadingDuration, ReadingRecordList and ReadingRecordItem are the building
 * blocks that such a body can compose. Each function opens a restart group, skips its body when
 * the composer reports unchanged inputs, and afterwards attaches an update lambda built from its
 * own arguments.
 */
package app.reading;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.archive.StorageViewModel;

import app.chart.LineFill;
import app.chart.Position;
import app.chart.ValueHolder;

import app.chartanim.ModelInterpolator;

import app.chartaxis.AxisSizing;
import app.chartaxis.HorizontalAxisLayer;
import app.chartaxis.ItemPlacerWrapper;
import app.chartaxis.LabelPosition;
import app.chartaxis.PlacerBuilder;
import app.chartaxis.PlacerDefaults;
import app.chartaxis.PlacerPair;
import app.chartaxis.VerticalAxisLayer;

import app.chartcomponent.AxisComponent;
import app.chartcomponent.LabelStyle;

import app.chartlayer.LineLayer;
import app.chartlayer.LineProvider;

import app.chartline.LineFactory;

import app.chartmodel.ChartFormatter;
import app.chartmodel.ChartFormatters;
import app.chartmodel.ChartModelProducer;
import app.chartmodel.RangeProvider;

import app.chartprops.ChartDelegates;

import app.chartspec.ChartSpec;

import app.chartstore.LayerCache;

import app.charttheme.ChartThemes;

import app.chartview.ChartHost;

import app.collections.CollectionUtils;
import app.collections.EmptyList;

import app.composable.ComposableLambdaFactory;
import app.composable.ComposableLambdaImpl;

import app.context.EmptyContext;

import app.coroutines.CoroutineScope;

import app.cover2.CoverManager;

import app.bookmark2.BookDao;
import app.bookmark2.BookPageLister;

import app.dispatch.TextStyle;

import app.draw.ClipModifiers;

import app.extras.EmptyViewModelExtras;
import app.extras.ViewModelExtras;

import app.filebrowser.FileBrowserLambda;
import app.filebrowser.RemoteLibraryViewModel;
import app.filebrowser.UiUtils;

import app.foundation.Clickables;

import app.function.Function0;
import app.function.Function1;
import app.function.Function2;

import app.graphics.Color2;
import app.graphics.ColorConverter;

import app.hilt.HiltViewModelFactories;

import app.home2.AppHomeState;
import app.home.HomeLambda;

import app.image.AsyncImages;

import app.inject.AppViewModel;
import app.inject.HubApplicationComponent;

import app.insets.AlignmentKeys;
import app.insets.BoxLayouts;
import app.insets.ColumnAlignment;
import app.insets.ColumnLayoutHelper;
import app.insets.ColumnsAndRows;
import app.insets.LayoutMeasureResult;
import app.insets.ModifierFactory;
import app.insets.RowLayoutHelper;
import app.insets.WeightElement;

import app.jvm.Intrinsics;
import app.jvm.ListBuilder;
import app.jvm.Reflection;

import app.layout.Alignment;
import app.layout.Materialize;
import app.layout.Modifier;
import app.layout.ModifierCompanion;
import app.layout.VerticalAlignment;

import app.measure.ContentScales;
import app.measure.MeasurePolicy;

import app.node.ComposeNode;
import app.node.NodeCallback;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.NodeSetters;

import app.nodes.KeyHashUpdater;

import app.precondition.Preconditions;

import app.reader.ReaderViewModel;

import app.reading2.ReadingOverviewStats;
import app.reading2.RecentReadingItem;

import app.reflect.PropertyRef;

import app.res.Painters;

import app.resources.DocumentQueries;

import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.ComposerDefaults;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalMap;
import app.runtime.EmptyValue;
import app.runtime.ProvidableLocal;
import app.runtime.RecomposeScope;
import app.runtime.State;

import app.screens.ScreenRestartLambda;

import app.shape.RoundedShape;
import app.shape.RoundedShapes;

import app.text.StringUtils;

import app.tasks.ComposeScreenLambda;
import app.tasks.HeroSectionCallback;
import app.tasks.SuspendTaskContinuation;
import app.tasks.SwitchFunction;

import app.ui.CircularProgress;
import app.ui.ColorScheme2;
import app.ui.ComposeDialogView;
import app.ui.ComposeLambda;
import app.ui.DialogContentLambda;
import app.ui.IconComponents;
import app.ui.LocalTypography;
import app.ui.ScaffoldHost;
import app.ui.TextComponents;
import app.ui.ThemeKeys;
import app.ui.Typography;

import app.units.TextUnits;

import app.viewmodel.ViewModelOwners;

import app.viewmodelfactory.ViewModelFactory;

import app.workdetail.ReadingRecordContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import net.fenriria.app.R;
import net.fenriria.app.database.AppDatabase;

public abstract class ReadingRecordScreensKt {
	public static final int NoFlags = 0;
	public static final int NoModifiers = 0;
	public static final ComposableLambdaImpl ItemHeaderLambda;
	public static final ComposableLambdaImpl ItemBodyLambda;
	public static final ComposableLambdaImpl ListContentLambda;
	public static final ComposableLambdaImpl DialogLambda;
	public static final ComposableLambdaImpl EmptyStateLambda;
	public static final ComposableLambdaImpl ToolbarLambda;
	/**
	 * ConfirmButtonLambda and CancelButtonLambda fill two button slots of the clear-confirmation
	 * AlertDialog in ReadingRecordScreen, so every dialog reuses the same two instances.
	 */
	public static final ComposableLambdaImpl ConfirmButtonLambda;
	public static final ComposableLambdaImpl CancelButtonLambda;

	static {
		// Each lambda is wrapped once, at class load, with a fixed key, so every composition that
		// uses these fields gets the same object rather than a fresh wrapper.
		ComposeLambda composeLambda = new ComposeLambda(5);
		ItemHeaderLambda = new ComposableLambdaImpl(composeLambda, 518500612, false);
		ComposeLambda composeLambda2 = new ComposeLambda(6);
		ItemBodyLambda = new ComposableLambdaImpl(composeLambda2, -88253344, false);
		ComposeLambda composeLambda3 = new ComposeLambda(7);
		new ComposableLambdaImpl(composeLambda3, -572367362, false);
		DialogContentLambda dialogContentLambda = new DialogContentLambda(18);
		ListContentLambda = new ComposableLambdaImpl(dialogContentLambda, -1413421405, false);
		ComposeLambda composeLambda4 = new ComposeLambda(8);
		DialogLambda = new ComposableLambdaImpl(composeLambda4, -1604450349, false);
		ComposeLambda composeLambda5 = new ComposeLambda(9);
		EmptyStateLambda = new ComposableLambdaImpl(composeLambda5, 1684211901, false);
		ComposeLambda composeLambda6 = new ComposeLambda(10);
		ToolbarLambda = new ComposableLambdaImpl(composeLambda6, -1206886209, false);
		DialogContentLambda dialogContentLambda2 = new DialogContentLambda(19);
		ConfirmButtonLambda = new ComposableLambdaImpl(dialogContentLambda2, -56066749, false);
		DialogContentLambda dialogContentLambda3 = new DialogContentLambda(20);
		CancelButtonLambda = new ComposableLambdaImpl(dialogContentLambda3, 645867844, false);
	}

	/**
	 * Formats this week's reading time and reads today's minutes and this week's book count from
	 * the stats, then shows all three in a full-width rounded card; null stats count as zero
	 * everywhere.
	 */
	public static final void ReadingDuration(ReadingOverviewStats readingOverviewStats, Composer composer, int changed) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-1006099945);
		// Bit 4 marks a changed stats instance and bit 2 an unchanged one. With changed = 0 and
		// the same stats, dirty is 2, so dirty & 3 equals 2 and the body may be skipped; a new
		// instance gives dirty 4, and the body runs.
		int dirty = (composerImpl.changedInstance(readingOverviewStats) ? 4 : 2) | changed;
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
			// Integer division truncates partial minutes, so 119 seconds today shows as 1 minute
			// and 59 seconds as 0.
			int todayMinutes = (int) ((readingOverviewStats != null ? readingOverviewStats.todaySeconds : 0L) / 60L);
			long weekSeconds = readingOverviewStats != null ? readingOverviewStats.weekSeconds : 0L;
			composerImpl.startReplaceGroup(1480758619);
			String durationText;
			// No reading this week, or null stats, still formats the minutes string with 0, so the
			// card never shows an empty duration.
			if (weekSeconds <= 0L) {
				composerImpl.startReplaceGroup(-328994885);
				durationText = DocumentQueries.stringResource(R.string.reading_record_duration_m, new Object[]{0}, composerImpl);
				composerImpl.end(false);
			} else {
				composerImpl.startReplaceGroup(-328921849);
				composerImpl.end(false);
				// Worked example: 5400 seconds gives hours 1 and minutes 1800 / 60 = 30; 7200
				// seconds gives hours 2 and minutes 0; 1800 seconds gives hours 0 and minutes 30.
				long hours = weekSeconds / 3600L;
				long minutes = weekSeconds % 3600L / 60L;
				// Only the hours-and-minutes string is used when both parts are positive; 7200 s
				// uses the hours-only string with 2, and 1800 s or 30 s uses the minutes string
				// with 30 or 0.
				if (hours <= 0L || minutes <= 0L) {
					if (hours > 0L) {
						composerImpl.startReplaceGroup(1374870940);
						durationText = DocumentQueries.stringResource(R.string.reading_record_duration_h, new Object[]{(int) hours}, composerImpl);
						composerImpl.end(false);
					} else {
						composerImpl.startReplaceGroup(1374873566);
						durationText = DocumentQueries.stringResource(R.string.reading_record_duration_m, new Object[]{(int) minutes}, composerImpl);
						composerImpl.end(false);
					}
				} else {
					composerImpl.startReplaceGroup(1374867535);
					durationText = DocumentQueries.stringResource(R.string.reading_record_duration_h_m, new Object[]{(int) hours, (int) minutes}, composerImpl);
					composerImpl.end(false);
				}
			}
			// Closes the replace group opened before the branch, so the inner group picked by each
			// branch always sits inside the same outer group.
			composerImpl.end(false);
			int weekBooksRead = readingOverviewStats != null ? readingOverviewStats.weekBooksRead : 0;
			RoundedShape cardShape = RoundedShapes.rounded(16);
			// The content lambda captures the computed values plus the stats object itself, so the
			// card content can read more from the stats than the three prepared values.
			ComposeDialogView.Card(ModifierFactory.fillMaxWidth(ModifierCompanion.instance, 1.0F), cardShape, 0L, 2, ComposableLambdaFactory.composableLambda(973686522, new ReadingRecordContent(todayMinutes, durationText, weekBooksRead, readingOverviewStats), composerImpl), composerImpl, 1769478, 28);
		} else {
			composerImpl.skipToGroupEnd();
		}
		// The end of the restart group returns a scope only when this call can be recomposed on
		// its own; only then is the update lambda attached with the same stats and flags.
		RecomposeScope recomposeScope = composerImpl.endRestartGroup();
		if (recomposeScope != null) {
			recomposeScope.updateScope = new HeroSectionCallback(readingOverviewStats, changed, 4);
		}
	}

	/**
	 * Builds the whole reading-record screen. The body lambda captures the UI state, the coroutine
	 * scope, the database access objects and the view models, and a confirmation dialog is added
	 * only while the state's showClearConfirm flag is set.
	 */
	public static final void ReadingRecordScreen(int changed, AppHomeState appHomeState, Composer composer, AppViewModel appViewModel) {
		Intrinsics.checkParameter(appHomeState, "appHomeState");
		Intrinsics.checkParameter(appViewModel, "appViewModel");
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-653311094);
		// The constant 384 always sets bit 128, so only three marks can make the body skippable:
		// appHomeState unchanged (2), appViewModel unchanged (16) and bit 0 clear. Then dirty &
		// 147 equals 146, and any change clears one of those bits.
		int dirty = changed | (composerImpl.changed(appHomeState) ? 4 : 2) | (composerImpl.changedInstance(appViewModel) ? 32 : 16) | 384;
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
			ViewModelStoreOwner viewModelStoreOwner = ViewModelOwners.current(composerImpl);
			// Every view model lookup needs an owner from the composition, so a screen composed
			// outside an owner fails here before any state is read.
			if (viewModelStoreOwner == null) {
				throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
			}
			ViewModelFactory factory = HiltViewModelFactories.create(viewModelStoreOwner, composerImpl);
			// Owners that supply default creation extras pass them to the Hilt factory; any other
			// owner gets the empty extras object instead.
			ViewModelExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.instance;
			AppViewModelScope appViewModelScope = (AppViewModelScope) com.facebook.imagepipeline.nativecode.b_2.M(Reflection.kotlinClass(AppViewModelScope.class), viewModelStoreOwner, factory, creationExtras, composerImpl);
			State uiState = ComposeRuntime.collectAsState(appViewModelScope.uiState, composerImpl);
			Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			// The composer returns its empty marker only on the first composition of this slot, so
			// the coroutine scope is created once and survives recompositions instead of being
			// recreated and losing its launched work.
			Object rememberedScope = composerImpl.rememberedValue();
			EmptyValue empty = ComposerDefaults.empty;
			if (rememberedScope == empty) {
				rememberedScope = ComposeRuntime.createCompositionScope(EmptyContext.instance, composerImpl);
				composerImpl.updateRememberedValue(rememberedScope);
			}
			CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
			// The entry point found from the context is cast to the application component, which
			// supplies the book DAO directly and the page lister through its database provider.
			HubApplicationComponent hubApplicationComponent = (HubApplicationComponent) (ReadingRecordEntryPoint) com.bumptech.glide.e_2.p(context, ReadingRecordEntryPoint.class);
			BookDao bookDao = hubApplicationComponent.bookDao();
			BookPageLister bookPageLister = ((AppDatabase) hubApplicationComponent.databaseProvider.get()).bookPageLister();
			// The same owner, factory and extras lookup is repeated for each of the remaining view
			// models, each with its own null check.
			ViewModelStoreOwner viewModelStoreOwner2 = ViewModelOwners.current(composerImpl);
			if (viewModelStoreOwner2 == null) {
				throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
			}
			ViewModelFactory factory2 = HiltViewModelFactories.create(viewModelStoreOwner2, composerImpl);
			ViewModelExtras creationExtras2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner2).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.instance;
			StorageViewModel storageViewModel = (StorageViewModel) com.facebook.imagepipeline.nativecode.b_2.M(Reflection.kotlinClass(StorageViewModel.class), viewModelStoreOwner2, factory2, creationExtras2, composerImpl);
			ViewModelStoreOwner viewModelStoreOwner3 = ViewModelOwners.current(composerImpl);
			if (viewModelStoreOwner3 == null) {
				throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
			}
			ViewModelFactory factory3 = HiltViewModelFactories.create(viewModelStoreOwner3, composerImpl);
			ViewModelExtras creationExtras3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner3).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.instance;
			RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) com.facebook.imagepipeline.nativecode.b_2.M(Reflection.kotlinClass(RemoteLibraryViewModel.class), viewModelStoreOwner3, factory3, creationExtras3, composerImpl);
			ViewModelStoreOwner viewModelStoreOwner4 = ViewModelOwners.current(composerImpl);
			if (viewModelStoreOwner4 == null) {
				throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
			}
			ViewModelFactory factory4 = HiltViewModelFactories.create(viewModelStoreOwner4, composerImpl);
			ViewModelExtras creationExtras4 = viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner4).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.instance;
			ReaderViewModel readerViewModel = (ReaderViewModel) com.facebook.imagepipeline.nativecode.b_2.M(Reflection.kotlinClass(ReaderViewModel.class), viewModelStoreOwner4, factory4, creationExtras4, composerImpl);
			String strStringResource = DocumentQueries.plainStringResource(composerImpl, R.string.reading_record_screen_title);
			// The body lambda is built before the Scaffold so that it can be wrapped in the padded
			// content lambda passed as the Scaffold's content.
			ComposableLambdaImpl bodyLambda = ComposableLambdaFactory.composableLambda(296921585, new ReadingRecordBody(uiState, appViewModel, coroutineScope, context, bookDao, bookPageLister, storageViewModel, remoteLibraryViewModel, readerViewModel, appHomeState, 0), composerImpl);
			composerImpl.startReplaceGroup(2006358187);
			// The top-bar lambda gets the title string, the home state and the screen view model,
			// and the container colour is taken from the theme's background.
			ScaffoldHost.Scaffold(ModifierFactory.fillMaxSize, null, ComposableLambdaFactory.composableLambda(822879297, new ComposeScreenLambda(strStringResource, appHomeState, appViewModelScope, 6), composerImpl), null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, ((ColorScheme2) composerImpl.consume(ThemeKeys.colorScheme)).background(), 0L, ComposableLambdaFactory.composableLambda(-1253189016, new PaddedContent(bodyLambda, 0), composerImpl), composerImpl, 390, 12582912, 98298);
			composerImpl.end(false);
			// Reading uiState.getValue() here makes this function recompose whenever the state
			// flow emits, so the dialog appears or disappears with showClearConfirm.
			if (((ReadingRecordUiState) uiState.getValue()).showClearConfirm) {
				composerImpl.startReplaceGroup(2007393556);
				boolean viewModelChanged = composerImpl.changedInstance(appViewModelScope);
				Object dismissAction = composerImpl.rememberedValue();
				// The dismiss action is rebuilt only when the screen view model instance changes;
				// otherwise the remembered lambda is reused, so the dialog gets a stable callback
				// that calls dismissClearConfirm.
				if (viewModelChanged || dismissAction == empty) {
					dismissAction = new ActionLambda(0, appViewModelScope, AppViewModelScope.class, "dismissClearConfirm", "dismissClearConfirm()V", 0, 0, 1);
					composerImpl.updateRememberedValue(dismissAction);
				}
				ComposeDialogView.AlertDialog((Function0) dismissAction, ComposableLambdaFactory.composableLambda(2133096768, new ClearConfirmLambda(appViewModelScope, 0), composerImpl), null, ComposableLambdaFactory.composableLambda(-758001342, new ClearConfirmLambda(appViewModelScope, 1), composerImpl), ConfirmButtonLambda, CancelButtonLambda, null, 0L, 0L, null, composerImpl, 224304, 964);
				composerImpl.end(false);
			} else {
				// An empty group stands in for the dialog so that both branches leave the same
				// group structure in the slot table.
				composerImpl.startReplaceGroup(2008049144);
				composerImpl.end(false);
			}
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope recomposeScope = composerImpl.endRestartGroup();
		if (recomposeScope != null) {
			recomposeScope.updateScope = new ScreenRestartLambda(appHomeState, appViewModel, changed, 2);
		}
	}

	/**
	 * Builds a line chart from the given list. The model producer, the effect that fills it and
	 * every chart part are remembered, so recompositions reuse them until their inputs change.
	 */
	public static final void ReadingRecordList(List list, Modifier modifier, Composer composer, int changed) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(-236827335);
		int dirty = (composerImpl.changedInstance(list) ? 4 : 2) | changed;
		// Skipping needs dirty & 19 to equal 18: an unchanged list (2) plus bit 16, which can come
		// only from the caller's flags because the modifier is not compared here.
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
			// One producer per composition slot; it feeds the chart and is the target of the
			// loading task below.
			Object rememberedProducer = composerImpl.rememberedValue();
			EmptyValue empty = ComposerDefaults.empty;
			if (rememberedProducer == empty) {
				rememberedProducer = new ChartModelProducer();
				composerImpl.updateRememberedValue(rememberedProducer);
			}
			ChartModelProducer modelProducer = (ChartModelProducer) rememberedProducer;
			// The task is rebuilt when either the list or the producer instance changes; the
			// single | runs both changed calls, which keeps the composer's slot reads in order.
			boolean inputsChanged = composerImpl.changedInstance(list) | composerImpl.changedInstance(modelProducer);
			Object rememberedTask = composerImpl.rememberedValue();
			if (inputsChanged || rememberedTask == empty) {
				rememberedTask = new SuspendTaskContinuation(list, modelProducer, null, 8);
				composerImpl.updateRememberedValue(rememberedTask);
			}
			// The effect is keyed on the list, so a new list cancels the running task and launches
			// the rebuilt one with the new data.
			ComposeRuntime.LaunchedEffect((Function2) rememberedTask, list, composerImpl);
			PropertyRef[] chartProperties = ChartDelegates.properties;
			composerImpl.startReplaceGroup(1915818298);
			// One line is made for each colour in the current chart theme. The colour list's size
			// is the capacity, and each colour is converted to ARGB before it fills the line.
			ArrayList lineColors = ChartThemes.current(composerImpl).lineColors;
			int lineCount = CollectionUtils.collectionSizeOrDefault(lineColors, 10);
			ArrayList lines = new ArrayList<>(lineCount);
			int size = lineColors.size();
			for (int index = 0; index < size; index++) {
				int argb = ColorConverter.toArgb(((Color2) lineColors.get(index)).value);
				lines.add(LineFactory.rememberLine(new LineFill(argb), 16.0F, null, 0.0F, composerImpl, 48, 124));
			}
			LineProvider lineProvider = new LineProvider(lines);
			composerImpl.startReplaceGroup(1849434622);
			// The merge mode, range provider, interpolator and layer holder are each remembered
			// once with no keys, so they keep their identity and do not trigger the layer rebuild
			// below.
			Object rememberedMergeMode = composerImpl.rememberedValue();
			if (rememberedMergeMode == empty) {
				rememberedMergeMode = new FileBrowserLambda(27);
				composerImpl.updateRememberedValue(rememberedMergeMode);
			}
			Function1 mergeMode = (Function1) rememberedMergeMode;
			composerImpl.end(false);
			Position linePosition = Position.Top;
			ChartFormatter.defaults.getClass();
			ChartFormatter lineFormatter = ChartFormatters.defaultFormatter();
			composerImpl.startReplaceGroup(1849434622);
			Object rememberedRange = composerImpl.rememberedValue();
			if (rememberedRange == empty) {
				rememberedRange = RangeProvider.instance;
				composerImpl.updateRememberedValue(rememberedRange);
			}
			RangeProvider rangeProvider = (RangeProvider) rememberedRange;
			composerImpl.end(false);
			composerImpl.startReplaceGroup(1849434622);
			Object rememberedInterpolator = composerImpl.rememberedValue();
			EmptyList emptyList = EmptyList.instance;
			if (rememberedInterpolator == empty) {
				ModelInterpolator newInterpolator = new ModelInterpolator();
				rememberedInterpolator = newInterpolator;
				newInterpolator.entries = emptyList;
				composerImpl.updateRememberedValue(rememberedInterpolator);
			}
			ModelInterpolator interpolator = (ModelInterpolator) rememberedInterpolator;
			composerImpl.end(false);
			composerImpl.startReplaceGroup(1849434622);
			// The holder outlives each rebuilt layer, so the next rebuild can still reach the
			// previous layer and its cache.
			Object rememberedLayerHolder = composerImpl.rememberedValue();
			if (rememberedLayerHolder == empty) {
				rememberedLayerHolder = new ValueHolder(null);
				composerImpl.updateRememberedValue(rememberedLayerHolder);
			}
			ValueHolder layerHolder = (ValueHolder) rememberedLayerHolder;
			composerImpl.end(false);
			composerImpl.startReplaceGroup(-1224400529);
			// Single | evaluates every changed call on every composition; with || a true early key
			// would skip later calls and shift the composer's remembered slots. The null and
			// constant keys are compared too, so the same number of slots is read each time.
			boolean layerChanged = composerImpl.changed(lineProvider) | composerImpl.changedFloat(16.0F) | composerImpl.changed(mergeMode) | composerImpl.changed(null) | composerImpl.changedInt(0) | composerImpl.changed(lineFormatter) | composerImpl.changedFloat(0.0F)
					| composerImpl.changed(rangeProvider) | composerImpl.changed(null) | composerImpl.changed(interpolator);
			Object rememberedLayer = composerImpl.rememberedValue();
			if (layerChanged || rememberedLayer == empty) {
				PropertyRef[] properties = ChartDelegates.properties;
				PropertyRef property = properties[0];
				Intrinsics.checkParameter(layerHolder, "<this>");
				Intrinsics.checkParameter(property, "property");
				// A rebuilt layer takes over the previous layer's cache, so only the first build
				// creates a new LayerCache and later rebuilds keep its cached state.
				LineLayer previousLayer = (LineLayer) layerHolder.value;
				if (previousLayer != null) {
					Intrinsics.checkParameter(mergeMode, "mergeMode");
					Intrinsics.checkParameter(rangeProvider, "rangeProvider");
					Intrinsics.checkParameter(interpolator, "drawingModelInterpolator");
					LayerCache layerCache = previousLayer.cache;
					rememberedLayer = new LineLayer(lineProvider, mergeMode, linePosition, lineFormatter, rangeProvider, interpolator, layerCache);
				} else {
					Intrinsics.checkParameter(mergeMode, "mergeMode");
					Intrinsics.checkParameter(rangeProvider, "rangeProvider");
					Intrinsics.checkParameter(interpolator, "drawingModelInterpolator");
					LayerCache layerCache = new LayerCache();
					rememberedLayer = new LineLayer(lineProvider, mergeMode, linePosition, lineFormatter, rangeProvider, interpolator, layerCache);
				}
				Intrinsics.checkParameter(properties[0], "property");
				layerHolder.value = rememberedLayer;
				composerImpl.updateRememberedValue(rememberedLayer);
			}
			// The chart uses exactly one line layer; this array is both a chart key and the source
			// of the layer copy passed to ChartSpec.
			LineLayer[] layers = {(LineLayer) rememberedLayer};
			composerImpl.end(false);
			composerImpl.end(false);
			composerImpl.startReplaceGroup(495187837);
			// The vertical axis uses the same line, label, tick and guideline parts as the
			// horizontal one, with labels placed outside and centred.
			AxisComponent verticalLine = com.bumptech.glide.h_2.L(composerImpl);
			LabelStyle verticalLabel = com.bumptech.glide.h_2.K(composerImpl);
			LabelPosition labelPosition = LabelPosition.Outside;
			Position labelAlignment = Position.Center;
			ChartFormatter verticalFormatter = ChartFormatters.defaultFormatter();
			AxisComponent verticalTick = com.bumptech.glide.h_2.M(composerImpl);
			AxisComponent verticalGuideline = com.bumptech.glide.h_2.J(composerImpl);
			composerImpl.startReplaceGroup(1849434622);
			// The vertical item placer is built once from the default placer settings and then
			// kept as the same object across compositions.
			Object rememberedVerticalPlacer = composerImpl.rememberedValue();
			if (rememberedVerticalPlacer == empty) {
				PlacerBuilder placerBuilder = new PlacerBuilder();
				placerBuilder.defaults = PlacerDefaults.instance;
				rememberedVerticalPlacer = new ItemPlacerWrapper(placerBuilder);
				composerImpl.updateRememberedValue(rememberedVerticalPlacer);
			}
			ItemPlacerWrapper verticalPlacer = (ItemPlacerWrapper) rememberedVerticalPlacer;
			composerImpl.end(false);
			AxisSizing verticalSizing = com.bumptech.glide.i_2.j();
			composerImpl.startReplaceGroup(-1224400529);
			// Same rule as the layer: every key is compared on every pass, and a change to any of
			// them rebuilds the axis with the current parts.
			boolean verticalAxisChanged = composerImpl.changed(verticalLine) | composerImpl.changed(verticalLabel) | composerImpl.changedFloat(0.0F) | composerImpl.changedInt(0) | composerImpl.changedInt(1) | composerImpl.changed(verticalFormatter) | composerImpl.changed(verticalTick)
					| composerImpl.changedFloat(4.0F) | composerImpl.changed(verticalGuideline) | composerImpl.changed(verticalPlacer) | composerImpl.changed(verticalSizing) | composerImpl.changed(null) | composerImpl.changed(null);
			Object rememberedVerticalAxis = composerImpl.rememberedValue();
			if (verticalAxisChanged || rememberedVerticalAxis == empty) {
				Intrinsics.checkParameter(verticalPlacer, "itemPlacer");
				rememberedVerticalAxis = new VerticalAxisLayer(verticalLine, verticalLabel, labelPosition, labelAlignment, verticalFormatter, verticalTick, verticalGuideline, verticalPlacer, verticalSizing);
				composerImpl.updateRememberedValue(rememberedVerticalAxis);
			}
			VerticalAxisLayer verticalAxis = (VerticalAxisLayer) rememberedVerticalAxis;
			composerImpl.end(false);
			composerImpl.end(false);
			composerImpl.startReplaceGroup(1172847707);
			AxisComponent horizontalLine = com.bumptech.glide.h_2.L(composerImpl);
			LabelStyle horizontalLabel = com.bumptech.glide.h_2.K(composerImpl);
			ChartFormatter horizontalFormatter = ChartFormatters.defaultFormatter();
			AxisComponent horizontalTick = com.bumptech.glide.h_2.M(composerImpl);
			AxisComponent horizontalGuideline = com.bumptech.glide.h_2.J(composerImpl);
			composerImpl.startReplaceGroup(1849434622);
			// The horizontal placer pairs two fixed lambdas and is remembered with no keys, so it
			// never rebuilds the axis on its own.
			Object rememberedHorizontalPlacer = composerImpl.rememberedValue();
			if (rememberedHorizontalPlacer == empty) {
				HomeLambda stepLambda = new HomeLambda(21);
				HomeLambda offsetLambda = new HomeLambda(22);
				PlacerPair newPlacer = new PlacerPair(stepLambda, offsetLambda);
				composerImpl.updateRememberedValue(newPlacer);
				rememberedHorizontalPlacer = newPlacer;
			}
			PlacerPair horizontalPlacer = (PlacerPair) rememberedHorizontalPlacer;
			composerImpl.end(false);
			AxisSizing horizontalSizing = com.bumptech.glide.i_2.j();
			composerImpl.startReplaceGroup(-1224400529);
			// The horizontal check is split across two expressions, but both use single |, so all
			// ten comparisons still run in a fixed order.
			boolean horizontalLineChanged = composerImpl.changed(horizontalLine) | composerImpl.changed(horizontalLabel);
			boolean horizontalAxisChanged = composerImpl.changedFloat(0.0F) | horizontalLineChanged | composerImpl.changed(horizontalFormatter) | composerImpl.changed(horizontalTick) | composerImpl.changedFloat(4.0F) | composerImpl.changed(horizontalGuideline) | composerImpl.changed(horizontalPlacer) | composerImpl.changed(horizontalSizing)
					| composerImpl.changed(null) | composerImpl.changed(null);
			Object rememberedHorizontalAxis = composerImpl.rememberedValue();
			if (horizontalAxisChanged || rememberedHorizontalAxis == empty) {
				Intrinsics.checkParameter(horizontalPlacer, "itemPlacer");
				rememberedHorizontalAxis = new HorizontalAxisLayer(horizontalLine, horizontalLabel, horizontalFormatter, horizontalTick, horizontalGuideline, horizontalPlacer, horizontalSizing);
				composerImpl.updateRememberedValue(rememberedHorizontalAxis);
			}
			HorizontalAxisLayer horizontalAxis = (HorizontalAxisLayer) rememberedHorizontalAxis;
			composerImpl.end(false);
			composerImpl.end(false);
			composerImpl.startReplaceGroup(1016918810);
			composerImpl.startReplaceGroup(1849434622);
			// The layer padding and the x-step function are remembered once, so as chart keys they
			// change only when this slot is first created.
			Object rememberedLayerPadding = composerImpl.rememberedValue();
			if (rememberedLayerPadding == empty) {
				rememberedLayerPadding = new SwitchFunction(25);
				composerImpl.updateRememberedValue(rememberedLayerPadding);
			}
			Function1 layerPadding = (Function1) rememberedLayerPadding;
			composerImpl.end(false);
			composerImpl.startReplaceGroup(1849434622);
			Object rememberedXStep = composerImpl.rememberedValue();
			if (rememberedXStep == empty) {
				rememberedXStep = new SwitchFunction(26);
				composerImpl.updateRememberedValue(rememberedXStep);
			}
			Function1 getXStep = (Function1) rememberedXStep;
			composerImpl.end(false);
			composerImpl.startReplaceGroup(1849434622);
			// Like the layer holder, this holder keeps the last built chart so that a rebuild can
			// carry over its identity.
			Object rememberedChartHolder = composerImpl.rememberedValue();
			if (rememberedChartHolder == empty) {
				rememberedChartHolder = new ValueHolder(null);
				composerImpl.updateRememberedValue(rememberedChartHolder);
			}
			ValueHolder chartHolder = (ValueHolder) rememberedChartHolder;
			composerImpl.end(false);
			// Every chart part is a remember key; nulls stand for parts this chart does not use.
			ListBuilder listBuilder = new ListBuilder(13);
			listBuilder.addSpread(layers);
			listBuilder.add(verticalAxis);
			listBuilder.add(null);
			listBuilder.add(null);
			listBuilder.add(horizontalAxis);
			listBuilder.add(null);
			listBuilder.add(null);
			listBuilder.add(layerPadding);
			listBuilder.add(null);
			listBuilder.add(null);
			listBuilder.add(emptyList);
			listBuilder.add(null);
			listBuilder.add(getXStep);
			ArrayList keyList = listBuilder.list;
			Object[] keys = keyList.toArray(new Object[keyList.size()]);
			boolean chartChanged = false;
			// The loop compares all 13 keys in the same order every time; a changed axis, layer or
			// function rebuilds the chart.
			for (Object key : keys) {
				chartChanged |= composerImpl.changed(key);
			}
			Object rememberedChart = composerImpl.rememberedValue();
			if (chartChanged || rememberedChart == empty) {
				// A rebuild keeps the previous chart's id, extras map and index, so the chart
				// keeps the same identity while its parts are swapped.
				ChartSpec previousChart = (ChartSpec) chartHolder.value;
				if (previousChart != null) {
					LineLayer[] layerCopy = Arrays.copyOf(layers, 1);
					Intrinsics.checkParameter(layerCopy, "layers");
					Intrinsics.checkParameter(layerPadding, "layerPadding");
					Intrinsics.checkParameter(getXStep, "getXStep");
					LineLayer[] layerArray = Arrays.copyOf(layerCopy, layerCopy.length);
					UUID id = previousChart.id;
					LinkedHashMap extras = previousChart.extras;
					Integer index = previousChart.index;
					rememberedChart = new ChartSpec(layerArray, verticalAxis, horizontalAxis, layerPadding, emptyList, getXStep, id, extras, index);
				} else {
					LineLayer[] layerCopy = Arrays.copyOf(layers, 1);
					Intrinsics.checkParameter(layerCopy, "layers");
					Intrinsics.checkParameter(layerPadding, "layerPadding");
					Intrinsics.checkParameter(getXStep, "getXStep");
					LineLayer[] layerArray = Arrays.copyOf(layerCopy, layerCopy.length);
					// Only the first build creates a random id, an empty extras map and a null
					// index; later rebuilds reuse them from the holder.
					UUID id = UUID.randomUUID();
					Intrinsics.checkValue(id, "randomUUID(...)");
					LinkedHashMap extras = new LinkedHashMap<>();
					rememberedChart = new ChartSpec(layerArray, verticalAxis, horizontalAxis, layerPadding, emptyList, getXStep, id, extras, null);
				}
				chartHolder.value = rememberedChart;
				composerImpl.updateRememberedValue(rememberedChart);
			}
			ChartSpec chart = (ChartSpec) rememberedChart;
			composerImpl.end(false);
			// The chart is drawn from the remembered spec and the producer that the launched task
			// fills, inside the caller's modifier.
			ChartHost.Chart(chart, modelProducer, modifier, null, null, null, false, null, composerImpl, 384);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope recomposeScope = composerImpl.endRestartGroup();
		if (recomposeScope != null) {
			// The update lambda gets the same list, modifier and flags as this call.
			recomposeScope.updateScope = new DualLambda(list, modifier, changed, 0);
		}
	}

	/**
	 * Draws one recently read book as a clickable row: a cover or placeholder, then a column with
	 * the title, source and relative time, an optional device line and optional page progress,
	 * then a trailing icon.
	 */
	public static final void ReadingRecordItem(RecentReadingItem recentReadingItem, File file, Function0 onClick, Composer composer, int changed) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.startRestartGroup(205045430);
		// Skipping needs all three arguments unchanged: item (2), file (16) and click handler
		// (128), which gives dirty & 147 = 146. Any changed argument sets its 4, 32 or 256 bit
		// instead, so the row recomposes.
		int dirty = changed | (composerImpl.changed(recentReadingItem) ? 4 : 2) | (composerImpl.changedInstance(file) ? 32 : 16) | (composerImpl.changedInstance(onClick) ? 256 : 128);
		if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
			Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			String source = recentReadingItem.source;
			String deviceName = recentReadingItem.deviceName;
			int currentPage = recentReadingItem.currentPage;
			int totalPages = recentReadingItem.totalPages;
			String sourceLabel;
			// The source must be non-null, because a Java switch on a null String throws a
			// NullPointerException. Any value not listed, including different case, falls back to
			// the generic remote label.
			switch (source) {
				case "local":
					sourceLabel = context.getString(R.string.reading_record_source_local);
					Intrinsics.checkValue(sourceLabel, "getString(...)");
					break;
				case "webdav":
					sourceLabel = context.getString(R.string.reading_record_source_webdav);
					Intrinsics.checkValue(sourceLabel, "getString(...)");
					break;
				case "smb":
					sourceLabel = context.getString(R.string.reading_record_source_smb);
					Intrinsics.checkValue(sourceLabel, "getString(...)");
					break;
				case "baidu":
					sourceLabel = context.getString(R.string.reading_record_source_baidu);
					Intrinsics.checkValue(sourceLabel, "getString(...)");
					break;
				case "onedrive":
					sourceLabel = context.getString(R.string.reading_record_source_onedrive);
					Intrinsics.checkValue(sourceLabel, "getString(...)");
					break;
				case "googledrive":
					sourceLabel = context.getString(R.string.reading_record_source_googledrive);
					Intrinsics.checkValue(sourceLabel, "getString(...)");
					break;
				case "dropbox":
					sourceLabel = context.getString(R.string.reading_record_source_dropbox);
					Intrinsics.checkValue(sourceLabel, "getString(...)");
					break;
				default:
					sourceLabel = context.getString(R.string.reading_record_source_remote);
					Intrinsics.checkValue(sourceLabel, "getString(...)");
					break;
			}
			// Last-read time is shown relative to now with one-minute resolution, so a read 30
			// seconds ago is not reported in seconds.
			String relativeTime = DateUtils.getRelativeTimeSpanString(recentReadingItem.lastReadAt, System.currentTimeMillis(), 60000L, 262144).toString();
			float progress;
			// The stored page is shown as one-based and clamped to the total: page 9 of 20 gives
			// 10 / 20 = 0.5, and page 20 of 20 gives 21, clamped to 20, so 1.0. A zero total gives
			// 0 and never divides by zero.
			if (totalPages > 0) {
				int shownPage = currentPage + 1;
				progress = (float) (shownPage > totalPages ? totalPages : shownPage) / totalPages;
			} else {
				progress = 0.0F;
			}
			String coverKey = recentReadingItem.coverKey;
			File coverFile;
			// A cover file is used only when the item has a cover key and its cover is marked
			// cached; otherwise coverFile stays null and the placeholder is drawn.
			if (coverKey != null) {
				if (!recentReadingItem.coverCached) {
					coverKey = null;
				}
				if (coverKey != null) {
					CoverManager coverManager = CoverManager.instance;
					coverFile = CoverManager.coverFile(file, coverKey);
				} else {
					coverFile = null;
				}
			} else {
				coverFile = null;
			}
			String deviceLabel;
			// The local device shows no device line, and a named remote device shows its name. A
			// missing or blank name uses the unknown-device string, so only the local device hides
			// the line.
			if (recentReadingItem.isLocalDevice) {
				composerImpl.startReplaceGroup(1065727751);
				composerImpl.end(false);
				deviceLabel = null;
			} else if (deviceName != null && !StringUtils.isBlankText(deviceName)) {
				composerImpl.startReplaceGroup(-519808830);
				deviceLabel = DocumentQueries.stringResource(R.string.reading_record_device_other, new Object[]{deviceName}, composerImpl);
				composerImpl.end(false);
			} else {
				deviceLabel = UiUtils.groupedStringResource(composerImpl, -519805870, R.string.reading_record_device_other_unknown, composerImpl, false);
			}
			ModifierCompanion modifierCompanion = ModifierCompanion.instance;
			Modifier fillWidth = ModifierFactory.fillMaxWidth(modifierCompanion, 1.0F);
			float largeSpacing = 12;
			// The click area is clipped to the rounded shape before clickable is applied, so
			// presses only register inside the rounded row.
			Modifier clickableModifier = Clickables.clickable(ClipModifiers.clip(fillWidth, RoundedShapes.rounded(largeSpacing)), false, null, onClick, 15);
			float smallSpacing = 8;
			Modifier rowModifier = ColumnsAndRows.paddingSymmetric(clickableModifier, 0.0F, smallSpacing, 1);
			VerticalAlignment centerVertically = Alignment.centerVertically;
			LayoutMeasureResult rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.start, centerVertically, composerImpl, 48);
			int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
			Modifier rowMaterialized = Materialize.materialize(rowModifier, composerImpl);
			ComposeNode.companion.getClass();
			NodeFactory nodeFactory = NodeSetters.constructor;
			// A node is created only while the composer is inserting; on later passes the existing
			// node is reused, and the measure policy, locals, key hash and modifier are set on it
			// in the same order.
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
			ComposeRuntime.set(setMeasurePolicy, rowPolicy, composerImpl);
			NodeSetter setLocalMap = NodeSetters.setLocalMap;
			ComposeRuntime.set(setLocalMap, rowLocalMap, composerImpl);
			Integer rowKeyHashValue = rowKeyHash;
			NodeSetter setKeyHash = NodeSetters.setKeyHash;
			ComposeRuntime.set(setKeyHash, rowKeyHashValue, composerImpl);
			NodeCallback keyHashUpdate = NodeSetters.keyHashUpdate;
			ComposeRuntime.apply(composerImpl, keyHashUpdate);
			NodeSetter setModifier = NodeSetters.setModifier;
			ComposeRuntime.set(setModifier, rowMaterialized, composerImpl);
			// The cover image and the placeholder box share the same 48 by 64 rounded size, so the
			// text column starts at the same offset for every row.
			if (coverFile != null) {
				composerImpl.startReplaceGroup(-860047123);
				AsyncImages.load(coverFile, ClipModifiers.clip(ModifierFactory.size(modifierCompanion, 48, 64), RoundedShapes.rounded(smallSpacing)), ContentScales.defaultScale, composerImpl, 1572912);
				composerImpl.end(false);
			} else {
				// Placeholder box with the bookshelf icon when no cover is cached.
				composerImpl.startReplaceGroup(-859715516);
				Modifier placeholderModifier = ClipModifiers.clip(ModifierFactory.size(modifierCompanion, 48, 64), RoundedShapes.rounded(smallSpacing));
				MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignment.center, false);
				int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
				CompositionLocalMap boxLocalMap = composerImpl.currentCompositionLocalMap();
				Modifier boxMaterialized = Materialize.materialize(placeholderModifier, composerImpl);
				composerImpl.startReusableNode();
				if (composerImpl.inserting) {
					composerImpl.createNode(nodeFactory);
				} else {
					composerImpl.useNode();
				}
				ComposeRuntime.set(setMeasurePolicy, boxPolicy, composerImpl);
				ComposeRuntime.set(setLocalMap, boxLocalMap, composerImpl);
				KeyHashUpdater.update(boxKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate);
				ComposeRuntime.set(setModifier, boxMaterialized, composerImpl);
				IconComponents.PainterIcon(Painters.painterResource(R.drawable.bookshelf, composerImpl, 0), null, null, Color2.withAlpha(((ColorScheme2) composerImpl.consume(ThemeKeys.colorScheme)).onSurface(), 0.35F), composerImpl, 56, 4);
				composerImpl.end(true);
				composerImpl.end(false);
			}
			ColumnsAndRows.Spacer(ModifierFactory.width(modifierCompanion, largeSpacing), composerImpl);
			// The weight must be positive; with the constant 1.0 this check always passes.
			if (!(1.0F > 0.0)) {
				Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
			}
			// A filling weight of 1 makes the text column take all width left between the cover
			// and the trailing icon.
			WeightElement weightModifier = new WeightElement(1.0F, true);
			ColumnAlignment columnPolicy = ColumnLayoutHelper.columnMeasurePolicy(AlignmentKeys.top, Alignment.start, composerImpl, 0);
			int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
			CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
			Modifier columnMaterialized = Materialize.materialize(weightModifier, composerImpl);
			composerImpl.startReusableNode();
			if (composerImpl.inserting) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			ComposeRuntime.set(setMeasurePolicy, columnPolicy, composerImpl);
			ComposeRuntime.set(setLocalMap, columnLocalMap, composerImpl);
			KeyHashUpdater.update(columnKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate);
			ComposeRuntime.set(setModifier, columnMaterialized, composerImpl);
			String title = recentReadingItem.title;
			ProvidableLocal typographyLocal = LocalTypography.typography;
			// The title uses the theme's titleMedium style; the same typography local is read
			// again for each later text.
			TextComponents.Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, ((Typography) composerImpl.consume(typographyLocal)).titleMedium, composerImpl, 0, 3072, 57342);
			float tinySpacing = 4;
			ColumnsAndRows.Spacer(ModifierFactory.height(modifierCompanion, tinySpacing), composerImpl);
			// Source and relative time share one dimmed line, joined by a middle dot, for example
			// "label · 5 minutes ago".
			String sourceLine = sourceLabel + " \u00b7 " + relativeTime;
			TextStyle textStyle = ((Typography) composerImpl.consume(typographyLocal)).bodySmall;
			ProvidableLocal colorSchemeLocal = ThemeKeys.colorScheme;
			TextComponents.Text(sourceLine, null, Color2.withAlpha(((ColorScheme2) composerImpl.consume(colorSchemeLocal)).onSurface(), 0.65F), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65530);
			// The device line is drawn only when a label was derived above, with a 2-unit gap and
			// the primary colour.
			if (deviceLabel != null) {
				composerImpl.startReplaceGroup(-965874371);
				ColumnsAndRows.Spacer(ModifierFactory.height(modifierCompanion, 2), composerImpl);
				TextStyle deviceStyle = ((Typography) composerImpl.consume(typographyLocal)).bodySmall;
				TextComponents.Text(deviceLabel, null, Color2.withAlpha(((ColorScheme2) composerImpl.consume(colorSchemeLocal)).primary(), 0.85F), TextUnits.sp(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, deviceStyle, composerImpl, 3072, 0, 65522);
				composerImpl.end(false);
			} else {
				composerImpl.startReplaceGroup(-965558202);
				composerImpl.end(false);
			}
			// Progress text and bar appear only when the total page count is positive, matching
			// the zero progress computed above for empty totals.
			if (totalPages > 0) {
				composerImpl.startReplaceGroup(-965495179);
				ColumnsAndRows.Spacer(ModifierFactory.height(modifierCompanion, 6), composerImpl);
				int shownPage = currentPage + 1;
				// The page count is clamped the same way as the progress value, so text and bar
				// always agree, for example 20 / 20 when the stored page is 20.
				String progressText = DocumentQueries.stringResource(R.string.reading_record_progress, new Object[]{shownPage > totalPages ? totalPages : shownPage, totalPages}, composerImpl);
				TextStyle progressStyle = ((Typography) composerImpl.consume(typographyLocal)).bodySmall;
				TextComponents.Text(progressText, null, 0L, TextUnits.sp(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, progressStyle, composerImpl, 3072, 0, 65526);
				CircularProgress.progress(com.bumptech.glide.g_2.d(progress, 0.0F, 1.0F),
						ClipModifiers.clip(ModifierFactory.height(ColumnsAndRows.padding(ModifierFactory.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, tinySpacing, 0.0F, 0.0F, 13), 3), RoundedShapes.rounded(2)),
						((ColorScheme2) composerImpl.consume(colorSchemeLocal)).primary(), 0L, composerImpl, 0, 24);
				composerImpl.end(false);
			} else {
				composerImpl.startReplaceGroup(-964679290);
				composerImpl.end(false);
			}
			// Closes the column node; the trailing icon is then added to the row and the second
			// end(true) closes the row node.
			composerImpl.end(true);
			IconComponents.VectorIcon(com.bumptech.glide.f_2.p(), null, null, Color2.withAlpha(((ColorScheme2) composerImpl.consume(colorSchemeLocal)).onSurface(), 0.35F), composerImpl, 48, 4);
			composerImpl.end(true);
		} else {
			composerImpl.skipToGroupEnd();
		}
		RecomposeScope recomposeScope = composerImpl.endRestartGroup();
		if (recomposeScope != null) {
			// The update lambda gets the same item, file, click handler and flags as this call.
			recomposeScope.updateScope = new ComposeScreenLambda(recentReadingItem, file, onClick, changed, 5);
		}
	}
}
