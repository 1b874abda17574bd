// Stand-in for the com.facebook.ads ad service, not its SDK: it has no ads.
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {
}
