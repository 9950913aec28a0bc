/*
 * Maps one argument to a result, using the case picked by the id given at construction. Most cases
 * cast the argument to the type they expect, so an argument of another type throws
 * ClassCastException. The cases pick a device profile from a package-manager feature, set
 * semantics properties, fill keyframe animation specs, build string keys, return chart insets,
 * derive a chart's x step, and pull ids or a uri from data objects. Several cases only return true
 * or the unit marker.
 */
package app.tasks;

import app.animation.KeyframesConfig;
import app.chartdraw.ChartContext;
import app.chartlayout.ChartInsets;
import app.chartmodel.ChartEntry;
import app.chartmodel.ChartModel;
import app.chartmodel.Series;
import app.checks.NullChecks;
import app.core.UnitValue;
import app.function.Function1;
import app.input.InputInfo;
import app.layout.LayoutScope;
import app.math.MathUtils;
import app.model.CompositeKey;
import app.params.Attribute;
import app.reflect.PropertyRef;
import app.runtime.ComposerState;
import app.runtime.DynamicLocal;
import app.runtime.Locals;
import app.runtime.StaticLocal;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsSetters;
import app.tree.Node;
import app.ui.CircularProgress;
import app.ui.DialogComponents;
import app.ui.DrawerDefaults;
import app.ui.DrawerTarget;
import app.ui.IndicatorDefaults;
import app.ui.SheetDefaults;
import app.ui.SheetTarget;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Iterator;
import java.util.List;

import net.fenriria.app.database.Server;
import net.fenriria.app.model.FileObject;

public final class SwitchFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 28 have their own cases, and any other value, negative
     * included, takes the default case.
     */
    public final int id;

    public SwitchFunction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null; case 21 returns it when an attribute's parent is not itself an Attribute.
        Attribute noParent = null;
        UnitValue unit = UnitValue.instance;
        switch (this.id) {
            case 0: {
                ComposerState composer = (ComposerState) obj;
                StaticLocal contextLocal = AndroidCompositionLocals_androidKt.b;
                // Calling getClass on a null composer throws NullPointerException, so this acts as
                // a null check before the context is read.
                composer.getClass();
                Object profile;
                // The leanback feature marks a TV device.
                if (!((Context) Locals.read(composer, contextLocal)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    ProfileFactory.instance.getClass();
                    profile = TouchProfile.value;
                } else {
                    profile = TvProfile.value;
                }
                return profile;
            }
            case 1: {
                InputInfo input = (InputInfo) obj;
                return Boolean.TRUE;
            }
            case 2: {
                InputInfo input = (InputInfo) obj;
                // True unless the input exists and has kind 2, so a null input yields true; kind 2
                // gives false and kind 1 gives true.
                return !(input != null && input.kind == 2);
            }
            // Only checks that the argument is a non-null Float, since getClass on null throws,
            // then returns the unit marker.
            case 3:
                ((Float) obj).getClass();
                return unit;
            case 4:
                return Boolean.TRUE;
            case 5:
                SemanticsSetters.setIntProperty((SemanticsReceiver) obj, 0);
                return unit;
            case 6: {
                DrawerTarget target = (DrawerTarget) obj;
                float drawerSize = DrawerDefaults.size;
                return Boolean.TRUE;
            }
            case 7: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                return unit;
            }
            case 8: {
                SheetTarget target = (SheetTarget) obj;
                float sheetSize = SheetDefaults.size;
                return Boolean.TRUE;
            }
            case 9: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                float indicatorSize = IndicatorDefaults.size;
                return unit;
            }
            // Cases 10 and 11 split one 1332 ms cycle; here the value goes from 0 at 0 ms, with
            // the circular easing, to 290 at 666 ms. The int argument of at is a time, as case 11
            // passes durationMillis there.
            case 10: {
                KeyframesConfig config = (KeyframesConfig) obj;
                config.durationMillis = 1332;
                config.at(0.0F, 0).easing = CircularProgress.circularEasing;
                config.at(290.0F, 666);
                return unit;
            }
            case 11: {
                // Second half of the same cycle: 0 at 666 ms to 290 at 1332 ms, read from
                // durationMillis so the end stays tied to the duration set just above.
                KeyframesConfig config = (KeyframesConfig) obj;
                config.durationMillis = 1332;
                config.at(0.0F, 666).easing = CircularProgress.circularEasing;
                config.at(290.0F, config.durationMillis);
                return unit;
            }
            case 12: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                float indicatorSize = CircularProgress.indicatorSize;
                return unit;
            }
            case 13: {
                // Cases 13 to 16 share an 1800 ms cycle, and each moves from 0 to 1 in its own
                // window: 0 to 750, 333 to 1183, 1000 to 1567 and 1267 to 1800 ms, so the windows
                // overlap.
                KeyframesConfig config = (KeyframesConfig) obj;
                config.durationMillis = 1800;
                config.at(0.0F, 0).easing = CircularProgress.firstLineHeadEasing;
                config.at(1.0F, 750);
                return unit;
            }
            case 14: {
                KeyframesConfig config = (KeyframesConfig) obj;
                config.durationMillis = 1800;
                config.at(0.0F, 333).easing = CircularProgress.firstLineTailEasing;
                config.at(1.0F, 1183);
                return unit;
            }
            case 15: {
                KeyframesConfig config = (KeyframesConfig) obj;
                config.durationMillis = 1800;
                config.at(0.0F, 1000).easing = CircularProgress.secondLineHeadEasing;
                config.at(1.0F, 1567);
                return unit;
            }
            case 16: {
                KeyframesConfig config = (KeyframesConfig) obj;
                config.durationMillis = 1800;
                config.at(0.0F, 1267).easing = CircularProgress.secondLineTailEasing;
                config.at(1.0F, 1800);
                return unit;
            }
            case 17: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                PropertyRef[] properties = SemanticsSetters.properties;
                SemanticsKey key = SemanticsKeys.flagKey;
                PropertyRef property = SemanticsSetters.properties[5];
                receiver.set(key, Boolean.TRUE);
                return unit;
            }
            case 18:
                // Unboxes the Float, so a null argument throws NullPointerException; 10 becomes
                // 7.0.
                return (Float) obj * 0.7F;
            case 19: {
                LayoutScope scope = (LayoutScope) obj;
                DynamicLocal dialogLocal = DialogComponents.local;
                return unit;
            }
            case 20: {
                CompositeKey key = (CompositeKey) obj;
                NullChecks.checkParameter(key, "it");
                // Joins the three fields with a pipe, so scope "a", id 5 and variant "b" give
                // "a|5|b".
                return key.scope + "|" + key.id + "|" + key.variant;
            }
            case 21: {
                Attribute attribute = (Attribute) obj;
                NullChecks.checkParameter(attribute, "it");
                Node parent = attribute.parent;
                // Walks one level up: returns the parent only when it is an Attribute, and null
                // for a missing parent or a parent node of another kind.
                return parent instanceof Attribute ? (Attribute) parent : noParent;
            }
            case 22: {
                Attribute attribute = (Attribute) obj;
                NullChecks.checkParameter(attribute, "it");
                // Renders the attribute as name=value, so name "size" with value "12" gives
                // "size=12"; a null value prints as "null".
                return attribute.name + "=" + attribute.value;
            }
            case 23:
                // Cases 23 and 24 use the Resources only for the null check and return constant
                // false and true.
                NullChecks.checkParameter((Resources) obj, "<unused var>");
                return Boolean.FALSE;
            case 24:
                NullChecks.checkParameter((Resources) obj, "<unused var>");
                return Boolean.TRUE;
            case 25: {
                // The chart context is used only for the null check; the result is zero insets on
                // every side.
                NullChecks.checkParameter((ChartContext) obj, "it");
                float zero = 0;
                return new ChartInsets(zero, zero, zero, zero);
            }
            case 26: {
                // Step between x values: the GCD of all non-zero x deltas over every series.
                ChartModel model = (ChartModel) obj;
                NullChecks.checkParameter(model, "it");
                Iterator seriesIterator = ((Iterable) model.series).iterator();
                // Combined step across series; it stays null until the first series has been
                // handled.
                Double step = null;
                while (true) {
                    boolean hasNext = seriesIterator.hasNext();
                    // Reset to 1.0 on every pass, so an empty series, a series with one entry, or
                    // one that only repeats a single x contributes 1.0. With no series at all, the
                    // result is 1.0.
                    double seriesStep = 1.0;
                    if (!hasNext) {
                        return step != null ? step.doubleValue() : seriesStep;
                    }
                    List entries = ((Series) seriesIterator.next()).entries;
                    NullChecks.checkParameter(entries, "<this>");
                    if (!entries.isEmpty()) {
                        Iterator entryIterator = entries.iterator();
                        // Seeding from the first entry cannot fail because the list was checked
                        // non-empty; each later x is compared with the one just before it in list
                        // order, with no sorting.
                        double previousX = ((ChartEntry) entryIterator.next()).x;
                        Double entriesStep = null;
                        while (entryIterator.hasNext()) {
                            double x = ((ChartEntry) entryIterator.next()).x;
                            double delta = Math.abs(x - previousX);
                            // Zero deltas from repeated x values are skipped. The first non-zero
                            // delta is kept as it is, and later ones are folded in with
                            // MathUtils.gcd; for x values 1 and 3 the only delta is 2, so the
                            // series step is 2.0 with no gcd call.
                            if (delta != 0.0) {
                                if (entriesStep != null) {
                                    delta = MathUtils.gcd(entriesStep, delta);
                                }
                                entriesStep = delta;
                            }
                            previousX = x;
                        }
                        if (entriesStep != null) {
                            // A zero after folding only non-zero deltas means no usable step was
                            // found, so the computation fails rather than returning 0.
                            if (entriesStep.doubleValue() == 0.0) {
                                throw new IllegalArgumentException("The x values are too precise. The maximum precision is four decimal places.");
                            }
                            seriesStep = entriesStep.doubleValue();
                        }
                    }
                    // The first series sets step directly; each later series step is combined with
                    // it through MathUtils.gcd.
                    if (step != null) {
                        seriesStep = MathUtils.gcd(step, seriesStep);
                    }
                    step = seriesStep;
                }
            }
            case 27: {
                Server server = (Server) obj;
                NullChecks.checkParameter(server, "it");
                // Cases 27 and 28 both return the server's id unchanged.
                return server.id;
            }
            case 28: {
                Server server = (Server) obj;
                NullChecks.checkParameter(server, "it");
                return server.id;
            }
            default: {
                FileObject fileObject = (FileObject) obj;
                NullChecks.checkParameter(fileObject, "it");
                // Any id outside 0 to 28 lands here and returns the file object's uri.
                return fileObject.uri();
            }
        }
    }
}
