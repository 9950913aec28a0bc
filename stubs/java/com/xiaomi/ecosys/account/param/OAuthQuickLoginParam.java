// Stand-in for a class of the Xiaomi account SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.account.param;

import android.text.TextUtils;

public class OAuthQuickLoginParam {
    private final Builder b;

    private OAuthQuickLoginParam(Builder b) {
        this.b = b;
    }

    /** A login needs a client id and login type 1 (one-click) or 2 (authorize). */
    public boolean paramCheck() {
        return !TextUtils.isEmpty(b.clientId) && (b.loginType == 1 || b.loginType == 2);
    }

    public String getClientId() {
        return b.clientId;
    }

    public int getLoginType() {
        return b.loginType;
    }

    public int getBizType() {
        return b.bizType;
    }

    public String getState() {
        return b.state;
    }

    public String getNonce() {
        return b.nonce;
    }

    public String getPackageName() {
        return b.packageName;
    }

    public String getPrivacyUrl() {
        return b.privacyUrl;
    }

    public String getPrivacyText() {
        return b.privacyText;
    }

    public String getUserAgreementUrl() {
        return b.userAgreementUrl;
    }

    public String getUserAgreementText() {
        return b.userAgreementText;
    }

    public boolean isPhoneValid() {
        return b.phoneValid;
    }

    public boolean isShowOtherLoginBtn() {
        return b.showOtherLoginBtn;
    }

    public boolean isFinishAfterClickOtherLoginBtn() {
        return b.finishAfterClickOtherLoginBtn;
    }

    public static class Builder {
        String clientId;
        int loginType;
        int bizType;
        String state;
        String nonce;
        String packageName;
        String privacyUrl;
        String privacyText;
        String userAgreementUrl;
        String userAgreementText;
        boolean phoneValid;
        boolean showOtherLoginBtn;
        boolean finishAfterClickOtherLoginBtn;

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder loginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder state(String state) {
            this.state = state;
            return this;
        }

        public Builder nonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public Builder privacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder privacyText(String privacyText) {
            this.privacyText = privacyText;
            return this;
        }

        public Builder userAgreementUrl(String userAgreementUrl) {
            this.userAgreementUrl = userAgreementUrl;
            return this;
        }

        public Builder userAgreementText(String userAgreementText) {
            this.userAgreementText = userAgreementText;
            return this;
        }

        public OAuthQuickLoginParam build() {
            return new OAuthQuickLoginParam(this);
        }
    }
}
