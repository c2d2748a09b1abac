// Stand-in for Umeng share's global settings (not served): holds the flags the app sets.
package com.umeng.socialize;

public class Config {
    public static boolean IsToastTip;
}
