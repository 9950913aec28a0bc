// Stand-in for Xiaomi OneTrack analytics (com.xiaomi.onetrack), which the Maven registry doesn't serve: called members only; it sends nothing.
package com.xiaomi.onetrack;

public class Configuration {
    private Configuration() {
    }

    public static class Builder {
        /**
         * Setters drop their arguments; OneTrack's builder keeps them in the Configuration it
         * builds.
         */
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setMode(OneTrack.Mode mode) {
            return this;
        }

        public Builder setInternational(boolean international) {
            return this;
        }

        public Builder setExceptionCatcherEnable(boolean enable) {
            return this;
        }

        public Builder setUseCustomPrivacyPolicy(boolean custom) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
