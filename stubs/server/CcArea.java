// Part of the stand-in for the product's back end: the certification centre (personal info,
// contacts, bank cards, work info, face/OCR).
package server;

import com.alibaba.fastjson.JSONObject;

/**
 * Certification centre. Its endpoints register here, in the constructor, the way the other areas
 * do: wbFaceOcrSign (the sign a WeBank face/OCR run starts with).
 */
public class CcArea {
    private final StubServer server;
    private int nextSignOrder = 1;

    CcArea(StubServer server) {
        this.server = server;
        server.register("wbFaceOcrSign", this::wbSign);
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
