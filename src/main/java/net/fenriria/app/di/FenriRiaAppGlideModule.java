/*
 * Adds the app's own components to Glide's registry when Glide sets up: three handlers keyed on
 * String, each given the context, and one keyed on InputStream. Registry.append puts each one
 * after whatever is already registered for that class. Glide therefore tries them after earlier
 * and default entries, in the order written here, so moving a line changes which one takes
 * precedence.
 */
package net.fenriria.app.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import glide.AppGlideModule;

import app.cover.CoverLoaderFactory;
import app.cover.ResourceLoaderFactory;

import image.UrlLoader;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import loader.LocalStringLoader;

public final class FenriRiaAppGlideModule extends AppGlideModule {
   public static final int $stable = 8;

   @Override
   public void registerComponents(Context context, Glide glide, Registry registry) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(glide, "glide");
      Intrinsics.checkNotNullParameter(registry, "registry");
      registry.append(String.class, new LocalStringLoader(context));
      registry.append(String.class, new UrlLoader(context, 4));
      registry.append(String.class, new ResourceLoaderFactory(context, 0));
      registry.append(InputStream.class, new CoverLoaderFactory());
   }
}
