/*
 * A subclass of h9.g_2 whose overrides call the base method and cast the result back to
 * AppRequestOptions, so chained calls keep this type. AppRequestManager.s uses applyOptions to
 * turn other options objects into this type.
 */
package app.reader.share;

public final class AppRequestOptions extends h9.g_2 {
    public final h9.a_2 a(h9.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    public final h9.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * clone calls super.d_4, so clone and d_4 run the same base code.
     */
    public final Object clone() {
        return (AppRequestOptions) super.d_4();
    }

    public final h9.a_2 d_4() {
        return (AppRequestOptions) super.d_4();
    }

    public final h9.a_2 e(Class type) {
        return (AppRequestOptions) super.e(type);
    }

    public final h9.a_2 f(r8.l_2 value) {
        return (AppRequestOptions) super.f(value);
    }

    public final h9.a_2 g() {
        y8.l_2 preset = y8.l_2.b;
        return (AppRequestOptions) super.g();
    }

    /**
     * l sets the inherited flag l and returns this without calling super.l.
     */
    public final h9.a_2 l() {
        this.l = true;
        return this;
    }

    public final h9.a_2 m(int first, int second) {
        return (AppRequestOptions) super.m(first, second);
    }

    public final h9.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    public final h9.a_2 q(p8.h_2 key, Object value) {
        return (AppRequestOptions) super.q(key, value);
    }

    public final h9.a_2 r(p8.f_2 value) {
        return (AppRequestOptions) super.r(value);
    }

    public final h9.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    public final h9.a_2 w(y8.g_2 value) {
        return (AppRequestOptions) u(value);
    }

    public final h9.a_2 x() {
        return (AppRequestOptions) super.x();
    }

    /**
     * Passes the given options to super.a on this instance and casts the result; AppRequestManager
     * calls it on a new instance.
     */
    public final AppRequestOptions applyOptions(h9.g_2 requestOptions) {
        return (AppRequestOptions) super.a(requestOptions);
    }
}
