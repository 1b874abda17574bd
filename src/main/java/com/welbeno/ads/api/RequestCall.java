package com.welbeno.ads.api;

/**
 * A running request. Once cancelled, its listener is not called.
 */
public interface RequestCall {

    void cancel();
}
