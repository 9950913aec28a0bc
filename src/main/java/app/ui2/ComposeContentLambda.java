/*
 * Packs a set of composable content bodies into one two-argument function: the kind field picks
 * which body invoke runs, and five untyped slots carry the values each body needs, cast back to
 * that body's own types. A constructor fixes the kind and the slots, and the runtime later calls
 * invoke with a composer and an Integer of change flags. Some bodies hand their values straight to
 * a screen composable with fixed flags. Others skip work when the flags show nothing changed, keep
 * callbacks in remembered slots across recompositions, and build layout nodes by hand. Each node
 * opened by hand must be closed again in reverse nesting order.
 */
package app.ui2;

import app.ui.CircularProgress;
import app.ui.IconView;
import app.ui.DialogComponents;
import app.ui.Typography;
import app.ui.ThemeKeys;
import app.ui.CopyAddressAction;
import app.ui.ComposeDialogView;
import app.ui.ColorScheme2;
import app.ui.ColorSchemeKeys;
import app.ui.ClearNameCallback;
import app.ui.WrappedCallback;

import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerEmpty;
import app.runtime.EmptySentinel;
import app.runtime.MutableState;
import app.runtime.State;
import app.runtime.LocalValueMap;
import app.runtime.CompositionKey;
import app.runtime.Updates;

import app.modifier.Modifier;
import app.modifier.EmptyModifier;
import app.modifier.AlignmentValues;
import app.modifier.VerticalAlignment;
import app.modifier.ComposedModifiers;

import app.node.NodeApplier;
import app.node.NodeSetters;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.KeyHashUpdate;

import app.insets.ColumnsAndRows;
import app.insets.Alignments;
import app.insets.AlignmentKeys;
import app.insets.ColumnPolicy;
import app.insets.RowArrangement;
import app.insets.RowLayoutHelper;
import app.insets.RowPolicy;
import app.insets.LayoutWeight;
import app.insets.BoxLayout;
import app.insets.ModifierFactory;
import app.insets.FillModifier;
import app.insets.BoxWithConstraintsScope;

import app.checks.Requirements;
import app.graphics.SolidFill;
import app.graphics.ColorUtils;
import app.graphics.ColorFactory;
import app.graphics.ColorFilterSpec;
import app.draw.ClipModifiers;
import app.translate.stages.Icon2;
import app.dispatch.TextStyle;
import app.font.FontWeight;
import app.textunit.TextUnits;
import app.shape.Shapes;
import app.resources.DocumentQueries;
import app.vector.VectorImage;
import app.vector.VectorBuilder;
import app.vector.VectorDefaults;
import app.path.PathBuilder;
import app.iconcache.OutlinedIconCache;
import app.icons.ScheduleIcons;
import app.layoutmod.LayoutModifiers;
import app.layoutmod.MeasurePolicy;
import app.lambdas.ContentLambda;
import app.lambdas.ComposableLambdas;
import app.overlay.OverlayContent;
import app.compose.NodeUpdates;
import app.groups.GroupEnds;

import app.function.Function0;
import app.function.Function1;
import app.function.Function2;

import app.actions.ActionLambda;
import app.archive.LocalLibraryScreenKt;
import app.archive.StorageViewModel;
import app.history.ui.ComicTranslationHistoryViewModel;
import app.history.ui.TranslationHistoryScreens;
import app.home2.AppHomeState;
import app.addserver.ServerConfigKt;
import app.addserver.ServerViewModel;
import app.addserver.StateSetterLambda;
import app.filebrowser.RemoteLibraryViewModel;
import app.filebrowser.UiUtils;
import app.ui.compose2.ComposeScreens;
import app.ui.compose2.MessageBase;
import app.ui.compose2.ComposableLambdaDispatch;
import app.bookmark.BookmarkScreen;
import app.bookmark.PageBookmarkListItem;
import app.work.WorkLookupHitDto;
import app.work.LookupUi;
import app.dimension.Dimension;
import app.workdetail.WorkDetailKt;
import app.workdetail.WorkDetailPalette;
import app.workdetail.ResourceCategoryCounts;
import app.workdetail.WorkDetailResourceSummary;
import app.workdetail.ResourceCategory;
import app.inject.ReaderViewModel;
import app.coroutines.CoroutineScope;
import app.listscope.ItemScope;
import app.imageload.ImageSuccessState;
import app.image.ui.ImageState;
import app.components.ImageComponent;
import app.painter.Painter;
import app.painters.Painters;
import app.pages.PageListState;
import app.pages.PageListActions;
import app.pages.PageListKt;
import app.readersettings.ReaderSettings;
import app.lang.Unit;

import com.skydoves.landscapist.ImageOptions;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto;

/**
 * Each instance is bound to one body for its whole life, because kind and all five slots are
 * final. The constructor used decides which slot holds which value, and the casts in invoke must
 * match that layout; a value of the wrong type in a slot fails with a ClassCastException when that
 * body runs.
 */
public final class ComposeContentLambda implements Function2 {

   // Selects which composable body invoke runs
   public final int kind;
   /**
    * The five capture slots hold different things per kind. For kind 3 first holds the address
    * state, for kind 10 the box modifier, and for the default body the page list. Read the
    * matching case in invoke before reusing a slot.
    */
   public final Object first;
   public final Object fourth;
   public final Object second;
   public final Object third;
   public final Object fifth;

   /**
    * Used only for kind 10. It spreads the box modifier, the placement state, the inner content,
    * the overlay and the click handler across the slots in the same order the kind 10 case reads
    * them back.
    */
   public ComposeContentLambda(Modifier modifier, MutableState state, ContentLambda content, OverlayContent overlay, Function0 onClick) {
      this.kind = 10;
      this.first = modifier;
      this.fourth = state;
      this.second = content;
      this.third = overlay;
      this.fifth = onClick;
   }

   /**
    * Runs the body selected by kind. o must be the Composer and o1 a boxed Integer of change
    * flags. Every branch returns Unit. Branches that check the flags compare (changed & 3) with 2
    * and pass changed & 1 as a force bit to shouldExecute. When that says no work is needed they
    * call skipToGroupEnd, so the previously emitted content is kept as is.
    */
   @Override
   public final Object invoke(Object o, Object o1) {
      int kind = this.kind;
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      EmptySentinel empty = ComposerEmpty.EMPTY;
      // Read only by the kind 11 body, which uses it as the false side of its dirty test.
      boolean noChange = false;
      Object third = this.third;
      Unit unit = Unit.INSTANCE;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object second = this.second;
      Object first = this.first;
      // Any kind value not matched by cases 0 to 11, including negative ones, falls through to the
      // page list body in default.
      switch (kind) {
         case 0:
            {
               // Hub account button: the dialog button is enabled only while no request is in
               // progress, and its click action is remembered across recompositions.
               HubSessionViewModel model = (HubSessionViewModel) first;
               ReaderViewModel readerViewModel = (ReaderViewModel) second;
               Context context = (Context) third;
               MutableState inProgress = (MutableState) fourth;
               MutableState error = (MutableState) fifth;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               // The low two bits hold the change state. For example changed = 2 gives 2 != 2,
               // which is false, so dirty is false and the body may be skipped. changed = 3 or
               // changed = 0 gives dirty = true and the body runs.
               boolean dirty = (changed & 3) != 2;
               int forceFlag = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               // A set force bit or a dirty flag makes the body execute; otherwise the runtime may
               // reuse the earlier output.
               if (impl.shouldExecute(forceFlag, dirty)) {
                  // The flag is inverted so the button is disabled while inProgress holds true.
                  boolean enabled = !(Boolean) inProgress.getValue();
                  // The non-short-circuit | makes all three changedInstance calls run on every
                  // pass, so each argument is compared each time even when an earlier one already
                  // reported a change.
                  boolean invalid = impl.changedInstance(model) | impl.changedInstance(readerViewModel) | impl.changedInstance(context);
                  Object action = impl.rememberedValue();
                  // The remembered action is rebuilt when a compared instance changed, or on first
                  // composition when the slot still holds the empty sentinel. inProgress and error
                  // are not compared, so a new state object passed later is picked up only when
                  // one of the three compared values also changes.
                  if (invalid || action == empty) {
                     AccountAction accountAction = new AccountAction(model, inProgress, readerViewModel, context, error, 1);
                     impl.updateRememberedValue(accountAction);
                     action = accountAction;
                  }
                  ComposeDialogView.showDialog((Function0) action, null, enabled, null, SettingsScreensKt.hubButtonContent, composer, 805306368, 506);
               } else {
                  // Nothing changed, so the group is left as it was and no new dialog call is
                  // made.
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         case 1:
            {
               // Library selection action. The scope, storage view model, reader view model and
               // context are compared for changes; the state in fourth is captured but not
               // compared.
               CoroutineScope scope = (CoroutineScope) first;
               StorageViewModel storageViewModel = (StorageViewModel) fifth;
               ReaderViewModel readerViewModel = (ReaderViewModel) second;
               Context context = (Context) third;
               MutableState state = (MutableState) fourth;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               boolean dirty = (changed & 3) != 2;
               ComposerImpl impl = (ComposerImpl) composer;
               if (impl.shouldExecute(changed & 1, dirty)) {
                  boolean invalid = impl.changedInstance(scope) | impl.changedInstance(storageViewModel) | impl.changedInstance(readerViewModel) | impl.changedInstance(context);
                  Object action = impl.rememberedValue();
                  // As in kind 0, a cached ActionLambda is kept until one of the four compared
                  // instances changes or the slot is still empty.
                  if (invalid || action == empty) {
                     ActionLambda actionLambda = new ActionLambda(scope, state, storageViewModel, readerViewModel, context, 4);
                     impl.updateRememberedValue(actionLambda);
                     action = actionLambda;
                  }
                  ComposeDialogView.showDialog((Function0) action, null, false, null, LocalLibraryScreenKt.SelectionLambda, composer, 805306368, 510);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         case 2:
            {
               // Translation history row: all five captures go straight to drawTaskRow. The
               // incoming flags in o1 are ignored, and fixed flags from Updates.changedFlags(1)
               // are passed instead.
               String title = (String) first;
               ComicTranslationHistoryViewModel viewModel = (ComicTranslationHistoryViewModel) second;
               ComicTranslateTaskResponseDto dto = (ComicTranslateTaskResponseDto) third;
               SimpleDateFormat format = (SimpleDateFormat) fourth;
               Function0 onClick = (Function0) fifth;
               Composer composer = (Composer) o;
               TranslationHistoryScreens.drawTaskRow(title, viewModel, dto, format, onClick, composer, Updates.changedFlags(1));
               return unit;
            }
         case 3:
            {
               // Upload server address panel, built from nested nodes: a padded column holding the
               // instruction text, optional emulator port details, and a card row with the address
               // text and a copy button row.
               State emulatorState = (MutableState) fourth;
               State portState = (MutableState) fifth;
               Context context = (Context) third;
               State addressState = (MutableState) first;
               State errorState = (MutableState) second;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               boolean dirty = (changed & 3) != 2;
               ComposerImpl impl = (ComposerImpl) composer;
               NodeApplier applier = impl.applier;
               if (impl.shouldExecute(changed & 1, dirty)) {
                  // A 16 padding around the whole column; the column lays out its children from
                  // top to start.
                  Modifier columnModifier = ColumnsAndRows.padding(emptyModifier, 16);
                  ColumnPolicy columnPolicy = Alignments.columnPolicy(AlignmentKeys.top, AlignmentValues.start, composer, 0);
                  // Long.hashCode folds the 64-bit compound key into an int by XORing its two
                  // halves. For example a key of 0x0000000100000002 gives 1 ^ 2 = 3. The node
                  // setters below store that int.
                  int keyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalValueMap localMap = impl.currentLocalMap();
                  Modifier materialized = ComposedModifiers.materialize(columnModifier, composer);
                  NodeFactory factory = NodeSetters.nodeFactory;
                  // A reusable node must be opened before its setters run. On first composition
                  // inserting is true and a new node is created from the factory; later passes
                  // reuse the node already in place.
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(factory);
                  } else {
                     impl.useNode();
                  }
                  NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                  // Measure policy, local map, key hash and modifier are pushed in this order. The
                  // key hash is stored first and then applied with keyHashUpdate, before the
                  // modifier is set.
                  Updates.set(setMeasurePolicy, columnPolicy, composer);
                  NodeSetter setLocalMap = NodeSetters.setLocalMap;
                  Updates.set(setLocalMap, localMap, composer);
                  Integer keyHashValue = keyHash;
                  NodeSetter setKeyHash = NodeSetters.setKeyHash;
                  Updates.set(setKeyHash, keyHashValue, composer);
                  KeyHashUpdate keyHashUpdate = NodeSetters.keyHashUpdate;
                  Updates.applyKeyHash(composer, keyHashUpdate);
                  NodeSetter setModifier = NodeSetters.setModifier;
                  Updates.set(setModifier, materialized, composer);
                  // The instruction string depends on the emulator flag, so it changes whenever
                  // emulatorState flips.
                  DialogComponents.text(DocumentQueries.string(composer,
                          ((Boolean) emulatorState.getValue()).booleanValue()
                          ? R.string.upload_server_address_instruction_emulator
                          : R.string.upload_server_address_instruction), null, 0L, 0L, null, null, 0L, null, null,
                          0L, 0, false, 0, 0, null,
                          TextStyle.copyWith(ComposeDialogView.typography(composer).body2, ColorFactory.fromArgb(4284181382L), TextUnits.sp(13), null, null, 0L, 0L, null,
                          null, 16777212), composer, 0, 0, 65534);
                  // Port details appear only in emulator mode and only with a positive port. A
                  // port of 0 or below shows nothing and takes the empty replace group instead.
                  if ((Boolean) emulatorState.getValue() && ((Number) portState.getValue()).intValue() > 0) {
                     // Each branch opens its own replace group with a distinct key and closes it,
                     // so the slot layout stays consistent when the condition flips between
                     // compositions.
                     impl.startReplaceGroup(-836424582);
                     int port = ((Number) portState.getValue()).intValue();
                     // Example: port 8080 gives 18080, which is inside 1025..65535, so hostPort is
                     // 18080. Port 60000 gives 70000, which is at or above 65536, so hostPort
                     // falls back to 60000.
                     int shiftedPort = port + 10000;
                     // Host-side port is the listen port shifted by 10000 while that stays in the valid range
                     int hostPort = 1025 <= shiftedPort && shiftedPort < 65536 ? shiftedPort : port;
                     ColumnsAndRows.spacer(ModifierFactory.height(emptyModifier, 10), composer);
                     // The listen port line reads portState again rather than using port, and uses
                     // a slightly stronger alpha (0.85) than the detail line below (0.78).
                     DialogComponents.text(DocumentQueries.format(R.string.upload_server_emulator_listen_port,
                             new Object[]{((Number) portState.getValue()).intValue()}, composer), null, 0L, 0L, null, null,
                             0L, null, null, 0L, 0, false, 0, 0, null,
                             TextStyle.copyWith(ComposeDialogView.typography(composer).body2, ColorUtils.withAlpha(ComposeDialogView.colors(composer).textColor(), 0.85F), TextUnits.sp(12), FontWeight.semiBold,
                             null, 0L, TextUnits.sp(16), null, null, 16646136), composer, 0, 0, 65534);
                     ColumnsAndRows.spacer(ModifierFactory.height(emptyModifier, 8), composer);
                     // The detail line is formatted with two arguments: the host-side port
                     // computed above first, then the listen port.
                     DialogComponents.text(DocumentQueries.format(R.string.upload_server_emulator_adb_detail,
                             new Object[]{hostPort, ((Number) portState.getValue()).intValue()}, composer), null, 0L, 0L, null,
                             null, 0L, null, null, 0L, 0, false, 0, 0, null,
                             TextStyle.copyWith(ComposeDialogView.typography(composer).body2, ColorUtils.withAlpha(ComposeDialogView.colors(composer).textColor(), 0.78F), TextUnits.sp(12), null, null,
                             0L, TextUnits.sp(16), null, null, 16646140), composer, 0, 0, 65534);
                     impl.end(false);
                  } else {
                     // Empty replace group for the non-emulator path, paired with the group opened
                     // in the other branch.
                     impl.startReplaceGroup(-835018639);
                     impl.end(false);
                  }
                  float padding = 12;
                  // Full-width card with a rounded background of radius 12 in the theme card
                  // colour. The spacer step adds 12 before the fill.
                  Modifier cardModifier = Icon2.background(UiUtils.spacerThenFillWidth(emptyModifier, padding, composer, emptyModifier, 1.0F), ComposeDialogView.colors(composer).cardColor(), Shapes.rounded(padding));
                  float gap = 10;
                  // The card's inner padding uses 12 and 10; the same two values are reused later
                  // as the corner radius and the spacer between text and button.
                  Modifier paddedCard = ColumnsAndRows.symmetricPadding(cardModifier, padding, gap);
                  VerticalAlignment centerVertically = AlignmentValues.centerVertically;
                  RowArrangement start = AlignmentKeys.start;
                  // The card row places its children from the start and centres them vertically;
                  // it nests inside the still-open column.
                  RowPolicy rowPolicy = RowLayoutHelper.rowPolicy(start, centerVertically, composer, 48);
                  int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalValueMap rowLocalMap = impl.currentLocalMap();
                  Modifier rowMaterialized = ComposedModifiers.materialize(paddedCard, composer);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(factory);
                  } else {
                     impl.useNode();
                  }
                  Updates.set(setMeasurePolicy, rowPolicy, composer);
                  Updates.set(setLocalMap, rowLocalMap, composer);
                  NodeUpdates.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                  Updates.set(setModifier, rowMaterialized, composer);
                  // Text shown in the card. A known address is shown as is. With no address, a
                  // non-null error becomes "Server error: " plus the error text. With neither, the
                  // waiting string from resources is used.
                  String value = (String) addressState.getValue();
                  if (value == null) {
                     impl.startReplaceGroup(-825249468);
                     String errorValue = (String) errorState.getValue();
                     if (errorValue != null) {
                        // Example: with no address and errorState holding "timeout", the card
                        // shows "Server error: timeout".
                        value = "Server error: ".concat(errorValue);
                     } else {
                        value = null;
                     }
                     if (value == null) {
                        // groupedString wraps the resource lookup in its own group with the given
                        // key, so the lookup keeps a stable place in the slot table.
                        value = UiUtils.groupedString(impl, 666118283, R.string.upload_server_address_waiting, composer, false);
                     } else {
                        // Empty group that matches the group groupedString would open, so both
                        // error paths leave the same outline.
                        impl.startReplaceGroup(666115710);
                        impl.end(false);
                     }
                     impl.end(false);
                  } else {
                     // With an address present, an empty group stands in for the whole fallback
                     // block.
                     impl.startReplaceGroup(666114037);
                     impl.end(false);
                  }
                  TextStyle addressStyle = TextStyle.copyWith(ComposeDialogView.typography(composer).body2, ComposeDialogView.colors(composer).textColor(), 0L, FontWeight.medium, null, 0L, 0L, null, null,
                          16777210);
                  if (!(1.0F > 0.0)) {
                     Requirements.fail("invalid weight; must be greater than zero");
                  }
                  // The weight of 1.0 with fill lets the address text take all row width left over
                  // after the button.
                  DialogComponents.text(value, new LayoutWeight(1.0F, true), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                          null, addressStyle, composer, 0, 3120, 55292);
                  // Gap of 10 between the address text and the copy button.
                  ColumnsAndRows.spacer(ModifierFactory.width(emptyModifier, gap), composer);
                  Modifier buttonBackground = Icon2.background(emptyModifier, ComposeDialogView.colors(composer).buttonColor(), Shapes.rounded(gap));
                  // The copy button row is clickable only while an address exists; with a null
                  // address the click modifier is disabled.
                  boolean hasAddress = (String) addressState.getValue() != null;
                  boolean contextChanged = impl.changedInstance(context);
                  Object copyAction = impl.rememberedValue();
                  // The copy action is rebuilt only when the context instance changes or on first
                  // composition. addressState itself is not compared.
                  if (contextChanged || copyAction == empty) {
                     copyAction = new CopyAddressAction(context, addressState, 17);
                     impl.updateRememberedValue(copyAction);
                  }
                  // Order matters: the background comes first, then clickable, then padding 12 and
                  // 8, so the rounded background and the click area both take in the padding.
                  Modifier buttonModifier = ColumnsAndRows.symmetricPadding(Icon2.clickable(buttonBackground, hasAddress, null, (Function0) copyAction, 14), padding, 8);
                  RowPolicy buttonPolicy = RowLayoutHelper.rowPolicy(start, centerVertically, composer, 48);
                  int buttonKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalValueMap buttonLocalMap = impl.currentLocalMap();
                  Modifier buttonMaterialized = ComposedModifiers.materialize(buttonModifier, composer);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(factory);
                  } else {
                     impl.useNode();
                  }
                  Updates.set(setMeasurePolicy, buttonPolicy, composer);
                  Updates.set(setLocalMap, buttonLocalMap, composer);
                  NodeUpdates.updateKeyHash(buttonKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                  Updates.set(setModifier, buttonMaterialized, composer);
                  Painter copyIcon = Painters.resource(R.drawable.ic_copy_button, composer, 0);
                  float iconSize = 14;
                  // Copy icon drawn at 14 by 14 with no content description.
                  Icon2.image(copyIcon, null, ModifierFactory.height(ModifierFactory.width(emptyModifier, iconSize), iconSize), null, null, 0.0F, null, composer, 440, 120);
                  ColumnsAndRows.spacer(ModifierFactory.width(emptyModifier, 6), composer);
                  String copyLabel = DocumentQueries.string(composer, R.string.upload_server_copy);
                  TextStyle body = ComposeDialogView.typography(composer).body2;
                  long copyColor = ComposeDialogView.colors(composer).primary();
                  FontWeight semiBold = FontWeight.semiBold;
                  DialogComponents.text(copyLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                          TextStyle.copyWith(body, copyColor, TextUnits.sp(13), semiBold, null, 0L, 0L, null, null, 16777208), composer, 0, 0,
                          65534);
                  // Closes the three nodes still open in this branch: the copy button row, the
                  // card row and the outer column.
                  GroupEnds.endNodes(impl, true, true, true);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         case 4:
            {
               // Server configuration screen: forwards the five captures with fixed flags from
               // Updates.changedFlags(4673), and does not read o1.
               AppHomeState homeState = (AppHomeState) first;
               ReaderViewModel readerViewModel = (ReaderViewModel) second;
               ServerViewModel serverViewModel = (ServerViewModel) third;
               RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) fourth;
               Function1 callback = (Function1) fifth;
               Composer composer = (Composer) o;
               ServerConfigKt.serverConfigScreen(homeState, readerViewModel, serverViewModel, remoteLibraryViewModel, callback, composer, Updates.changedFlags(4673));
               return unit;
            }
         case 5:
            {
               // Message toast inside a list item scope. Like kinds 2 and 4, it passes fixed flags
               // and ignores o1.
               ItemScope scope = (ItemScope) first;
               MessageBase message = (MessageBase) second;
               String title = (String) third;
               String subtitle = (String) fourth;
               Function0 onDismiss = (Function0) fifth;
               Composer composer = (Composer) o;
               ComposeScreens.MessageToast(scope, message, title, subtitle, onDismiss, composer, Updates.changedFlags(1));
               return unit;
            }
         case 6:
            {
               // Bookmark row: hands the item, its file, the open and delete handlers and the row
               // modifier to BookmarkItemRow with fixed flags.
               PageBookmarkListItem item = (PageBookmarkListItem) first;
               File file = (File) second;
               Function0 onOpen = (Function0) third;
               Function0 onDelete = (Function0) fourth;
               Modifier itemModifier = (Modifier) fifth;
               Composer composer = (Composer) o;
               BookmarkScreen.BookmarkItemRow(item, file, onOpen, onDelete, itemModifier, composer, Updates.changedFlags(24577));
               return unit;
            }
         case 7:
            {
               // Lookup hit card: passes the hit, two strings, the card modifier and the dimension
               // through with fixed flags.
               WorkLookupHitDto hit = (WorkLookupHitDto) first;
               String title = (String) second;
               String subtitle = (String) third;
               Modifier cardModifier = (Modifier) fourth;
               Dimension dimension = (Dimension) fifth;
               Composer composer = (Composer) o;
               LookupUi.HitCard(hit, title, subtitle, cardModifier, dimension, composer, Updates.changedFlags(1));
               return unit;
            }
         case 8:
            {
               // Work resource center panel. A header row holds an icon, the title and a link to
               // the total; a scrolling row holds four category chips; a footer row holds the
               // update time and either a spinner or a view-all pill.
               WorkDetailPalette palette = (WorkDetailPalette) first;
               Function0 onOpen = (Function0) second;
               WorkDetailResourceSummary summary = (WorkDetailResourceSummary) third;
               Function1 onCategory = (Function1) fourth;
               String lastUpdated = (String) fifth;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               boolean dirty = (changed & 3) != 2;
               int forceFlag = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               NodeApplier applier = impl.applier;
               if (impl.shouldExecute(forceFlag, dirty)) {
                  // Header row filling the full width and centring its children vertically.
                  Modifier headerModifier = ModifierFactory.fillMaxWidth(emptyModifier, 1.0F);
                  VerticalAlignment centerVertically = AlignmentValues.centerVertically;
                  RowArrangement start = AlignmentKeys.start;
                  RowPolicy headerPolicy = RowLayoutHelper.rowPolicy(start, centerVertically, composer, 48);
                  int headerKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalValueMap headerLocalMap = impl.currentLocalMap();
                  Modifier headerMaterialized = ComposedModifiers.materialize(headerModifier, composer);
                  NodeFactory factory = NodeSetters.nodeFactory;
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(factory);
                  } else {
                     impl.useNode();
                  }
                  NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                  Updates.set(setMeasurePolicy, headerPolicy, composer);
                  NodeSetter setLocalMap = NodeSetters.setLocalMap;
                  Updates.set(setLocalMap, headerLocalMap, composer);
                  Integer keyHashValue = headerKeyHash;
                  NodeSetter setKeyHash = NodeSetters.setKeyHash;
                  Updates.set(setKeyHash, keyHashValue, composer);
                  KeyHashUpdate keyHashUpdate = NodeSetters.keyHashUpdate;
                  Updates.applyKeyHash(composer, keyHashUpdate);
                  NodeSetter setModifier = NodeSetters.setModifier;
                  Updates.set(setModifier, headerMaterialized, composer);
                  VectorImage storageIcon = OutlinedIconCache.storage;
                  // The storage icon is kept in a static field shared by every instance. The first
                  // composition that finds it null builds the vector and stores it, and later ones
                  // reuse that same image.
                  if (storageIcon == null) {
                     // Built once, then cached
                     VectorBuilder builder = new VectorBuilder("Outlined.Storage", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = VectorDefaults.fillType;
                     SolidFill fill = new SolidFill(ColorUtils.BLACK);
                     PathBuilder path = new PathBuilder();
                     path.moveTo(2.0F, 20.0F);
                     path.horizontalTo(20.0F);
                     path.verticalBy(-4.0F);
                     UiUtils.pathSegment(path, 2.0F, 16.0F, 4.0F);
                     path.moveTo(4.0F, 17.0F);
                     path.horizontalTo(2.0F);
                     path.verticalBy(2.0F);
                     UiUtils.pathSegment(path, 4.0F, 19.0F, -2.0F);
                     path.moveTo(2.0F, 4.0F);
                     path.verticalBy(4.0F);
                     path.horizontalTo(20.0F);
                     path.lineTo(22.0F, 4.0F);
                     path.lineTo(2.0F, 4.0F);
                     path.close();
                     path.moveTo(6.0F, 7.0F);
                     path.lineTo(4.0F, 7.0F);
                     path.lineTo(4.0F, 5.0F);
                     path.horizontalTo(2.0F);
                     path.verticalBy(2.0F);
                     path.close();
                     path.moveTo(2.0F, 14.0F);
                     path.horizontalTo(20.0F);
                     path.verticalBy(-4.0F);
                     UiUtils.pathSegment(path, 2.0F, 10.0F, 4.0F);
                     path.moveTo(4.0F, 11.0F);
                     path.horizontalTo(2.0F);
                     path.verticalBy(2.0F);
                     UiUtils.pathSegment(path, 4.0F, 13.0F, -2.0F);
                     // All subpaths go into one path with a solid black fill; the colour seen on
                     // screen comes from the tint passed to IconView below.
                     VectorBuilder.addPath(builder, path.nodes, fill);
                     storageIcon = builder.build();
                     OutlinedIconCache.storage = storageIcon;
                  }
                  // The storage icon is tinted with the palette accent and drawn at size 20.
                  long storageTint = palette.accent;
                  IconView.icon(storageIcon, null, ModifierFactory.size(emptyModifier, 20), storageTint, composer, 432, 0);
                  ColumnsAndRows.spacer(ModifierFactory.width(emptyModifier, 8), composer);
                  String title = DocumentQueries.string(composer, R.string.work_resource_center_title);
                  CompositionKey typographyKey = ThemeKeys.typography;
                  // The same composer, cast once, is used to read the typography and colour scheme
                  // locals consumed in this branch.
                  ComposerImpl localsComposer = (ComposerImpl) composer;
                  TextStyle titleStyle = TextStyle.copyWith(((Typography) localsComposer.consume(typographyKey)).subtitle2, 0L, 0L, FontWeight.semiBold, null, 0L, 0L, null, null,
                          16777211);
                  long titleColor = ((ColorScheme2) localsComposer.consume(ColorSchemeKeys.colors)).contentColor();
                  if (!(1.0F > 0.0)) {
                     Requirements.fail("invalid weight; must be greater than zero");
                  }
                  // With a weight of 1.0, the title takes the header width left after the icon and
                  // the link row.
                  DialogComponents.text(title, new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), titleColor, 0L, null,
                          null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528);
                  // The link row calls onOpen on click; the same handler is used by the view-all
                  // pill in the footer.
                  Modifier linkModifier = Icon2.clickable(emptyModifier, false, null, onOpen, 15);
                  RowPolicy linkPolicy = RowLayoutHelper.rowPolicy(start, centerVertically, composer, 48);
                  int linkKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalValueMap linkLocalMap = impl.currentLocalMap();
                  Modifier linkMaterialized = ComposedModifiers.materialize(linkModifier, composer);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(factory);
                  } else {
                     impl.useNode();
                  }
                  Updates.set(setMeasurePolicy, linkPolicy, composer);
                  Updates.set(setLocalMap, linkLocalMap, composer);
                  NodeUpdates.updateKeyHash(linkKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                  Updates.set(setModifier, linkMaterialized, composer);
                  // The link text is formatted with the total count as its single argument.
                  Object[] totalArgs = new Object[1];
                  ResourceCategoryCounts counts = summary.counts;
                  int total = counts.total;
                  // The cloud count is read once here and used twice: for the cloud chip and to
                  // decide whether the synced line appears in the footer.
                  int cloud = counts.cloud;
                  totalArgs[0] = total;
                  String totalLink = DocumentQueries.format(R.string.work_resource_center_total_link, totalArgs, composer);
                  TextStyle linkStyle = ((Typography) localsComposer.consume(typographyKey)).caption;
                  DialogComponents.text(totalLink, null, palette.muted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0,
                          65530);
                  VectorImage linkArrow = com.bumptech.glide.f_2.p();
                  long linkArrowTint = palette.muted;
                  IconView.icon(linkArrow, null, ModifierFactory.size(emptyModifier, 18), linkArrowTint, composer, 432, 0);
                  // The first end closes the link row and the second closes the header row, in
                  // reverse order of opening.
                  impl.end(true);
                  impl.end(true);
                  float spacing = 14;
                  // The chip row fills the width after a 14 spacer and scrolls horizontally with a
                  // remembered scroll state, so chips wider than the screen can be scrolled into
                  // view.
                  Modifier chipsModifier = Icon2.horizontalScroll(UiUtils.spacerThenFillWidth(emptyModifier, spacing, composer, emptyModifier, 1.0F), Icon2.rememberScroll(composer), false);
                  // Chips are spaced 10 apart and aligned to the top.
                  RowPolicy chipsPolicy = RowLayoutHelper.rowPolicy(AlignmentKeys.spacedBy(10), AlignmentValues.top, composer, 6);
                  int chipsKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalValueMap chipsLocalMap = impl.currentLocalMap();
                  Modifier chipsMaterialized = ComposedModifiers.materialize(chipsModifier, composer);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(factory);
                  } else {
                     impl.useNode();
                  }
                  Updates.set(setMeasurePolicy, chipsPolicy, composer);
                  Updates.set(setLocalMap, chipsLocalMap, composer);
                  NodeUpdates.updateKeyHash(chipsKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                  Updates.set(setModifier, chipsMaterialized, composer);
                  ResourceCategory btCategory = ResourceCategory.BT;
                  int btCount = counts.bt;
                  // Each chip's callback sits in its own remembered slot and is rebuilt only when
                  // onCategory changes. The four callbacks differ only in the int given to
                  // ClearNameCallback.
                  boolean btChanged = impl.changed(onCategory);
                  Object onBt = impl.rememberedValue();
                  if (btChanged || onBt == empty) {
                     onBt = new ClearNameCallback(12, onCategory);
                     impl.updateRememberedValue(onBt);
                  }
                  // Chip order is BT, cloud, online, other. Reordering these calls moves which
                  // remembered slot each callback reads.
                  WorkDetailKt.CategoryChip(btCategory, btCount, (Function0) onBt, composer, 6);
                  ResourceCategory cloudCategory = ResourceCategory.CLOUD;
                  boolean cloudChanged = impl.changed(onCategory);
                  Object onCloud = impl.rememberedValue();
                  if (cloudChanged || onCloud == empty) {
                     onCloud = new ClearNameCallback(13, onCategory);
                     impl.updateRememberedValue(onCloud);
                  }
                  WorkDetailKt.CategoryChip(cloudCategory, cloud, (Function0) onCloud, composer, 6);
                  ResourceCategory onlineCategory = ResourceCategory.ONLINE;
                  int onlineCount = counts.online;
                  boolean onlineChanged = impl.changed(onCategory);
                  Object onOnline = impl.rememberedValue();
                  if (onlineChanged || onOnline == empty) {
                     onOnline = new ClearNameCallback(14, onCategory);
                     impl.updateRememberedValue(onOnline);
                  }
                  WorkDetailKt.CategoryChip(onlineCategory, onlineCount, (Function0) onOnline, composer, 6);
                  ResourceCategory otherCategory = ResourceCategory.OTHER;
                  int otherCount = counts.other;
                  boolean otherChanged = impl.changed(onCategory);
                  Object onOther = impl.rememberedValue();
                  if (otherChanged || onOther == empty) {
                     onOther = new ClearNameCallback(15, onCategory);
                     impl.updateRememberedValue(onOther);
                  }
                  WorkDetailKt.CategoryChip(otherCategory, otherCount, (Function0) onOther, composer, 6);
                  // Closes the chip row before the spacer and footer row are emitted.
                  impl.end(true);
                  ColumnsAndRows.spacer(ModifierFactory.height(emptyModifier, spacing), composer);
                  // Footer row: schedule icon, a weighted text column, then either a spinner or
                  // the view-all pill.
                  Modifier footerModifier = ModifierFactory.fillMaxWidth(emptyModifier, 1.0F);
                  RowPolicy footerPolicy = RowLayoutHelper.rowPolicy(start, centerVertically, composer, 48);
                  int footerKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalValueMap footerLocalMap = impl.currentLocalMap();
                  Modifier footerMaterialized = ComposedModifiers.materialize(footerModifier, composer);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(factory);
                  } else {
                     impl.useNode();
                  }
                  Updates.set(setMeasurePolicy, footerPolicy, composer);
                  Updates.set(setLocalMap, footerLocalMap, composer);
                  NodeUpdates.updateKeyHash(footerKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                  Updates.set(setModifier, footerMaterialized, composer);
                  VectorImage scheduleIcon = ScheduleIcons.outlinedSchedule();
                  long scheduleTint = palette.muted;
                  IconView.icon(scheduleIcon, null, ModifierFactory.size(emptyModifier, spacing), scheduleTint, composer, 432, 0);
                  ColumnsAndRows.spacer(ModifierFactory.width(emptyModifier, 4), composer);
                  if (!(1.0F > 0.0)) {
                     Requirements.fail("invalid weight; must be greater than zero");
                  }
                  // The text column takes all footer width left after the icon and whatever
                  // follows it.
                  LayoutWeight textWeight = new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                  ColumnPolicy textPolicy = Alignments.columnPolicy(AlignmentKeys.top, AlignmentValues.start, composer, 0);
                  int textKeyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalValueMap textLocalMap = impl.currentLocalMap();
                  Modifier textMaterialized = ComposedModifiers.materialize(textWeight, composer);
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(factory);
                  } else {
                     impl.useNode();
                  }
                  Updates.set(setMeasurePolicy, textPolicy, composer);
                  Updates.set(setLocalMap, textLocalMap, composer);
                  NodeUpdates.updateKeyHash(textKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                  Updates.set(setModifier, textMaterialized, composer);
                  // The last updated line is formatted from the captured string, which is shown as
                  // given.
                  String updatedText = DocumentQueries.format(R.string.work_resource_center_last_updated, new Object[]{lastUpdated}, composer);
                  TextStyle updatedStyle = ((Typography) localsComposer.consume(typographyKey)).caption;
                  DialogComponents.text(updatedText, null, palette.muted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, updatedStyle, composer, 0, 0,
                          65530);
                  // The synced line appears only when the cloud count is positive. For example, a
                  // cloud count of 0 takes the empty group and shows nothing extra.
                  if (cloud > 0) {
                     impl.startReplaceGroup(606696404);
                     String syncedText = DocumentQueries.string(composer, R.string.work_resource_center_synced_baidu);
                     TextStyle syncedStyle = ((Typography) localsComposer.consume(typographyKey)).caption;
                     DialogComponents.text(syncedText, null, palette.muted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, syncedStyle, composer, 0,
                             0, 65530);
                     impl.end(false);
                  } else {
                     impl.startReplaceGroup(606943939);
                     impl.end(false);
                  }
                  // Closes the text column; the footer row stays open for the loading indicator or
                  // pill.
                  impl.end(true);
                  // While the summary is loading, a 16 size spinner replaces the view-all pill.
                  // Each state has its own replace group key.
                  if (summary.loading) {
                     impl.startReplaceGroup(-178811516);
                     CircularProgress.indicator(ModifierFactory.size(emptyModifier, 16), 0L, 2, 0L, 0, composer, 390, 26);
                     impl.end(false);
                  } else {
                     impl.startReplaceGroup(-178608776);
                     // The pill is clipped to a rounded shape with radius 999, given a 1 wide
                     // accent border, made clickable with onOpen, then padded by 12 and 6.
                     float pillRadius = 999;
                     Modifier pillModifier = ColumnsAndRows.symmetricPadding(Icon2.clickable(Icon2.border(ClipModifiers.clip(emptyModifier, Shapes.rounded(pillRadius)), 1, palette.accent, Shapes.rounded(pillRadius)),
                             false, null, onOpen, 15), 12, 6);
                     // A box node wraps an inner row so the text and arrow sit inside the bordered
                     // pill.
                     MeasurePolicy pillPolicy = BoxLayout.boxPolicy(AlignmentValues.topStart, false);
                     int pillKeyHash = Long.hashCode(localsComposer.compoundKeyHash);
                     LocalValueMap pillLocalMap = impl.currentLocalMap();
                     Modifier pillMaterialized = ComposedModifiers.materialize(pillModifier, composer);
                     impl.startReusableNode();
                     if (impl.inserting) {
                        impl.createNode(factory);
                     } else {
                        impl.useNode();
                     }
                     Updates.set(setMeasurePolicy, pillPolicy, composer);
                     Updates.set(setLocalMap, pillLocalMap, composer);
                     NodeUpdates.updateKeyHash(pillKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                     Updates.set(setModifier, pillMaterialized, composer);
                     RowPolicy viewAllPolicy = RowLayoutHelper.rowPolicy(start, centerVertically, composer, 48);
                     int viewAllKeyHash = Long.hashCode(localsComposer.compoundKeyHash);
                     LocalValueMap viewAllLocalMap = impl.currentLocalMap();
                     Modifier viewAllMaterialized = ComposedModifiers.materialize(emptyModifier, composer);
                     impl.startReusableNode();
                     if (impl.inserting) {
                        impl.createNode(factory);
                     } else {
                        impl.useNode();
                     }
                     Updates.set(setMeasurePolicy, viewAllPolicy, composer);
                     Updates.set(setLocalMap, viewAllLocalMap, composer);
                     NodeUpdates.updateKeyHash(viewAllKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                     Updates.set(setModifier, viewAllMaterialized, composer);
                     DialogComponents.text(DocumentQueries.string(composer, R.string.work_resource_center_view_all), null, palette.accent, 0L, null, null, 0L,
                             null, null, 0L, 0, false, 0, 0, null,
                             TextStyle.copyWith(((Typography) localsComposer.consume(typographyKey)).caption, 0L, 0L, FontWeight.medium, null, 0L, 0L, null, null, 16777211),
                             composer, 0, 0, 65530);
                     VectorImage viewAllArrow = com.bumptech.glide.f_2.p();
                     long viewAllTint = palette.accent;
                     IconView.icon(viewAllArrow, null, ModifierFactory.size(emptyModifier, 16), viewAllTint, composer, 432, 0);
                     // Closes the inner row, the pill box and the loading replace group opened in
                     // this else branch.
                     GroupEnds.endNodes(impl, true, true, false);
                  }
                  // Closes the footer row, the last node still open in this body.
                  impl.end(true);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         case 9:
            {
               // Image content: the third slot is passed on as a plain Object without a cast, and
               // fixed flags are used instead of o1.
               ImageSuccessState state = (ImageSuccessState) first;
               Modifier imageModifier = (Modifier) second;
               ImageOptions options = (ImageOptions) fourth;
               ColorFilterSpec filter = (ColorFilterSpec) fifth;
               Composer composer = (Composer) o;
               int flags = Updates.changedFlags(1);
               ImageState.imageFromData(state, imageModifier, third, options, filter, composer, flags);
               return unit;
            }
         case 10:
            {
               // Box with an overlay. The placement callback writes into the captured state, the
               // content is drawn, and then the overlay is added with the click handler.
               Modifier boxModifier = (Modifier) first;
               MutableState state = (MutableState) fourth;
               ContentLambda content = (ContentLambda) second;
               OverlayContent overlay = (OverlayContent) third;
               Function0 onClick = (Function0) fifth;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               boolean dirty = (changed & 3) != 2;
               int forceFlag = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               if (impl.shouldExecute(forceFlag, dirty)) {
                  // Created only when the slot is empty. The callback is never rebuilt afterwards,
                  // so it keeps writing to the state object captured on first composition.
                  Object placedCallback = impl.rememberedValue();
                  if (placedCallback == empty) {
                     placedCallback = new StateSetterLambda(state, 15);
                     impl.updateRememberedValue(placedCallback);
                  }
                  // onPlaced is added on top of the caller's modifier, so the callback runs when
                  // the box is placed.
                  Modifier placedModifier = LayoutModifiers.onPlaced(boxModifier, (Function1) placedCallback);
                  // Box that stacks its children from the top start; the true flag is the only
                  // difference from the pill box policy in kind 8.
                  MeasurePolicy boxPolicy = BoxLayout.boxPolicy(AlignmentValues.topStart, true);
                  int keyHash = Long.hashCode(impl.compoundKeyHash);
                  LocalValueMap localMap = impl.currentLocalMap();
                  Modifier materialized = ComposedModifiers.materialize(placedModifier, composer);
                  NodeFactory factory = NodeSetters.nodeFactory;
                  impl.startReusableNode();
                  if (impl.inserting) {
                     impl.createNode(factory);
                  } else {
                     impl.useNode();
                  }
                  Updates.set(NodeSetters.setMeasurePolicy, boxPolicy, composer);
                  Updates.set(NodeSetters.setLocalMap, localMap, composer);
                  Integer keyHashValue = keyHash;
                  Updates.set(NodeSetters.setKeyHash, keyHashValue, composer);
                  Updates.applyKeyHash(composer, NodeSetters.keyHashUpdate);
                  Updates.set(NodeSetters.setModifier, materialized, composer);
                  // The inner content is invoked with change flags of 0, then the overlay is
                  // emitted after it inside the same box node.
                  content.invoke(composer, Integer.valueOf(0));
                  overlay.show(onClick, composer, 6);
                  // Closes the box node after both children, keeping the content and the overlay
                  // inside it.
                  impl.end(true);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         case 11:
            {
               // Image list body. It wraps the scope, component, painter and options in a
               // remembered composable lambda and lets listOrFallback decide what to show for the
               // success state.
               ImageSuccessState state = (ImageSuccessState) first;
               BoxWithConstraintsScope scope = (BoxWithConstraintsScope) second;
               ImageComponent component = (ImageComponent) third;
               Painter painter = (Painter) fourth;
               ImageOptions options = (ImageOptions) fifth;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               // Same test as the other branches, with noChange supplying false when the low bits
               // equal 2.
               boolean dirty = (changed & 3) != 2 ? true : noChange;
               int forceFlag = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               if (impl.shouldExecute(forceFlag, dirty)) {
                  // rememberLambda uses a fixed key, so the same wrapper object is kept across
                  // recompositions while the captured values travel inside the dispatch.
                  ImageState.listOrFallback(state, ComposableLambdas.rememberLambda(-1230436771, new ComposableLambdaDispatch(scope, component, painter, options), composer), composer, 48);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         default:
            {
               // Page list body, reached for every kind not handled above. It fills the available
               // size and hands the list, state, actions and settings to pageList.
               List list = (List) first;
               PageListState listState = (PageListState) second;
               PageListActions actions = (PageListActions) third;
               ReaderSettings settings = (ReaderSettings) fourth;
               Function2 callback = (Function2) fifth;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               boolean dirty = (changed & 3) != 2;
               int forceFlag = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               if (impl.shouldExecute(forceFlag, dirty)) {
                  FillModifier fillMaxSize = ModifierFactory.fillMaxSize;
                  // The wrapped callback is rebuilt only when the callback passed in changes;
                  // otherwise the remembered wrapper is reused, so pageList sees the same
                  // instance.
                  boolean callbackChanged = impl.changed(callback);
                  Object wrapped = impl.rememberedValue();
                  if (callbackChanged || wrapped == empty) {
                     wrapped = new WrappedCallback(callback, 16, (byte) 0);
                     impl.updateRememberedValue(wrapped);
                  }
                  PageListKt.pageList(fillMaxSize, list, listState, actions, settings, (Function2) wrapped, composer, 24582);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
      }
   }

   /**
    * General constructor: the slots are stored in the order given, and kind picks the body. The
    * caller must order the arguments to match the casts in that case.
    */
   public ComposeContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Same as the general constructor; the extra int is accepted and not stored.
    */
   public ComposeContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, int ignored, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Used only for kind 3. The argument order differs from slot order: the emulator and port
    * states go to fourth and fifth, the context to third, and the address and error states to
    * first and second, matching the casts in case 3.
    */
   public ComposeContentLambda(MutableState emulatorState, MutableState portState, Context context, MutableState addressState, MutableState errorState) {
      this.kind = 3;
      this.fourth = emulatorState;
      this.fifth = portState;
      this.third = context;
      this.first = addressState;
      this.second = errorState;
   }

   /**
    * Used only for kind 1: the storage view model goes to fifth and the state to fourth, which is
    * how case 1 reads them.
    */
   public ComposeContentLambda(CoroutineScope scope, StorageViewModel storageViewModel, ReaderViewModel readerViewModel, Context context, MutableState state) {
      this.kind = 1;
      this.first = scope;
      this.fifth = storageViewModel;
      this.second = readerViewModel;
      this.third = context;
      this.fourth = state;
   }
}
