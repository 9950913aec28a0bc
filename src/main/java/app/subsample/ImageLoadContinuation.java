/*
 * Resumption frame for PageSource.loadImage: its fields keep the loader, an lj.a_2 value, a long
 * and an int across suspension, and invokeSuspend re-enters loadImage with this frame.
 */
package app.subsample;

public final class ImageLoadContinuation extends aj.c_2 {
    public Loader L$0;
    public lj.a_2 L$1;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final PageSource this$0;

    public ImageLoadContinuation(PageSource stateHelper, aj.c_2 continuation) {
        super(continuation);
        this.this$0 = stateHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the frame as resumed, so loadImage continues from its
        // saved point.
        this.label |= 0x80000000;
        return this.this$0.loadImage(null, null, this);
    }
}
