/*
 * Ties an image loader, held only weakly, to system memory callbacks and a network observer. Trim
 * requests shrink the loader's strong memory cache and may clear its weak cache. Once the loader
 * has been collected, a callback shuts everything down instead. Shutdown unregisters the
 * callbacks, stops the network observer and clears the reference.
 */
package imageloader;

import app.tasks.TimeoutHead;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import cache.MemoryCache;

import fallback.NoopNetworkObserver;

import loader.RealImageLoader;

import network.NetworkObserver;
import network.RealNetworkObserver;

import permissions.PermissionChecker;

import java.lang.ref.WeakReference;

public final class NetworkTrimObserver implements ComponentCallbacks2 {
	public Context context;
	/**
	 * Starts true and is replaced by the observer's online state when an observer is created.
	 */
	public boolean networkAvailable;
	public NetworkObserver networkObserver;
	public boolean shutdown;
	public final WeakReference targetRef;

	public NetworkTrimObserver(RealImageLoader imageLoader) {
		this.targetRef = new WeakReference(imageLoader);
		this.networkAvailable = true;
	}

	/**
	 * Creates the network observer only once. A no-op observer is used when the loader disables
	 * it, the connectivity service is absent, ACCESS_NETWORK_STATE is not granted, or the real
	 * observer's constructor throws.
	 */
	public final synchronized void registerNetworkObserver() {
		NetworkObserver observer;
		RealImageLoader imageLoader = (RealImageLoader) this.targetRef.get();
		if (imageLoader != null) {
			if (this.networkObserver == null) {
				if (imageLoader.options.networkObserverEnabled) {
					Context context = imageLoader.context;
					ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
					if (connectivityManager == null || PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
						observer = new NoopNetworkObserver();
					} else {
						try {
							observer = new RealNetworkObserver(connectivityManager, this);
						} catch (Exception ignored) {
							observer = new NoopNetworkObserver();
						}
					}
				} else {
					observer = new NoopNetworkObserver();
				}
				this.networkObserver = observer;
				this.networkAvailable = observer.isOnline();
			}
		} else {
			shutdown();
		}
	}

	/**
	 * The flag makes repeated calls return at once. The context is unregistered only if one was
	 * set.
	 */
	public final synchronized void shutdown() {
		if (this.shutdown) {
			return;
		}
		this.shutdown = true;
		Context context = this.context;
		if (context != null) {
			context.unregisterComponentCallbacks(this);
		}
		NetworkObserver observer = this.networkObserver;
		if (observer != null) {
			observer.shutdown();
		}
		this.targetRef.clear();
	}

	@Override // android.content.ComponentCallbacks
	public final synchronized void onConfigurationChanged(Configuration configuration) {
		if (((RealImageLoader) this.targetRef.get()) == null) {
			shutdown();
		}
	}

	@Override // android.content.ComponentCallbacks
	public final synchronized void onLowMemory() {
		// Treated as level 80 (TRIM_MEMORY_COMPLETE), the highest trim level, so the weak cache is
		// cleared as well.
		onTrimMemory(80);
	}

	@Override // android.content.ComponentCallbacks2
	public final synchronized void onTrimMemory(int level) {
		RealImageLoader imageLoader = (RealImageLoader) this.targetRef.get();
		if (imageLoader != null) {
			MemoryCache memoryCache = (MemoryCache) imageLoader.memoryCacheLazy.getValue();
			if (memoryCache != null) {
				memoryCache.strongCache.trimMemory(level);
				TimeoutHead timeoutHead = memoryCache.weakCache;
				synchronized (timeoutHead) {
					// Level 20 (TRIM_MEMORY_UI_HIDDEN) and levels below 10 keep the weak cache; 15
					// or 80, for example, clear it.
					if (level >= 10 && level != 20) {
						timeoutHead.clear();
					}
				}
			}
		} else {
			shutdown();
		}
	}
}
