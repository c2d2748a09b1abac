/*
 * Lets the user take photos for one picture category, sent as the "type" value, and upload them
 * one at a time. loadData fetches the category's existing pictures and fills the grid with an add
 * slot followed by those pictures. Each photo returned from TakePhotoActivity is appended as a
 * pending item. The upload button starts a chain in which each successful upload triggers the next
 * pending one. SelectPicBean.getType() acts as the shared state: 2 and 1 are add slots, 0 is
 * pending, 4 is uploading, 5 is failed and 3 is on the server. uploadCount and isChange decide
 * whether leaving asks for confirmation.
 */
package com.module.cc.common.upload_pic;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.base.page.EasyAdapter;
import com.common.repository.data.SelectPicBean;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.picture.GetPicListResponseBean;
import com.common.repository.http.entity.picture.PicInfo;
import com.common.repository.http.param.FileBean;
import com.common.repository.http.param.picture.GetPicListRequestBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.LogUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.app.image.ImageDetailActivity;
import com.module.cc.common.TakePhotoActivity;
import com.ui.title.ToolBarTitleView;
import com.util.CommonPopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传照片，uploadtype 决定图片分类
 */
public class UpLoadPictureActivity extends BaseActivity {

    /**
     * Intent extra read in initView; its value becomes uploadtype and is passed as "type" both
     * when listing and when uploading pictures.
     */
    public static final String TAG_UPLOAD_KEY = "uploadtype";

    /**
     * Category codes are strings because they are sent as request parameters unchanged; "1" is
     * also the fallback when the extra is blank.
     */
    public static final String KEY_UPLOAD_IDCARD = "1";              //   身份证
    public static final String KEY_UPLOAD_DEGREE = "2";              //   证书
    public static final String KEY_UPLOAD_WORK = "3";                //   在职证明
    public static final String KEY_UPLOAD_SALARY = "4";              //   工資條
    public static final String KEY_UPLOAD_ASSET = "5";               //   資產證明
    public static final String KEY_UPLOAD_BADGE = "6";
    public static final String KEY_UPLOAD_NAMECARD = "7";            //   客戶名片
    public static final String KEY_UPLOAD_BANKCARD = "8";            //   銀行卡
    public static final String KEY_UPLOAD_FACE = "10";               //   面签拍照
    public static final String KEY_UPLOAD_OTHER = "100";             //   其他

    /**
     * Side-specific ID card codes; nothing in this activity chooses them itself, so they only
     * apply when a caller passes them in the intent.
     */
    public static final String KEY_UPLOAD_IDCRAD_FAONT = "11";        //   身份证正面
    public static final String KEY_UPLOAD_IDCRAD_BACK = "12";        //   身份证背面

    /*** 最大上传数 */
    private int max_upload_pic = 3;
    /*** 上传类型 */
    private String uploadtype = KEY_UPLOAD_IDCARD;

    /**
     * Number of uploads started and not yet succeeded; reset to 0 only when the upload button
     * starts a new chain.
     */
    private int uploadCount = 0;

    ToolBarTitleView titleView;
    Button btn_upload;
    GridView gridview;
    SelectPicAdapter adapter;
    TextView tv_tip;
    /*** 当前点击的图片项 */
    private SelectPicBean selectPicBean;

    PopupWindow popupWindow;

    // 记录更改
    boolean isChange = false;

    @Override
    protected int getContentViewId() {
        return R.layout.cc_upload_pic_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleView = findViewById(com.data.R.id.title);

        gridview = findViewById(com.data.R.id.gridview);

        // 上传照片的适配器
        adapter = new SelectPicAdapter(this);
        tv_tip = findViewById(R.id.tv_tip);

        gridview.setAdapter(adapter);
        // 图片分类
        uploadtype = getIntent().getStringExtra(TAG_UPLOAD_KEY);

        // A missing or blank extra falls back to the ID card category, so loadData and uploads
        // always send a non-blank type.
        if (StringUtil.isBlank(uploadtype)) {
            uploadtype = KEY_UPLOAD_IDCARD;
        }

        // 样照按钮显示
        if (KEY_UPLOAD_IDCARD.equals(uploadtype)) { // 目前是1的时候显示
            // Only the ID card category gets the right title button text; its click opens the
            // sample popup built in showIdCardGesture.
            titleView.setRightButtonText("样照");
        }
        btn_upload = findViewById(R.id.btn_upload);
        // Hidden until loadData succeeds, so uploading cannot start before the add slot and
        // max_upload_pic are set.
        btn_upload.setVisibility(View.INVISIBLE);
    }

    /**
     * 处理上传的结果
     *
     * @param isSuccess 是否成功
     */
    public void handleUpload(boolean isSuccess, int pos, String errorMessage) {

        // Failure marks the item 5, which upLoadPic treats as pending, so the next button press
        // retries it. uploadCount is not decreased here, so onBackPressed still asks for
        // confirmation.
        if (!isSuccess) {
            showToast(errorMessage);
            adapter.getDatas().get(pos).setType(5);
            adapter.notifyDataSetChanged();
        } else {
            // upLoadPic(false) runs before this call, so a following upload is counted before this
            // one is subtracted. With two pending items, count goes 1, then 2, then 1, then 0,
            // reaching zero only after the last success.
            uploadCount--;
            adapter.getDatas().get(pos).setType(3);
            adapter.notifyDataSetChanged();
        }
        // isChange is cleared only when no counted upload remains, letting back navigation skip
        // the dialog.
        if (uploadCount == 0) {
            isChange = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the loading indicator shown by loadData in case the activity is destroyed before
        // the list request answers.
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

                // Types 2 and 1 are the add slot; every other item opens the viewer instead.
                if (selectPicBean.getType() == 2 || selectPicBean.getType() == 1) {

                    // getCount() includes the add slot, hence the minus one. With max 3 and three
                    // photos, count 4 gives 3 >= 3 and blocks another capture.
                    if ((adapter.getCount() - 1) >= max_upload_pic) {
                        showToast("已超过图片上传个数");
                        return;
                    }
                    // 跳转到拍照页面。
                    Intent intent = new Intent(UpLoadPictureActivity.this, TakePhotoActivity.class);
                    // Request code 1134 is matched in onActivityResult to add the captured photo.
                    startActivityForResult(intent, 1134);
                } else {
                    // 查看图片
                    Intent intent = new Intent(UpLoadPictureActivity.this, ImageDetailActivity.class);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(selectPicBean.getUrl());
                    if (list.size() > 0) {
                        // The viewer receives a one-element list holding only the tapped item's
                        // url under "urls".
                        intent.putStringArrayListExtra("urls", list);
                        startActivity(intent);
                    }
                }
            }
        });

        // 上传事件
        btn_upload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A press is ignored while any item is still uploading (type 4), so a second
                // parallel chain is never started.
                for (SelectPicBean item : adapter.getDatas()) {
                    if (item != null && item.getType() == 4) {
                        return;
                    }
                }
                // Starts the count fresh for the new chain; isTip true lets upLoadPic report when
                // nothing is pending.
                uploadCount = 0;
                upLoadPic(true);
            }
        });
    }

    private void showIdCardGesture() {

        // Popup height is the screen minus 8% of it minus the status bar, and it is shown offset
        // by the same amount. Example: height 2000 gives 160 plus a 60 status bar, buf 220 and
        // popup height 1780.
        int height = ViewUtil.getScreenHeight(getApplicationContext());
        int specialH = (int) (height * 0.08);
        int buf = specialH + ViewUtil.getStatusBarH(getApplicationContext());

        // The popup is built once and reused. The close icon nulls it so the next call rebuilds
        // it, while outside-touch dismissal keeps the instance.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_idcard_style, null);

            ImageView iv_close = contentView.findViewById(R.id.iv_close);

            iv_close.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (null != popupWindow && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    popupWindow = null;
                }
            });

            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(ViewUtil.getScreenWidth(getApplicationContext()));
            popupWindow.setHeight(height - buf);
            popupWindow.setContentView(contentView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(50, 52, 53, 55)));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }

        if (!popupWindow.isShowing()) {
            // Anchored to the activity's root content view, so it can be shown without a specific
            // anchor widget.
            popupWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                    Gravity.CENTER, 0, buf);
        }
    }


    /**
     * 上传图片，每次只上传一张，成功后继续上传下一张
     */
    private void upLoadPic(boolean isTip) {

        //   遍历，获取未上传的图片
        List<SelectPicBean> items = adapter.getDatas();

        boolean isUpload = false;

        // Scans in adapter order and starts only the first item that is pending (0) or failed (5).
        for (int i = 0; i < items.size(); i++) {
            final int position = i;

            final SelectPicBean bean = items.get(position);
            if (bean != null && (bean.getType() == 0
                    || bean.getType() == 5)) {
                isUpload = true;

                FileBean fileBean = new FileBean();
                fileBean.setUpLoadKey("attach");

                fileBean.addExtraParms("type", uploadtype);
                // The position travels with the file and in the callbacks, so results are applied
                // to the same grid index.
                fileBean.setPos(position);

                Uri uri = Uri.parse(bean.getUrl());

                // The stored value is a URI string, and only its path part is given as the file
                // source.
                fileBean.setFileSrc(uri.getPath());
                try {
                    uploadCount += 1;
                    // Marking the item uploading before the request blocks the button handler from
                    // starting another chain.
                    bean.setType(4);
                    HttpApi.cc().uploadImage(this, fileBean, new HttpCallback<String>() {
                        @Override
                        public void onSuccess(int code, String message, String data) {
                            // Continues the chain with the next pending item; passing false
                            // suppresses the "no new pictures" toast when the chain runs out.
                            upLoadPic(false);
                            handleUpload(true, position, null);
                        }

                        @Override
                        public void onFailed(HttpError error) {
                            handleUpload(false, position, error.getErrMessage());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.Log("", "");
                }
                // One upload at a time; the rest are started from onSuccess.
                break;
            }
        }

        if (isUpload) {
            // Refreshes the grid so the item's new uploading state is drawn.
            adapter.notifyDataSetChanged();
        }

        if (isTip) {
            if (!isUpload) {
                showToast("无新增图片");
            }
        }
    }

    /**
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the capture screen returns nothing, leaves the grid
        // unchanged; the result code is not checked.
        if (requestCode == 1134 && data != null) {

            String url = data.getStringExtra("imageUri");

            if (selectPicBean != null) {
                // Turns a type 2 add slot into type 1, then appends the new photo as pending (0)
                // and marks the page as changed.
                selectPicBean.setType(1);
                SelectPicBean bean = new SelectPicBean();
                bean.setUrl(url);
                bean.setType(0);
                adapter.addItem(bean);
                isChange = true;
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadData() {
        // Shows the loading indicator that both callbacks and onDestroy hide.
        MyApplication.loadingDefault(this);
        GetPicListRequestBean bean = new GetPicListRequestBean();
        bean.setType(uploadtype);
        HttpApi.picture().getPicList(this, bean, new HttpCallback<GetPicListResponseBean>() {
            @Override
            public void onSuccess(int code, String message, GetPicListResponseBean bean) {
                ViewUtil.hideLoading();
                titleView.setTitle(bean.getItem().getTitle());
                tv_tip.setText(bean.getItem().getNotice());

                // With no saved pictures only an add slot of type 2 is added. Otherwise an add
                // slot of type 1 is followed by each saved picture as uploaded (3) at progress
                // 100.
                if (bean.getItem().getData() == null || bean.getItem().getData().size() == 0) {
                    SelectPicBean picBean = new SelectPicBean();
                    picBean.setType(2);
                    adapter.addItem(picBean);
                    // The server supplies the cap that the item click handler compares against.
                    max_upload_pic = bean.getItem().getMax_pictures();
                } else {
                    SelectPicBean selectPicBean = new SelectPicBean();
                    max_upload_pic = bean.getItem().getMax_pictures();
                    selectPicBean.setType(1);
                    adapter.addItem(selectPicBean);
                    for (int i = 0; i < bean.getItem().getData().size(); i++) {
                        PicInfo picInfo = bean.getItem().getData().get(i);
                        SelectPicBean picBean = new SelectPicBean();
                        picBean.setType(3);
                        picBean.setProgress(100);
                        picBean.setUrl(picInfo.getUrl());
                        picBean.setId(picInfo.getId());
                        picBean.setPicName(picInfo.getPic_name());
                        adapter.addItem(picBean);
                    }
                }
                btn_upload.setVisibility(View.VISIBLE);
                CommonPopupWindowUtil.hidePopWin();

            }

            @Override
            public void onFailed(HttpError error) {
                // On failure the grid gets no items and uploading stays unavailable; the popup's
                // refresh calls loadData again.
                btn_upload.setVisibility(View.INVISIBLE);
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
                connectException(error, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
            }
        });
    }

    //处理连接异常的弹窗页面。

    private void connectException(HttpError error, String style_refresh) {
        CommonPopupWindowUtil.showDefaultPopWin(this, error, new CommonPopupWindowUtil.IOnTouchRefresh() {
            @Override
            public void refresh() {
                // Retries the whole list request, which on success adds the add slot and pictures
                // to the adapter.
                loadData();
            }
        }, style_refresh);
    }

    @Override
    public void onBackPressed() {
        // Leaves directly only when nothing is pending since the last completed chain and no
        // counted upload remains; otherwise it asks first.
        if (!isChange && uploadCount <= 0) {
            super.onBackPressed();
        } else {
            new AlertDialog(this).builder()
                    .setCancelable(false)
                    .setMsg("有图片未上传,是否继续返回?")
                    .setPositiveBold()
                    .setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UpLoadPictureActivity.this.finish();
                        }
                    }).show();
        }
    }
}
