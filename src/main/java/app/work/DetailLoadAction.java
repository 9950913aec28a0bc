/*
 * Callback that draws a star rating of the captured size into the Composer passed to invoke: kind
 * 0 uses LookupUi.RatingStars and every other kind uses WorkDetailKt.StarRating.
 */
package app.work;

import androidx.compose.runtime.Composer;
import app.workdetail.WorkDetailKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailLoadAction implements Function2 {

    public final int kind;
    /**
     * Passed unchanged as the first argument of whichever rating composable kind selects.
     */
    public final float size;

    public DetailLoadAction(float f, int changed, int kind) {
        this.kind = kind;
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                LookupUi.RatingStars(this.size, composer, k1.q.K(1));
                return Unit.INSTANCE;
            default:
                WorkDetailKt.StarRating(this.size, composer, k1.q.K(1));
                return Unit.INSTANCE;
        }
    }
}
