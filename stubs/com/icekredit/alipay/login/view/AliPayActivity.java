// Stand-in for the IceKredit (BingJian) Alipay-authorisation SDK (not served): the subclass's own
// steps run (initData, its guide and token request), but the SDK part cannot reach Alipay, so
// executeCheckIp and initView report a failure and the activity finishes with RESULT_CANCELED.
package com.icekredit.alipay.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AliPayActivity extends Activity {

    private static final String TAG = "AliPayActivity";

    protected Session session = new Session();
    protected Body body = new Body();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        initData();
    }

    protected void initData() {
    }

    /** Called with the client info once the IP check is done. */
    protected void initICKInfoSuccess(String ickInfo) {
    }

    protected void executeCheckIp(String checkIpUrl, String tokenId) {
        session.tokenId = tokenId;
        Log.d(TAG, "executeCheckIp " + checkIpUrl + " " + session + " " + body.toJson());
        fail("IceKredit Alipay authorisation is not available");
    }

    protected void initView(Session session, Body body) {
        Log.d(TAG, "initView " + session + " " + body.toJson());
        fail("IceKredit Alipay authorisation is not available");
    }

    private void fail(String message) {
        failure(new Exception(message));
        setResult(RESULT_CANCELED);
        finish();
    }

    public abstract void success(String success);

    public abstract void failure(Exception failure);

    public static class Session {
        String tokenId;

        @Override
        public String toString() {
            return "Session{tokenId=" + tokenId + "}";
        }
    }

    /** The authorisation request: where the result goes and who asks. */
    public static class Body {
        private String callback;
        private String pid;
        private String rid;

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("callback", callback);
                json.put("pid", pid);
                json.put("rid", rid);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }
    }
}
