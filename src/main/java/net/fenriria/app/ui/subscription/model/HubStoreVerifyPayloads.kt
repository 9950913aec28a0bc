package net.fenriria.app.ui.subscription.model

/** The data of a successful Google Play verify (auth/payment/verify-google). */
typealias HubGoogleVerifyPayload = HubGoogleVerifyData

/** The data of a successful Huawei IAP verify (auth/payment/verify-huawei). */
typealias HubHuaweiVerifyPayload = HubHuaweiVerifyData
