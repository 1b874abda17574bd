// Stand-in for the com.facebook.ads ad service, not its SDK: it has no ads.
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
