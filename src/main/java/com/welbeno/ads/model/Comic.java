package com.welbeno.ads.model;

/**
 * A comic as the server lists it.
 */
public class Comic {

    public int id;

    public String title;

    /**
     * The title is what list rows show.
     */
    @Override
    public String toString() {
        return title;
    }
}
