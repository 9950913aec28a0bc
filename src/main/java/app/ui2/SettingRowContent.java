/*
 * Composable content that passes its stored modifier, icon, colour, title, subtitle and enabled
 * flag unchanged to SettingsProSectionKt.renderBenefitItem.
 */
package app.ui2;

public final class SettingRowContent implements ij.e_2 {
    public final a2.p_2 modifier;
    public final int iconRes;
    public final long iconColor;
    public final String $title;
    public final String $subtitle;
    public final boolean $enabled;

    public SettingRowContent(a2.p_2 modifier, int i, long j, String str, String str2, boolean z, int i2) {
        this.modifier = modifier;
        this.iconRes = i;
        this.iconColor = j;
        this.$title = str;
        this.$subtitle = str2;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        // The incoming flags in obj2 are ignored. The changed value is always k1.q.K(196993),
        // whatever the caller passed.
        int changed = k1.q.K(196993);
        SettingsProSectionKt.renderBenefitItem(this.modifier, this.iconRes, this.iconColor, this.$title, this.$subtitle, this.$enabled, composer, changed);
        return ui.q.a;
    }
}
