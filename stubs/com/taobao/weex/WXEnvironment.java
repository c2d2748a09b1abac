// Stand-in for Weex's environment switches (not served): the remote-debug settings the app sets;
// the stand-in engine has no debugger to connect, so they are only kept.
package com.taobao.weex;

public class WXEnvironment {
    public static String sRemoteDebugProxyUrl = "";
    public static boolean sDebugServerConnectable;
    public static boolean sRemoteDebugMode;
}
