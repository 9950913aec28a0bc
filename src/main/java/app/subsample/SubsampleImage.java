/*
 * Compose entry points for a subsampled image. rememberSubsampleState builds one PageSource on
 * first composition from the context, the view configuration, a tile size of 160, a frame interval
 * taken from the display refresh rate, the density and a held value, and ties an effect to that
 * PageSource. ImageContent takes the state; for a ScreenSizeConfig it first waits until the shared
 * screen size in SubsampleLocals is known, and then composes a BoxWithConstraints whose content
 * uses the state, loader, listener and LazyDimens. Both returns that reach a restart scope
 * register a restart that re-invokes ImageContent with the same arguments.
 */
package app.subsample;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.task.a3_2;
import app.task.t1_2;

import app.insets.h2_2;

import k1.a1_2;
import k1.i1_2;
import k1.p2_2;
import k1.s1_2;
import k1.y0_2;

import app.database.query.m1_2;

public abstract class SubsampleImage {
    /**
     * Shared singleton handed to every PageSource built by rememberSubsampleState.
     */
    public static final ImageSentinelHolder Sentinel = new ImageSentinelHolder();
    public static final ui.n_2 decoderLazy = ai.d_2.F(new m1_2(15));

    static {
        ai.d_2.F(new m1_2(16));
    }

    public static final void ImageContent(a2.p_2 modifier, Object obj, PageSource state, Loader imageSourceProvider,
            lj.a_2 onImageEventListener, ij.e_2 content, k1.k composer, int changedFlags) {
        jj.l_2.e(state, "state");
        jj.l_2.e(imageSourceProvider, "imageSourceProvider");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1353003422);
        // obj, state and content are compared by identity, and imageSourceProvider by equality;
        // each one sets a changed or unchanged bit, and these bits decide below whether the body
        // may be skipped.
        int combinedFlags = changedFlags | (composerImpl.i(obj) ? 32 : 16) | (composerImpl.i(state) ? 256 : 128)
                | (composerImpl.g(imageSourceProvider) ? 2048 : 1024) | (composerImpl.i(content) ? 131072 : 65536)
                | 0xd80000;
        s1_2 scope;
        ImageContentRestart restart;
        if (composerImpl.U(combinedFlags & 1, (0x492493 & combinedFlags) != 4793490)) {
            // Only a ScreenSizeConfig needs the screen size; any other size config goes straight
            // to the box.
            boolean screenSized = state.sizeConfig instanceof ScreenSizeConfig;
            k1.c_2 empty = k1.j.a;
            if (screenSized) {
                composerImpl.d0(-941310130);
                i1_2 screenSize = SubsampleLocals.LocalSubsampleState;
                // The outer check chooses between measuring the size and using a known one; the
                // inner checks re-read the holder, so they see any value written in the meantime.
                if ((y3.l_2) screenSize.getValue() == null) {
                    composerImpl.d0(-941219393);
                    if ((y3.l_2) screenSize.getValue() == null) {
                        composerImpl.d0(1753581025);
                        a2.p_2 measureModifier = h2_2.t(a2.m_2.a, a2.b_2.n);
                        boolean stateChanged = composerImpl.i(state);
                        Object callback = composerImpl.R();
                        if (stateChanged || callback == empty) {
                            callback = new StateCallback(state, screenSize, 0);
                            composerImpl.o0(callback);
                        }
                        // Composes a node whose callback, StateCallback variant 0, receives the
                        // state and the shared size holder.
                        y.n_2.b(measureModifier, (ij.c_2) callback, composerImpl, 6);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(1754031734);
                        composerImpl.q(false);
                    }
                    // Nothing else is composed until the screen size has been measured
                    if ((y3.l_2) screenSize.getValue() == null) {
                        // Both open groups are closed before the early return to keep nesting
                        // balanced, and a restart is registered so ImageContent runs again with
                        // the same arguments.
                        composerImpl.q(false);
                        composerImpl.q(false);
                        scope = composerImpl.u();
                        if (scope != null) {
                            restart = new ImageContentRestart(modifier, obj, state, imageSourceProvider,
                                    onImageEventListener, content, changedFlags, 0);
                            scope.d = restart;
                        }
                        return;
                    }
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(-941113311);
                    boolean stateChanged = composerImpl.i(state);
                    Object sideEffect = composerImpl.R();
                    if (stateChanged || sideEffect == empty) {
                        // With the size known, a1_2 variant 25 over the state and the holder is
                        // passed to k1.q.j.
                        sideEffect = new a1_2(state, screenSize, 25);
                        composerImpl.o0(sideEffect);
                    }
                    k1.q.j((ij.a_2) sideEffect, composerImpl);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            } else {
                composerImpl.d0(-941012220);
                composerImpl.q(false);
            }
            y3.c_2 density = (y3.c_2) composerImpl.k(t1_2.h);
            // LazyDimens is created only when its slot is empty, so a later density change keeps
            // the first instance.
            Object dimens = composerImpl.R();
            if (dimens == empty) {
                dimens = new LazyDimens(density);
                composerImpl.o0(dimens);
            }
            LazyDimens lazyDimens = (LazyDimens) dimens;
            // Composes the constrained box; its content lambda is grouped under its own key and
            // receives content, state, density, loader, listener, dimens and obj.
            e0.c_2.a(modifier, null, false,
                    u1.e_2.e(-1924389496, new bm.o0_2(content, state, density, imageSourceProvider,
                            onImageEventListener, lazyDimens, obj, 2), composerImpl),
                    composerImpl, 3078, 6);
        } else {
            // Skipped, so the previous output is kept.
            composerImpl.X();
        }
        scope = composerImpl.u();
        if (scope == null) {
            return;
        }
        restart = new ImageContentRestart(modifier, obj, state, imageSourceProvider, onImageEventListener, content,
                changedFlags, 1);
        scope.d = restart;
    }

    public static final PageSource rememberSubsampleState(RenderStyle pageController, boolean immersiveContainer,
            ij.a_2 stateFactory, k1.k composer, int changedFlags) {
        // Tile size is fixed at 160; the change-flag check below only decides whether the slot is
        // rewritten with that same value.
        Integer defaultSize = 160;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        Object factoryCached = composerImpl.R();
        k1.c_2 empty = k1.j.a;
        if (factoryCached == empty) {
            factoryCached = new m1_2(13);
            composerImpl.o0(factoryCached);
        }
        ij.a_2 defaultConfigFactory = (ij.a_2) factoryCached;
        Object sentinelCached = composerImpl.R();
        if (sentinelCached == empty) {
            sentinelCached = SubsampleImage.Sentinel;
            composerImpl.o0(sentinelCached);
        }
        ImageSentinelHolder imageSentinelHolder = (ImageSentinelHolder) sentinelCached;
        p2_2 localContext = AndroidCompositionLocals_androidKt.b;
        Context context = (Context) composerImpl.k(localContext);
        a3_2 density = (a3_2) composerImpl.k(t1_2.t);
        Object configCached = composerImpl.R();
        if (configCached == empty) {
            // The default size config comes from m1_2 variant 13 once and then stays fixed for
            // this call site.
            configCached = (ScreenSizeConfig) defaultConfigFactory.invoke();
            composerImpl.o0(configCached);
        }
        ScreenSizeConfig defaultStateHolder = (ScreenSizeConfig) configCached;
        Object sourceCached = composerImpl.R();
        if (sourceCached == empty) {
            // stateFactory runs only on first composition; a different factory passed later is
            // ignored.
            sourceCached = (SourceConfig) stateFactory.invoke();
            composerImpl.o0(sourceCached);
        }
        SourceConfig sourceConfig = (SourceConfig) sourceCached;
        Object viewConfigCached = composerImpl.R();
        if (viewConfigCached == empty) {
            // ViewConfiguration is fetched once, for the context seen at first composition.
            viewConfigCached = ViewConfiguration.get(context);
            composerImpl.o0(viewConfigCached);
        }
        ViewConfiguration viewConfiguration = (ViewConfiguration) viewConfigCached;
        boolean sizeChanged = (((changedFlags & 0x1c00) ^ 0xc00) > 2048 && composerImpl.g(defaultSize))
                || (changedFlags & 0xc00) == 2048;
        Object sizeCached = composerImpl.R();
        if (sizeChanged || sizeCached == empty) {
            sizeCached = defaultSize.intValue();
            composerImpl.o0(sizeCached);
        }
        int tileSize = ((Number) sizeCached).intValue();
        Object frameCached = composerImpl.R();
        if (frameCached == empty) {
            Display display;
            // API 30 and later read the context's display directly; older versions use the window
            // manager's default display, or null when the service is not a WindowManager.
            if (Build.VERSION.SDK_INT >= 30) {
                display = context.getDisplay();
            } else {
                Object systemService = context.getSystemService("window");
                WindowManager windowManager;
                if (systemService instanceof WindowManager) {
                    windowManager = (WindowManager) systemService;
                } else {
                    windowManager = null;
                }
                if (windowManager != null) {
                    display = windowManager.getDefaultDisplay();
                } else {
                    display = null;
                }
            }
            // Frame interval in milliseconds, 60 Hz when no display is known
            frameCached = (int) (display != null ? 1000.0F / display.getRefreshRate() : 16.666666F);
            // The cast truncates: 60 Hz gives 16, 90 Hz gives 11, 120 Hz gives 8, and the fallback
            // also gives 16.
            composerImpl.o0(frameCached);
        }
        int frameIntervalMs = ((Number) frameCached).intValue();
        Object densityCached = composerImpl.R();
        if (densityCached == empty) {
            // a()'s result is truncated to an int and fixed for this call site; for example, 2.75
            // becomes 2.
            densityCached = (int) density.a();
            composerImpl.o0(densityCached);
        }
        int presentDensity = ((Number) densityCached).intValue();
        Object[] objArray = new Object[0];
        Object initCached = composerImpl.R();
        if (initCached == empty) {
            initCached = new m1_2(14);
            composerImpl.o0(initCached);
        }
        // Holder keyed by a fixed string and seeded by m1_2 variant 14; its value at first
        // composition is handed to PageSource.
        y0_2 sizeState = (y0_2) x1.l_2.e(objArray, null, "compose_subsampling_scale_image_saveable_state",
                (ij.a_2) initCached, composer, 3072, 2);
        Object stateCached = composerImpl.R();
        // PageSource is built only once per call site, so later values of pageController, the held
        // value or the configs are not applied to it.
        if (stateCached == empty) {
            ScaledPoint value = (ScaledPoint) sizeState.getValue();
            ui.n_2 decoder = SubsampleImage.decoderLazy;
            PageSource created = new PageSource(context, defaultStateHolder, sourceConfig, imageSentinelHolder,
                    decoder, tileSize, presentDensity, frameIntervalMs, pageController, value);
            composerImpl.o0(created);
            stateCached = created;
        }
        PageSource pageAdapter = (PageSource) stateCached;
        // The effect is rebuilt when the holder or the PageSource instance changes and is
        // registered keyed on unit; StateCallback variant 1 receives both.
        boolean changed = composerImpl.g(sizeState) | composerImpl.i(pageAdapter);
        Object disposer = composerImpl.R();
        if (changed || disposer == empty) {
            disposer = new StateCallback(pageAdapter, sizeState, 1);
            composerImpl.o0(disposer);
        }
        ij.c_2 effect = (ij.c_2) disposer;
        k1.q.c(ui.q.a, effect, composer);
        return pageAdapter;
    }
}
