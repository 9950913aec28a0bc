/*
 * Packs the arguments of one of five composable calls so that Compose can run them later as a
 * two-argument function of a composer and a changed int. Each constructor sets a fixed variant and
 * stores its arguments in the shared slots first through sixth in its own order. invoke reads
 * those slots back with the matching casts and forwards them to a settings screen, scaffold
 * layout, pin list, image call or content lambda. Slot order must therefore stay in step between
 * each constructor and its branch in invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.backdrop.BackdropState;
import app.compose.ComposerUtils;
import app.content.ContentLambda;
import app.home2.AppHomeState;
import app.image.ImageRequestHolder;
import app.inject.ReaderViewModel;
import app.insets.Insets;
import app.reader2.SettingItem;
import app.reader3.ReaderSettingsKt;
import app.translate.TranslateLanguage;
import app.translate.TranslateState;
import com.skydoves.landscapist.ImageOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposeLambda2 implements Function2 {
  // Selects which of the merged composable lambdas this instance runs.
  public final int variant;

  /**
   * In variants 1, 2 and 3 this holds the caller's changed flags and goes through
   * updateChangedFlags. In variants 0 and 4 it is a plain int, forwarded as the first argument of
   * the target call.
   */
  public final int intArg;

  /**
   * The six Object slots mean different things per variant. For example, fourth holds the image
   * callback in variant 1, the items list in variant 3 and the home state in variant 4.
   */
  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public final Object fifth;

  public final Object sixth;

  public ComposeLambda2(Object imageModel, Function1 callback, Modifier modifier, ImageOptions imageOptions,
      ImageRequestHolder requestHolder, ContentLambda content, int changed) {
    this.variant = 1;
    this.first = imageModel;
    this.fourth = callback;
    this.sixth = modifier;
    this.third = imageOptions;
    this.fifth = requestHolder;
    this.second = content;
    this.intArg = changed;
  }

  public ComposeLambda2(int position, Function2 top, ContentLambda content, ContentLambda overlay,
      Function2 action, Insets insets, Function2 bottom, int changed) {
    this.variant = 0;
    this.intArg = position;
    this.first = top;
    this.second = content;
    this.third = overlay;
    this.fourth = action;
    this.fifth = insets;
    this.sixth = bottom;
  }

  public ComposeLambda2(int intValue, String text, AppHomeState homeState, ReaderViewModel viewModel,
      app.reader2.ReaderViewModel readerViewModel, BackdropState backdropState, Function0 callback, int changed) {
    this.variant = 4;
    this.intArg = intValue;
    this.first = text;
    this.fourth = homeState;
    this.sixth = viewModel;
    this.second = readerViewModel;
    this.third = backdropState;
    this.fifth = callback;
  }

  public ComposeLambda2(SettingItem item, List items, TranslateLanguage language,
      Modifier modifier, Function1 onSelect, Function0 onDismiss, int changed) {
    this.variant = 3;
    this.first = item;
    this.fourth = items;
    this.sixth = language;
    this.second = modifier;
    this.third = onSelect;
    this.fifth = onDismiss;
    this.intArg = changed;
  }

  /**
   * Variant 2 keeps a content lambda plus five values and hands them back to that lambda
   * unchanged. The Boolean lands in fourth and is passed as the lambda's second argument.
   */
  public ComposeLambda2(ContentLambda content, Object value, Boolean flag, Object arg3, Object arg4,
      Object arg5, int changed) {
    this.variant = 2;
    this.second = content;
    this.first = value;
    this.fourth = flag;
    this.sixth = arg3;
    this.third = arg4;
    this.fifth = arg5;
    this.intArg = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    final int kind = this.variant;
    ReaderViewModel viewModel = null;
    BackdropState backdropState = null;
    String text = null;
    AppHomeState homeState = null;
    // Constructors only ever set variants 0 to 4, so the default branch is reached by variant 4
    // alone.
    switch (kind) {
      default: {
        ((Integer)changed).intValue();
        text = (String)this.first;
        homeState = (AppHomeState)this.fourth;
        viewModel = (ReaderViewModel)this.sixth;
        backdropState = (BackdropState)this.third;
        // Variant 4 passes a fixed updateChangedFlags(1) rather than a stored flag word.
        ReaderSettingsKt.ReaderSettingsScreen(this.intArg, text, homeState, viewModel, (app.reader2.ReaderViewModel)this.second, backdropState, (Function0)this.fifth, (Composer)composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      case 0: {
        ((Integer)changed).intValue();
        // Variant 0 also uses a fixed constant for its flags, and intArg is forwarded as the
        // position argument.
        SlotScaffold.layout(this.intArg, (Function2)this.first, (ContentLambda)this.second, (ContentLambda)this.third, (Function2)this.fourth, (Insets)this.fifth, (Function2)this.sixth, (Composer)composer, ComposerUtils.updateChangedFlags(24577));
        return Unit.INSTANCE;
      }
      case 3: {
        final SettingItem item = (SettingItem)this.first;
        final List items = (List)this.fourth;
        final TranslateLanguage language = (TranslateLanguage)this.sixth;
        ((Integer)changed).intValue();
        // Bit 1 is forced on before updateChangedFlags, so a stored value of 6 is passed in as 7.
        TranslateState.pinListContent(item, items, language, (Modifier)this.second, (Function1)this.third, (Function0)this.fifth, (Composer)composer, ComposerUtils.updateChangedFlags(this.intArg | 1));
        return Unit.INSTANCE;
      }
      case 2: {
        ((Integer)changed).intValue();
        ContentLambda content = (ContentLambda)this.second;
        Boolean flag = (Boolean)this.fourth;
        Object arg3 = this.sixth;
        Object arg4 = this.third;
        Object arg5 = this.fifth;
        // Here bit 1 is ORed in after updateChangedFlags, unlike variants 1 and 3, which set it
        // before the call.
        int flags = ComposerUtils.updateChangedFlags(this.intArg) | 1;
        content.invoke(this.first, flag, arg3, arg4, arg5, (Composer)composer, flags);
        return Unit.INSTANCE;
      }
      case 1: {
        ((Integer)changed).intValue();
        final Object model = this.first;
        final Function1 callback = (Function1)this.fourth;
        final Modifier modifier = (Modifier)this.sixth;
        final ImageOptions options = (ImageOptions)this.third;
        final ImageRequestHolder requestHolder = (ImageRequestHolder)this.fifth;
        final ContentLambda content = (ContentLambda)this.second;
        final int flags = ComposerUtils.updateChangedFlags(this.intArg | 1);
        // Arguments go out in the order the variant-1 constructor received them, not in slot
        // order.
        com.skydoves.landscapist.c_2.a(model, callback, modifier, options, requestHolder, content, (Composer)composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
