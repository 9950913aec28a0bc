/*
 * Composable UI pieces for a home screen, plus a function that starts a local file-serving HTTP
 * server. Each composable opens a restart group, builds a dirty mask from which of its arguments
 * changed, and then either emits its nodes or skips to the group end. It closes by setting the
 * recompose scope's updateBlock to a lambda that calls the same function again with the same
 * arguments. showHomeContent keeps its state in remembered slots, runs an effect keyed on the
 * picked Uri and another keyed on the current AlnoRexServer, and passes shared state into the
 * Scaffold lambdas. startWebServer builds that server and blocks until its listener thread reports
 * that it is ready or has failed.
 */
package app.home3;

import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.animation.AnimationSpecs;
import app.animation.EnterExitTransition;
import app.checks.Preconditions;
import app.composable.ComposableLambdas;
import app.composable.ContentLambda;
import app.coroutines.CoroutineScope;
import app.crashreport.DownloadDirectory;
import app.dialog.DialogProperties;
import app.dispatch.TextStyle;
import app.draw.ModifierChain;
import app.events.EventDispatcher;
import app.filebrowser.FileServerLambda;
import app.floatmath.TranslateLambda;
import app.fonts.FontWeight;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.graphics.Color2;
import app.graphics.ShapeDefaults;
import app.history.ui.ComposeSectionContent;
import app.home2.AppHomeState;
import app.hub.BackgroundWorkCoroutine;
import app.inject.ReaderViewModel;
import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.insets.BoxKt;
import app.insets.ColumnLayout;
import app.insets.ColumnsAndRows;
import app.insets.ColumnsRow;
import app.insets.RowLayoutHelper;
import app.insets.SpacingUtils;
import app.insets.WeightElement;
import app.intrinsics.Intrinsics;
import app.lang.Unit;
import app.layout.NodeUpdater;
import app.modifier.Alignment;
import app.modifier.EmptyModifier;
import app.modifier.Modifier;
import app.modifier.ModifierUtils;
import app.modifier.VerticalAlignment;
import app.nodes.ComposableFactory;
import app.nodes.ComposeNodeHelper;
import app.nodes.ComposeSetter;
import app.nodes.ComposeSetterBlock;
import app.painter.Painter;
import app.reading.ScreenContentLambda;
import app.resources.PainterResources;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.CompositionLocalKey;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.runtime.RecomposeScope;
import app.shapes.DpValue;
import app.snapshot.MutableList;
import app.state3.TweenFactory;
import app.state3.TweenSpec;
import app.tasks.LambdaAdapter;
import app.tasks.MultiActionLambda;
import app.text.StringUtils;
import app.translate.stages.DrawerState;
import app.translate.stages.Icon2;
import app.ui.ColorScheme2;
import app.ui.IconKt;
import app.ui.LocalTypography;
import app.ui.ScaffoldKt;
import app.ui.TextKt;
import app.ui.ThemeKeys;
import app.ui.Typography;
import app.ui.UploadGuideLambda;
import app.ui.compose.ContentRouteLambda;
import app.ui2.ScreenLambda;
import app.alnorex.AlnoRexServer;

import com.tencent.bugly.proguard.o0_2;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

import net.fenriria.app.R;

public abstract class AppScreensKt {
    /**
     * Built once when the class loads, so every user of this field shares the same ContentLambda
     * instance.
     */
    public static final ContentLambda cachedContent;

    static {
        ComposeSectionContent content = new ComposeSectionContent(13);
        cachedContent = new ContentLambda(content, -375116193, false);
    }

    /**
     * Passes onDismiss to f_2.d twice: once directly and once inside the composable lambda, where
     * UploadGuideLambda also holds it.
     */
    public static final void showDismissDialog(Function0 onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1653855214);
        // In the second argument, 1 and 2 are the low bits of the caller's changed value; that
        // argument is false only when those bits equal exactly 2.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            com.bumptech.glide.f_2.d(
                    onDismiss,
                    new DialogProperties(3),
                    ComposableLambdas.composableLambda(
                            1875219689,
                            new UploadGuideLambda(3, onDismiss),
                            composerImpl
                    ),
                    composerImpl,
                    438,
                    0
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup can return null, and then no re-run block is stored; otherwise
        // UploadGuideLambda keeps changed and onDismiss so the scope can call this dialog again.
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateBlock =
                    new UploadGuideLambda(changed, 4, onDismiss);
        }
    }

    /**
     * Draws a full-width row with a small accent-coloured dot, a gap, and a weighted column
     * holding the title and an optional subtitle.
     */
    public static final void showTitleWithSubtitle(int changed, String title, String subtitle, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1629328847);
        // Bit 4 marks title as changed and 2 as unchanged; 32 and 16 do the same for subtitle. For
        // example, changed=0 with both arguments unchanged gives dirty = 2|16 = 18.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(subtitle) ? 32 : 16);
        // 19 covers bits 1, 2 and 16, so the second argument is false only for the all-unchanged
        // pattern 18 traced above; a change in either argument makes it true.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier fillWidthModifier = SpacingUtils.fillMaxWidth(emptyModifier, 1.0f);
            ColumnsRow rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.start, Alignment.top, composerImpl, 0);
            int compositionKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext compositionContext = composerImpl.currentCompositionContext();
            Modifier modifierComposed = ModifierUtils.composed(fillWidthModifier, composerImpl);
            ComposableFactory composableFactory = ComposeNodeHelper.constructor;
            // On the first composition the composer is inserting, so a node is created from the
            // factory; on later passes the existing node is reused in place.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeSetter composeSetter = ComposeNodeHelper.setMeasurePolicy;
            // The measure policy, locals, key hash and modifier are written to the node through
            // these setters in a fixed sequence; the column node below repeats the same sequence.
            ComposerUtils.set(composeSetter, rowPolicy, composerImpl);
            ComposeSetter composeSetter2 = ComposeNodeHelper.setLocals;
            ComposerUtils.set(composeSetter2, compositionContext, composerImpl);
            Integer keyHash = compositionKeyHash;
            ComposeSetter composeSetter3 = ComposeNodeHelper.setKeyHash;
            ComposerUtils.set(composeSetter3, keyHash, composerImpl);
            ComposeSetterBlock composeSetterBlock = ComposeNodeHelper.applyKeyHash;
            ComposerUtils.applyBlock(composerImpl, composeSetterBlock);
            ComposeSetter composeSetter4 = ComposeNodeHelper.setModifier;
            ComposerUtils.set(composeSetter4, modifierComposed, composerImpl);
            // Size 5 clipped with a 2.5 corner radius makes the dot round, because the radius is
            // half the side.
            Modifier dotModifier = ModifierChain.clip(SpacingUtils.size(ColumnsAndRows.padding(emptyModifier, 0.0f, 6, 0.0f, 0.0f, 13), 5), DpValue.rounded(2.5f));
            CompositionLocalKey colorSchemeKey = ThemeKeys.localColorScheme;
            // The accent colour is drawn at 70% alpha, and the colour scheme is read from the
            // composition local at this point in composition.
            BoxKt.Box(Icon2.background(dotModifier, Color2.withAlpha(((ColorScheme2) composerImpl.consume(colorSchemeKey)).accentColor(), 0.7f), ShapeDefaults.rectangle), composerImpl, 0);
            ColumnsAndRows.Spacer(SpacingUtils.width(emptyModifier, 10), composerImpl);
            // Always false; left over from the inlined weight validation.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set lets the text column take all the row width left after
            // the dot and the 10-wide spacer.
            WeightElement weightElement = new WeightElement(1.0f, true);
            ColumnLayout columnPolicy = Alignments.columnMeasurePolicy(AlignmentKeys.top, Alignment.start, composerImpl, 0);
            int compositionKeyHash2 = Long.hashCode(composerImpl.compositionKey);
            CompositionContext compositionContext2 = composerImpl.currentCompositionContext();
            Modifier modifierComposed2 = ModifierUtils.composed(weightElement, composerImpl);
            // This second node is nested inside the row node opened above, so it becomes the row's
            // third child.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(composeSetter, columnPolicy, composerImpl);
            ComposerUtils.set(composeSetter2, compositionContext2, composerImpl);
            // NodeUpdater.setKeyHash receives the setter and block that the row node used, so both
            // nodes store their key hash the same way.
            NodeUpdater.setKeyHash(compositionKeyHash2, composerImpl, composeSetter3, composerImpl, composeSetterBlock);
            ComposerUtils.set(composeSetter4, modifierComposed2, composerImpl);
            CompositionLocalKey typographyKey = LocalTypography.typography;
            // dirty & 14 keeps only title's bits (4 or 2), which sit where Text expects the flags
            // for its first argument.
            TextKt.Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.copy(
                    ((Typography) composerImpl.consume(typographyKey)).bodyText,
                    ((ColorScheme2) composerImpl.consume(colorSchemeKey)).textColor(), 0L, null, null, 0L, 0L, null, null, 16777214), composerImpl, dirty & 14, 0, 65534);
            // A blank subtitle skips the spacer and second Text entirely, so a blank subtitle
            // takes no vertical space.
            if (!StringUtils.isBlank(subtitle)) {
                // Each branch opens its own replaceable group with a different key, so switching
                // between blank and non-blank subtitle replaces the group's content instead of
                // reusing it.
                composerImpl.startReplaceableGroup(427307910);

                ColumnsAndRows.Spacer(SpacingUtils.height(emptyModifier, 4), composerImpl);
                // Subtitle style: body text at 13 sp with an 18 sp line height, in the text colour
                // at 70% alpha. (dirty >> 3) & 14 moves subtitle's bits down, for example 32 >> 3
                // = 4, into Text's first-argument slot.
                TextKt.Text(subtitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.copy(
                        ((Typography) composerImpl.consume(typographyKey)).bodyText,
                        Color2.withAlpha(((ColorScheme2) composerImpl.consume(colorSchemeKey)).textColor(), 0.7f),
                        EventDispatcher.sp(13),
                        null,
                        null,
                        0L,
                        EventDispatcher.sp(18),
                        null,
                        null,
                        16646140), composerImpl, (dirty >> 3) & 14, 0, 65534);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(427693271);
                composerImpl.endGroup(false);
            }
            // The first endGroup(true) closes the column node and the second closes the row node,
            // in the reverse of the order they were started.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // ArgsLambda mode 0 calls showTitleWithSubtitle again with these title and subtitle
            // values.
            recomposeScopeEndRestartGroup.updateBlock =
                    new ArgsLambda(changed, 0, title, subtitle);
        }
    }

    /**
     * Draws a centred row with a 14-size accent-tinted decoration icon, an 8-wide gap and the
     * title in bold title text.
     */
    public static final void showIconMessage(String title, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-136286591);
        // Only title is tracked, so the mask uses bit 4 for changed and 2 for unchanged, and dirty
        // & 3 == 2 means title is unchanged.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            VerticalAlignment verticalAlignment = Alignment.centerVertically;
            ColumnsRow rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.start, verticalAlignment, composerImpl, 48);
            int compositionKeyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext compositionContext = composerImpl.currentCompositionContext();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier modifierComposed = ModifierUtils.composed(emptyModifier, composerImpl);
            ComposableFactory composableFactory = ComposeNodeHelper.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, rowPolicy, composerImpl);
            ComposerUtils.set(ComposeNodeHelper.setLocals, compositionContext, composerImpl);
            Integer keyHash = compositionKeyHash;
            ComposerUtils.set(ComposeNodeHelper.setKeyHash, keyHash, composerImpl);
            ComposerUtils.applyBlock(composerImpl, ComposeNodeHelper.applyKeyHash);
            ComposerUtils.set(ComposeNodeHelper.setModifier, modifierComposed, composerImpl);
            Painter painter = PainterResources.painterResource(R.drawable.ic_title_decoration, composerImpl, 0);
            CompositionLocalKey colorSchemeKey = ThemeKeys.localColorScheme;
            long tint = ((ColorScheme2) composerImpl.consume(colorSchemeKey)).accentColor();
            // The icon has no content description (null), so only the title text carries meaning
            // for accessibility.
            IconKt.Icon(painter, null, SpacingUtils.size(emptyModifier, 14), tint, composerImpl, 440, 0);
            ColumnsAndRows.Spacer(SpacingUtils.width(emptyModifier, 8), composerImpl);
            TextStyle titleStyle = ((Typography) composerImpl.consume(LocalTypography.typography)).titleText;
            FontWeight fontWeight = FontWeight.bold;
            // The copy replaces only colour and font weight on the title style; every other field
            // is passed as 0L or null and stays as the theme sets it.
            TextKt.Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(titleStyle, ((ColorScheme2) composerImpl.consume(colorSchemeKey)).textColor(), 0L, fontWeight, null, 0L, 0L, null, null, 16777210), composerImpl, dirty & 14, 0,
                    65534);
            // Closes the row node opened by startNode above; the icon, spacer and text emitted in
            // between are its children.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.updateBlock =
                    new ScreenContentLambda(title, changed, 7);
        }
    }

    /**
     * Holds the home screen's state in remembered slots, wires two effects to it, and lays
     * everything out through Scaffold.
     */
    public static final void showHomeContent(int changed, AppHomeState appHomeState, Composer composer, ReaderViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-732415010);
        // Bit 4 or 2 records whether viewModel is a different instance, and bit 32 or 16 records
        // whether appHomeState changed.
        int dirty = changed | (composerImpl.changedInstance(viewModel) ? 4 : 2) | (composerImpl.changed(appHomeState) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
            DrawerState drawerState = Icon2.rememberDrawerState(composerImpl);
            // Each rememberedValue/updateRememberedValue pair fills the next slot in call order,
            // so these blocks must keep the same order on every composition or the casts below
            // would get the wrong objects.
            Object objRememberedValue = composerImpl.rememberedValue();
            EmptyMarker companion = ComposerEmpty.EMPTY;
            if (objRememberedValue == companion) {
                objRememberedValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (objRememberedValue2 == companion) {
                objRememberedValue2 = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            MutableState mutableState2 = (MutableState) objRememberedValue2;
            // pickedUri is collected as state, so a new value from the view model recomposes this
            // function and feeds the Uri-keyed effect below.
            MutableState mutableStateCollectAsState = ComposerUtils.collectAsState(viewModel.pickedUri, composerImpl);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (objRememberedValue3 == companion) {
                // Starts null. This holder is later read as the AlnoRexServer (mutableState8
                // is the same object).
                objRememberedValue3 = ComposerUtils.mutableStateOf(null);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            MutableState mutableState3 = (MutableState) objRememberedValue3;
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (objRememberedValue4 == companion) {
                objRememberedValue4 = ComposerUtils.mutableStateOf(null);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            MutableState mutableState4 = (MutableState) objRememberedValue4;
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (objRememberedValue5 == companion) {
                objRememberedValue5 = ComposerUtils.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            MutableState mutableState5 = (MutableState) objRememberedValue5;
            Object objRememberedValue6 = composerImpl.rememberedValue();
            if (objRememberedValue6 == companion) {
                objRememberedValue6 = ComposerUtils.mutableStateOf(0);
                composerImpl.updateRememberedValue(objRememberedValue6);
            }
            MutableState mutableState6 = (MutableState) objRememberedValue6;
            Object objRememberedValue7 = composerImpl.rememberedValue();
            if (objRememberedValue7 == companion) {
                objRememberedValue7 = ComposerUtils.mutableStateOf(null);
                composerImpl.updateRememberedValue(objRememberedValue7);
            }
            MutableState mutableState7 = (MutableState) objRememberedValue7;
            Object objRememberedValue8 = composerImpl.rememberedValue();
            if (objRememberedValue8 == companion) {
                // The list is created once and kept across recompositions; MultiActionLambda and
                // ScreenLambda receive the same instance.
                objRememberedValue8 = new MutableList();
                composerImpl.updateRememberedValue(objRememberedValue8);
            }
            MutableList list = (MutableList) objRememberedValue8;
            Object objRememberedValue9 = composerImpl.rememberedValue();
            if (objRememberedValue9 == companion) {
                // The coroutine scope is remembered as well, so the effect lambda below gets a
                // stable scope unless a new one is created here.
                objRememberedValue9 = ComposerUtils.rememberCoroutineScope(DownloadDirectory.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(objRememberedValue9);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objRememberedValue9;
            final MutableState mutableState8 = mutableState3;
            Uri uri = (Uri) mutableStateCollectAsState.getValue();
            // The effect lambda is rebuilt when viewModel or context is a different instance or
            // the collected state object changed; otherwise the remembered lambda is reused.
            boolean zChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(context) | composerImpl.changed(mutableStateCollectAsState);
            Object objRememberedValue10 = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue10 == companion) {
                final Context context2 = context;
                final MutableState mutableState9 = mutableState7;
                final ReaderViewModel readerViewModel = viewModel;
                final MutableState mutableState10 = mutableState5;
                final MutableState mutableState11 = mutableState6;
                final MutableState mutableState12 = mutableState4;
                // FileServerLambda receives the picked-Uri state, the view model, the context and
                // the holder read below as the server, along with several other remembered states.
                Function1 fileServerLambda = new FileServerLambda(readerViewModel, context2, mutableStateCollectAsState, mutableState9, mutableState11, mutableState10, mutableState12, mutableState8, mutableState);
                composerImpl.updateRememberedValue(fileServerLambda);
                objRememberedValue10 = fileServerLambda;
            }
            // Keyed on the current Uri, so picking a different Uri runs this effect again with the
            // remembered lambda.
            ComposerUtils.onEffect(uri, (Function1) objRememberedValue10, composerImpl);
            // The server value read here is the key of the second effect, so any write of a new
            // server to mutableState8 triggers that effect.
            AlnoRexServer alnoRexServer = (AlnoRexServer) mutableState8.getValue();
            boolean zChanged2 = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(coroutineScope);
            Object objRememberedValue11 = composerImpl.rememberedValue();
            if (zChanged2 || objRememberedValue11 == companion) {
                MutableState mutableState13 = mutableState8;
                // Rebuilt only when viewModel or the coroutine scope changes; it captures the
                // server holder and the shared list.
                Function1 lambdaAdapter = new MultiActionLambda(mutableState13, viewModel, coroutineScope, list, 12);
                composerImpl.updateRememberedValue(lambdaAdapter);
                objRememberedValue11 = lambdaAdapter;
            }
            ComposerUtils.onEffect(alnoRexServer, (Function1) objRememberedValue11, composerImpl);
            // mutableState2 is passed to both composable lambdas, which is how those two Scaffold
            // slots share that flag.
            ScaffoldKt.Scaffold(null, null, ComposableLambdas.composableLambda(292260003,
                    new LambdaAdapter(appHomeState, mutableState2, 28), composerImpl), null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdas.composableLambda(-214627172,
                    new ScreenLambda(drawerState, mutableState5, mutableState6, context, mutableState4, mutableState7, list, mutableState2), composerImpl), composerImpl, 384, 12582912, 131067);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The re-run block keeps viewModel, appHomeState and the original changed value so the
            // scope can call this function again.
            recomposeScopeEndRestartGroup.updateBlock =
                    new ContentRouteLambda(viewModel, appHomeState, changed, 26);
        }
    }

    /**
     * With a non-null uri the server is rooted in a cache folder and gets the uri and subPath, and
     * the file argument is ignored. Otherwise it serves file, or file/subPath when subPath is not
     * blank. For example, /data/books with "novels" gives /data/books/novels.
     */
    public static final AlnoRexServer startWebServer(Uri uri, Context context, String subPath, File file, int port) {
        try {
            AlnoRexServer alnoRexServer;
            if (uri != null) {
                // context is null-checked only on the uri branch; the file branch passes it on to
                // the server without this check.
                Intrinsics.checkNotNullParameter(context, "context");
                File tmpRoot = new File(context.getCacheDir(), "alnorex_tmp_root");
                alnoRexServer = new AlnoRexServer(context, tmpRoot, port);
                alnoRexServer.treeUri = uri;
                alnoRexServer.basePath = subPath;
            } else {
                if (!StringUtils.isBlank(subPath)) {
                    file = new File(file, subPath);
                }
                alnoRexServer = new AlnoRexServer(context, file, port);
            }
            // The socket is created unbound so that reuse-address can be set before any bind,
            // which is the point where java.net.ServerSocket applies that option.
            alnoRexServer.serverSocket = new ServerSocket();
            alnoRexServer.serverSocket.setReuseAddress(true);
            o0_2 startTask = new o0_2(alnoRexServer);
            alnoRexServer.listenerThread = new Thread(startTask);
            // A non-daemon thread keeps the JVM alive while the listener runs, even if no other
            // non-daemon thread is left.
            alnoRexServer.listenerThread.setDaemon(false);
            alnoRexServer.listenerThread.setName("NanoHttpd Main Listener");
            alnoRexServer.listenerThread.start();
            // Wait until the listener thread has bound the socket or failed.
            while (!startTask.b && (IOException) startTask.c == null) {
                // Polls every 10 ms; an interrupt during sleep is swallowed and the loop keeps
                // waiting.
                try {
                    Thread.sleep(10L);
                } catch (Throwable ignored) {
                }
            }
            // If c holds an IOException after the wait, startWebServer throws it instead of
            // returning a server.
            IOException iOException = (IOException) startTask.c;
            if (iOException != null) {
                throw iOException;
            }
            return alnoRexServer;
        } catch (Throwable throwable) {
            // Every throwable, including the checked IOException, leaves this method unchanged
            // through sneakyThrow, even though the method declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows animated content for an image entry; visibility starts true and is driven by a
     * position-keyed coroutine.
     */
    public static final void showImageDialog(String title, long value, int position, Function0 onDismiss, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1557961538);
        // Bits per argument, changed/unchanged: title 4/2, value 32/16, position 256/128,
        // onDismiss 2048/1024.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(value) ? 32 : 16) | (composerImpl.changed(position) ? 256 : 128) | (composerImpl.changedInstance(onDismiss) ? 2048 : 1024);
        // 1171 covers bit 1 plus the four unchanged bits, which sum to 1170, so the second
        // argument is false only when all four arguments are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Object objRememberedValue = composerImpl.rememberedValue();
            EmptyMarker companion = ComposerEmpty.EMPTY;
            if (objRememberedValue == companion) {
                objRememberedValue = ComposerUtils.rememberCoroutineScope(DownloadDirectory.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objRememberedValue;
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (objRememberedValue2 == companion) {
                // Starts true, so the content is visible on the first frame until the coroutine
                // changes this state.
                objRememberedValue2 = ComposerUtils.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            MutableState mutableState = (MutableState) objRememberedValue2;

            // 896 masks position's bits; the result equals 256 only when position is flagged as
            // changed, which forces a new coroutine lambda.
            boolean zChanged = (dirty & 896) == 256;
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue3 == companion) {
                objRememberedValue3 = new BackgroundWorkCoroutine(position, mutableState, null, 1);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            // The effect key is the constant Unit.INSTANCE, not position.
            ComposerUtils.launchedEffect((Function2) objRememberedValue3, Unit.INSTANCE, composerImpl);

            // The Boolean state is unboxed here; it always holds a Boolean because it starts as
            // TRUE.
            boolean visible = (Boolean) mutableState.getValue();
            TweenSpec enterSlideSpec = TweenFactory.tween(200, 0, null, 6);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (objRememberedValue4 == companion) {
                objRememberedValue4 = new TranslateLambda(8);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            // Entering is a 200 ms slide using a remembered TranslateLambda(8), combined with a
            // 200 ms fade-in.
            EnterExitTransition enterTransition = AnimationSpecs.slideIn((Function1) objRememberedValue4, enterSlideSpec).plus(AnimationSpecs.fadeIn(TweenFactory.tween(200, 0, null, 6), 2));
            TweenSpec exitSlideSpec = TweenFactory.tween(200, 0, null, 6);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (objRememberedValue5 == companion) {
                objRememberedValue5 = new TranslateLambda(8);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            // The exit mirrors the enter: a 200 ms slide-out plus a fade-out. ShowImageContent
            // gets the same visibility state, the scope and onDismiss.
            com.bumptech.glide.i_2.b(visible, null, enterTransition,
                    AnimationSpecs.slideOut((Function1) objRememberedValue5, exitSlideSpec).plus(AnimationSpecs.fadeOut(TweenFactory.tween(200, 0, null, 6), 2)), null,
                    ComposableLambdas.composableLambda(667797018, new ShowImageContent(coroutineScope, onDismiss, position, title, value, mutableState), composerImpl), composerImpl, 196608, 18);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // ScreenContentLambda2 stores all four arguments and changed for the re-run.
            recomposeScopeEndRestartGroup.updateBlock = new ScreenContentLambda2(title, value, position, onDismiss, changed);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // as-is and the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
