/*
 * Login request body holding one code string, which Gson maps to the JSON key "code".
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubWeChatFenriRiaAppLoginRequest(@SerializedName("code") val code: String)
