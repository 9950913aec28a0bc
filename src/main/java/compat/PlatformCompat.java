/*
 * Bundles unrelated callbacks behind the interfaces it implements: rejecting .class file names,
 * building a Typeface from a weight with a sans-serif fallback, recognizing TLS sockets by class
 * name and finding their OpenSSLSocketImpl superclass, creating a MessageDigest, sizing a
 * MemoryBlock, logging references finalized without closing, and loading native libraries with a
 * recovery loop. Only toString reads the kind field.
 */
package compat;

import app.tasks.TimeoutHead;

import app.ui.ComposerHelper;

import android.graphics.Typeface;
import android.util.Log;

import androidx.fragment.app.j0_2;

import app.image.ui.ImageState;

import app.memory.MemoryBlock;

import app.text.StringsKt;

import app.util3.KeyValueStore;

import com.facebook.soloader.SoLoader;

import app.lifecycle.ErrorBodyReader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.net.ssl.SSLSocket;

import coroutine.CoroutineElement;

import fragments.FragmentHook;

import logging.BitmapLog;
import logging.LogPrinter;

import measure.SizeFunction;

import nativeloader.AppLog;
import nativeloader.LibraryLoader;

import platform.OpenTarget;
import platform.SocketOpenTarget;
import platform.TransferKind;

import references.CloseableRef;
import references.Easing;
import references.LeakHandler;

import runtime.Intrinsics;

import storage.ByteString;
import storage.Path;

import storageutil.ResourceFiles;
import storageutil.Separators;

import typography.ColorPalette;
import typography.FontFamilyName;
import typography.TransferStatus;

public final class PlatformCompat implements FragmentHook, LibraryLoader, ErrorBodyReader, TransferKind, LeakHandler, SizeFunction, TransferStatus, KeyValueStore, CoroutineElement {
	public static PlatformCompat instance;
	public final int kind;

	public PlatformCompat(int kind) {
		this.kind = kind;
	}

	/**
	 * Returns false when the last path component ends in .class. The component is whatever follows
	 * the last slash, or the last backslash when there is no slash. A two-byte path that has a
	 * volume letter counts as empty, so it yields true.
	 */
	public static final boolean isNotClassPath(Path path) {
		Path root = ResourceFiles.ROOT;
		ByteString name = path.bytes;
		int index = ByteString.lastIndexOf(name, Separators.SLASH);
		if (index == -1) {
			index = ByteString.lastIndexOf(path.bytes, Separators.BACKSLASH);
		}
		if (index != -1) {
			name = ByteString.substring(name, index + 1, 0, 2);
		} else if (path.volumeLetter() != null && name.size() == 2) {
			name = ByteString.EMPTY;
		}
		return !StringsKt.endsWith(name.utf8(), ".class", true);
	}

	/**
	 * A null or empty name with style 0 and the default palette yields Typeface.DEFAULT directly.
	 * Otherwise the palette and style are combined into one Android style, which is applied to the
	 * named family or, without a name, to the default family.
	 */
	public static Typeface createTypeface(String str, ColorPalette colorPalette, int fontStyle) {
		Typeface typeface;
		if (fontStyle == 0 && Intrinsics.areEqual(colorPalette, ColorPalette.DEFAULT) && (str == null || str.length() == 0)) {
			return Typeface.DEFAULT;
		}
		int style = ImageState.toTypefaceStyle(colorPalette, fontStyle);
		if (str != null && str.length() != 0) {
			typeface = Typeface.create(str, style);
		} else {
			typeface = Typeface.defaultFromStyle(style);
		}
		return typeface;
	}

	@Override
	public boolean matchesSocket(SSLSocket sslSocket) {
		String name = sslSocket.getClass().getName();
		return StringsKt.startsWith(name, "com.google.android.gms.org.conscrypt.", false);
	}

	/**
	 * Maps the weight in hundreds to a family: 0–1 thin, 2–3 light, 5 medium, 8–10 black, and any
	 * other value plain sans-serif. For example, weight 350 gives class 3 and so sans-serif-light.
	 * An unresolved family falls back to plain sans-serif with the same style.
	 */
	@Override
	public Typeface createNamed(FontFamilyName fontFamily, ColorPalette colorPalette, int fontStyle) {
		Typeface typeface;
		String name;
		String familyName;
		// Throws NullPointerException for a null family; the family is not used in any other way.
		fontFamily.getClass();
		int weightClass = colorPalette.weight / 100;
		int inRange = 0;
		if (weightClass >= 0 && weightClass < 2) {
			familyName = "sans-serif-thin";
		} else {
			if (2 <= weightClass && weightClass < 4) {
				familyName = "sans-serif-light";
			} else if (weightClass == 4) {
				familyName = "sans-serif";
			} else {
				if (weightClass != 5) {
					if (6 <= weightClass && weightClass < 8) {
						inRange = 1;
					}
					if (inRange != 0) {
						name = "sans-serif";
					} else {
						if (8 <= weightClass && weightClass < 11) {
							inRange = 1;
						}
						if (inRange != 0) {
							name = "sans-serif-black";
						} else {
							name = "sans-serif";
						}
					}
				} else {
					name = "sans-serif-medium";
				}
				familyName = name;
			}
		}
		if (familyName.length() != 0) {
			typeface = createTypeface(familyName, colorPalette, fontStyle);
		} else {
			typeface = null;
		}
		// A result equal to a default typeface means the named family is not available.
		if (typeface == null || Intrinsics.areEqual(typeface, Typeface.create(Typeface.DEFAULT, ImageState.toTypefaceStyle(colorPalette, fontStyle))) || Intrinsics.areEqual(typeface, createTypeface(null, colorPalette, fontStyle))) {
			typeface = null;
		}
		if (typeface == null) {
			return createTypeface("sans-serif", colorPalette, fontStyle);
		}
		return typeface;
	}

	/**
	 * Without a provider, the platform picks one. An unknown algorithm throws
	 * NoSuchAlgorithmException in both cases.
	 */
	@Override
	public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
		if (provider == null) {
			return MessageDigest.getInstance(algorithm);
		}
		return MessageDigest.getInstance(algorithm, provider);
	}

	/**
	 * Any object that is not a MemoryBlock fails the cast with ClassCastException.
	 */
	@Override
	public int measure(Object obj) {
		return ((MemoryBlock) obj).getSize();
	}

	@Override
	public Typeface createDefault(ColorPalette colorPalette, int fontStyle) {
		return createTypeface(null, colorPalette, fontStyle);
	}

	@Override
	public void onAttach(j0_2 host) {
	}

	@Override
	public void onDetach() {
	}

	/**
	 * Climbs from the socket's runtime class to the first class whose simple name is
	 * OpenSSLSocketImpl. If the chain ends first, an AssertionError naming the socket type is
	 * thrown.
	 */
	@Override
	public OpenTarget createAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
		Class<?> socketClass = sslSocket.getClass();
		Class<?> superclass = socketClass;
		while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
			superclass = superclass.getSuperclass();
			if (superclass == null) {
				throw new AssertionError(ComposerHelper.concat(socketClass, "No OpenSSLSocketImpl superclass of socket of type "));
			}
		}
		return new SocketOpenTarget(superclass);
	}

	/**
	 * Only if the logger allows level 5, logs the hex identity hashes of this handler and of the
	 * reference, plus the referent's class name, or null when get returns null.
	 */
	@Override
	public void reportLeak(Easing easing, Throwable throwable) {
		Object value = easing.get();
		Object[] objArr = {Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(easing)), value == null ? null : value.getClass().getName()};
		if (BitmapLog.logger.isLoggable(5)) {
			LogPrinter.println(5, CloseableRef.class.getSimpleName(), String.format(null, "Finalized without closing: %x %x (type = %s)", objArr));
		}
	}

	@Override
	public boolean loadLibrary(String libraryName) {
		Boolean loaded;
		// Without so-sources the library goes straight to System.loadLibrary, once per name.
		systemLoad: {
			if (SoLoader.e == null) {
				ReentrantReadWriteLock lock = SoLoader.c;
				lock.readLock().lock();
				sourcesReady: {
					try {
						// Rechecked after taking the read lock, since the field may change between
						// the unlocked read and the lock.
						if (SoLoader.e != null) {
							break sourcesReady;
						}
						// The Android vendor URL marks an Android runtime. There, SoLoader.k()
						// must already be true, and the load is left to the paths below rather
						// than to System.loadLibrary.
						if ("http://www.android.com/".equals(System.getProperty("java.vendor.url"))) {
							if (!SoLoader.k()) {
								throw new IllegalStateException("SoLoader.init() not yet called");
							}
							break sourcesReady;
						}
						synchronized (SoLoader.class) {
							// True only when this call did the load; false when the name is
							// already in the set.
							boolean contains = SoLoader.h.contains(libraryName);
							boolean loadedNow = !contains;
							if (!contains) {
								System.loadLibrary(libraryName);
							}
							loaded = loadedNow;
						}
					} catch (Throwable e) {
						SoLoader.c.readLock().unlock();
						throw e;
					}
					lock.readLock().unlock();
					break systemLoad;
				}
				lock.readLock().unlock();
			}
			loaded = null;
		}
		if (loaded != null) {
			return loaded;
		}
		if (!SoLoader.k) {
			return AppLog.loadLibrary(libraryName);
		}
		if (SoLoader.m != 2) {}
		String mappedName = System.mapLibraryName(libraryName);
		TimeoutHead recoverer = null;
		// Each UnsatisfiedLinkError gets one recovery attempt under the write lock, which excludes
		// the read-locked path above. While the recoverer, fetched once, returns true, the load is
		// retried and SoLoader.f counts the retries. With no recoverer, or when recover returns
		// false, the original error is thrown.
		while (true) {
			try {
				return SoLoader.l(mappedName, libraryName, 0, null);
			} catch (UnsatisfiedLinkError e) {
				Log.w("SoLoader", "Starting recovery for " + mappedName, e);
				SoLoader.c.writeLock().lock();
				recovery: {
					try {
						if (recoverer == null) {
							recoverer = SoLoader.f();
						}
						if (recoverer == null || !recoverer.recover(e, SoLoader.e)) {
							break recovery;
						}
						SoLoader.f.getAndIncrement();
						Log.w("SoLoader", "Attempting to load library again");
					} catch (com.facebook.soloader.r_2 apkMissing) {
						Log.e("SoLoader", "Base APK not found during recovery", apkMissing);
						throw apkMissing;
					} catch (Exception recoveryError) {
						// Other recovery failures are logged, but the original link error is
						// rethrown so callers see the load failure.
						Log.e("SoLoader", "Got an exception during recovery, will throw the initial error instead", recoveryError);
						throw e;
					} finally {
						SoLoader.c.writeLock().unlock();
					}
					continue;
				}
				Log.w("SoLoader", "Failed to recover");
				throw e;
			}
		}
	}

	/**
	 * Only kind 14 reports the fixed name; other kinds use Object's default.
	 */
	@Override // java.lang.Object
	public String toString() {
		if (this.kind != 14) {
			return super.toString();
		}
		return "CompositionErrorContext";
	}
}
