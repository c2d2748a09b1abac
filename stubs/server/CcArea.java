// Part of the stand-in for the product's back end: the certification centre (personal info,
// contacts, bank cards, work info, face/OCR).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Certification centre: the Sesame (Zhima) authorization url, and the BaiRong anti-fraud reports
 * the app sends. Endpoints register here, in the constructor, the way the other areas do.
 */
public class CcArea {
    private final StubServer server;
    private final List<JSONObject> bairongReports = new ArrayList<>();

    CcArea(StubServer server) {
        this.server = server;
        server.register("creditZmVerifyUrl", this::zhimaUrl);
        server.register("BrSdk", this::bairong);
    }

    /** The BaiRong reports received (af_swift_number, event, uid), oldest first. */
    public synchronized List<JSONObject> bairongReports() {
        return new ArrayList<>(bairongReports);
    }

    /** creditZmVerifyUrl: the Sesame credit authorization page of the logged-in user ({url}). */
    private Object zhimaUrl(Call call) throws Fail {
        UserArea.User user = call.needUser();
        JSONObject data = new JSONObject(true);
        data.put("url", "http://" + StubServer.HOST + ":" + StubServer.PORT + "/h5/zmxy_auth?uid=" + user.uid);
        return data;
    }

    /** BrSdk(af_swift_number, event): keeps the report of a device check. */
    private Object bairong(Call call) throws Fail {
        JSONObject report = new JSONObject(true);
        report.put("af_swift_number", call.required("af_swift_number", "af_swift_number为空"));
        report.put("event", call.str("event", ""));
        UserArea.User user = call.user();
        report.put("uid", user == null ? 0 : user.uid);
        synchronized (this) {
            bairongReports.add(report);
        }
        return "";
    }
}
