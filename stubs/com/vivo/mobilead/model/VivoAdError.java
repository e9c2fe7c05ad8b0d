/* Stand-in for vivo's ad SDK (older API's error). */
package com.vivo.mobilead.model;

public class VivoAdError {
}
