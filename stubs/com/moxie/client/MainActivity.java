// Stand-in for the Moxie SDK's entry screen (not served): no collection service exists, so it
// finishes at once with the answer of an import the user backed out of (code -1).
package com.moxie.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result", "{\"code\":-1,\"message\":\"用户取消\"}"));
        finish();
    }
}
