package com.welbeno.ads.api;

public class HttpResponse {

    public ResponseType type;

    /**
     * The body text. Null unless type is OK.
     */
    public String result;
}
