/*
 * Parcelable creator shared by two bean types: kind 0 rebuilds UserInfoBean from a parcel and
 * makes UserInfoBean arrays, and any other kind does the same for PlugInBean.
 */
package crashreport.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.crashreport.common.info.PlugInBean;

public final class BeanCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor, so both methods of one instance always yield the same type.
     */
    public final int kind;

    public BeanCreator(int i) {
        kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new UserInfoBean(parcel);
        }

        return new PlugInBean(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new UserInfoBean[i];
        }

        return new PlugInBean[i];
    }
}
