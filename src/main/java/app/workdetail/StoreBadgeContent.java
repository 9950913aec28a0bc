/*
 * Deferred call that re-runs WorkDetailContent2.RatingRow with a stored rating, maximum and
 * optional count whenever it is invoked with a Composer2.
 */
package app.workdetail;

import app.function.Function2;
import runtime.Composer2;
import runtime.ComposerUtils;

public final class StoreBadgeContent implements Function2 {
    public final double rating;
    public final double maxRating;
    /**
     * Nullable boxed count, passed to RatingRow as it is.
     */
    public final Integer ratingCount;

    public StoreBadgeContent(double rating, double maxRating, Integer ratingCount, int flags) {
        this.rating = rating;
        this.maxRating = maxRating;
        this.ratingCount = ratingCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        // The changed flags are recomputed from the constant 1 on every call; obj2 is not read.
        int updatedFlags = ComposerUtils.updateChangedFlags(1);
        WorkDetailContent2.RatingRow(this.rating, this.maxRating, this.ratingCount, composer, updatedFlags);
        return ui.Unit.INSTANCE;
    }
}
