package com.welbeno.ads.api;

/**
 * <p>Used to describe the cache mode of a request</p>
 * <ul>
 * <li>{@link #NONE}</li>
 * <li>{@link #CACHE_ONLY}</li>
 * <li>{@link #CACHE_AND_RELOAD}</li>
 * </ul>
 */
public enum CacheMode {

    /**
     * This request do not use any cached, it always fetch result from the
     * server.
     */
    NONE,
    /**
     * This request will always take cache as result, no matter cache is
     * available or not
     */
    CACHE_ONLY,
    /**
     * This request will first fetch result from cache. If there is no cache
     * available, it will reload from server otherwise the cache become the
     * result of this one
     */
    CACHE_AND_RELOAD
}
