/*
 * Supplies the composable bodies of the login form's two text fields, chosen by kind: kind 0 draws
 * the email field, and any other kind draws the password field. Both read the current
 * HubLoginPasswordUiState from uiState, fill the width, disable input while loggingIn is true, and
 * use the same InputFieldStyle. Each field's change callback is stored in the composition and
 * rebuilt only when the view model changes. For the password field, loadingState decides whether
 * the text is shown plainly or masked.
 */
package app.hub;

import app.function.Function1;
import app.function.Function2;
import app.tasks.LambdaDispatch;
import app.tasks.LambdaDispatcher;
import app.ui.PageContentLambda;
import app.ui.effects.InputFieldStyle;
import app.ui.effects.InputFields;
import composable.ComposableLambdas;
import core.Unit;
import keyboard.KeyboardSettings;
import layout.SpacingUtils;
import modifiers.ColorPalette;
import modifiers.Modifier;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.MutableState;
import transform.NoTransformation;
import transform.PasswordTransformation;
import transform.Transformation;

public final class LoginScreenContent implements Function2 {
    /**
     * Passed as the style argument of both text fields.
     */
    public final InputFieldStyle $navigator;
    public final int kind;
    public final MutableState $emailState;
    /**
     * The password field reads this as a Boolean: true shows the password unmasked. The email
     * field only hands it to its change callback.
     */
    public final MutableState $loadingState;
    public final MutableState $uiState;
    public final HubThirdPartyLoginViewModel $viewModel;

    public LoginScreenContent(HubThirdPartyLoginViewModel viewModel, InputFieldStyle navigator, MutableState uiState, MutableState loadingState, MutableState mutableState, int i) {
        this.kind = i;
        this.$viewModel = viewModel;
        this.$navigator = navigator;
        this.$uiState = uiState;
        this.$loadingState = loadingState;
        this.$emailState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Transformation transformation;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. When it returns false, the whole group is skipped and the previous
                // output is kept.
                if (!composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    String email = ((HubLoginPasswordUiState) this.$uiState.getValue()).email;
                    Modifier modifier = SpacingUtils.fillWidth(ColorPalette.INSTANCE, 1.0f);
                    KeyboardSettings keyboardSettings = new KeyboardSettings(6, 123);
                    // Input is disabled while a login is running, which matches LoginEventHandler
                    // kind 0 refusing to launch a login while loggingIn is set.
                    boolean enabled = !((HubLoginPasswordUiState) this.$uiState.getValue()).loggingIn;
                    boolean changed = composerImpl.changed(this.$viewModel);
                    Object remembered = composerImpl.rememberedValue();
                    // The callback is rebuilt only when the view model has changed or nothing has
                    // been stored yet. The states it captures are not part of that check, so only
                    // a new view model replaces it.
                    if (changed || remembered == ComposerEmpty.VALUE) {
                        remembered = new LambdaDispatch(this.$viewModel, this.$loadingState, this.$emailState, 9);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    InputFields.textField(email, (Function1) remembered, modifier, enabled, null, BackEventData.emailLabel, BackEventData.emailPlaceholder, null, null, keyboardSettings, null, true, 0, 0, null, this.$navigator, composer, 14156160, 12779520, 4030256);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (!composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composerImpl2.skipToGroupEnd();
                    break;
                } else {
                    String password = ((HubLoginPasswordUiState) this.$uiState.getValue()).password;
                    Modifier modifier2 = SpacingUtils.fillWidth(ColorPalette.INSTANCE, 1.0f);
                    // Example: when loadingState is true, the text passes through NoTransformation
                    // and appears as typed. When it is false, a new PasswordTransformation masks
                    // it.
                    if (((Boolean) this.$loadingState.getValue()).booleanValue()) {
                        transformation = NoTransformation.INSTANCE;
                    } else {
                        transformation = new PasswordTransformation();
                    }
                    Transformation transformation2 = transformation;
                    KeyboardSettings keyboardSettings2 = new KeyboardSettings(7, 123);
                    boolean enabled2 = !((HubLoginPasswordUiState) this.$uiState.getValue()).loggingIn;
                    boolean changed2 = composerImpl2.changed(this.$viewModel);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (changed2 || remembered2 == ComposerEmpty.VALUE) {
                        // Unlike the email callback, this one captures only the view model and
                        // $emailState.
                        remembered2 = new LambdaDispatcher(this.$viewModel, this.$emailState, 15);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    // The extra composable argument is built from loadingState, the same flag that
                    // picks the transformation above.
                    InputFields.textField(password, (Function1) remembered2, modifier2, enabled2, null, BackEventData.passwordLabel, BackEventData.passwordPlaceholder, ComposableLambdas.remember(-720425193, new PageContentLambda(this.$loadingState, 10, (byte) 0), composer2), transformation2, keyboardSettings2, null, true, 0, 0, null, this.$navigator, composer2, 819462528, 12779520, 4013360);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
