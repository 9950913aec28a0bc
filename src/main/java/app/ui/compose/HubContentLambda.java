/*
 * Renders one hub or home-screen entry, picked by caseId, as a composable taking a composer and an
 * Integer of flags. Most cases draw an AppHomeCard or a SettingsSection row for the shared
 * AppHomeState and skip the work when the flags say nothing changed. Click handlers are
 * HubMenuActions over the same host, kept across recompositions in the composer's remembered slot
 * and rebuilt only when the host changes. Cases 4 and 7 nest another instance of this class (cases
 * 5 and 8) as the card's inner content, and case 11 emits its own box layout node around an icon.
 */
package app.ui.compose;

import app.compat.ComposeExtensions;
import app.compose.node.ComposableFactory;
import app.compose.node.ComposeNodeHelper;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.CompositionLocalMap;
import app.coroutines.SubscriptionDialogs;
import app.foundation.ModifierExtensions;
import app.function.Function0;
import app.function.Function2;
import app.graphics.TintFilter;
import app.history.ui.ReaderScreens;
import app.home2.AppHomeState;
import app.hub.HubScreens;
import app.insets.BoxLayout;
import app.insets.ModifierFactory;
import app.kt.Unit;
import app.layout.MeasurePolicy;
import app.reading.AppHomeSingletons;
import app.reading.HubMenuActions;
import app.subscription.SubscriptionManageSingletons;
import app.theme.ThemeColors;
import app.ui.ColorScheme2;
import app.ui.IconKt;
import app.ui.SettingsSection;
import app.ui.ThemeKeys;
import app.ui.compose2.ComposeScreens;
import app.ui.effects.DragMover;
import app.ui.lambda.ComposableLambdaFactory;
import app.ui.lambda.ContentLambda;
import app.ui.layout.Alignment;
import app.ui.layout.Modifier;
import app.ui.layout.ModifierCompanion;
import app.ui.layout.ModifierUtils;
import app.ui.settings.SettingsSingletons;
import app.ui.style.Color;
import app.ui2.SettingsScreensKt;
import app.util.ColorUtilsKt;
import app.vector.ImageVector;
import net.fenriria.app.R;

public final class HubContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 11 have their own branches, and 12 or any other value
     * falls to the default one.
     */
    public final int caseId;
    /**
     * State that every branch renders from or passes to its click handler.
     */
    public final AppHomeState host;

    public HubContentLambda(AppHomeState appHomeState, int caseIndex) {
        this.caseId = caseIndex;
        this.host = appHomeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when bits 0 and 1 together equal 2, so flags 2
                // (2 & 3 == 2) let the composer skip and keep its earlier output through
                // skipToGroupEnd, while flags 3 or 0 make the body run.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Plain card with the feedback title; colour, tint, click action and inner
                    // content are left at their defaults.
                    ComposeScreens.AppHomeCard(ComposeExtensions.stringResource(composer, R.string.setting_feedback), this.host, false, null, null, false, null, null, composer, 0, 252);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    AppHomeState appHomeState = this.host;
                    // The handler is rebuilt only when host differs from the last composition or
                    // nothing is stored yet (ComposerEmpty.VALUE), so later compositions hand the
                    // Section the same Function0 instance.
                    boolean changed = composerImpl2.changed(appHomeState);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.VALUE) {
                        rememberedValue = new HubMenuActions(appHomeState, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    SettingsSection.Section((Function0) rememberedValue, null, false, AppHomeSingletons.menuItemContent, composer2, 24576, 14);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                // No flag check in this case: the caller's flags are ignored and
                // updateChangedFlags(1) is passed, so any skipping is left to showOnboarding.
                HubScreens.showOnboarding(this.host, composer3, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    String stringResource = ComposeExtensions.stringResource(composer4, R.string.hub_account_settings_title);
                    long colorFromId = ColorUtilsKt.colorFromId(17);
                    // The background gets the dark surface colour only under a dark colour scheme;
                    // otherwise Color.UNSPECIFIED is passed.
                    long darkSurface = ((ColorScheme2) composerImpl4.consume(ThemeKeys.localColorScheme)).isDark() ? ThemeColors.darkSurface : Color.UNSPECIFIED;
                    Color color = new Color(darkSurface);
                    TintFilter tintFilter = new TintFilter(colorFromId);
                    ComposeScreens.AppHomeCard(stringResource, this.host, false, color, tintFilter, true, null, null, composer4, 221184, 196);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    String stringResource2 = ComposeExtensions.stringResource(composer5, R.string.pro_membership_screen_title);
                    long accent = ((ColorScheme2) composerImpl5.consume(ThemeKeys.localColorScheme)).getAccent();
                    Color color2 = new Color(accent);
                    // The remembered inner lambda sits in its own replace group, opened here and
                    // closed by end(false), so its slot stays at a fixed place within this card's
                    // composition.
                    composerImpl5.startReplaceGroup(1940973312);
                    // The card's inner content is case 5 of this class, remembered under its own
                    // key.
                    ContentLambda actionContent = ComposableLambdaFactory.rememberLambda(989311521, new HubContentLambda(this.host, 5), composer5);
                    composerImpl5.end(false);
                    // Card with the membership title, the accent colour and the case 5 row as its
                    // inner content.
                    ComposeScreens.AppHomeCard(stringResource2, this.host, true, color2, null, false, null, actionContent, composer5, 384, 112);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    AppHomeState appHomeState2 = this.host;
                    boolean changed4 = composerImpl6.changed(appHomeState2);
                    Object rememberedValue4 = composerImpl6.rememberedValue();
                    if (changed4 || rememberedValue4 == ComposerEmpty.VALUE) {
                        // Same remember rule as case 1, with HubMenuActions case 4 behind the
                        // membership row.
                        rememberedValue4 = new HubMenuActions(appHomeState2, 4);
                        composerImpl6.updateRememberedValue(rememberedValue4);
                    }
                    SettingsSection.Section((Function0) rememberedValue4, null, false, SettingsScreensKt.proMembershipItemContent, composer6, 24576, 14);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (composerImpl7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    AppHomeState appHomeState3 = this.host;
                    boolean changed5 = composerImpl7.changed(appHomeState3);
                    Object rememberedValue5 = composerImpl7.rememberedValue();
                    if (changed5 || rememberedValue5 == ComposerEmpty.VALUE) {
                        // Same remember rule, with HubMenuActions case 7 behind the settings row.
                        rememberedValue5 = new HubMenuActions(appHomeState3, 7);
                        composerImpl7.updateRememberedValue(rememberedValue5);
                    }
                    SettingsSection.Section((Function0) rememberedValue5, null, false, SettingsScreensKt.settingsItemContent, composer7, 24576, 14);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if (composerImpl8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    String stringResource3 = ComposeExtensions.stringResource(composer8, R.string.subscription_recharge_title);
                    long colorFromId2 = ColorUtilsKt.colorFromId(17);
                    TintFilter tintFilter2 = new TintFilter(colorFromId2);
                    AppHomeState appHomeState4 = this.host;
                    // The remembered handler becomes the card's click action, while the case 8
                    // lambda, remembered under its own key, becomes its inner content.
                    boolean changed6 = composerImpl8.changed(appHomeState4);
                    Object rememberedValue6 = composerImpl8.rememberedValue();
                    if (changed6 || rememberedValue6 == ComposerEmpty.VALUE) {
                        rememberedValue6 = new HubMenuActions(appHomeState4, 12);
                        composerImpl8.updateRememberedValue(rememberedValue6);
                    }
                    ComposeScreens.AppHomeCard(stringResource3, appHomeState4, true, null, tintFilter2, true, (Function0) rememberedValue6, ComposableLambdaFactory.rememberLambda(848413249, new HubContentLambda(appHomeState4, 8), composer8), composer8, 12804480, 8);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                if (composerImpl9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    AppHomeState appHomeState5 = this.host;
                    boolean changed7 = composerImpl9.changed(appHomeState5);
                    Object rememberedValue7 = composerImpl9.rememberedValue();
                    if (changed7 || rememberedValue7 == ComposerEmpty.VALUE) {
                        // Handler passed to DragMover.drag together with the recharge content.
                        rememberedValue7 = new HubMenuActions(appHomeState5, 13);
                        composerImpl9.updateRememberedValue(rememberedValue7);
                    }
                    DragMover.drag(1572864, null, null, null, (Function0) rememberedValue7, composer9, SubscriptionDialogs.rechargeContent, false);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                // Like case 2, the caller's flags are ignored and updateChangedFlags(1) is passed
                // straight to ReaderScreens.render.
                ReaderScreens.render(this.host, composer10, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                if (composerImpl11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    AppHomeState appHomeState6 = this.host;
                    boolean changed8 = composerImpl11.changed(appHomeState6);
                    Object rememberedValue8 = composerImpl11.rememberedValue();
                    if (changed8 || rememberedValue8 == ComposerEmpty.VALUE) {
                        // Same remember rule, with HubMenuActions case 17 behind the settings item
                        // content.
                        rememberedValue8 = new HubMenuActions(appHomeState6, 17);
                        composerImpl11.updateRememberedValue(rememberedValue8);
                    }
                    SettingsSection.Section((Function0) rememberedValue8, null, false, SettingsSingletons.itemContent, composer11, 24576, 14);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                ComposerImpl composerImpl12 = (ComposerImpl) composer12;
                if (composerImpl12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    // The 8 is used twice, as start padding with the other three sides at 0 and as
                    // the offset applied after the clickable.
                    float spacing = 8;
                    Modifier paddedModifier = ModifierFactory.padding(ModifierCompanion.INSTANCE, spacing, 0.0F, 0.0F, 0.0F, 14);
                    AppHomeState appHomeState7 = this.host;
                    boolean changed9 = composerImpl12.changed(appHomeState7);
                    Object rememberedValue9 = composerImpl12.rememberedValue();
                    if (changed9 || rememberedValue9 == ComposerEmpty.VALUE) {
                        rememberedValue9 = new HubMenuActions(appHomeState7, 18);
                        composerImpl12.updateRememberedValue(rememberedValue9);
                    }
                    // Modifiers apply in chain order (padding, then clickable with the remembered
                    // handler, then offset), so reordering them moves the click area relative to
                    // the padding and offset.
                    Modifier offsetDp = ModifierFactory.offsetDp(ModifierExtensions.clickable(paddedModifier, false, null, (Function0) rememberedValue9, 15), spacing);
                    MeasurePolicy rememberBoxMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignment.topStart, false);
                    // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)); for
                    // v = 1L << 32 the result is 1.
                    int compoundKeyHash = Long.hashCode(composerImpl12.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composerImpl12.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierUtils.materialize(offsetDp, composer12);
                    ComposableFactory constructor = ComposeNodeHelper.constructor;
                    // Emits a box layout node that holds the icon
                    composerImpl12.startReusableNode();
                    // While inserting, a new node is built from the constructor factory; otherwise
                    // the existing node at this position is reused, and the set calls below apply
                    // to whichever node this step leaves current.
                    if (composerImpl12.inserting) {
                        composerImpl12.createNode(constructor);
                    } else {
                        composerImpl12.useNode();
                    }
                    // Stores the measure policy, composition locals and key hash on the node, runs
                    // the key-hash initializer, then sets the materialized modifier.
                    ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, rememberBoxMeasurePolicy, composer12);
                    ComposerUtils.set(ComposeNodeHelper.setLocalMap, currentCompositionLocalMap, composer12);
                    Integer keyHash = compoundKeyHash;
                    ComposerUtils.set(ComposeNodeHelper.setKeyHash, keyHash, composer12);
                    ComposerUtils.init(composer12, ComposeNodeHelper.initKeyHash);
                    ComposerUtils.set(ComposeNodeHelper.setModifier, modifier, composer12);
                    // The icon is the node's only child, tinted with the scheme's accent colour.
                    ImageVector icon = com.bumptech.glide.e_2.q();
                    IconKt.HubLoginCompactEmpty(icon, null, null, ((ColorScheme2) composerImpl12.consume(ThemeKeys.localColorScheme)).getAccent(), composer12, 48, 4);
                    // end(true) closes the node opened by startReusableNode; each node start needs
                    // this matching end or the composer's groups go out of step.
                    composerImpl12.end(true);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Handles caseId 12 and any value without its own branch: a row backed by
            // HubMenuActions case 20 and the subscription-management item content.
            default:
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                ComposerImpl composerImpl13 = (ComposerImpl) composer13;
                if (composerImpl13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    AppHomeState appHomeState8 = this.host;
                    boolean changed10 = composerImpl13.changed(appHomeState8);
                    Object rememberedValue10 = composerImpl13.rememberedValue();
                    if (changed10 || rememberedValue10 == ComposerEmpty.VALUE) {
                        rememberedValue10 = new HubMenuActions(appHomeState8, 20);
                        composerImpl13.updateRememberedValue(rememberedValue10);
                    }
                    SettingsSection.Section((Function0) rememberedValue10, null, false, SubscriptionManageSingletons.itemContent, composer13, 24576, 14);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores host and caseIndex just as the two-argument constructor does.
     */
    public HubContentLambda(AppHomeState appHomeState, int unused, int caseIndex) {
        this.caseId = caseIndex;
        this.host = appHomeState;
    }
}
