package com.welbeno.ads.api;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * Setters are protected, so only this package (API.toResponse) fills a body.
 */
@Data
public class Body<T> {

    /**
     * Response code shown the response status.
     */
    @Setter(AccessLevel.PROTECTED)
    @Getter
    private int responseCode;

    /**
     * The message returned along with response.
     */
    @Setter(AccessLevel.PROTECTED)
    @Getter
    private String message;

    /**
     * The data returned along with response.
     */
    @Setter(AccessLevel.PROTECTED)
    @Getter
    private T data;

    /**
     * Any code other than 200 counts as an error. This includes 0, which is left when parsing
     * failed before the code was read.
     */
    public boolean isError() {
        return responseCode != 200;
    }
}
