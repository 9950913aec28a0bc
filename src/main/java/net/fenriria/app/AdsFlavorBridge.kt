/*
 * Initializes the splash SDK and sets the app's post-consent action to try a cold-start splash.
 */
package net.fenriria.app

import net.fenriria.app.ads.CsjSplashHelper

@Synchronized
fun initAdsFlavorBridge(app: FenriRiaApplication) {
    CsjSplashHelper.initSdk(app)
    app.postConsentAdAction = { activity -> CsjSplashHelper.tryShowColdStartSplash(activity) }
}
