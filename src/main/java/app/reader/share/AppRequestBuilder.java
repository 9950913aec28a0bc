/*
 * A Glide RequestBuilder subclass whose overrides call the base method and cast the result back to
 * AppRequestBuilder, so a chain of option calls keeps this type. AppRequestManager.b creates the
 * instances. Several overrides call a base method with a different name from their own.
 */
package app.reader.share;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class AppRequestBuilder extends RequestBuilder {
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    public final RequestBuilder A_2(h9.a_2 options) {
        return (AppRequestBuilder) super.A_2(options);
    }

    public final RequestBuilder C_2() {
        return (AppRequestBuilder) super.C_2();
    }

    /**
     * E, for any object, and F, for a string, both go through G; the cast throws
     * ClassCastException if G returns some other builder type.
     */
    public final RequestBuilder E(Object model) {
        return (AppRequestBuilder) G(model);
    }

    public final RequestBuilder F(String model) {
        return (AppRequestBuilder) G(model);
    }

    public final RequestBuilder H(a9.d_2 value) {
        return (AppRequestBuilder) super.H(value);
    }

    /**
     * a calls super.A_2 rather than super.a, so a and A_2 run the same base code.
     */
    public final h9.a_2 a(h9.a_2 options) {
        return (AppRequestBuilder) super.A_2(options);
    }

    public final h9.a_2 c() {
        return (AppRequestBuilder) super.c();
    }

    /**
     * clone and d_4 both call super.C_2, the same base method C_2 uses, so all three give the same
     * kind of result.
     */
    public final Object clone() {
        return (AppRequestBuilder) super.C_2();
    }

    public final h9.a_2 d_4() {
        return (AppRequestBuilder) super.C_2();
    }

    public final h9.a_2 e(Class type) {
        return (AppRequestBuilder) super.e(type);
    }

    public final h9.a_2 f(r8.l_2 value) {
        return (AppRequestBuilder) super.f(value);
    }

    public final h9.a_2 g() {
        y8.l_2 preset = y8.l_2.b;
        return (AppRequestBuilder) super.g();
    }

    /**
     * l sets the inherited flag l itself and returns this without calling super.l.
     */
    public final h9.a_2 l() {
        this.l = true;
        return this;
    }

    public final h9.a_2 m(int first, int second) {
        return (AppRequestBuilder) super.m(first, second);
    }

    public final h9.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    public final h9.a_2 q(p8.h_2 key, Object value) {
        return (AppRequestBuilder) super.q(key, value);
    }

    public final h9.a_2 r(p8.f_2 value) {
        return (AppRequestBuilder) super.r(value);
    }

    public final h9.a_2 s() {
        return (AppRequestBuilder) super.s();
    }

    /**
     * w calls the inherited u rather than super.w.
     */
    public final h9.a_2 w(y8.g_2 value) {
        return (AppRequestBuilder) u(value);
    }

    public final h9.a_2 x() {
        return (AppRequestBuilder) super.x();
    }

    public final RequestBuilder y(h9.f_2 listener) {
        return (AppRequestBuilder) super.y(listener);
    }
}
