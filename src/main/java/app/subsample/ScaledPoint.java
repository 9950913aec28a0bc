/*
 * Parcelable pair of a scale factor and a point offset, written as three floats in the order
 * scale, offset x, offset y.
 */
package app.subsample;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ScaledPoint implements Parcelable {
    public static final ScaledPointCreator CREATOR = new ScaledPointCreator();
    public final float scale;
    public final PointF offset;

    public ScaledPoint(float scale, PointF offset) {
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeFloat(this.scale);
        // offset must be non-null here. ScaledPointCreator reads the values back in exactly this
        // order, so changing one side requires changing the other.
        parcel.writeFloat(this.offset.x);
        parcel.writeFloat(this.offset.y);
    }
}
