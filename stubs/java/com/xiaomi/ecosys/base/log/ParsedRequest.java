// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.log;

import org.json.JSONException;
import org.json.JSONObject;

/** One pay/login request line of the runtime log; toJson writes the keys LogFileUploader.parseRequest reads. */
public class ParsedRequest {
    public final String type;
    public final String client;
    public final int num;
    public final String appId;
    public final String pkgName;

    public ParsedRequest(String type, String client, int num, String appId, String pkgName) {
        this.type = type;
        this.client = client;
        this.num = num;
        this.appId = appId;
        this.pkgName = pkgName;
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type).put("client", client).put("num", num).put("appId", appId).put("pkgName", pkgName);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
