package com.welbeno.ads.api;

/**
 * What an API listener receives. body is null unless type is OK and the reply parsed.
 */
public class Response<T> {

    public ResponseType type;

    public Body<T> body;
}
