// Part of the stand-in for the product's back end: the certification centre (personal info,
// contacts, bank cards, work info, face/OCR).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Certification centre: the Sesame (Zhima) authorization url, the BaiRong anti-fraud reports
 * the app sends, and the sign a WeBank face/OCR run starts with. Endpoints register here, in the constructor, the way the other areas do.
 */
public class CcArea {
    private final StubServer server;
    private final List<JSONObject> bairongReports = new ArrayList<>();
    private int nextSignOrder = 1;

    CcArea(StubServer server) {
        this.server = server;
        server.register("creditZmVerifyUrl", this::zhimaUrl);
        server.register("BrSdk", this::bairong);
        server.register("wbFaceOcrSign", this::wbSign);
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

    /**
     * wbFaceOcrSign(mode FACE_LIVENESS / OCR_IDCARD[_FRONT|_BACK] / OCR_BANK): a new order number
     * and nonce for the caller, signed over appId, userId, nonce and order number.
     */
    private Object wbSign(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String mode = call.required("mode", "mode为空");
        String orderNo;
        synchronized (this) {
            orderNo = String.format("WB%s%06d", mode.startsWith("FACE") ? "F" : "O", nextSignOrder++);
        }
        String appId = "STUBWB01";
        String userId = "u" + user.uid;
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        JSONObject data = new JSONObject(true);
        data.put("appId", appId);
        data.put("userId", userId);
        data.put("nonce", nonce);
        data.put("orderNo", orderNo);
        data.put("sign", Integer.toHexString((appId + userId + nonce + orderNo).hashCode()));
        data.put("keyLicence", "");
        return data;
    }
}
