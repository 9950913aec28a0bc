/*
 * A single Function1 whose behaviour is chosen by classId in a switch over cases 0 to 28, with
 * everything else falling to default. The branches cover canvas clipping, field extraction from
 * records, backdrop blur, animated-content transitions, integer sign flips used as slide offsets,
 * list-to-pair conversion, semantics and keyframe setup, and navigation-argument defaults. Cases 4
 * and 24 build new TranslateLambda instances (classIds 5, 6, 7, 8 and 25) as slide-offset
 * functions, so the class feeds itself. The two-argument constructor ignores its arguments and
 * always yields classId 11.
 */
package app.floatmath;

import app.node.StageHolder;

import app.monitor.MultiRoleHolder;

import app.archive.SignFlipFunction;

import app.reader.OpenTarget;
import app.reader.PageState;

import app.transfer.TransferKind;
import app.transfer.IntPair;
import app.transfer.Constants;

import app.lambda.ScopeHolder;

import app.semantics.ServiceState;
import app.semantics.ServiceUtils;
import app.semantics.ServiceFlags;
import app.semantics.ServiceKey;

import app.reflect.PropertyRef;

import app.navigation.NavType;
import app.navigation.NavDefaults;
import app.navigation.NavArgumentBuilder;

import java.util.List;

import app.lang.Intrinsics;

import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto;

import app.bookmark2.TaskHolder;
import app.bookmark2.ComicTranslationBookSummary;

import app.core.Unit;

import app.transitions.ContentTransformKt;
import app.transitions.TransitionDefaults;
import app.transitions.EnterTransition;
import app.transitions.ExitTransition;
import app.transitions.AnimatedContentScope;
import app.transitions.TransitionTarget;
import app.transitions.TransitionSpec;
import app.transitions.ContentSpec;
import app.transitions.ContentTransform;

import app.state3.TweenSpec;
import app.state3.SpecHolder;
import app.state3.KeyframesBuilder;
import app.state3.AnimationSpecs;

import app.easing.EasingCurves;

import app.res.StringRes;

import app.works.WorkDetailKeys;

import app.home.HomeTab;

import app.text.StringUtils;

import app.values.EmptyValue;

import app.backdrop.BackdropScope;
import app.backdrop.blur.BackdropBlur;
import app.backdrop.render.BackdropRenderer;

import app.format.FormatKt;

import androidx.fragment.app.b0_2;

import app.function.Function1;

public final class TranslateLambda implements Function1 {
    /**
     * Fixed at construction and read only by invoke; any value above 28, or below 0, reaches the
     * default branch.
     */
    public final int classId;

    public TranslateLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Read once before the switch; only cases 26, 27, 28 and default use it.
        NavType navType = NavDefaults.stringType;
        // Stays false unless case 14 finds a null or blank URL.
        boolean zBooleanValue = false;
        switch (this.classId) {
            case 0:
                StageHolder stageHolder = (StageHolder) obj;
                TaskHolder taskHolder = stageHolder.holder.primary;
                // The size is captured before save() so that FormatKt.restore in the finally block
                // gets the size from before drawing.
                long jC = taskHolder.getSize();
                taskHolder.getCanvas().save();
                try {
                    ((TaskHolder) ((MultiRoleHolder) taskHolder.primary).payload).getCanvas().clipRect(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    // The content draws inside the clip, and the finally block restores the canvas
                    // even if run() throws.
                    stageHolder.run();
                    return Unit.INSTANCE;
                } finally {
                    FormatKt.restore(taskHolder, jC);
                }
            case 1:
                FileObject fileObject = (FileObject) obj;
                Intrinsics.checkNotNullParameter(fileObject, "it");
                return fileObject.stableStorageUri();
            case 2:
                BackdropScope backdropScope = (BackdropScope) obj;
                Intrinsics.checkNotNullParameter(backdropScope, "$this$drawBackdrop");
                // Cases 2 and 23 are identical. After the blur, the renderer gets density × 22, so
                // a density of 3 gives 66.
                BackdropBlur.apply(backdropScope);
                BackdropRenderer.render(backdropScope, backdropScope.density * 22.0f, 0);
                return Unit.INSTANCE;
            case 3:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                Intrinsics.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
                // Case 3 builds its enter transition from a TransitionTarget(0, …) offset by
                // SignFlipFunction(scope, 0) over 240 ms, plus a 200 ms fade-in. Its exit is the
                // mirror with target 2, SignFlipFunction(scope, 1) and a 200 ms fade-out.
                TweenSpec tweenSpecX = AnimationSpecs.tween(240, 0, null, 6);
                SignFlipFunction signFlipFunction = new SignFlipFunction(animatedContentScope, 0);
                SpecHolder specHolder = TransitionDefaults.defaultSpec;
                EnterTransition enterTransitionA = new EnterTransition(new TransitionSpec(null, new ContentSpec(new TransitionTarget(0, signFlipFunction), tweenSpecX), null, null, null, 125)).plus(TransitionDefaults.fadeIn(AnimationSpecs.tween(200, 0, null, 6), 2));
                TweenSpec tweenSpecX2 = AnimationSpecs.tween(240, 0, null, 6);
                SignFlipFunction signFlipFunction2 = new SignFlipFunction(animatedContentScope, 1);
                return ContentTransformKt.togetherWith(enterTransitionA, new ExitTransition(new TransitionSpec(null, new ContentSpec(new TransitionTarget(2, signFlipFunction2), tweenSpecX2), null, null, null, 125)).plus(TransitionDefaults.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2)));
            case 4:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                Intrinsics.checkNotNullParameter(animatedContentScope2, "$this$AnimatedContent");
                ContentTransform contentTransform;
                // A true target enters through TransitionTarget(0) with TranslateLambda(5) and
                // leaves through slideOut with TranslateLambda(6). False enters through slideIn
                // with TranslateLambda(7) and leaves through TransitionTarget(2) with
                // TranslateLambda(8). Example: given 100, cases 5, 6 and 7 return -100, while case
                // 8 returns 100. The enter tween is 320 ms with a 280 ms fade-in, and the exit
                // tween is 280 ms with a 200 ms fade-out.
                if (((Boolean) animatedContentScope2.getTargetState()).booleanValue()) {
                    TweenSpec tweenSpecX3 = AnimationSpecs.tween(320, 0, null, 6);
                    TranslateLambda translateLambda = new TranslateLambda(5);
                    SpecHolder specHolder2 = TransitionDefaults.defaultSpec;
                    EnterTransition enterTransitionA2 = new EnterTransition(new TransitionSpec(null, new ContentSpec(new TransitionTarget(0, translateLambda), tweenSpecX3), null, null, null, 125)).plus(TransitionDefaults.fadeIn(AnimationSpecs.tween(280, 0, null, 6), 2));
                    TweenSpec tweenSpecX4 = AnimationSpecs.tween(280, 0, null, 6);
                    contentTransform = ContentTransformKt.togetherWith(enterTransitionA2, TransitionDefaults.slideOut(new TranslateLambda(6), tweenSpecX4).plus(TransitionDefaults.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2)));
                } else {
                    TweenSpec tweenSpecX5 = AnimationSpecs.tween(320, 0, null, 6);
                    EnterTransition enterTransitionA3 = TransitionDefaults.slideIn(new TranslateLambda(7), tweenSpecX5).plus(TransitionDefaults.fadeIn(AnimationSpecs.tween(280, 0, null, 6), 2));
                    TweenSpec tweenSpecX6 = AnimationSpecs.tween(280, 0, null, 6);
                    TranslateLambda translateLambda2 = new TranslateLambda(8);
                    contentTransform = ContentTransformKt.togetherWith(enterTransitionA3, new ExitTransition(new TransitionSpec(null, new ContentSpec(new TransitionTarget(2, translateLambda2), tweenSpecX6), null, null, null, 125)).plus(TransitionDefaults.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2)));
                }
                // Both branches get the same sizeTransformOf(2).
                contentTransform.sizeTransform = ContentTransformKt.sizeTransformOf(2);
                return contentTransform;
            case 5:
                // Cases 5, 6, 7 and 25 all negate: 100 becomes -100, and Integer.MIN_VALUE stays
                // Integer.MIN_VALUE because negation overflows.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 6:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 7:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 8:
                // Case 8 returns its argument unchanged. The intValue() call throws
                // NullPointerException on null.
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            case 9:
                ((Integer) obj).getClass();
                return null;
            case 10:
                List list = (List) obj;
                // The list must hold at least two Numbers. Example: [3, 7] becomes PageState(3,
                // 7). A shorter list throws IndexOutOfBoundsException.
                return new PageState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 11:
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                // Case 11 ignores its argument; every instance made with the OpenTarget
                // constructor lands here.
                return Unit.INSTANCE;
            case 12:
                ComicTranslationPageRecord comicTranslationPageRecord = (ComicTranslationPageRecord) obj;
                Intrinsics.checkNotNullParameter(comicTranslationPageRecord, "it");
                return comicTranslationPageRecord.pageIndex;
            case 13:
                ComicTranslateTaskResponseDto comicTranslateTaskResponseDto = (ComicTranslateTaskResponseDto) obj;
                Intrinsics.checkNotNullParameter(comicTranslateTaskResponseDto, "it");
                return comicTranslateTaskResponseDto.getTaskId();
            case 14:
                ComicTranslationPageRecord comicTranslationPageRecord2 = (ComicTranslationPageRecord) obj;
                Intrinsics.checkNotNullParameter(comicTranslationPageRecord2, "it");
                String str = comicTranslationPageRecord2.translatedImageUrl;
                // The result is true only for a non-null URL that StringUtils.isBlank rejects.
                // Null, "" and "   " all give false.
                if (str == null || StringUtils.isBlank(str)) {
                    zBooleanValue = true;
                }
                return Boolean.valueOf(!zBooleanValue);
            case 15:
                ComicTranslationBookSummary comicTranslationBookSummary = (ComicTranslationBookSummary) obj;
                Intrinsics.checkNotNullParameter(comicTranslationBookSummary, "it");
                return comicTranslationBookSummary.comicKey;
            case 16:
                List list2 = (List) obj;
                // Same conversion as case 10, but producing an IntPair.
                return new IntPair(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            case 17:
                ((Integer) obj).getClass();
                TransferKind transferKind = Constants.defaultKind;
                // Cases 17 and 18 null-check the Integer through getClass() and return fixed
                // values, EmptyValue.INSTANCE and -1.
                return EmptyValue.INSTANCE;
            case 18:
                ((Integer) obj).getClass();
                TransferKind transferKind2 = Constants.defaultKind;
                return -1;
            case 19:
                // Case 19 passes a fixed 0 to applyValue, and case 20 calls applyDefault.
                ServiceUtils.applyValue((ServiceState) obj, 0);
                return Unit.INSTANCE;
            case 20:
                ServiceUtils.applyDefault((ServiceState) obj);
                return Unit.INSTANCE;
            case 21:
                KeyframesBuilder keyframesBuilder = (KeyframesBuilder) obj;
                // The 6000 ms cycle moves to 90 by 300 ms and holds until 1500. It repeats this as
                // a 300 ms move plus a 1200 ms hold for 180, 270 and 360. Only the 300 ms keyframe
                // is given an explicit easing.
                keyframesBuilder.durationMillis = 6000;
                keyframesBuilder.at(Float.valueOf(90.0f), 300).easing = EasingCurves.defaultCurve;
                keyframesBuilder.at(Float.valueOf(90.0f), 1500);
                keyframesBuilder.at(Float.valueOf(180.0f), 1800);
                keyframesBuilder.at(Float.valueOf(180.0f), 3000);
                keyframesBuilder.at(Float.valueOf(270.0f), 3300);
                keyframesBuilder.at(Float.valueOf(270.0f), 4500);
                keyframesBuilder.at(Float.valueOf(360.0f), 4800);
                keyframesBuilder.at(Float.valueOf(360.0f), 6000);
                return Unit.INSTANCE;
            case 22:
                ServiceState serviceState = (ServiceState) obj;
                PropertyRef[] propertyRefArr = ServiceUtils.properties;
                ServiceKey serviceKey = ServiceFlags.flagKey;
                PropertyRef propertyRef = ServiceUtils.properties[5];
                // Case 22 only sets flagKey to true on the state.
                serviceState.set(serviceKey, Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                BackdropScope backdropScope2 = (BackdropScope) obj;
                Intrinsics.checkNotNullParameter(backdropScope2, "$this$drawBackdrop");
                BackdropBlur.apply(backdropScope2);
                BackdropRenderer.render(backdropScope2, backdropScope2.density * 22.0f, 0);
                return Unit.INSTANCE;
            case 24:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj;
                Intrinsics.checkNotNullParameter(animatedContentScope3, "$this$AnimatedContent");
                // Ordinal 0 enters with a negated slideIn (TranslateLambda(25)), and ordinal 1
                // enters with the identity one (TranslateLambda(8)). Both leave through slideOut
                // with TranslateLambda(8). Any other ordinal throws b0_2.
                int iOrdinal = ((HomeTab) animatedContentScope3.getTargetState()).ordinal();
                ContentTransform contentTransform2;
                if (iOrdinal == 0) {
                    TweenSpec tweenSpecX7 = AnimationSpecs.tween(320, 0, null, 6);
                    EnterTransition enterTransitionA4 = TransitionDefaults.slideIn(new TranslateLambda(25), tweenSpecX7).plus(TransitionDefaults.fadeIn(AnimationSpecs.tween(280, 0, null, 6), 2));
                    TweenSpec tweenSpecX8 = AnimationSpecs.tween(280, 0, null, 6);
                    contentTransform2 = ContentTransformKt.togetherWith(enterTransitionA4, TransitionDefaults.slideOut(new TranslateLambda(8), tweenSpecX8).plus(TransitionDefaults.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2)));
                } else if (iOrdinal == 1) {
                    TweenSpec tweenSpecX9 = AnimationSpecs.tween(320, 0, null, 6);
                    EnterTransition enterTransitionA5 = TransitionDefaults.slideIn(new TranslateLambda(8), tweenSpecX9).plus(TransitionDefaults.fadeIn(AnimationSpecs.tween(280, 0, null, 6), 2));
                    TweenSpec tweenSpecX10 = AnimationSpecs.tween(280, 0, null, 6);
                    contentTransform2 = ContentTransformKt.togetherWith(enterTransitionA5, TransitionDefaults.slideOut(new TranslateLambda(8), tweenSpecX10).plus(TransitionDefaults.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2)));
                } else {
                    throw new b0_2();
                }
                contentTransform2.sizeTransform = ContentTransformKt.sizeTransformOf(2);
                return contentTransform2;
            case 25:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 26:
                NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                // Cases 26, 27 and default give the argument the string type with an empty
                // default. Case 28 differs only in its default, "all".
                navArgumentBuilder.argument.type = navType;
                navArgumentBuilder.defaultValue("");
                return Unit.INSTANCE;
            case 27:
                NavArgumentBuilder navArgumentBuilder2 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgumentBuilder2, "$this$navArgument");
                navArgumentBuilder2.argument.type = navType;
                navArgumentBuilder2.defaultValue("");
                return Unit.INSTANCE;
            case 28:
                NavArgumentBuilder navArgumentBuilder3 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgumentBuilder3, "$this$navArgument");
                navArgumentBuilder3.argument.type = navType;
                StringRes stringRes = WorkDetailKeys.defaultRes;
                navArgumentBuilder3.defaultValue("all");
                return Unit.INSTANCE;
            default:
                NavArgumentBuilder navArgumentBuilder4 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgumentBuilder4, "$this$navArgument");
                navArgumentBuilder4.argument.type = navType;
                navArgumentBuilder4.defaultValue("");
                return Unit.INSTANCE;
        }
    }

    /**
     * Both arguments are ignored, and classId is always 11, so invoke returns Unit for any input.
     */
    public TranslateLambda(int i, OpenTarget openTarget) {
        this.classId = 11;
    }
}
