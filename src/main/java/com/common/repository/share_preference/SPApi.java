package com.common.repository.share_preference;

import android.content.Context;

import com.common.repository.share_preference.api.SPApp;
import com.common.repository.share_preference.api.SPConfig;
import com.common.repository.share_preference.api.SPStore;
import com.common.repository.share_preference.api.SPUser;

/**
 * Static entry to the preference stores. init must run first (MyApplication).
 */
public class SPApi {

    private static SPApp app;
    private static SPConfig config;
    private static SPStore store;

    private SPApi() {
    }

    public static void init(Context context) {
        SPUser.init(context);
        app = new SPApp(context);
        config = new SPConfig(context);
        store = new SPStore(context);
    }

    /**
     * App state: first start, messages read, pop-ups shown, push url, visit id.
     */
    public static SPApp app() {
        return app;
    }

    /**
     * Values of the server config (config.json item) and the cached service url map.
     */
    public static SPConfig config() {
        return config;
    }

    public static SPUser user() {
        return SPUser.instance();
    }

    public static SPStore store() {
        return store;
    }

    /**
     * Clears the logged-in user's data (on logout).
     */
    public static void clear() {
        user().clear();
    }
}
