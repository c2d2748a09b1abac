// Stand-in for GrowingIO's start configuration (not served): keeps the settings the app chains.
package com.growingio.android.sdk.collection;

/**
 * Settings are only stored; GrowingIO here reads only the channel, so the debug, test and fragment
 * flags change nothing.
 */
public class Configuration {

    String channel;
    boolean debugMode;
    boolean testMode;
    boolean trackAllFragments;

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration trackAllFragments() {
        this.trackAllFragments = true;
        return this;
    }
}
