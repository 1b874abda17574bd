package com.welbeno.ads.model;

import java.util.Locale;

/**
 * The language whose comics the server is asked for. It is part of every API URL.
 */
public class Language {

    public static String language = "en";

    /**
     * Takes the device's language, such as "en" or "th".
     */
    public static void setLanguage() {
        language = Locale.getDefault().getLanguage();
    }
}
