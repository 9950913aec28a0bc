/*
 * Operation entries shown with an icon. Each is a SettingOption whose subclasses pick a drawable
 * id inside a Compose call, and its icon is reported as tintable unless getShouldTintIcon is
 * overridden.
 */
package net.fenriria.app.model;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import app.inject.SettingOption;

public abstract class BaseOperation extends SettingOption {
   public static final int $stable = 0;
   private final boolean shouldTintIcon = true;

   public BaseOperation(String value, int label) {
      super(value, label);
      Intrinsics.checkNotNullParameter(value, "value");
   }

   public boolean getShouldTintIcon() {
      return this.shouldTintIcon;
   }

   public abstract int getImage(Composer composer, int changed);
}
