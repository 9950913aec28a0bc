// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.entry;

/** The host app as the SDK knows it (ids from the manifest meta-data, versions). */
public class MiAppInfo {
    private String appId;
    private String appKey;
    private String packageName;
    private int baseSdkVersionCode;
    private String baseSdkVersionName;
    private String appVerName;
    private String appVerCode;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setBaseSdkVersionCode(int code) { this.baseSdkVersionCode = code; }
    public void setBaseSdkVersionName(String name) { this.baseSdkVersionName = name; }
    public String getSdkVerName() { return baseSdkVersionName; }
    public String getAppVerName() { return appVerName; }
    public void setAppVerName(String appVerName) { this.appVerName = appVerName; }
    public void setAppVerCode(String appVerCode) { this.appVerCode = appVerCode; }

    /** Only the APK client kind is used by this app. */
    public String getBizType() { return "apk"; }
}
