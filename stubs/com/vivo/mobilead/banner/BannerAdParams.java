/* Stand-in for vivo's ad SDK (older banner API, built but never loaded). */
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams {
    public static class Builder {
        /**
         * This stub drops the position id, which the SDK's builder keeps.
         */
        public Builder(String positionId) {
        }

        public void setRefreshIntervalSeconds(int seconds) {
        }

        public void setBackUrlInfo(BackUrlInfo info) {
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
