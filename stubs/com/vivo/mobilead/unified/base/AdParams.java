/* Stand-in for vivo's ad SDK. */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;

    AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /**
         * Ignored in this stub, unlike the SDK's.
         */
        public void setRefreshIntervalSeconds(int seconds) {
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
