/*
 * Groups the context, token store and API service that hub authentication uses together; the
 * constructor rejects a null token store or API service but accepts a null context.
 */
package app.hub2;

import android.content.Context;

import net.fenriria.app.auth.hub.HubAuthApiService;
import net.fenriria.app.auth.hub.HubAuthTokenStore;

import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.Intrinsics;

public final class HubAuthComponents {
    public static final Preferences.Key emptyKey = new Preferences.Key("");

    public final Context context;
    public final HubAuthTokenStore tokenStore;
    public final HubAuthApiService api;

    public HubAuthComponents(Context context, HubAuthTokenStore tokenStore, HubAuthApiService api) {
        Intrinsics.checkNotNullParameter(tokenStore, "tokenStore");
        Intrinsics.checkNotNullParameter(api, "api");
        this.context = context;
        this.tokenStore = tokenStore;
        this.api = api;
    }
}
