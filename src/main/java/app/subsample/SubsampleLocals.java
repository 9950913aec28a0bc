package app.subsample;

import k1.i1_2;

public abstract class SubsampleLocals {
    /**
     * The default is null, which ImageContent reads as "screen size not measured yet".
     */
    public static final i1_2 LocalSubsampleState = k1.q.A(null);
}
