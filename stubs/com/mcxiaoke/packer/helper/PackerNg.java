// Stand-in for packer-ng (not served): an unpacked app has no channel written into its APK, so
// getChannel answers null.
package com.mcxiaoke.packer.helper;

import android.content.Context;

public final class PackerNg {

    private PackerNg() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
