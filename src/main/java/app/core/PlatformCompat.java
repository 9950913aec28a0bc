/*
 * Static wrappers around Android platform calls: line-break configuration for static layouts,
 * back-callback registration, the uniforms of a refraction runtime shader, and creation of boring
 * layouts. RuntimeShader, LineBreakConfig and OnBackInvokedDispatcher exist only from API 33, so
 * calls to these wrappers belong behind an SDK check.
 */
package app.core;

import android.graphics.RuntimeShader;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


public abstract class PlatformCompat {

   public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
      return new LineBreakConfig.Builder();
   }

   public static void setLineBreakConfig(StaticLayout.Builder lineBreak, android.graphics.text.LineBreakConfig config) {
      lineBreak.setLineBreakConfig(config);
   }

   public static OnBackInvokedCallback asBackCallback(Object value) {
      // This is only a cast, so a value of any other type throws ClassCastException.
      return (OnBackInvokedCallback) value;
   }

   public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback value) {
      // Passes 1000000 as the priority; the dispatcher calls higher-priority callbacks first.
      dispatcher.registerOnBackInvokedCallback(1000000, value);
   }

   public static void setRefractionAmount(RuntimeShader sk, float value) {
      // Each uniform name must match one declared in the shader source, because setFloatUniform
      // throws for an unknown name.
      sk.setFloatUniform("refractionAmount", value);
   }

   public static void setRefractionHeight(RuntimeShader sk, float value) {
      sk.setFloatUniform("refractionHeight", value);
   }

   public static void setOffset(RuntimeShader sk, float x, float y) {
      sk.setFloatUniform("offset", x, y);
   }

   public static void setSize(RuntimeShader sk, float x, float y) {
      sk.setFloatUniform("size", x, y);
   }

   public static void setCornerRadii(RuntimeShader sk, float[] values) {
      sk.setFloatUniform("cornerRadii", values);
   }

   public static RuntimeShader createRuntimeShader(String s) {
      return new RuntimeShader(s);
   }

   public static BoringLayout.Metrics isBoring(CharSequence cs, TextPaint paint, TextDirectionHeuristic heuristic) {
      // Calls the overload with fallback line spacing on and no metrics object to reuse. It
      // returns null when the text is not boring, for example when it spans several lines.
      return BoringLayout.isBoring(cs, paint, heuristic, true, null);
   }

   public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
      // A spacing multiplier of 1 and an extra of 0 keep the font's natural line height, and the
      // final true turns on fallback line spacing.
      return new BoringLayout(text, paint, width, align, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth, true);
   }
}
