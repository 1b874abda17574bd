package com.welbeno.ads.api;

public enum ResponseType {

    /**
     * The server answered with a 2xx status.
     */
    OK,
    /**
     * No connection, or the server answered with another status.
     */
    ERROR
}
