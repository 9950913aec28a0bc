/*
 * Sets up process-wide services when the application starts, and later builds the image pipeline
 * and the ads helper on request. onCreate runs first: it stores the application context, brings
 * AppCompat's locale in line with the saved language tag, publishes the injected HTTP client,
 * installs callbacks and registers a tracking logger. initAdsIfNeeded is called separately and,
 * under the application's lock, runs initFresco at most once per flag before creating the ads
 * helper. initFresco fills static singletons such as ImagePipelineFactory.instance,
 * ImagePipelineFactory.components, UploaderHolder.instance and MainThreadHandler.instance, which
 * the rest of the pipeline then shares.
 */
package net.fenriria.app;

import app.tasks.HeroSectionCallback;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.r_2;

import locale.AppLocaleList;
import locale.PlatformLocaleList;

import scheduler.CoroutineDispatcher;
import scheduler.SchedulerDispatchers;

import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.facebook.imagepipeline.animated.factory.AnimatedFactory;
import com.facebook.imagepipeline.producers.c_2;

import memory.MemoryPoolSupplier;
import memory.NativeLoadError;
import memory.PoolConfig;
import memory.PoolExecutor;
import memory.PoolFactory;

import appcompat.AppCompatLocales;
import appcompat.LocaleManagerHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.DispatchFunction;

import bytes.ByteBufferFactory;

import app.cover.CoverLoaderFactory;

import cache.DiskCacheSupplier;

import net.fenriria.app.auth.hub.CymeVioOAuthCodeExchange;
import net.fenriria.app.auth.hub.CymeVioOAuthCodeExchangeEntryPoint;
import net.fenriria.app.billing.DataWrappers;

import app.inject.FenriRiaBaseApplication;
import app.inject.StopClearer;
import app.inject.HubApplicationComponent;
import app.inject.ReaderScreens;

import app.splash.SplashAdManager;

import app.bookmark2.ObservableProperty;
import config.ConfigBuilder;

import share.ShareComponent;
import share.ShareSettings;

import params.ImageBuildParams;

import state.BroadcastState;

import async.CoroutineBuilders;
import async.Dispatchers;
import async.ScopeContext;

import refs.CloseableReferenceFactory;

import app.util3.DeviceIdHelper;
import util.ProgressiveJpegConfig;
import util.RequestLogger;

import queue.Animation;

import okhttp3.OkHttpClient;

import pipeline.CacheChoice;
import pipeline.ImageFetchPipeline;
import pipeline.ImagePipelineComponents;
import pipeline.ImagePipelineConfig;
import pipeline.ImagePipelineFactory;

import logs.BitmapLog;
import logs.BitmapLogWriter;

import app.widget.UiHelpers;

import nativeload.NativeLoader;

import trace.VelocityTrackerKt;

import checks.Preconditions;

import upload.UploaderHolder;

import executors.ExecutorSupplier;

import streams.PooledByteStreams;

import bitmaps.BitmapMemoryCache;

import platform.PlatformBitmapFactory;

import monitor.MonitorConfig;

import markers.EmptyMarker;

import app.common.OneDriveClient;

import trim.MemoryTrimmer;

import handler.MainThreadHandler;

import defaults.Defaults;

import startup.StartupState;

import result.Results;
import result.UnitValue;

import app.source.ProviderRegistry;

import app.ui3.ComposeLambda;

import tracking.TrackingOptions;

import drive.AppLog;
import drive.DriveLogger;

public final class FenriRiaApplication extends FenriRiaBaseApplication {

    /**
     * Holds the application context once onCreate has run; it is null before then, so code reading
     * it must not run earlier.
     */
    public static Context appContext;
    /**
     * Coroutine scope for background work started from this application, such as the launch at the
     * end of initAdsIfNeeded.
     */
    public final Animation scope;
    public boolean pendingStart;
    public DispatchFunction adsHelper;
    public DataWrappers.PurchaseInfo purchaseInfo;
    /**
     * Marks that initFresco has finished; it is set only after the call returns, so a call that
     * throws leaves it false and allows another try.
     */
    public volatile boolean frescoInitialized;
    /**
     * Volatile so threads see a completed init without taking the lock, though every shown read
     * happens while holding the lock on this.
     */
    public volatile boolean adsInitialized;

    public FenriRiaApplication() {
        ScopeContext job = CoroutineBuilders.newScopeContext();
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        // The scope is built from a fresh scope context combined with
        // SchedulerDispatchers.instance; the default dispatcher read just above plays no part in
        // it.
        scope = CoroutineBuilders.createScope(h_2.A(job, SchedulerDispatchers.instance));
    }

    /**
     * Lets repeated or concurrent calls run the setup at most once: the whole body holds the lock
     * on this, and the flag is set only after every step has succeeded.
     */
    public final void initAdsIfNeeded() {
        synchronized (this) {
            if (this.adsInitialized) return;
            // Measures only the synchronous work; the coroutine launched at the end is not part of
            // the logged time.
            long criticalPathStart = SystemClock.elapsedRealtime();
            // Opens the archive password preferences once, with double-checked locking.
            CoverLoaderFactory coverLoaderFactory = CoverLoaderFactory.instance;
            if (CoverLoaderFactory.preferences == null) {
                synchronized (coverLoaderFactory) {
                    if (CoverLoaderFactory.preferences == null) {
                        CoverLoaderFactory.preferences = getApplicationContext().getSharedPreferences("archive_password_store", 0);
                    }
                }
            }
            // Java monitors are reentrant, so locking this again while already holding it cannot
            // block; the separate flag lets the pipeline setup be skipped if it already ran.
            synchronized (this) {
                if (!this.frescoInitialized) {
                    initFresco();
                    this.frescoInitialized = true;
                }
            }
            // Locks on the ReaderScreens class, so this step is serialized with any other code
            // that locks that class, not only with other instances of this method.
            synchronized (ReaderScreens.class) {
                SplashAdManager.instance.initialize(this);
                this.adsHelper = new DispatchFunction(15);
            }
            // Set after the pipeline and ads helper exist, so an exception in any earlier step
            // leaves it false and the next call tries again.
            this.adsInitialized = true;
            long criticalPathEnd = SystemClock.elapsedRealtime();
            Log.i("StartupTiming", "initAdsIfNeeded criticalPathMs=" + (criticalPathEnd - criticalPathStart));
            // Queued after the flag and timing log, so the launched work starts only once the
            // synchronous setup has finished.
            CoroutineBuilders.launch(this.scope, null, new r_2(this, null, 22), 3);
        }
    }

    /**
     * Builds the image pipeline in three steps: a config around the injected HTTP client, an
     * optional native-library load, and then a lazy, field-by-field construction of the factory's
     * parts.
     */
    public final void initFresco() {
        // Obtains the injected HTTP client, which is then checked for null before the pipeline's
        // network fetcher is built from it.
        ShareComponent shareComponent = (ShareComponent) e_2.p(this, ShareComponent.class);
        OkHttpClient okHttpClient = (OkHttpClient) ((HubApplicationComponent) shareComponent).okHttpClientProvider.get();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // Gathers the config settings: disk caching on, cache choice ALWAYS, animation on, and the
        // network fetcher built from the client.
        BroadcastState broadcastState = new BroadcastState(this);
        broadcastState.networkFetcher = new c_2(okHttpClient);
        boolean nativeLoaded = true;
        broadcastState.diskCacheEnabled = true;
        broadcastState.cacheChoice = CacheChoice.ALWAYS;
        broadcastState.animationEnabled = true;
        ImagePipelineConfig imagePipelineConfig = new ImagePipelineConfig(broadcastState);
        VelocityTrackerKt.traceSection();
        // A second call only logs a warning at level 5 and then carries on with the full setup
        // anyway.
        if (UiHelpers.initialized) {
            if (BitmapLog.logger.isLoggable(5)) {
                String simpleName = UiHelpers.class.getSimpleName();
                BitmapLogWriter.log(5, simpleName, "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
            }
        } else {
            UiHelpers.initialized = true;
        }
        // The null check is done under the class lock so it cannot race another thread setting
        // loadedLibrary.
        synchronized (NativeLoader.class) {
            if (NativeLoader.loadedLibrary == null) {
                nativeLoaded = false;
            }
        }
        if (!nativeLoaded) {
            VelocityTrackerKt.traceSection();
            try {
                // Calls the static init(Context) method by reflection, so the pipeline still works
                // when that class is missing: each of the four reflection failures is reported as
                // a NativeLoadError, while any other throwable still propagates.
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer").getMethod("init", Context.class).invoke(null, this);
            } catch (ClassNotFoundException cause) {
                NativeLoader.reportError(new NativeLoadError());
            } catch (IllegalAccessException cause) {
                NativeLoader.reportError(new NativeLoadError());
            } catch (InvocationTargetException cause) {
                NativeLoader.reportError(new NativeLoadError());
            } catch (NoSuchMethodException cause) {
                NativeLoader.reportError(new NativeLoadError());
            } finally {
                VelocityTrackerKt.traceSection();
            }
        }
        Context ctx = this.getApplicationContext();
        // The factory is replaced even when one already exists; an earlier instance only causes a
        // level-5 warning.
        synchronized (ImagePipelineFactory.class) {
            if (ImagePipelineFactory.instance != null && BitmapLog.logger.isLoggable(5)) {
                String simpleName2 = ImagePipelineFactory.class.getSimpleName();
                BitmapLogWriter.log(5, simpleName2, "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.");
            }
            ImagePipelineFactory.instance = new ImagePipelineFactory(imagePipelineConfig);
        }
        VelocityTrackerKt.traceSection();
        ImagePipelineFactory factory = ImagePipelineFactory.instance;
        Preconditions.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
        // components is static, so once any call has set it, this whole block is skipped and the
        // parts of a newly created factory are not built here.
        if (ImagePipelineFactory.components == null) {
            UploaderHolder uploader = (UploaderHolder) factory.uploader;
            DiskCacheSupplier diskCacheSupplier = (DiskCacheSupplier) factory.diskCacheSupplier;
            ImagePipelineConfig config = (ImagePipelineConfig) factory.imageConfig;
            ObservableProperty observableProperty = config.observableProperty;
            Context configContext = config.context;
            observableProperty.getClass();
            // Each part below is built only when its factory field is null and is then kept on the
            // factory, so parts that already exist are reused instead of rebuilt.
            if (factory.imagePipeline == null) {
                ContentResolver contentResolver = configContext.getApplicationContext().getContentResolver();
                if (factory.imageBuildParams == null) {
                    PoolFactory poolFactory = config.poolFactory;
                    // The byte array pool is cached on the pool factory and built from the
                    // registry, executor and pool params of its PoolConfig.
                    if (poolFactory.byteArrayPool == null) {
                        PoolConfig poolConfig = poolFactory.config;
                        OneDriveClient registry = poolConfig.registry;
                        PoolExecutor poolExecutor = poolConfig.executor;
                        NativeLoadError poolParams = poolConfig.poolParams;
                        poolFactory.byteArrayPool = new MemoryPoolSupplier(registry, poolExecutor, poolParams);
                    }
                    MemoryPoolSupplier memoryPoolSupplier = poolFactory.byteArrayPool;
                    // When an animated factory exists, its GIF and WebP decoders are requested
                    // before the default decoder is set up.
                    if (factory.imageDecoder == null) {
                        AnimatedFactory animatedFactory = factory.getAnimatedFactory();
                        if (animatedFactory != null) {
                            animatedFactory.getGifDecoder();
                            animatedFactory.getWebPDecoder();
                        }
                        config.observableProperty.getClass();
                        factory.initDecoder();
                        factory.imageDecoder = new DeviceIdHelper();
                    }
                    DeviceIdHelper imageDecoder = (DeviceIdHelper) factory.imageDecoder;
                    ProgressiveJpegConfig progressiveJpegConfig = config.progressiveJpegConfig;
                    CacheChoice downsampleMode = config.cachePolicy;
                    boolean useCache = config.useCache;
                    ExecutorSupplier executorSupplier = config.executorSupplier;
                    ByteBufferFactory pooledByteBufferFactory = poolFactory.getPooledByteBufferFactory(0);
                    PooledByteStreams pooledByteStreams = poolFactory.getPooledByteStreams();
                    // The same lazy bitmap-cache setup appears again further down, because this
                    // branch runs only when imageBuildParams is still missing.
                    if (factory.bitmapCache == null) {
                        factory.initBitmapCache();
                        ((ImagePipelineConfig) factory.imageConfig).cacheParams.getClass();
                        factory.bitmapCache = new BitmapMemoryCache();
                    }
                    BitmapMemoryCache bitmapMemoryCache = (BitmapMemoryCache) factory.bitmapCache;
                    BitmapMemoryCache encodedMemoryCache = factory.getEncodedMemoryCache();
                    DeviceIdHelper cacheKeyFactory = config.cacheKeyFactory;
                    PlatformBitmapFactory platformBitmapFactory = factory.getPlatformBitmapFactory();
                    CloseableReferenceFactory closeableFactory = (CloseableReferenceFactory) factory.closeableFactory;
                    // Each check throws if its value is null, naming the parameter in the message,
                    // so a missing dependency fails here instead of inside the pipeline.
                    Intrinsics.checkNotNullParameter(memoryPoolSupplier, "byteArrayPool");
                    Intrinsics.checkNotNullParameter(imageDecoder, "imageDecoder");
                    Intrinsics.checkNotNullParameter(progressiveJpegConfig, "progressiveJpegConfig");
                    Intrinsics.checkNotNullParameter(downsampleMode, "downsampleMode");
                    Intrinsics.checkNotNullParameter(executorSupplier, "executorSupplier");
                    Intrinsics.checkNotNullParameter(pooledByteBufferFactory, "pooledByteBufferFactory");
                    Intrinsics.checkNotNullParameter(pooledByteStreams, "pooledByteStreams");
                    Intrinsics.checkNotNullParameter(bitmapMemoryCache, "bitmapMemoryCache");
                    Intrinsics.checkNotNullParameter(encodedMemoryCache, "encodedMemoryCache");
                    Intrinsics.checkNotNullParameter(diskCacheSupplier, "diskCachesStoreSupplier");
                    Intrinsics.checkNotNullParameter(cacheKeyFactory, "cacheKeyFactory");
                    Intrinsics.checkNotNullParameter(platformBitmapFactory, "platformBitmapFactory");
                    Intrinsics.checkNotNullParameter(closeableFactory, "closeableReferenceFactory");
                    // Resources, assets and the content resolver all come from the config
                    // context's application context, not from the context passed in.
                    ImageBuildParams buildParams = new ImageBuildParams(0);
                    buildParams.contentResolver = configContext.getApplicationContext().getContentResolver();
                    buildParams.resources = configContext.getApplicationContext().getResources();
                    buildParams.assets = configContext.getApplicationContext().getAssets();
                    buildParams.byteArrayPool = memoryPoolSupplier;
                    buildParams.imageDecoder = imageDecoder;
                    buildParams.progressiveJpegConfig = progressiveJpegConfig;
                    buildParams.downsampleMode = downsampleMode;
                    buildParams.executorSupplier = executorSupplier;
                    buildParams.pooledByteBufferFactory = pooledByteBufferFactory;
                    buildParams.bitmapMemoryCache = bitmapMemoryCache;
                    buildParams.cacheKeyFactory = cacheKeyFactory;
                    new LinkedHashSet<>(20);
                    new LinkedHashSet<>(20);
                    buildParams.closeableReferenceFactory = closeableFactory;
                    // Stored on the factory, so the next time imagePipeline is missing the build
                    // params are reused without being rebuilt.
                    factory.imageBuildParams = buildParams;
                }
                ImageBuildParams imageBuildParams = (ImageBuildParams) factory.imageBuildParams;
                NativeLoader nativeLoader = config.nativeLoader;
                boolean useCache = config.useCache;
                CacheChoice downsampleMode = config.cachePolicy;
                boolean resizeEnabled = config.resizeEnabled;
                // Monitor config is made on first need and kept on the factory.
                if (factory.monitorConfig == null) {
                    config.observableProperty.getClass();
                    factory.monitorConfig = new MonitorConfig();
                }
                MonitorConfig monitorConfig = (MonitorConfig) factory.monitorConfig;
                factory.imagePipeline = new ImageFetchPipeline(contentResolver, imageBuildParams, nativeLoader, useCache, uploader, downsampleMode, resizeEnabled, monitorConfig);
            }
            ImageFetchPipeline imageFetchPipeline = (ImageFetchPipeline) factory.imagePipeline;
            EmptyMarker placeholderA = config.placeholderA;
            EmptyMarker placeholderB = config.placeholderB;
            OneDriveClient oneDriveClient = config.oneDriveClient;
            // Covers the path where imagePipeline already existed, so the bitmap cache may not
            // have been built yet.
            if (factory.bitmapCache == null) {
                factory.initBitmapCache();
                ((ImagePipelineConfig) factory.imageConfig).cacheParams.getClass();
                factory.bitmapCache = new BitmapMemoryCache();
            }
            BitmapMemoryCache bitmapMemoryCache = (BitmapMemoryCache) factory.bitmapCache;
            BitmapMemoryCache encodedMemoryCache = factory.getEncodedMemoryCache();
            DeviceIdHelper cacheKeyFactory = config.cacheKeyFactory;
            MemoryTrimmer memoryTrimmer = (MemoryTrimmer) config.observableProperty.memoryTrimmer;
            ImagePipelineConfig pipelineConfig = (ImagePipelineConfig) factory.imageConfig;
            // Gathers the pipeline, caches, key factory, uploader, memory trimmer and config into
            // one static bundle, which is later read for its request logger.
            ImagePipelineFactory.components = new ImagePipelineComponents(imageFetchPipeline, placeholderA, placeholderB, oneDriveClient, bitmapMemoryCache, encodedMemoryCache, diskCacheSupplier, cacheKeyFactory, uploader, memoryTrimmer, pipelineConfig);
        }
        ImagePipelineComponents pipelineComponents = ImagePipelineFactory.components;
        ctx.getResources();
        // Created lazily under the class lock, so concurrent callers end up sharing one instance.
        synchronized (UploaderHolder.class) {
            if (UploaderHolder.instance == null) {
                UploaderHolder.instance = new UploaderHolder(0);
            }
        }
        AnimatedFactory animatedFactory = factory.getAnimatedFactory();
        if (animatedFactory != null) {
            animatedFactory.getAnimatedDrawableFactory(ctx);
        }
        ((ImagePipelineConfig) factory.imageConfig).observableProperty.getClass();
        // The handler is bound to the main looper, so work posted through
        // MainThreadHandler.instance runs on the UI thread.
        if (MainThreadHandler.instance == null) {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            MainThreadHandler.instance = new MainThreadHandler(handler);
        }
        RequestLogger requestLogger = pipelineComponents.requestLogger;
        int defaultValue = Defaults.value;
        VelocityTrackerKt.traceSection();
        VelocityTrackerKt.traceSection();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Published before any other startup step, so the code that follows can already rely on
        // the static context.
        appContext = applicationContext;
        StartupState.instance.getClass();

        // Applies the language stored in preferences to AppCompat when it differs.
        Object languageSyncResult;
        // Every throwable is caught and turned into a result value, so a failed language sync is
        // logged without stopping application startup.
        try {
            String languageTag = OneDriveClient.fromContext(this).languageTag;
            AppLocaleList storedLocales;
            // A missing saved tag becomes the empty locale list; compared against an app with no
            // locale override, both sides give the same tag string and nothing changes.
            if (languageTag == null) {
                storedLocales = AppLocaleList.empty;
            } else {
                storedLocales = AppLocaleList.forLanguageTags(languageTag);
            }
            Intrinsics.checkNotNull(storedLocales);
            String storedTags = storedLocales.toLanguageTags();
            Intrinsics.checkNotNullExpressionValue(storedTags, "toLanguageTags(...)");
            AppLocaleList currentLocales;
            // On API 33 and up the current locales come from the platform locale manager, with the
            // empty list when no manager is available; older versions read the locales AppCompat
            // recorded.
            if (Build.VERSION.SDK_INT >= 33) {
                Object localeManager = AppCompatLocales.getLocaleManager();
                if (localeManager != null) {
                    LocaleList list = LocaleManagerHelper.getApplicationLocales(localeManager);
                    currentLocales = new AppLocaleList(new PlatformLocaleList(list));
                } else {
                    currentLocales = AppLocaleList.empty;
                }
            } else {
                currentLocales = AppCompatLocales.requestedLocales;
                if (currentLocales == null) {
                    currentLocales = AppLocaleList.empty;
                }
            }
            String currentTags = currentLocales.toLanguageTags();
            Intrinsics.checkNotNullExpressionValue(currentTags, "toLanguageTags(...)");
            // Example: saved tag "fr" with no current override gives "fr" against an empty string,
            // so the locales are set; equal strings skip the call and avoid a needless locale
            // change.
            if (!currentTags.equals(storedTags)) {
                AppCompatLocales.setApplicationLocales(storedLocales);
            }
            languageSyncResult = UnitValue.instance;
        } catch (Throwable cause) {
            languageSyncResult = e_2.k(cause);
        }
        // A failure is present only when the try block threw; on success the result is
        // UnitValue.instance and nothing is logged.
        Throwable failure = Results.exceptionOrNull(languageSyncResult);
        if (failure != null) {
            Log.e("AppLanguage", "syncAppCompatFromPrefs failed", failure);
        }

        // The same injected client used by the image pipeline is published as
        // ProviderRegistry.sharedClient for code that reads it from there.
        ShareComponent component = (ShareComponent) e_2.p(this, ShareComponent.class);
        OkHttpClient httpClient = (OkHttpClient) ((HubApplicationComponent) component).okHttpClientProvider.get();
        OkHttpClient previousClient = ProviderRegistry.sharedClient;
        Intrinsics.checkNotNullParameter(httpClient, "client");
        ProviderRegistry.sharedClient = httpClient;
        // Registers a StopClearer that holds a reference to this application.
        androidx.lifecycle.m0_2.i.f.a(new StopClearer(this));
        ShareSettings shareSettings = (ShareSettings) e_2.p(this, ShareSettings.class);
        // The ComposeLambda and both HeroSectionCallback objects are given the injected share
        // settings or the OAuth code exchange, each with its own integer code.
        g_2.r().c = new ComposeLambda(3, shareSettings);
        g_2.r().e = new HeroSectionCallback(27, shareSettings);
        CymeVioOAuthCodeExchangeEntryPoint entryPoint = (CymeVioOAuthCodeExchangeEntryPoint) e_2.p(this, CymeVioOAuthCodeExchangeEntryPoint.class);
        CymeVioOAuthCodeExchange oauthCodeExchange = entryPoint.cymeVioOAuthCodeExchange();
        g_2.r().d = new HeroSectionCallback(28, oauthCodeExchange);
        // The builder gets the name and, if missing, a fresh monitor config; both are copied into
        // the tracking options.
        ConfigBuilder builder = new ConfigBuilder();
        builder.name = "FenriRia";
        if (builder.monitorConfig == null) {
            builder.monitorConfig = new MonitorConfig();
        }
        TrackingOptions trackingOptions = new TrackingOptions();
        trackingOptions.monitorConfig = (MonitorConfig) builder.monitorConfig;
        trackingOptions.name = (String) builder.name;
        // The logger list is cast to ArrayList, so it has to be one at runtime or this line throws
        // ClassCastException; each onCreate call appends another DriveLogger.
        DriveLogger driveLogger = new DriveLogger(trackingOptions);
        ((ArrayList) AppLog.instance.loggers).add(driveLogger);
    }
}
