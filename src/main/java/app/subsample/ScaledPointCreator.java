/*
 * Rebuilds ScaledPoint values from a parcel and allocates typed arrays for the Parcelable
 * framework.
 */
package app.subsample;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ScaledPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        float x = parcel.readFloat();
        // The local x actually holds the scale. Java evaluates the PointF arguments left to right,
        // so x and then y are read in the order they were written.
        return new ScaledPoint(x, new PointF(parcel.readFloat(), parcel.readFloat()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScaledPoint[size];
    }
}
