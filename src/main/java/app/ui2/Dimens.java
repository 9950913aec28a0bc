package app.ui2;

public abstract class Dimens {
    public static final float DefaultPadding;
    public static final long BodySize;
    public static final long LargeSize;
    public static final long SmallSize;

    static {
        DefaultPadding = 16;
        // The text sizes step by one: small 13, body 14, large 15.
        BodySize = vh.c_2.t(14);
        LargeSize = vh.c_2.t(15);
        SmallSize = vh.c_2.t(13);
    }
}
