package com.data.moxie;

/**
 * Moxie account settings of this app.
 */
public class MxConfig {

    private static final String API_KEY = "YOUR_MOXIE_API_KEY";

    /**
     * Theme colour of the Moxie pages.
     */
    static final String THEME_COLOR = "#1782e0";

    public static String getApiKey() {
        return API_KEY;
    }
}
