/*
 * Factory whose behaviour depends on kind. p returns a kind-0 SchemeModelLoader for kind 0, a
 * v8.c_2 built from the context and this factory for kind 2, and a kind-3 SchemeModelLoader
 * otherwise. c and d open and close raw resources as InputStreams. buildComponent wires a separate
 * object graph from the stored context and throws IllegalStateException when none is set. The
 * no-arg constructor sets kind 4, so p on such an instance yields kind-3 loaders.
 */
package app.cover;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import v8.f_2;
import v8.r_2;
import v8.s;
import v8.x_2;

public final class ResourceLoaderFactory implements s, f_2 {
	public final int kind;
	public Context context;

	// The context is assigned later, before buildComponent() is called.
	public ResourceLoaderFactory() {
		this.kind = 4;
	}

	@Override
	public Class a() {
		return InputStream.class;
	}

	/**
	 * Each provider is created once and several are shared, e.g. storeProvider goes to the
	 * scheduler factory, the default scheduler, the uploader and the initializer; any reordering
	 * must keep each variable assigned before its first use.
	 */
	public xc.j buildComponent() {
		Context context = this.context;
		if (context == null) {
			String name = Context.class.getCanonicalName();
			throw new IllegalStateException(name + " must be set");
		}
		xc.j component = new xc.j();
		component.a = zc.a_2.a(xc.l_2.a);
		yc.d_2 contextProvider = new yc.d_2(1, context);
		component.b = contextProvider;
		yc.d_2 nestedContextProvider = new yc.d_2(0, contextProvider);
		component.c = zc.a_2.a(new ed.l_2(contextProvider, nestedContextProvider, 1));
		// Reads component.b back instead of using contextProvider; both hold the same object.
		yc.d_2 appContextProvider = component.b;
		component.d = new ed.e_2(appContextProvider, 1);
		ti.a_2 schemaProvider = zc.a_2.a(new ed.e_2(appContextProvider, 0));
		ed.e_2 firstFactory = component.d;
		ti.a_2 storeProvider = zc.a_2.a(new ed.l_2(firstFactory, schemaProvider, 0));
		component.e = storeProvider;
		cd.d_2 clockFactory = new cd.d_2(0);
		yc.d_2 sharedContextProvider = component.b;
		cd.e_2 schedulerFactory = new cd.e_2(sharedContextProvider, storeProvider, clockFactory, 0);
		ti.a_2 baseProvider = component.a;
		ti.a_2 registryProvider = component.c;
		cd.b_2 defaultScheduler = new cd.b_2(baseProvider, registryProvider, schedulerFactory, storeProvider, storeProvider);
		dd.k uploader = new dd.k(sharedContextProvider, registryProvider, storeProvider, schedulerFactory, baseProvider, storeProvider, storeProvider);
		dd.l_2 initializer = new dd.l_2(baseProvider, storeProvider, schedulerFactory, storeProvider);
		component.f = zc.a_2.a(new cd.e_2(defaultScheduler, uploader, initializer, 1));
		return component;
	}

	@Override
	public Object c(int resourceId, Resources.Theme theme, Resources resources) {
		// The theme is ignored; openRawResource throws Resources.NotFoundException for an unknown
		// id.
		return resources.openRawResource(resourceId);
	}

	@Override
	public void d(Object data) throws IOException {
		((InputStream) data).close();
	}

	@Override
	public r_2 p(x_2 multiFactory) {
		// The stored context must be non-null here: a kind-0 loader rejects null, and a kind-3
		// loader calls getApplicationContext on it.
		switch (this.kind) {
			case 0: {
				return new SchemeModelLoader(this.context, 0);
			}
			case 2: {
				return new v8.c_2(this.context, this);
			}
			default: {
				return new SchemeModelLoader(this.context, 3);
			}
		}
	}

	public ResourceLoaderFactory(Context context, int kind) {
		this.kind = kind;
		// Kind 1 keeps only the application context, so no Activity reference is held; the other
		// kinds keep the given context and reject null.
		switch (kind) {
			case 1: {
				this.context = context.getApplicationContext();
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(context, "context");
				this.context = context;
			}
		}
	}

	/**
	 * Stores the context as given, with no null check and no application-context swap; the boolean
	 * only selects this overload.
	 */
	public ResourceLoaderFactory(Context context, int kind, boolean unused) {
		this.kind = kind;
		this.context = context;
	}
}
