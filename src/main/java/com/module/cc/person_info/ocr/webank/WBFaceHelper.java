/*
 * Runs face verification through the WeBank face SDK. startFace first checks the name and ID card
 * number, then asks WBSign for a liveness signature. With that signature it builds the SDK input
 * bundle, logs in via init, and only after a successful login starts the verification screen.
 * Every outcome reaches the caller's WBCallBack: onSuccess with the result, or onFail through
 * onFaceFail when signing fails, login fails, or the result is null or unsuccessful. The setters
 * must be called before startFace, and orderNo and userid are filled from the sign response.
 */
package com.module.cc.person_info.ocr.webank;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.framework.page.Page;
import com.module.cc.person_info.ocr.webank.bean.SignResponse;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.IdentifyCardValidate;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;

public class WBFaceHelper {
    private static final String TAG = "WBFaceHelper";
    private Context context;
    private WBSign wbSign;
    /**
     * Both default to empty, and checkNameAndIdCard overwrites them with empty strings unless
     * compareType is "idCard".
     */
    private String name = "";
    private String idCardNo = "";
    /**
     * Besides being passed to the SDK, a true value suppresses this class's own success or failure
     * toast.
     */
    private boolean showSuccessPage = false;
    private boolean showFailPage = false;
    /**
     * Only the exact, case-sensitive value "idCard" turns on name and ID validation; the value is
     * also passed to the SDK as the comparison method.
     */
    private String compareType = "none";
    /**
     * Stays null until a sign response arrives; it is read through getOrderNo.
     */
    private String orderNo;
    private String userid;

    /**
     * Stored on the instance so the asynchronous SDK listeners and onFaceFail can reach it; each
     * startFace call replaces it.
     */
    private WBCallBack<WbFaceVerifyResult> resultCallback;

    public WBFaceHelper(Page page) {
        this.context = page.context();
        wbSign = new WBSign(page);
    }

    public void startFace(final WBCallBack<WbFaceVerifyResult> resultCallback) {
        // Assigned before the check so that later failures reach this callback. When the check
        // itself fails, only a toast is shown and neither callback method runs.
        this.resultCallback = resultCallback;
        if (checkNameAndIdCard()) {
            wbSign.startSign(WBSign.MODE_FACE_LIVENESS, new WBCallBack<SignResponse>() {
                @Override
                public void onSuccess(SignResponse data) {
                    // Verification always uses REFLECTION mode; the SDK input is built from the
                    // returned order number, nonce, sign and licence.
                    startFace(FaceVerifyStatus.Mode.REFLECTION, data);
                }

                @Override
                public void onFail() {
                    onFaceFail();
                }
            });
        }
    }

    /**
     * 启动刷脸sdk
     *
     * @param mode
     * @param signResponse
     */
    private void startFace(FaceVerifyStatus.Mode mode, SignResponse signResponse) {
        // Recorded before SDK init, so the getters return these values even if login or
        // verification later fails.
        userid = signResponse.userId;
        orderNo = signResponse.orderNo;
        final Bundle data = new Bundle();

        //获取扫脸参数
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                name, WBConfig.FACE_ID_TYPE, idCardNo, signResponse.orderNo,
                "ip=" + "xxx.xxx.xxx.xxx", "lgt=" + "xxx,xxx" + ";lat=" +
                        "xxx.xxx", signResponse.appId, WBConfig.WB_VERSION, signResponse.nonce, signResponse.userId,
                signResponse.sign, mode, signResponse.keyLicence

        );

        // Keys are read by the SDK's init; the input data carries the name and ID, which are blank
        // unless compareType is "idCard".
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", showSuccessPage);
        data.putBoolean("showFailPage", showFailPage);
        data.putString("colorMode", "black"); //默认黑色 :"white"白色
        data.putBoolean("videoUpload", true);
        data.putBoolean("videoCheck", false);
        data.putString("compareType", compareType);       //根据个人需求传递对比方式


        //初始化刷脸界面
        WbCloudFaceVerifySdk.getInstance().init(context, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                // The verification screen can only start inside the login-success callback, so
                // init must come first.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(context, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                Log.d(TAG, "刷脸成功! " + "liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                // When the SDK shows its own success page, the extra toast is
                                // skipped.
                                if (!showSuccessPage) {
                                    Toast.makeText(context, "刷脸成功", Toast.LENGTH_SHORT).show();
                                }
                                if (resultCallback != null) {
                                    resultCallback.onSuccess(result);
                                }
                            } else {
                                //刷脸失败
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    Log.d(TAG, "刷脸失败！" + "domain=" + error.getDomain()
                                            + " ;code= " + error.getCode()
                                            + " ;desc=" + error.getDesc()
                                            + ";reason=" + error.getReason());
                                    // A failure in the compare-server domain also logs liveRate
                                    // and similarity, which only matter when comparison was
                                    // reached.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        Log.d(TAG, "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                    }
                                    if (!showFailPage) {
                                        Toast.makeText(context, "刷脸失败!" + error.getDesc(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Log.e(TAG, "sdk返回error为空！");
                                }
                                // Any unsuccessful result, with or without an error object, ends
                                // in onFail.
                                onFaceFail();
                            }
                        } else {
                            // A null result is treated as a failure.
                            onFaceFail();
                            Log.e(TAG, "sdk返回结果为空！");
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i(TAG, "onLoginFailed!");
                // The caller is told about the failure before any toast is built, so onFail runs
                // even if error is null.
                onFaceFail();
                if (error != null) {
                    Log.d(TAG, "登录失败！" + "domain=" + error.getDomain()
                            + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // A parameter-domain error gets its own message; every other domain is
                    // reported as an SDK login failure.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        //参数错误
                        Toast.makeText(context, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    } else {
                        //登录刷脸sdk失败
                        Toast.makeText(context, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(TAG, "sdk返回error为空！");
                }
            }
        });
    }


    /*
     *name 用户姓名，idCardNo 用户身份证号
     * 如果需要校验姓名和身份证号，请用户在这里加入逻辑
     * @return boolean 是否姓名和身份证号校验通过
     */
    private boolean checkNameAndIdCard() {
        // Starts true, and each failed check clears it; the result decides whether signing is
        // requested.
        boolean jumpSdk = true;
        //比对方式是姓名和身份证比对才需要校验,其他比对方式不需要校验
        if (!compareType.equals("idCard")) {
            Log.i(TAG, "No need check Param!");
            //其他比对方式，姓名和身份证号传空
            name = "";
            idCardNo = "";

            Log.i(TAG, "Called Face Verify Sdk REFLECTION MODE!");

        } else {
            // Checked in order: name, then ID number, then format. Only the first problem is
            // toasted.
            if (name == null || name.length() == 0) {
                Toast.makeText(context, "用户姓名不能为空", Toast.LENGTH_SHORT).show();
                jumpSdk = false;
            } else {
                if (idCardNo == null || idCardNo.length() == 0) {
                    Toast.makeText(context, "用户证件号不能为空", Toast.LENGTH_SHORT).show();
                    jumpSdk = false;
                } else {
                    // Lowercase check digits are normalised, so "...123x" becomes "...123X" before
                    // validation.
                    if (idCardNo.contains("x")) {
                        idCardNo = idCardNo.replace('x', 'X');
                    }
                    final String msg = IdentifyCardValidate.validate_effective(idCardNo);
                    // The code treats a returned string equal to the number as a pass and any
                    // other string as a failure.
                    if (msg.equals(idCardNo)) {
                        Log.i(TAG, "Param right!");
                        Log.i(TAG, "Called Face Verify Sdk REFLECTION MODE!");
                    } else {
                        Toast.makeText(context, "用户证件号错误", Toast.LENGTH_SHORT).show();
                        jumpSdk = false;
                    }
                }
            }
        }
        return jumpSdk;
    }


    /**
     * Values set here take effect on the next startFace call, where checkNameAndIdCard may clear
     * them.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setShowSuccessPage(boolean showSuccessPage) {
        this.showSuccessPage = showSuccessPage;
    }

    public void setShowFailPage(boolean showFailPage) {
        this.showFailPage = showFailPage;
    }

    public void setCompareType(String compareType) {
        this.compareType = compareType;
    }

    /**
     * Does nothing when no callback has been stored.
     */
    private void onFaceFail() {
        if (resultCallback != null) {
            resultCallback.onFail();
        }
    }

    /**
     * Null until the first successful sign response.
     */
    public String getUserid() {
        return userid;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
