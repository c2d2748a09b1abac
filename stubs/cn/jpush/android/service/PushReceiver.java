// Stand-in for the JPush SDK's receiver base (not served): a plain BroadcastReceiver; subclasses
// handle the JPush intents themselves.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
