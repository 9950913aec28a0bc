/*
 * Composable helper objects that return image-loading requests or draw small composables from two
 * stored ints, with the behaviour chosen by variant. Variants 0, 1, 4 and the default open a
 * group, take the Android Context from the composition, build a Glide request chain from the two
 * ints and a shared default transition, and return that request object rather than Unit. Variants
 * 0 and 1 also pass FileItemKt.requestOptions into the chain. Variants 2 and 3 instead call
 * another composable with the two ints and return Unit.
 */
package app.filebrowser;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.function.Function2;
import app.imaging.TransitionFactory;
import app.intrinsics.Intrinsics;
import app.work.LookupUi;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.coroutines.SubscriptionScreens;
import ui.Unit;

public final class GlideImageLambda implements Function2 {
    public final int variant;

    public final int width;

    public final int height;

    /**
     * The two ints are stored as given; nothing here checks them, so zero or negative values reach
     * the callee unchanged.
     */
    public GlideImageLambda(int width, int height, int variant) {
        this.variant = variant;
        this.width = width;
        this.height = height;
    }

    public GlideImageLambda(int width, int height, int flags, int variant) {
        this.variant = variant;
        this.width = width;
        this.height = height;
    }

    @Override // app.function.Function2
    public final Object invoke(Object composer, Object obj2) {
        int variant = this.variant;
        Composer composer2 = (Composer) composer;
        switch (variant) {
            case 0: {
                // Each request-building variant wraps its work in a replace group with its own key
                // and closes it before returning.
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                composerImpl.startReplaceGroup(-820701325);
                com.bumptech.glide.p_2 glide = ((com.bumptech.glide.p_2) com.bumptech.glide.d_2.c((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b))
                        .l().m(width, this.height)).H(TransitionFactory.defaultTransition()).A_2(FileItemKt.requestOptions);
                // Throws if the chain produced null; the label names the last call in the chain.
                Intrinsics.checkNotNullExpressionValue(glide, "apply(...)");
                composerImpl.endGroup(false);
                return glide;
            }
            case 1: {
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                composerImpl.startReplaceGroup(1310616114);
                com.bumptech.glide.p_2 request = ((com.bumptech.glide.p_2) com.bumptech.glide.d_2.c((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b))
                        .l().m(width, this.height)).H(TransitionFactory.defaultTransition()).A_2(FileItemKt.requestOptions);
                Intrinsics.checkNotNullExpressionValue(request, "apply(...)");
                composerImpl.endGroup(false);
                return request;
            }
            case 2: {
                // obj2 is not read; updateChangedFlags(1) supplies the changed flags for the call.
                int flags = ComposerUtils.updateChangedFlags(1);
                SubscriptionScreens.showBenefitItem(width, this.height, composer2, flags);
                // break leads to the Unit return after the switch.
                break;
            }
            case 3: {
                int flags = ComposerUtils.updateChangedFlags(1);
                LookupUi.PageIndicator(width, this.height, composer2, flags);
                break;
            }
            case 4: {
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                composerImpl.startReplaceGroup(-118099186);
                // The same chain as variant 0, but it ends after the transition call, without
                // FileItemKt.requestOptions.
                com.bumptech.glide.p_2 transition = ((com.bumptech.glide.p_2) com.bumptech.glide.d_2.c((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b))
                        .l().m(width, this.height)).H(TransitionFactory.defaultTransition());
                Intrinsics.checkNotNullExpressionValue(transition, "transition(...)");
                composerImpl.endGroup(false);
                return transition;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                composerImpl.startReplaceGroup(2049284054);
                com.bumptech.glide.p_2 transition = ((com.bumptech.glide.p_2) com.bumptech.glide.d_2.c((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b))
                        .l().m(width, this.height)).H(TransitionFactory.defaultTransition());
                Intrinsics.checkNotNullExpressionValue(transition, "transition(...)");
                composerImpl.endGroup(false);
                return transition;
            }
        }
        return Unit.INSTANCE;
    }
}
