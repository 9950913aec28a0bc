// Stand-in for the Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk), which the Maven registry doesn't serve: called members only; it has no ad to give.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * This stub drops both sizes, unlike the SDK's builder, which keeps them in the slot.
         */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
