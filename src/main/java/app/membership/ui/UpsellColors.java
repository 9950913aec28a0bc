/*
 * An immutable set of colours for the membership upsell views, each held as a long. Comparison
 * goes through Color2 and hashing through FloatAnimationHelper.mixHash. UpsellCallback hands the
 * whole set to each section it draws, so two sets are equal only when every colour matches. The
 * constructor's parameter order is the order that equals, hashCode and toString follow.
 */
package app.membership.ui;

import graphics.Color2;

import http.FloatAnimationHelper;

/**
 * Sixteen colour values stored as longs, compared and printed through Color2.
 */
public final class UpsellColors {
    /**
     * The fields are declared in alphabetical order, not in constructor order, so rely on the
     * constructor when matching positions.
     */
    public final long body;
    public final long chevron;
    public final long closeBg;
    public final long closeIcon;
    public final long headerBottom;
    public final long headerTop;
    public final long priceAccent;
    public final long priceCardBg;
    public final long priceCardBorder;
    public final long priceOriginal;
    public final long saveBadgeBg;
    public final long saveBadgeText;
    public final long subtitle;
    public final long surface;
    public final long title;
    public final long trustMuted;

    /**
     * All sixteen parameters are longs, so swapping two arguments still compiles; keep each call
     * in the order surface, headerTop, headerBottom and so on through trustMuted. Adding a colour
     * means updating this constructor, equals, hashCode and toString together.
     */
    public UpsellColors(long surface, long headerTop, long headerBottom, long title, long subtitle, long body, long priceAccent, long priceOriginal, long priceCardBg, long priceCardBorder, long saveBadgeBg, long saveBadgeText, long closeBg, long closeIcon, long chevron, long trustMuted) {
        this.surface = surface;
        this.headerTop = headerTop;
        this.headerBottom = headerBottom;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.priceAccent = priceAccent;
        this.priceOriginal = priceOriginal;
        this.priceCardBg = priceCardBg;
        this.priceCardBorder = priceCardBorder;
        this.saveBadgeBg = saveBadgeBg;
        this.saveBadgeText = saveBadgeText;
        this.closeBg = closeBg;
        this.closeIcon = closeIcon;
        this.chevron = chevron;
        this.trustMuted = trustMuted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpsellColors)) {
            return false;
        }
        UpsellColors upsellColors = (UpsellColors) other;
        // Each pair is compared with Color2.equalsColor rather than with ==, in constructor order,
        // and the chain stops at the first pair that does not match.
        return Color2.equalsColor(this.surface, upsellColors.surface) && Color2.equalsColor(this.headerTop, upsellColors.headerTop) && Color2.equalsColor(this.headerBottom, upsellColors.headerBottom) && Color2.equalsColor(this.title, upsellColors.title) && Color2.equalsColor(this.subtitle, upsellColors.subtitle) && Color2.equalsColor(this.body, upsellColors.body) && Color2.equalsColor(this.priceAccent, upsellColors.priceAccent) && Color2.equalsColor(this.priceOriginal, upsellColors.priceOriginal) && Color2.equalsColor(this.priceCardBg, upsellColors.priceCardBg) && Color2.equalsColor(this.priceCardBorder, upsellColors.priceCardBorder) && Color2.equalsColor(this.saveBadgeBg, upsellColors.saveBadgeBg) && Color2.equalsColor(this.saveBadgeText, upsellColors.saveBadgeText) && Color2.equalsColor(this.closeBg, upsellColors.closeBg) && Color2.equalsColor(this.closeIcon, upsellColors.closeIcon) && Color2.equalsColor(this.chevron, upsellColors.chevron) && Color2.equalsColor(this.trustMuted, upsellColors.trustMuted);
    }

    @Override
    public final int hashCode() {
        int stableFlags = Color2.hashSeed;
        // The running hash starts from the Long.hashCode of surface, which xors the long's high
        // and low 32-bit halves; for example, 0x0000000100000002 gives 1 ^ 2 = 3.
        int iHashCode = Long.hashCode(this.surface);
        // Each of the fourteen colours from headerTop to chevron is folded in by
        // FloatAnimationHelper.mixHash, which takes the running hash, 31 and that colour. The
        // innermost call receives the surface hash already multiplied by 31.
        int iD = FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(iHashCode * 31, 31, this.headerTop), 31, this.headerBottom), 31, this.title), 31, this.subtitle), 31, this.body), 31, this.priceAccent), 31, this.priceOriginal), 31, this.priceCardBg), 31, this.priceCardBorder), 31, this.saveBadgeBg), 31, this.saveBadgeText), 31, this.closeBg), 31, this.closeIcon), 31, this.chevron);
        // trustMuted is added last as a plain Long.hashCode with no further mixing; int overflow
        // simply wraps.
        return Long.hashCode(this.trustMuted) + iD;
    }

    @Override
    public final String toString() {
        // Each colour is formatted with Color2.colorToString, and fields are listed in constructor order.
        return "UpsellColors(surface=" + Color2.colorToString(this.surface) + ", headerTop=" + Color2.colorToString(this.headerTop) + ", headerBottom=" + Color2.colorToString(this.headerBottom) + ", title=" + Color2.colorToString(this.title) + ", subtitle=" + Color2.colorToString(this.subtitle) + ", body=" + Color2.colorToString(this.body) + ", priceAccent=" + Color2.colorToString(this.priceAccent) + ", priceOriginal=" + Color2.colorToString(this.priceOriginal) + ", priceCardBg=" + Color2.colorToString(this.priceCardBg) + ", priceCardBorder=" + Color2.colorToString(this.priceCardBorder) + ", saveBadgeBg=" + Color2.colorToString(this.saveBadgeBg) + ", saveBadgeText=" + Color2.colorToString(this.saveBadgeText) + ", closeBg=" + Color2.colorToString(this.closeBg) + ", closeIcon=" + Color2.colorToString(this.closeIcon) + ", chevron=" + Color2.colorToString(this.chevron) + ", trustMuted=" + Color2.colorToString(this.trustMuted) + ")";
    }
}
