/* Stand-in for vivo's ad SDK (older banner API, never loaded). */
package com.vivo.mobilead.banner;

public class VivoBannerAd {
}
