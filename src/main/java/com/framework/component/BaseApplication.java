package com.framework.component;

import android.app.Application;

/**
 * Base of the app's Application class. The framework keeps no state of its own here; each app sets
 * itself up in its onCreate.
 */
public class BaseApplication extends Application {
}
