/*
 * Two-argument callback that draws the AI HD engine status footnote for the stored option and
 * modifier. It ignores its second argument and always passes k1.q.K(1) as the changed flags.
 */
package app.reader2;

public final class ReadingActionLambda implements ij.e_2 {
    public final int mode;

    public final SettingOptionBase option;

    public final a2.p_2 modifier;

    /**
     * The third int argument is not stored; only the option, the modifier and the mode are kept.
     */
    public ReadingActionLambda(SettingOptionBase settingOptionBase, a2.p_2 modifier, int i2, int i3) {
        this.mode = i3;
        this.option = settingOptionBase;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        ((Number) obj2).intValue();
        int changed = k1.q.K(1);
        ReaderAiHdUtils.EngineStatusFootnote(this.option, this.modifier, composer, changed);
        return ui.q.a;
    }



}
