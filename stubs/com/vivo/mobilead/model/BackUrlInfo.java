/* Stand-in for vivo's ad SDK. */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    /**
     * This stub drops both values.
     */
    public BackUrlInfo(String url, String btnName) {
    }
}
