/*
 * Collects device information through BaiRongWrapper using the configured cid, then reports the
 * outcome to the backend. The wrapper's callback passes its JSON result to sendBaiRongInfo. That
 * method parses the result into BaiRongBackMsgBean and, when its code flag is true, posts the
 * first response entry's swift number and event through the data API. Nothing is returned to the
 * caller; outcomes appear only in the logs.
 */
package com.common.repository.data;

import android.content.Context;
import android.util.Log;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.data.BaiRongBackMsgBean;
import com.common.repository.http.param.data.BaiRongRequestBean;
import com.common.repository.share_preference.SPApi;
import com.data.bairong.BaiRongWrapper;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.framework.utils.LogUtil;

import org.json.JSONObject;

public class BaiRongRepository {

    /**
     * type is passed to the wrapper unchanged, and the cid is read from the stored config on each
     * call.
     */
    public static void sendInfoToBr(Context context, int type) {
        String br_apicode = SPApi.config().getBairongCid();
        Log.d("bairong", "br_apicode:" + br_apicode);
        BaiRongWrapper.sendInfoToBr(context, type, br_apicode, new BaiRongWrapper.Callback() {
            @Override
            public void onFraudMessage(JSONObject result) {
                sendBaiRongInfo(result);
            }
        });
    }

    private static void sendBaiRongInfo(JSONObject object) {
        // A null result from the wrapper is only logged, and no report is sent.
        if (object == null) {
            Log.d("bairong", "result is null");
        } else {
            BaiRongBackMsgBean response = ConvertUtil.toObject(object.toString(), BaiRongBackMsgBean.class);
            // Only a true code flag leads to a report; any other result is dropped without a log
            // entry.
            if(response.isCode()){
                BaiRongRequestBean bean = new BaiRongRequestBean();
                // Only the first entry of the response list is reported.
                bean.setAf_swift_number(response.getResponse().get(0).getAf_swift_number());
                bean.setEvent(response.getResponse().get(0).getEvent());
                HttpApi.data().updateBaiRongReport(null, bean, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(int code, String message, String data) {
                        LogUtil.Log("BRSDK","success " + data);
                    }

                    @Override
                    public void onFailed(HttpError error) {
                        LogUtil.Log("BRSDK","error " + error.getErrMessage());
                    }
                });

            }
        }
    }
}
