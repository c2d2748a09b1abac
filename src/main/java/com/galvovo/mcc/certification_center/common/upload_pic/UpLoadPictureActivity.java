/*
 * Shows a grid of certification pictures for one upload type, lets the user add photos, and
 * uploads them to the server one at a time. loadData fetches the existing pictures, the title, the
 * notice and the picture limit, then fills the adapter with an add tile (type 2 when empty,
 * otherwise type 1) followed by the uploaded pictures (type 3). Tapping the add tile opens
 * TakePhotoActivity, and its result appends a local picture of type 0. The upload button starts a
 * chain in upLoadPic in which each successful upload starts the next one, while uploadCount and
 * isChange track pending work so the back key can ask before leaving.
 */
package com.galvovo.mcc.certification_center.common.upload_pic;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.certification_center.bean.SelectPicBean;
import com.galvovo.mcc.certification_center.common.TakePhotoActivity;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.image.ImageDetailActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.picture.GetPicListResponseBean;
import com.galvovo.mcc.repository.http.entity.picture.PicInfo;
import com.galvovo.mcc.repository.http.param.FileBean;
import com.galvovo.mcc.repository.http.param.picture.GetPicListRequestBean;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.mcc.util.CommonPopupWindowUtil;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.LogUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.evneren.mall.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**  
 * @ClassName: UpLoadPictureActivity  
 * @Description: 图片上传界面
 *    进入该界面会获取图片列表，
 *      1.获取的图片列表
 *      2.获取最大图片数量
 */
public class UpLoadPictureActivity extends BaseSwipeBackActivity {


    /**
     * Upload type codes, read from the intent and sent as "type" in both the picture list request
     * and each upload, so the list and the new pictures belong to the same category.
     */
    public static final String KEY_UPLOAD_IDCARD = "1";
    public static final String KEY_UPLOAD_DEGREE = "2";
    public static final String KEY_UPLOAD_WORK = "3";
    public static final String KEY_UPLOAD_SALARY = "4";
    public static final String KEY_UPLOAD_ASSET = "5";
    public static final String KEY_UPLOAD_BADGE = "6";
    public static final String KEY_UPLOAD_NAMECARD = "7";
    public static final String KEY_UPLOAD_BANKCARD = "8";
    public static final String KEY_UPLOAD_FACE = "10";
    public static final String KEY_UPLOAD_IDCRAD_FAONT = "11";// 身份证正面
    public static final String KEY_UPLOAD_IDCRAD_BACK = "12";// 身份证反面
    public static final String KEY_UPLOAD_OTHER = "100";
    /**
     * Intent extra key that callers use to pass one of the type codes above.
     */
    public static final String TAG_UPLOAD_KEY = "uploadtype";
    /**
     * Sample-photo popup, built lazily and reused; its close button sets this to null so the next
     * open rebuilds it.
     */
    PopupWindow popupWindow;
    ToolBarTitleView titleView;
    GridView gridview;
    SelectPicAdapter adapter;
    Button btn_upload;
    TextView tv_tip;
    /**
     * @Fields max_upload_pic 最多可上传多少张图片
     */
    private int max_upload_pic = 3;
    /**
     * @Fields selectPicBean 选中图片
     */
    private SelectPicBean selectPicBean;

    /**
     * Falls back to the ID card type when the extra is missing or blank, which also enables the
     * sample-photo button in the title bar.
     */
    private String uploadtype = KEY_UPLOAD_IDCARD;
    /**
     * Number of uploads started but not yet confirmed; a failure does not decrement it, so it
     * stays above zero until the next manual pass recounts.
     */
    private int uploadCount = 0;
    /**
     * Set when a new local picture is added and cleared only when uploadCount drops to zero after
     * a success.
     */
    boolean isChange = false;

    @Override
    protected int getContentViewId() {
        return R.layout.cc_upload_pic_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title);
        gridview = findViewById(R.id.gridview);
        adapter = new SelectPicAdapter(this);
        tv_tip = findViewById(R.id.tv_tip);
        gridview.setAdapter(adapter);
        uploadtype = getIntent().getStringExtra(TAG_UPLOAD_KEY);
        if (StringUtil.isBlank(uploadtype))
            uploadtype = KEY_UPLOAD_IDCARD;
        if (KEY_UPLOAD_IDCARD.equals(uploadtype)) {
            titleView.setRightButtonText("样照");
        }
        btn_upload = findViewById(R.id.btn_upload);
        // Hidden until loadData succeeds, so uploads cannot start before the list and
        // max_upload_pic are known.
        btn_upload.setVisibility(View.INVISIBLE);
    }


    /**
     * Success marks the item uploaded (type 3) and decrements uploadCount; failure marks it failed
     * (type 5) without decrementing, so the next upLoadPic or manual pass picks it up again.
     */
    public void handleUpload(boolean isSuccess, int pos, String errorMessage) {
        if (!isSuccess) {
            showToast(errorMessage);
            adapter.getDatas().get(pos).setType(5);
            adapter.notifyDataSetChanged();
        } else {
            uploadCount--;
            adapter.getDatas().get(pos).setType(3);
            adapter.notifyDataSetChanged();
        }
        // isChange is only cleared here, once no upload is pending, so back navigation stops
        // asking after the last success.
        if (uploadCount == 0) {
            isChange = false;
        }

    }


    @Override
    protected void onDestroy() {
        // The loading indicator started in loadData may still be visible if the activity closes
        // before the request returns.
        ViewUtil.hideLoading();
        super.onDestroy();
    }

    @Override
    public void initListener() {
        titleView.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showIdCardGesture();
            }
        });
        titleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        adapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<SelectPicBean>() {
            @Override
            public void selected(SelectPicBean bean, int pos) {
                selectPicBean = bean;
                // Types 1 and 2 are the add tile; any other type already has a URL and opens in
                // the image viewer.
                if (selectPicBean.getType() != 2 && selectPicBean.getType() != 1) {
                    // 已有图片，查看大图
                    Intent intent = new Intent(UpLoadPictureActivity.this, ImageDetailActivity.class);
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(selectPicBean.getUrl());
                    if (urls.size() > 0) {
                        intent.putStringArrayListExtra("urls", urls);
                        startActivity(intent);
                    }
                } else if (adapter.getCount() - 1 >= max_upload_pic) {
                    showToast("已超过图片上传个数");
                } else {
                    Intent intent = new Intent(UpLoadPictureActivity.this, TakePhotoActivity.class);
                    // Request code 1134 is matched in onActivityResult to accept the returned
                    // image.
                    startActivityForResult(intent, 1134);
                }
            }
        });
        btn_upload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each manual pass starts counting from the uploads still in flight, which also
                // drops any count left behind by earlier failures.
                uploadCount = 0;
                for (SelectPicBean item : adapter.getDatas()) {
                    if (item != null && item.getType() == 4)
                        uploadCount++;
                }
                // true lets a pass that finds nothing to send tell the user; the recursive passes
                // use false and stay silent.
                upLoadPic(true);
            }
        });
    }


    private void showIdCardGesture() {
        int screenH = ViewUtil.getScreenHeight(getApplicationContext());
        // Popup height leaves room for a title bar taken as 8% of the screen plus the status bar.
        // Example: a 2000 px screen and a 60 px status bar give buf = 160 + 60 = 220, so the
        // height is 1780.
        int titleHeight = (int) (screenH * 0.08);
        int buf = titleHeight + ViewUtil.getStatusBarH(getApplicationContext());
        if (popupWindow == null) {
            View v = LayoutInflater.from(this).inflate(R.layout.layout_pop_idcard_style, null);
            ImageView iv_close = v.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(ViewUtil.getScreenWidth(getApplicationContext()));
            popupWindow.setHeight(screenH - buf);
            popupWindow.setContentView(v);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(50, 52, 53, 55)));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        // If the popup is already open, tapping again does nothing, because it is focusable and
        // outside-touchable and is dismissed by a touch instead.
        if (!popupWindow.isShowing()) {
            PopupWindow popupWindow = this.popupWindow;
            View viewById = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            int gravity = Gravity.CENTER;
            popupWindow.showAtLocation(viewById, gravity, 0, buf);
            // Passes the same show call to the VdsAgent tracking hook when its class check
            // matches.
            if (VdsAgent.isRightClass("android/widget/PopupWindow", "showAtLocation", "(Landroid/view/View;III)V",
                    "android/widget/PopupWindow")) {
                VdsAgent.showAtLocation(popupWindow, viewById, gravity, 0, buf);
            }
        }
    }


    /**
     * @param canShowTip 是否显示上传tip "无新增图片"
     * @return void
     * @Description 循环遍历图片数据
     */
    private void upLoadPic(final boolean canShowTip) {
        // Sends only the first item of type 0 (new) or 5 (failed), then stops; the next one is
        // sent from the success callback, so at most one upload from this chain is in flight.
        final List<SelectPicBean> items = adapter.getDatas();
        boolean haveUploadPic = false;
        for (int i = 0; i < items.size(); i++) {
            final int pos = i;
            SelectPicBean bean = items.get(i);
            if (bean == null || (bean.getType() != 0 && bean.getType() != 5))
                continue;
            haveUploadPic = true;
            FileBean fileBean = new FileBean();
            fileBean.setUpLoadKey("attach");
            fileBean.addExtraParms("type", uploadtype);
            fileBean.setPos(pos);
            Uri uri = Uri.parse(bean.getUrl());
            // The picture URL returned by TakePhotoActivity is parsed as a Uri, and only its path
            // is sent as the file source.
            fileBean.setFileSrc(uri.getPath());

            try {
                uploadCount++;
                // Marked as uploading (type 4) before the request, so a second pass skips it and
                // the button handler can count it.
                bean.setType(4);
                HttpApi.cc().uploadImage(this, fileBean, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(int code, String message, String data) {
                        // The next upload starts before handleUpload decrements the count, so
                        // uploadCount stays above zero while the chain continues, and isChange is
                        // only cleared after the last item succeeds.
                        upLoadPic(false);//递归继续上传
                        handleUpload(true, pos, null);
                    }

                    @Override
                    public void onFailed(HttpError error) {
                        // A failure does not call upLoadPic, so the chain stops here until the
                        // user presses the upload button again.
                        handleUpload(false, pos, error.getErrMessage());
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.Log("", "");
            }
            break;
        }

        // Redraws the grid so the item just set to type 4 shows its uploading state.
        if (haveUploadPic) {//刷新正在上传状态
            adapter.notifyDataSetChanged();
        }

        if (canShowTip && !haveUploadPic) {
            showToast("无新增图片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1134 && intent != null) {
            String url = intent.getStringExtra("imageUri");
            // selectPicBean is the tile tapped last. It becomes type 1 because pictures now exist,
            // and the new picture is appended after it as type 0 to be uploaded later.
            if (selectPicBean != null) {
                selectPicBean.setType(1);
                SelectPicBean selectPicBean = new SelectPicBean();
                selectPicBean.setUrl(url);
                selectPicBean.setType(0);
                adapter.addItem(selectPicBean);
                // Marks unsaved work so back navigation asks for confirmation until the upload
                // succeeds.
                isChange = true;
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void loadData() {
        // The loading indicator is hidden in both callbacks and also in onDestroy.
        MyApplication.loadingDefault(UpLoadPictureActivity.this);
        GetPicListRequestBean bean = new GetPicListRequestBean();
        bean.setType(uploadtype);
        HttpApi.picture().getPicList(UpLoadPictureActivity.this, bean, new HttpCallback<GetPicListResponseBean>() {
            @Override
            public void onSuccess(int code, String message, GetPicListResponseBean data) {
                ViewUtil.hideLoading();
                GetPicListResponseBean bean = data;
                titleView.setTitle(bean.getItem().getTitle());
                tv_tip.setText(bean.getItem().getNotice());
                // With no existing pictures only a type-2 add tile is shown; otherwise a type-1
                // tile comes first, then each server picture as type 3 with full progress, keeping
                // the add tile at position 0.
                if (bean.getItem().getData() == null || bean.getItem().getData().size() == 0) {//无图片
                    SelectPicBean selectPicBean = new SelectPicBean();
                    selectPicBean.setType(2);
                    adapter.addItem(selectPicBean);
                    // The server limit replaces the default of 3 and is checked each time the add
                    // tile is tapped.
                    max_upload_pic = bean.getItem().getMax_pictures();
                } else {
                    SelectPicBean baseBean = new SelectPicBean();
                    max_upload_pic = bean.getItem().getMax_pictures();
                    baseBean.setType(1);
                    adapter.addItem(baseBean);
                    for (int i = 0; i < bean.getItem().getData().size(); i++) {
                        PicInfo info = bean.getItem().getData().get(i);
                        SelectPicBean selectPicBean = new SelectPicBean();
                        selectPicBean.setType(3);
                        selectPicBean.setProgress(100);
                        selectPicBean.setUrl(info.getUrl());
                        selectPicBean.setId(info.getId());
                        selectPicBean.setPicName(info.getPic_name());
                        adapter.addItem(selectPicBean);
                    }
                }
                btn_upload.setVisibility(View.VISIBLE);
                CommonPopupWindowUtil.hidePopWin();
            }

            @Override
            public void onFailed(HttpError error) {
                // The upload button stays hidden because the grid and the limit were not loaded.
                btn_upload.setVisibility(View.INVISIBLE);
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
                connectException(error, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
            }
        });
    }

    private void connectException(HttpError error, String style) {
        // Shows the no-connection popup, whose refresh callback calls loadData again, so a failed
        // load can be retried without leaving the screen.
        CommonPopupWindowUtil.showDefaultPopWin(this, error, new CommonPopupWindowUtil.IOnTouchRefresh() {
            @Override
            public void refresh() {
                loadData();
            }
        }, style);
    }


    @Override
    public void onBackPressed() {
        boolean handled = false;
        // Leaves at once only when no picture is waiting and no upload is pending; otherwise the
        // user must confirm.
        if (!isChange && uploadCount <= 0) {
            super.onBackPressed();
        } else {
            // "取消" only records the click and keeps the screen open; "确定" finishes the activity
            // and leaves any pending pictures unsent.
            AlertDialog dialog = new AlertDialog(this).builder()
                    .setCancelable(false)
                    .setMsg("有图片未上传,是否继续返回?")
                    .setPositiveBold()
                    .setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                        }
                    }).setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            finish();
                        }
                    });
            dialog.show();
            // The handled flag ensures that at most one of the following VdsAgent hooks runs,
            // checked in order for Dialog, Toast, TimePickerDialog and PopupMenu.
            if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                    "android/app/Dialog")) {
                VdsAgent.showDialog((Dialog) (Object) dialog);
                handled = true;
            }
            if (!handled && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                    "android/widget/Toast")) {
                VdsAgent.showToast((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                    "android/app/TimePickerDialog")) {
                VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V",
                    "android/widget/PopupMenu")) {
                VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
            }
        }
    }
}
