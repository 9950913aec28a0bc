package app.membership.ui;

import h2.v_2;

import http.FloatAnimationHelper;

/**
 * Sixteen colour values stored as longs, compared and printed through v_2.
 */
public final class UpsellColors {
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
     * All sixteen parameters are longs in field order, so swapping two arguments still compiles
     * but silently swaps the colours.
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
        // Compares every field in declaration order. A new field must be added here, in hashCode
        // and in toString to keep them consistent.
        return v_2.c(this.surface, upsellColors.surface) && v_2.c(this.headerTop, upsellColors.headerTop) && v_2.c(this.headerBottom, upsellColors.headerBottom) && v_2.c(this.title, upsellColors.title) && v_2.c(this.subtitle, upsellColors.subtitle) && v_2.c(this.body, upsellColors.body) && v_2.c(this.priceAccent, upsellColors.priceAccent) && v_2.c(this.priceOriginal, upsellColors.priceOriginal) && v_2.c(this.priceCardBg, upsellColors.priceCardBg) && v_2.c(this.priceCardBorder, upsellColors.priceCardBorder) && v_2.c(this.saveBadgeBg, upsellColors.saveBadgeBg) && v_2.c(this.saveBadgeText, upsellColors.saveBadgeText) && v_2.c(this.closeBg, upsellColors.closeBg) && v_2.c(this.closeIcon, upsellColors.closeIcon) && v_2.c(this.chevron, upsellColors.chevron) && v_2.c(this.trustMuted, upsellColors.trustMuted);
    }

    @Override
    public final int hashCode() {
        int stableFlags = v_2.n;
        int iHashCode = Long.hashCode(this.surface);
        // Starts from surface's hash times 31, then folds in headerTop through chevron one by one
        // with multiplier 31.
        int iD = FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(FloatAnimationHelper.mixHash(iHashCode * 31, 31, this.headerTop), 31, this.headerBottom), 31, this.title), 31, this.subtitle), 31, this.body), 31, this.priceAccent), 31, this.priceOriginal), 31, this.priceCardBg), 31, this.priceCardBorder), 31, this.saveBadgeBg), 31, this.saveBadgeText), 31, this.closeBg), 31, this.closeIcon), 31, this.chevron);
        // trustMuted is added last without another multiply by 31, matching the order of the
        // equals checks.
        return Long.hashCode(this.trustMuted) + iD;
    }

    @Override
    public final String toString() {
        // Each colour is formatted with v_2.i, and fields are listed in constructor order.
        return "UpsellColors(surface=" + v_2.i(this.surface) + ", headerTop=" + v_2.i(this.headerTop) + ", headerBottom=" + v_2.i(this.headerBottom) + ", title=" + v_2.i(this.title) + ", subtitle=" + v_2.i(this.subtitle) + ", body=" + v_2.i(this.body) + ", priceAccent=" + v_2.i(this.priceAccent) + ", priceOriginal=" + v_2.i(this.priceOriginal) + ", priceCardBg=" + v_2.i(this.priceCardBg) + ", priceCardBorder=" + v_2.i(this.priceCardBorder) + ", saveBadgeBg=" + v_2.i(this.saveBadgeBg) + ", saveBadgeText=" + v_2.i(this.saveBadgeText) + ", closeBg=" + v_2.i(this.closeBg) + ", closeIcon=" + v_2.i(this.closeIcon) + ", chevron=" + v_2.i(this.chevron) + ", trustMuted=" + v_2.i(this.trustMuted) + ")";
    }
}
