/*
 * Abstract base for screens that capture a face photo and both sides of an ID card, holding the
 * Page plus three optional result listeners that subclasses fire once a capture is accepted. The
 * constructor runs initView and then initLisenter, so subclasses must create their capture helpers
 * in initView before any listener is attached. Shared pieces are a face-image sheet dialog, a
 * static take-photo sheet that dispatches to an IFaceIdCard helper by request code,
 * placeholder-aware image loading keyed by a type code, and an age check read from an 18-character
 * ID number.
 */
package com.module.cc.person_info.ocr;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.framework.component.ui.dailog.ActionSheetDialog;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.megvii.IFaceIdCard;
import com.module.app.image.ImageDetailActivity;
import com.module.user.UserCenter;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.util.CommonCallBack;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 人脸识别，身份证识别
 */

public abstract class BaseFaceCardViewHolder {

    /**
     * Set through the setters below and may stay null, so every subclass call site checks for null
     * first.
     */
    protected FaceSuccess faceSuccess;
    protected IdCardFrontSuccess idCardFrontSuccess;
    protected IdCardBackSuccess idCardBackSuccess;
    protected Page page;

    /**
     * These run inside the superclass constructor, before subclass field initializers, so a
     * subclass field given an initializer would be reset after initView assigned it.
     */
    public BaseFaceCardViewHolder(Page page) {
        this.page = page;
        initView();
        initLisenter();
    }

    public abstract void toFaceLiveness(String facePic);

    public abstract void toIdCardFront();

    public abstract void toIdCardBack();

    protected abstract void initView();

    protected abstract void initLisenter();

    /**
     * 人脸识别
     *
     * @param facePic  人脸大头贴
     * @param callBack 可以传null
     */
    protected void showFaceImageDialog(String facePic, CommonCallBack<Void> callBack) {
        // The recognition item is appended after the optional view-image item, so it is always the
        // last entry in the sheet.
        ActionSheetDialog actionSheetDialog = imageActionDialog(facePic);
        actionSheetDialog.addSheetItem("智能识别", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // With a null callback the item does nothing beyond the sheet's own click
                // handling.
                if (callBack != null) {
                    callBack.call(null);
                }
            }
        });
        actionSheetDialog.show();
    }

    protected ActionSheetDialog imageActionDialog(final String facePic) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(page.context()).builder().setCancelable(true).setCanceledOnTouchOutside(false);

        // A blank facePic adds no view item, so the dialog comes back with no entries yet.
        if (!StringUtil.isBlank(facePic)) {
            actionSheetDialog.addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // The detail screen gets a one-element "urls" list and starts at position 0,
                    // the face image.
                    Intent mIntent = new Intent(page.context(), ImageDetailActivity.class);
                    mIntent.putExtra("position", 0);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(facePic);
                    if (list.size() > 0) {
                        mIntent.putStringArrayListExtra("urls", list);
                        page.startActivity(mIntent);
                    }
                }
            });
        }
        return actionSheetDialog;
    }

    /**
     * 拟态框
     *
     * @param requestCode4Camera 1 身份证正面， 2 身份证反面，3 人脸
     */
    public static void showTakePhotoDialog(Context context, final IFaceIdCard helper, final int requestCode4Camera) {
        // Request code 3 gets the face label and starts liveness; 1 starts the front scan, and any
        // other value, including 2, starts the back scan because isFront is false.
        new ActionSheetDialog(context).builder().setCancelable(true).setCanceledOnTouchOutside(false)
                .addSheetItem(requestCode4Camera == 3 ? "智能识别（优先）" : "智能扫描（优先）", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (requestCode4Camera == 3) {
                            helper.toFaceLiveness();
                        } else {
                            boolean isFront = requestCode4Camera == 1;
                            helper.toIdCrad(isFront);
                        }

                    }
                }).show();
    }


    /**
     * Type 1140 uses the face placeholder, 1141 the card-front one and 1142 the card-back one; any
     * other type passes 0 as both the placeholder and the error id.
     */
    public void setImageView(ImageView iv, String url, int type) {
        int placeId = 0;
        int errorId = 0;
        switch (type) {
            case 1140:
                placeId = R.drawable.cc_personal_default_face_skin;
                errorId = R.drawable.cc_personal_default_face_skin;
                break;
            case 1141:
                placeId = R.drawable.cc_personal_default_idcard_z_skin;
                errorId = R.drawable.cc_personal_default_idcard_z_skin;
                break;
            case 1142:
                placeId = R.drawable.cc_personal_default_idcard_f_skin;
                errorId = R.drawable.cc_personal_default_idcard_f_skin;
                break;
            default:
                break;
        }
        GlideImageLoader.loadImageViewWithLoadingAndError(page, url, iv, placeId, errorId);
    }

    /**
     * 根据身份证号码获取到的年龄判断是否显示年龄大于20岁提示
     *
     * @param idCardNumber 身份证号码
     * @return true 显示， false 不显示
     */
    public static boolean showAge20Tips(String idCardNumber) {
        // True for null or empty input, for any length other than 18, or for an age of 20 or more;
        // a non-numeric year gives age 0 and so false, and a year 19 below the current one also
        // gives false.
        return TextUtils.isEmpty(idCardNumber) || idCardNumber.length() != 18 || getAgeByIdCard(idCardNumber) >= 20;
    }

    /**
     * 根据身份证计算年龄
     *
     * @param idCard 身份证号码
     * @return 年龄
     */
    private static int getAgeByIdCard(String idCard) {
        // Characters at indexes 6 to 9 are read as the birth year; the caller's length check of 18
        // keeps this substring in range.
        String year = idCard.substring(6, 10);
        KLog.d("idcard:" + idCard + ", year:" + year);
        // Age is only the difference between years, so month and day of birth are ignored.
        int iCurrYear = Calendar.getInstance().get(Calendar.YEAR);
        int iAge = 0;
        try {
            // On a NumberFormatException iAge stays 0, and the ID number and the user's uid are
            // sent to the crash reporter.
            iAge = iCurrYear - Integer.valueOf(year).intValue();

        } catch (NumberFormatException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(new Throwable("idCard is " + idCard + ", user:" + UserCenter.instance().getUid(), e));
        }
        return iAge;
    }

    /**
     * Subclasses receive the host's activity results here and pass them to their helpers.
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public void setFaceSuccess(FaceSuccess faceSuccess) {
        this.faceSuccess = faceSuccess;
    }

    public void setIdCardFrontSuccess(IdCardFrontSuccess idCardFrontSuccess) {
        this.idCardFrontSuccess = idCardFrontSuccess;
    }

    public void setIdCardBackSuccess(IdCardBackSuccess idCardBackSuccess) {
        this.idCardBackSuccess = idCardBackSuccess;
    }

    public interface FaceSuccess {
        void onFaceSuccess(String facePic);
    }

    public interface IdCardFrontSuccess {
        /**
         * Delivers the front image URL together with the recognized name and ID number.
         */
        void onFaceSuccess(String idCardFront, String name, String idcardNumber);
    }

    public interface IdCardBackSuccess {
        void onFaceSuccess(String idCardBack);
    }
}
