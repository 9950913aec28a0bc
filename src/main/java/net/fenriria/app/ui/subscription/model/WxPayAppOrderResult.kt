package net.fenriria.app.ui.subscription.model

import com.google.gson.annotations.SerializedName

// =============================================
// 订阅 API DTO
// =============================================

data class WxPayAppOrderResult(
    @SerializedName("sign") var sign: String? = "",
    @SerializedName(value = "prepayId", alternate = ["prepay_id"]) var prepayId: String? = "",
    @SerializedName(value = "partnerId", alternate = ["partner_id"]) var partnerId: String? = "",
    @SerializedName(value = "appId", alternate = ["appid"]) var appId: String? = "",
    @SerializedName(value = "packageValue", alternate = ["package"]) var packageValue: String? = "",
    @SerializedName(value = "timeStamp", alternate = ["timestamp", "time_stamp"]) var timeStamp: String? = "",
    @SerializedName(value = "nonceStr", alternate = ["nonce_str"]) var nonceStr: String? = ""
)
