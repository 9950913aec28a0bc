/*
 * A Glide RequestManager subclass that hands out AppRequestBuilder instances: b builds one from
 * the manager's inherited a and b fields, and the other overrides cast base results to that type.
 */
package app.reader.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, e9.g_2 lifecycle, e9.n_2 node, Context context) {
        super(glide, lifecycle, node, context);
    }

    public final RequestBuilder b(Class cls) {
        return new AppRequestBuilder(this.a, this, cls, this.b);
    }

    public final RequestBuilder c() {
        return (AppRequestBuilder) super.c();
    }

    /**
     * l asks b for a Drawable builder, so it goes through the override above.
     */
    public final RequestBuilder l() {
        return (AppRequestBuilder) b(Drawable.class);
    }

    public final RequestBuilder m() {
        return (AppRequestBuilder) super.m();
    }

    public final RequestBuilder o() {
        return (AppRequestBuilder) super.o();
    }

    public final RequestBuilder p(Object model) {
        return (AppRequestBuilder) super.p(model);
    }

    /**
     * Options that are not already AppRequestOptions are first applied to a new AppRequestOptions
     * through applyOptions, so super.s always receives this subclass.
     */
    public final void s(h9.g_2 requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.s(requestOptions);
        } else {
            super.s(new AppRequestOptions().applyOptions(requestOptions));
        }
    }
}
