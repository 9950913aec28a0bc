/*
 * Returns a default value with no argument, using the case picked by the id given at construction.
 * Most cases build or return a fixed value: a palette, a dimension, shapes, typography, list and
 * grid positions, or a full light color scheme. Others return a new UUID or random int on each
 * call. Cases 15 and 23 always throw IllegalStateException. Cases 19 and 20 look up SQLiteDatabase
 * internals by reflection and return null when the lookup fails. An id outside 0 to 28 builds the
 * color scheme.
 */
package app.tasks;

import app.activity.BackDispatcherLocals;
import app.activity.ResultRegistryLocals;
import app.animation.AnimationCurve;
import app.core.LazyValue;
import app.core.UnitValue;
import app.function.Function0;
import app.grid.GridPosition;
import app.images.ImageLocals;
import app.lists.ListPosition;
import app.motion.MotionDefaults;
import app.owners.OwnerLocals;
import app.random.RandomBase;
import app.random.RandomSource;
import app.runtime.DynamicLocal;
import app.runtime.StaticLocal;
import app.shape.CornerShapes;
import app.sqlite.SessionReflection;
import app.testing.TestTagLocals;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;
import app.theme.ThemeShapes;
import app.theme.ThemeTypography;
import app.tokens.LightColorTokens;
import app.ui.AlphaLocals;
import app.ui.ColorPalette;
import app.ui.ContentLocals;
import app.ui.DefaultStyle;
import app.ui.OverlayDefaults;
import app.ui.OverlayLocals;
import app.ui.ShapeSet;
import app.ui.TouchTargetLocals;
import app.ui.Typography;
import app.ui.TypographyDefaults;
import app.unit.Dimension;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.UUID;

public final class SwitchSupplier implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 takes the default case.
     */
    public final int id;

    public SwitchSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.instance;
        // Stays null unless case 19 or 20 finds its method, so those cases return null on failure.
        Method method = null;

        switch (this.id) {
            case 0: {
                float taskSize = TaskDefaults.size;
                return Boolean.TRUE;
            }
            case 1:
                return ColorPalette.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095);
            case 2: {
                DynamicLocal alphaLocal = AlphaLocals.local;
                return 1.0F;
            }
            case 3: {
                StaticLocal overlayLocal = OverlayLocals.local;
                return OverlayDefaults.standard;
            }
            case 4:
                return new Dimension(0);
            case 5: {
                StaticLocal touchTargetLocal = TouchTargetLocals.local;
                return Boolean.TRUE;
            }
            case 6:
                return new DefaultStyle();
            case 7: {
                StaticLocal contentLocal = ContentLocals.local;
                // Cases 7, 13, 14, 22 and 25 all return null as their value.
                return null;
            }
            case 8: {
                float corner;
                // corner is set to 4 inside the first argument and reused in the second, so the
                // first two shapes are rounded by 4 and the third by 0.
                return new ShapeSet(CornerShapes.rounded(corner = 4), CornerShapes.rounded(corner), CornerShapes.rounded(0));
            }
            case 9:
                return TypographyDefaults.standard;
            case 10:
                return new Typography(null, null, null, null, null, null, null, null, null, null, 16383);
            case 11:
                // Nothing is cached: each invoke makes a new random UUID and returns its string
                // form.
                return UUID.randomUUID().toString();
            case 12:
                return unit;
            case 13: {
                DynamicLocal registryLocal = ResultRegistryLocals.local;
                return null;
            }
            case 14: {
                DynamicLocal dispatcherLocal = BackDispatcherLocals.local;
                return null;
            }
            case 15:
                // Invoking this case always throws with this message instead of returning a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 16: {
                AnimationCurve motionSpec = MotionDefaults.spec;
                return unit;
            }
            case 17:
                // Like case 11, but returns the UUID object itself rather than its string.
                return UUID.randomUUID();
            case 18: {
                DynamicLocal testTagLocal = TestTagLocals.local;
                return "DEFAULT_TEST_TAG";
            }
            case 19:
                // Any throwable from the lookup or from setAccessible is swallowed, and the case
                // returns null.
                try {
                    // getDeclaredMethod treats a null parameter-type array as no parameters, so
                    // this finds the no-argument method; setAccessible lets the handle be invoked
                    // despite Java access checks.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
                    declaredMethod.setAccessible(true);
                    // Assigning only after setAccessible succeeds means a failure there still
                    // returns null rather than a handle that cannot be invoked.
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 20:
                try {
                    // Reads the lazily held thread-session method. If it is null, its return type
                    // is null, or that type has no beginTransaction taking int,
                    // SQLiteTransactionListener, int and CancellationSignal, the case returns
                    // null.
                    Method threadSession = (Method) ((LazyValue) SessionReflection.threadSessionMethod).getValue();
                    if (threadSession != null) {
                        Class<?> returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                return method;
            case 21: {
                RandomBase source = RandomSource.instance;
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts that to
                // 65536 through 2147483647, which is Integer.MAX_VALUE, so the sum cannot overflow
                // or fall below 65536.
                return RandomSource.instance.javaRandom().nextInt(2147418112) + 65536;
            }
            case 22: {
                StaticLocal imageLocal = ImageLocals.local;
                return null;
            }
            case 23:
                // Like case 15, invoking this always throws rather than returning a value.
                throw new IllegalStateException("No LocalImages specified");
            case 24:
                // Cases 24 and 26 each return a new position at (0, 0) on every call.
                return new ListPosition(0, 0);
            case 25: {
                DynamicLocal ownerLocal = OwnerLocals.local;
                return null;
            }
            case 26:
                return new GridPosition(0, 0);
            case 27: {
                DynamicLocal themeLocal = ThemeLocals.local;
                return ThemeTypography.standard;
            }
            case 28: {
                DynamicLocal themeLocal = ThemeLocals.local;
                return ThemeShapes.standard;
            }
            default: {
                // Every light token is read into a local and passed to ThemeColors. The
                // constructor order differs from this read order: surfaceDim is passed right after
                // surfaceBright. A new token must therefore be placed by the constructor's order,
                // not by this list.
                long primary = LightColorTokens.primary;
                long onPrimary = LightColorTokens.onPrimary;
                long primaryContainer = LightColorTokens.primaryContainer;
                long onPrimaryContainer = LightColorTokens.onPrimaryContainer;
                long inversePrimary = LightColorTokens.inversePrimary;
                long secondary = LightColorTokens.secondary;
                long onSecondary = LightColorTokens.onSecondary;
                long secondaryContainer = LightColorTokens.secondaryContainer;
                long onSecondaryContainer = LightColorTokens.onSecondaryContainer;
                long tertiary = LightColorTokens.tertiary;
                long onTertiary = LightColorTokens.onTertiary;
                long tertiaryContainer = LightColorTokens.tertiaryContainer;
                long onTertiaryContainer = LightColorTokens.onTertiaryContainer;
                long background = LightColorTokens.background;
                long onBackground = LightColorTokens.onBackground;
                long surface = LightColorTokens.surface;
                long onSurface = LightColorTokens.onSurface;
                long surfaceVariant = LightColorTokens.surfaceVariant;
                long onSurfaceVariant = LightColorTokens.onSurfaceVariant;
                long inverseSurface = LightColorTokens.inverseSurface;
                long inverseOnSurface = LightColorTokens.inverseOnSurface;
                long error = LightColorTokens.error;
                long onError = LightColorTokens.onError;
                long errorContainer = LightColorTokens.errorContainer;
                long onErrorContainer = LightColorTokens.onErrorContainer;
                long outline = LightColorTokens.outline;
                long outlineVariant = LightColorTokens.outlineVariant;
                long scrim = LightColorTokens.scrim;
                long surfaceBright = LightColorTokens.surfaceBright;
                long surfaceContainer = LightColorTokens.surfaceContainer;
                long surfaceContainerHigh = LightColorTokens.surfaceContainerHigh;
                long surfaceContainerHighest = LightColorTokens.surfaceContainerHighest;
                long surfaceContainerLow = LightColorTokens.surfaceContainerLow;
                long surfaceContainerLowest = LightColorTokens.surfaceContainerLowest;
                long surfaceDim = LightColorTokens.surfaceDim;
                long primaryFixed = LightColorTokens.primaryFixed;
                long primaryFixedDim = LightColorTokens.primaryFixedDim;
                long onPrimaryFixed = LightColorTokens.onPrimaryFixed;
                long onPrimaryFixedVariant = LightColorTokens.onPrimaryFixedVariant;
                long secondaryFixed = LightColorTokens.secondaryFixed;
                long secondaryFixedDim = LightColorTokens.secondaryFixedDim;
                long onSecondaryFixed = LightColorTokens.onSecondaryFixed;
                long onSecondaryFixedVariant = LightColorTokens.onSecondaryFixedVariant;
                long tertiaryFixed = LightColorTokens.tertiaryFixed;
                long tertiaryFixedDim = LightColorTokens.tertiaryFixedDim;
                long onTertiaryFixed = LightColorTokens.onTertiaryFixed;
                long onTertiaryFixedVariant = LightColorTokens.onTertiaryFixedVariant;
                // The primary color is passed a second time as the surface tint.
                return new ThemeColors(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                        secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                        tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                        surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError,
                        errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim,
                        surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                        surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
                        secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed,
                        tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
            }
        }
    }
}
