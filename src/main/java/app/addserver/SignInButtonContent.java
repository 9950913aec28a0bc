/*
 * Composable content with two roles chosen by id. With id 0 it draws an elevated card whose
 * content is a new instance carrying the same fields with id 1. With id 1 or any other value it
 * lays out the title text above a weighted web view. That view's factory is built from authUrl,
 * redirectUri, scope and the three callbacks, and is reused from the composer until one of those
 * inputs changes. Both branches call X() instead of drawing when composerImpl.U returns false.
 */
package app.addserver;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import app.insets.h2_2;

import k1.m1_2;
import k1.p2_2;

public final class SignInButtonContent implements ij.e_2 {
    public final int id;
    public final String title;
    public final String redirectUri;
    public final uj.y_2 scope;
    public final ij.c_2 onError;
    public final ij.f_2 exchangeCode;
    public final ij.c_2 onSuccess;
    /**
     * Read only by the web view factory; the card branch just forwards it to the nested instance.
     */
    public final String authUrl;

    public SignInButtonContent(String title, String redirectUri, uj.y_2 scope, ij.c_2 onError,
            ij.f_2 exchangeCode, ij.c_2 onSuccess, String authUrl, int id) {
        this.id = id;
        this.title = title;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.onError = onError;
        this.exchangeCode = exchangeCode;
        this.onSuccess = onSuccess;
        this.authUrl = authUrl;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.id) {
            case 0:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    // Example: changed values of 2 or 6 give (changed & 3) == 2, so shouldRun is
                    // false, while 0, 1 or 3 give true. Only the lowest bit is passed on as flags.
                    boolean shouldRun = (changed & 3) != 2;
                    int flags = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(flags, shouldRun)) {
                        // The color is read through the a1.a1_2.a composition local. The shape is
                        // built from 12 and the card uses an elevation of 8, and the card's
                        // content is this class again with id 1.
                        long surfaceColor = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).h();
                        n0.e_2 shape = n0.f_2.a(12);
                        float elevation = 8;
                        // Card holding the sign-in title and web view
                        a1.d1.d(e0.c_2.A(h2_2.b(h2_2.d(a2.m_2.a, 0.94F), 0.88F), elevation), shape, surfaceColor,
                                elevation,
                                u1.e_2.e(-1073903672, new SignInButtonContent(this.title, redirectUri, scope, onError,
                                        exchangeCode, onSuccess, authUrl, 1), composerImpl),
                                composerImpl, 1769478, 24);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            default:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    boolean shouldRun = (changed & 3) != 2;
                    int flags = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(flags, shouldRun)) {
                        e0.h0_2 fillModifier = h2_2.c;
                        e0.x_2 measurePolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
                        int compositeKey = Long.hashCode(composerImpl.T);
                        m1_2 localMap = composerImpl.m();
                        a2.p_2 materialized = a2.a_2.c(fillModifier, composer);
                        a3.i_2.a0.getClass();
                        a3.g_2 nodeFactory = a3.h_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(a3.h_2.f, measurePolicy, composer);
                        k1.q.I(a3.h_2.e, localMap, composer);
                        Integer keyValue = compositeKey;
                        k1.q.I(a3.h_2.g, keyValue, composer);
                        k1.q.E(composer, a3.h_2.h);
                        k1.q.I(a3.h_2.d, materialized, composer);
                        p2_2 typographyLocal = k9_2.b;
                        k1.h0_2 sameComposer = (k1.h0_2) composer;
                        // Title style is field g of the typography local read through k9_2.b, its
                        // color is f() of the color local, and the padding is 16 by 12.
                        l3.m0_2 titleStyle = ((j9_2) sameComposer.k(typographyLocal)).g;
                        long titleColor = ((a1.z0_2) sameComposer.k(a1.a1_2.a)).f();
                        a2.m_2 baseModifier = a2.m_2.a;
                        a2.p_2 titlePadding = e0.c_2.B(baseModifier, 16, 12);
                        i9_2.b(this.title, titlePadding, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, titleStyle, composer, 48, 0, 65528);
                        a2.p_2 fullWidth = h2_2.d(baseModifier, 1.0F);
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The web view's modifier is full width plus a weight of 1.0 created with
                        // true, placed after the title in the same layout.
                        a2.p_2 weighted = fullWidth.e(new e0.m1_2(1.0F, true));
                        String redirect = redirectUri;
                        // Each of the six inputs is checked against the composer, and the results
                        // are combined with the non-short-circuiting | operator. Every check
                        // therefore still runs after an earlier one has already reported a change.
                        boolean redirectChanged = composerImpl.g(redirect);
                        uj.y_2 currentScope = scope;
                        boolean scopeChanged = redirectChanged | composerImpl.i(currentScope);
                        ij.c_2 errorCallback = onError;
                        boolean errorChanged = scopeChanged | composerImpl.g(errorCallback);
                        ij.f_2 exchange = exchangeCode;
                        boolean exchangeChanged = errorChanged | composerImpl.i(exchange);
                        ij.c_2 successCallback = onSuccess;
                        boolean successChanged = exchangeChanged | composerImpl.g(successCallback);
                        String url = authUrl;
                        boolean anyChanged = successChanged | composerImpl.g(url);
                        Object factory = composerImpl.R();
                        // Rebuild the web view factory when any input changed
                        if (anyChanged || factory == k1.j.a) {
                            // A new factory is handed to o0 and also used right away. Otherwise
                            // the object returned by R() is reused, and the factory is rebuilt too
                            // when R() returned k1.j.a.
                            a1.u0_2 webViewFactory = new a1.u0_2(url, redirect, currentScope, errorCallback, exchange,
                                    successCallback, 6);
                            composerImpl.o0(webViewFactory);
                            factory = webViewFactory;
                        }
                        // The factory is cast to ij.c_2 before being passed on, together with the
                        // weighted modifier.
                        b4.l_2.b((ij.c_2) factory, weighted, null, composer, 0, 4);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }
}
