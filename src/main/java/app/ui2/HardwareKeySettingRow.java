/*
 * Draws the label text of a hardware-key setting row. Kind 0 describes the up key and any other
 * kind the down key, both read from ReadingSettings. A key code that is set is formatted into the
 * bound-format string, and a null code falls back to the unbound string. The text is drawn with
 * the typography's l style at a size from vh.c_2.t(12), in a colour derived from the scheme's f()
 * colour with factor 0.65, using the modifier passed as the second argument.
 */
package app.ui2;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.filebrowser.UiUtils;
import app.reader2.ReadingSettings;

import k1.p2_2;

import net.fenriria.app.R;

public final class HardwareKeySettingRow implements ij.g_2 {
    public final int kind;
    public final ReadingSettings $settings;

    public HardwareKeySettingRow(ReadingSettings readingSettings, int i) {
        this.kind = i;
        this.$settings = readingSettings;
    }

    @Override
    public final Object d(Object obj, Object modifier, Object obj3, Object obj4) {
        a2.p_2 rowModifier = (a2.p_2) modifier;
        switch (this.kind) {
            case 0:
                {
                    k1.k composer = (k1.k) obj3;
                    int intValue = (Integer) obj4;
                    // keyName holds the key code as a Number. For example, code 24 is passed as
                    // the single format argument, 24.
                    Number keyName = this.$settings.upKeyCode;
                    String label;
                    // Each branch calls d0 with its own key and ends with q(false), so the null
                    // and non-null paths stay paired.
                    if (keyName == null) {
                        k1.h0_2 group = (k1.h0_2) composer;
                        group.d0(-845985021);
                        group.q(false);
                        label = null;
                    } else {
                        k1.h0_2 group = (k1.h0_2) composer;
                        group.d0(-845985020);
                        label = a.a_2.H(R.string.setting_reading_hardware_key_bound_format, new Object[]{keyName.intValue()}, composer);
                        group.q(false);
                    }
                    // In the unbound case label is still null here, so buildTextAndRestore
                    // supplies the unbound string under its own key. The else branch only calls d0
                    // and q(false) with a separate key.
                    if (label == null) {
                        label = UiUtils.buildTextAndRestore((k1.h0_2) composer, 1496734449, R.string.setting_reading_hardware_key_unbound, composer,
                                false);
                    } else {
                        k1.h0_2 group = (k1.h0_2) composer;
                        group.d0(1496729954);
                        group.q(false);
                    }
                    p2_2 typographyKey = k9_2.b;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    l3.m0_2 labelStyle = l3.m0_2.a(((j9_2) composerImpl.k(typographyKey)).l, 0L, vh.c_2.t(12), null, null, 0L, 0L, null, null,
                            16777213);
                    i9_2.b(label, rowModifier, h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0.65F), 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, labelStyle, composerImpl, intValue & 0x70, 0, 65528);
                    break;
                }
            // Every kind other than 0 lands here and reads downKeyCode. The body mirrors case 0
            // except for the keys passed to d0 and buildTextAndRestore.
            default:
                {
                    k1.k composer = (k1.k) obj3;
                    int intValue = (Integer) obj4;
                    Number keyName = this.$settings.downKeyCode;
                    String label;
                    if (keyName == null) {
                        k1.h0_2 group = (k1.h0_2) composer;
                        group.d0(-664251772);
                        group.q(false);
                        label = null;
                    } else {
                        k1.h0_2 group = (k1.h0_2) composer;
                        group.d0(-664251771);
                        label = a.a_2.H(R.string.setting_reading_hardware_key_bound_format, new Object[]{keyName.intValue()}, composer);
                        group.q(false);
                    }
                    if (label == null) {
                        label = UiUtils.buildTextAndRestore((k1.h0_2) composer, 1641144144, R.string.setting_reading_hardware_key_unbound, composer,
                                false);
                    } else {
                        k1.h0_2 group = (k1.h0_2) composer;
                        group.d0(1641139649);
                        group.q(false);
                    }
                    p2_2 typographyKey = k9_2.b;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    l3.m0_2 labelStyle = l3.m0_2.a(((j9_2) composerImpl.k(typographyKey)).l, 0L, vh.c_2.t(12), null, null, 0L, 0L, null, null,
                            16777213);
                    i9_2.b(label, rowModifier, h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0.65F), 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, labelStyle, composerImpl, intValue & 0x70, 0, 65528);
                    break;
                }
        }
        return ui.q.a;
    }
}
