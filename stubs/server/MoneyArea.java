// Part of the stand-in for the product's back end: loans, repayment and coupons.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loans, repayments, coupons and red packets: so far the repayment vouchers users upload.
 * Endpoints register here, in the constructor, the way the other areas do.
 */
public class MoneyArea {
    private final StubServer server;
    private final List<JSONObject> repayVouchers = new ArrayList<>();

    MoneyArea(StubServer server) {
        this.server = server;
        server.register("creditPictureUploadImg", this::uploadRepayImage);
    }

    /** The repayment vouchers received (uid, object_id, type, size in bytes), oldest first. */
    public synchronized List<JSONObject> repayVouchers() {
        return new ArrayList<>(repayVouchers);
    }

    /** creditPictureUploadImg(type, object_id, file part "attach"): keeps a repayment voucher. */
    private Object uploadRepayImage(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String objectId = call.required("object_id", "数据异常");
        byte[] image = call.files().get("attach");
        if (image == null || image.length == 0) {
            throw new Fail(Fail.ERROR, "请选择图片");
        }
        JSONObject voucher = new JSONObject(true);
        voucher.put("uid", user.uid);
        voucher.put("object_id", objectId);
        voucher.put("type", call.integer("type", 0));
        voucher.put("size", image.length);
        synchronized (this) {
            repayVouchers.add(voucher);
        }
        call.message("上传成功");
        return "";
    }
}
