package com.galvovo.mcc.certification_center.person_info;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.image.ImageDetailActivity;
import com.galvovo.mcc.repository.http.entity.cc.megvii_face.OCRResponseBean;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.sdk.component.ui.dailog.ActionSheetDialog;
import com.galvovo.utils.StringUtil;
import com.megvii.FaceIdcardHelper;
import com.megvii.OnFaceIdCardLisenter;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 调用face++活体检测，身份证正反面识别 控制类
 */

public class FaceIdCardViewHolder {

    /**
     * Owning page; it supplies the activity and context for the helpers and dialogs, shows toasts
     * and starts activities.
     */
    private Page page;

    /**
     * Optional result listeners set by the page; each one is null-checked before it is called, so
     * leaving it unset just skips that notification.
     */
    private FaceSuccess faceSuccess;
    private IdCardFrontSuccess idCardFrontSuccess;
    private IdCardBackSuccess idCardBackSuccess;

    /**
     * All three helpers are built once in the constructor and get their listeners from
     * initLisenter; this holder owns them for its whole life.
     */
    private FaceIdcardHelper faceHelper;
    private TakePhotoHelper photoHelper;
    private UploadAndRecognHelper uploadAndRecognHelper;

    /**
     * The helpers must exist before initLisenter runs, because it registers listeners on each of
     * them.
     */
    public FaceIdCardViewHolder(Page page) {
        this.page = page;

        faceHelper = new FaceIdcardHelper(page.activity(), R.drawable.cc_personal_facepp_mask_skin);
        uploadAndRecognHelper = new UploadAndRecognHelper(page);
        photoHelper = new TakePhotoHelper(page);

        initLisenter();
    }

    public void setFaceSuccess(FaceSuccess faceSuccess) {
        this.faceSuccess = faceSuccess;
    }

    public void setIdCardFrontSuccess(IdCardFrontSuccess idCardFrontSuccess) {
        this.idCardFrontSuccess = idCardFrontSuccess;
    }

    public void setIdCardBackSuccess(IdCardBackSuccess idCardBackSuccess) {
        this.idCardBackSuccess = idCardBackSuccess;
    }

    /**
     * Shows an action sheet with an optional "查看大图" entry (only when facePic is not blank)
     * followed by "智能识别", which starts the live face scan.
     */
    public void toFaceLiveness(final String facePic) {
        ActionSheetDialog actionSheetDialog = imageActionDialog(facePic);
        actionSheetDialog.addSheetItem("智能识别", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                faceHelper.toFaceLiveness();
                            }
                        });
        actionSheetDialog.show();
        // GrowingIO 弹窗展示统计
        boolean shown = false;
        // Reporting hook for VdsAgent: it tries Dialog, Toast, TimePickerDialog and PopupMenu in
        // turn, and the shown flag lets at most one matching report call run after the dialog is
        // shown.
        if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) actionSheetDialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) actionSheetDialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) actionSheetDialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) actionSheetDialog);
        }
    }

    /**
     * Request code 1 marks the card front; both the sheet item and the camera/album callback
     * branch on this value.
     */
    public void toIdCardFront() {
        showTakePhotoDialog(page.context(), faceHelper, photoHelper,
            1);
    }

    /**
     * Request code 2 marks the card back; the photo callback only notifies idCardBackSuccess for
     * it and does not upload.
     */
    public void toIdCardBack() {
        showTakePhotoDialog(page.context(), faceHelper, photoHelper,
            2);
    }

    /**
     * 弹出拍照选择框
     */
    public static void showTakePhotoDialog(Context context,
                                           final FaceIdcardHelper helper,
                                           TakePhotoHelper photoHelper,
                                           final int requestCode4Camera) {
        // The sheet label and action depend on requestCode4Camera: 3 gives "智能识别（优先）" and a face
        // scan, and any other value gives "智能扫描（优先）" and a card scan. The photoHelper parameter is
        // not used in this method.
        ActionSheetDialog dialog = new ActionSheetDialog(context)
		    .builder()
		    .setCancelable(true)
		    .setCanceledOnTouchOutside(false)
		    .addSheetItem(requestCode4Camera == 3 ?
			    "智能识别（优先）" : "智能扫描（优先）",
			    ActionSheetDialog.SheetItemColor.Blue,
			    new ActionSheetDialog.OnSheetItemClickListener() {
				    @Override
				    public void onClick(int which) {
				    	if (requestCode4Camera == 3) {
						    helper.toFaceLiveness();
					    } else {
						    // toIdCrad gets true only for code 1 (front), so code 2 and any other
						    // non-3 code request the back side.
						    helper.toIdCrad(requestCode4Camera == 1);
				        }
				    }
			    });
        // Same VdsAgent reporting chain as in toFaceLiveness; only the first type that
        // isRightClass accepts is reported.
        dialog.show();
        // GrowingIO 弹窗展示统计
        boolean shown = false;
        if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/ActionSheetDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    /**
     * Registers six listeners: three capture results (face, card back, card front), the
     * camera/album result, and the front and back upload results. The upload listeners only send
     * success or failure events.
     */
    private void initLisenter() {
        // 调用face++采集人脸最佳帧回调
        faceHelper.setOnFaceLisenter(new OnFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {

                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1,
                        R.string.bpc_PersonInfor_result_success);

                // The timestamp query makes each capture yield a distinct string even when the
                // helper reuses the same file path.
                String facePic = "file://" + imagePath + "?" + System.currentTimeMillis();
                Log.e("setOnFaceLisenter", "facePic" + facePic);
                if (faceSuccess != null) faceSuccess.onFaceSuccess(facePic);

                // 上传文件
                uploadAndRecognHelper.uploadImage("1", "10", imagePath);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_face1,
                    R.string.bpc_PersonInfor_result_fail);
                page.showToast("人脸识别失败！");
            }
        });

        // 调用face++采集身份证反面最佳帧回调
        faceHelper.setOnIdCardBackLisenter(new OnFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {

                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1,
                        R.string.bpc_PersonInfor_result_success);

                String facePic ="file://" + imagePath + "?" + System.currentTimeMillis();
                if (idCardBackSuccess != null)
                    idCardBackSuccess.onFaceSuccess(facePic);

                // 上传文件
                uploadAndRecognHelper.uploadImage("1", "12", facePic);
            }

            @Override
            public void onFail() {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1,
                    R.string.bpc_PersonInfor_result_fail);
                page.showToast("身份证反面识别失败！");
            }
        });

        // 调用face++采集身份证正面最佳帧回调
        faceHelper.setOnIdCardFrontLisenter(new OnFaceIdCardLisenter() {
            @Override
            public void onSuccess(String imagePath) {
                String facePic = "file://" + imagePath + "?" + System.currentTimeMillis();
                // The card front is not reported or uploaded directly; recognitionIdcard first
                // runs OCR and then does both only on success.
                recognitionIdcard(facePic);
            }

            @Override
            public void onFail() {
                page.showToast("身份证正面识别失败！");
            }
        });

        // 拍照调用相机、相册回调
        photoHelper.setTakePhotoCallLisenter(new TakePhotoHelper.TakePhotoCallLisenter() {
            @Override
            public void onSuccess(int requestCode, String imgUrl) {
                if (requestCode == 1) {
                    String facePic = imgUrl + "?" + System.currentTimeMillis();
                    recognitionIdcard(facePic);
                } else if (requestCode == 2) {
                    String facePic = imgUrl + "?" + System.currentTimeMillis();
                    if (idCardBackSuccess != null)
                        idCardBackSuccess.onFaceSuccess(facePic);
                }
            }
        });

        // Front upload result: only an analytics event is sent, and fileUrl is not used.
        uploadAndRecognHelper.setUploadIdCardFaontCall(new UploadAndRecognHelper.UploadFaceOrIdcardCall() {
            @Override
            public void onSuccess(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1,
                    R.string.bpc_PersonInfor_result_success);
            }

            @Override
            public void onFail(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardz1,
                    R.string.bpc_PersonInfor_result_fail);
            }
        });

        // Back upload result uses the same event array as the back capture listener, so a
        // successful back scan followed by an upload sends two events.
        uploadAndRecognHelper.setUploadIdCardBackCall(new UploadAndRecognHelper.UploadFaceOrIdcardCall() {
            @Override
            public void onSuccess(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1,
                    R.string.bpc_PersonInfor_result_success);
            }

            @Override
            public void onFail(String fileUrl) {
                BuriedPointCount.sendEvent(R.array.bpc_PersonInfor_person_cardf1,
                    R.string.bpc_PersonInfor_result_fail);
            }
        });
    }

    /**
     * Runs server OCR on the front image with true and the page activity. On success it reports
     * the name and ID number to idCardFrontSuccess, and only after that uploads the same fileUrl
     * with codes "1" and "11". On failure it only shows a toast, with no upload.
     */
    private void recognitionIdcard(final String fileUrl) {
        // 服务端OCR接口
        uploadAndRecognHelper.serverRecognitionIdcard(true, page.activity(), fileUrl,
                new UploadAndRecognHelper.RecognitionIdcardCall() {
                    @Override
                    public void onSuccess(OCRResponseBean data) {
                        // 获取姓名
                        String name = data.getName();
                        // 获取身份证号
                        String idcardNumber = data.getId_card_number();
                        // 通知结果
                        if (idCardFrontSuccess != null)
                            idCardFrontSuccess.onFaceSuccess(fileUrl, name, idcardNumber);
                        // 上传图片：身份证正面
                        uploadAndRecognHelper.uploadImage("1", "11", fileUrl);
                    }

                    @Override
                    public void onFail(String fileUrl) {
                        page.showToast("身份证正面识别失败！");
                    }
                });
    }

    /**
     * Both helpers receive every result, the photo helper first; each is left to decide whether
     * the request code belongs to it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        photoHelper.onActivityResult(requestCode, resultCode, data);
        faceHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a cancelable sheet that does not close on outside touch; callers add their own items
     * and show it.
     */
    private ActionSheetDialog imageActionDialog(final String facePic) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(page.context())
		        .builder()
		        .setCancelable(true)
		        .setCanceledOnTouchOutside(false);
        // The preview item is added only for a non-blank facePic, so an empty capture offers just
        // the recognition item.
        if (!StringUtil.isBlank(facePic)) {
        actionSheetDialog.addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Opens ImageDetailActivity at position 0 with a one-element
                                // "urls" list holding facePic.
                                Intent intentBigImg = new Intent(page.context(), ImageDetailActivity.class);
                                intentBigImg.putExtra("position", 0);
                                ArrayList<String> list = new ArrayList<>();
                                list.add(facePic);
                                if (list.size() > 0) {
                                    intentBigImg.putStringArrayListExtra("urls", list);
                                    page.startActivity(intentBigImg);
                                }
                            }
                        });
	    }
        return actionSheetDialog;
    }

    /** 图片加载 **/
    void setImageView(ImageView droidImageView, String url, int whichImg) {
        // Each known whichImg uses one drawable for both the placeholder and the error image. Any
        // other value leaves both ids at 0, which GlideImageLoader receives unchanged.
        int placeholderImgResId = 0;
        int errorImgResId = 0;
        switch (whichImg) {
            case 1140:
                placeholderImgResId = R.drawable.cc_personal_default_face_skin;
                errorImgResId = R.drawable.cc_personal_default_face_skin;
                break;
            case 1141:
                placeholderImgResId = R.drawable.cc_personal_default_idcard_z_skin;
                errorImgResId = R.drawable.cc_personal_default_idcard_z_skin;
                break;
            case 1142:
                placeholderImgResId = R.drawable.cc_personal_default_idcard_f_skin;
                errorImgResId = R.drawable.cc_personal_default_idcard_f_skin;
                break;
            default:
                break;
        }
        GlideImageLoader.loadImageViewWithLoadingAndError(page, url, droidImageView, placeholderImgResId, errorImgResId);
    }

    /**
     * 是否已满20岁：身份证号为空、长度不为18位或年龄不小于20时返回true。
     * @param idCardNumber 身份证号
     * @return false：身份证号为18位且年龄小于20
     */
    static boolean showAge20Tips(String idCardNumber) {
        // Null, empty or non-18-character numbers return true without any parsing, so the age
        // check only runs on 18-character input.
        if (TextUtils.isEmpty(idCardNumber) || idCardNumber.length() != 18){
            return true;
        }
        // Age is the current year minus the birth year only, so month and day are ignored.
        // Example: if characters 6–9 equal the current year minus 19, age is 19 and the result is
        // false. If parsing fails, age stays 0 and the result is also false.
        int age = getAgeByIdCard(idCardNumber);
        return age >= 20;
    }

    private static int getAgeByIdCard(String idCard) {
        // Characters 6 to 9 hold the birth year; the string must be at least 10 long or substring
        // throws, which the 18-length check in showAge20Tips ensures.
        String year = idCard.substring(6, 10);
        KLog.d("idcard:" + idCard + ", year:" + year);
        int age = 0;
        int iCurrYear = Calendar.getInstance().get(Calendar.YEAR);
        // A non-numeric year is caught here and reported to the crash service with the ID number
        // and user id, and the method then returns 0 instead of throwing.
        try {
            age = iCurrYear - Integer.valueOf(year);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(new Throwable("idCard is "+ idCard
                    + ", user:" + UserCenter.instance().getUid(), e));
        }
        return age;
    }

    /*************************    定义接口   *******************************/

    public interface FaceSuccess {
        /**
         * Receives the timestamped face image string.
         */
        void onFaceSuccess(String facePic);
    }

    public interface IdCardFrontSuccess {
        /**
         * Called only after OCR succeeds, with the image URL and the name and number read by OCR.
         */
        void onFaceSuccess(String fileUrl, String name, String idcardNumber);
    }

    public interface IdCardBackSuccess {
        void onFaceSuccess(String facePic);
    }
}
