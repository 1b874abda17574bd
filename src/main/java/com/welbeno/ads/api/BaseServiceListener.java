package com.welbeno.ads.api;

/**
 * Common marker interface for api listeners.
 */
public interface BaseServiceListener {
}
