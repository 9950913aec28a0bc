/*
 * Composes one entry of a list of EpubRenderedBlock values, picked by index from the captured
 * list. The ordinal of the block's kind chooses the rendering. Ordinal 0 draws heading text with
 * weight p3.k.f, sized up by heading level. Ordinals 1 and 2 draw body text at the captured size
 * with a 1.6 times line height, and only 2 adds a p3.i_2 style. Ordinal 3 shows the image file
 * when it exists and is non-empty. Any other ordinal throws. Each branch opens its own group with
 * d0 and closes it with q(false) before the outer group is closed.
 */
package app.reader2;

import app.ui.i9_2;

import java.io.File;
import java.util.List;

public final class PageThumbnailItem implements ij.g_2 {
    public final List $items;
    public final float $fontSize;
    public final long $textColor;

    public PageThumbnailItem(float fontSize, long textColor, List items) {
        this.$items = items;
        this.$fontSize = fontSize;
        this.$textColor = textColor;
    }

    @Override
    public final Object d(Object p1, Object p2, Object p3, Object p4) {
        g0.c_2 items = (g0.c_2) p1;
        int index = ((Number) p2).intValue();
        k1.k composer = (k1.k) p3;
        int changed = ((Number) p4).intValue();
        int dirty;
        // When bits 1 and 2 of changed are still clear, g is asked about items and dirty gets 4 or
        // 2 from its answer; otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (((k1.h0_2) composer).g(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((k1.h0_2) composer).e(index) ? 32 : 16;
        }
        // Skipping needs the bits under 0x93 to equal 146: items reported as 2, index as 16, bit 7
        // set and bit 0 clear. For example, dirty 0x92 skips, while 0x94 gives 0x90 and composes.
        boolean shouldCompose = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            // List.get throws IndexOutOfBoundsException if index lies outside the captured list.
            EpubRenderedBlock blockItem = (EpubRenderedBlock) this.$items.get(index);
            composerImpl.d0(-1421719978);
            BlockKind blockKind = blockItem.kind;
            String textContent = blockItem.text;
            int ordinal = blockKind.ordinal();
            a2.m_2 modifier = a2.m_2.a;
            float fontSize = this.$fontSize;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // Ordinals above 3 end here with the exception built by a1.d_2.c.
                            throw a1.d_2.c(composerImpl, -184409267, false);
                        }
                        composerImpl.d0(-1420598089);
                        String imagePath = blockItem.imagePath;
                        File file;
                        if (imagePath != null) {
                            file = new File(imagePath);
                        } else {
                            file = null;
                        }
                        // Only non-empty image files are shown
                        if (file != null && file.isFile() && file.length() > 0L) {
                            composerImpl.d0(-1420426597);
                            q7.n_2.d(file, e0.h2_2.h(e0.h2_2.d(modifier, 1.0F), 0.0F, 480, 1), y2.h_2.d, composer, 1573296);
                            composerImpl.q(false);
                        } else {
                            // An empty group with its own key is still opened and closed, so both
                            // sides of the file check leave the same number of groups open.
                            composerImpl.d0(-1420033703);
                            composerImpl.q(false);
                        }
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-1420986705);
                        // Text size and line height both come from the captured font size; for
                        // example, size 16 gives a line height of 25.6.
                        long textSize = vh.c_2.E(4294967296L, fontSize);
                        long lineHeight = vh.c_2.E(4294967296L, fontSize * 1.6F);
                        a2.p_2 fillWidth = e0.h2_2.d(modifier, 1.0F);
                        // This style is the only difference between the ordinal 2 branch and the
                        // ordinal 1 branch.
                        p3.i_2 textStyle = new p3.i_2(1);
                        i9_2.b(textContent, fillWidth, this.$textColor, textSize, textStyle, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 48, 0, 130016);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.d0(-1421314747);
                    long textSize = vh.c_2.E(4294967296L, fontSize);
                    long lineHeight = vh.c_2.E(4294967296L, fontSize * 1.6F);
                    i9_2.b(textContent, e0.h2_2.d(modifier, 1.0F), this.$textColor, textSize, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer,
                            48, 0, 130032);
                    composerImpl.q(false);
                }
            } else {
                composerImpl.d0(-1421692172);
                // With font size 16, heading level 1 gives 4 - 1 = 3 steps and size 22, and level
                // 2 gives 2 steps and size 20.
                p3.k fontWeight = p3.k.f;
                // Headings grow by 2 per level above 4, clamped to 0..3 steps
                long textSize = vh.c_2.E(4294967296L, fontSize + com.bumptech.glide.g_2.e(4 - blockItem.headingLevel, 0, 3) * 2);
                i9_2.b(textContent, e0.h2_2.d(modifier, 1.0F), this.$textColor, textSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196656, 0, 131024);
                composerImpl.q(false);
            }
            // Closes the group opened by d0(-1421719978) after whichever branch ran.
            composerImpl.q(false);
        } else {
            composerImpl.X();
        }
        return ui.q.a;
    }
}
