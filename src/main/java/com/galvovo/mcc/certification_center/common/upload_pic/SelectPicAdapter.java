/*
 * Shows a grid of picture cells for an upload screen, where each cell's look comes from the
 * integer type of its SelectPicBean: a picked picture, an add or camera button, finished,
 * uploading or failed. The adapter sizes each cell from the screen width, and the holder sets
 * visibility, icons and progress from the type. Taps on a cell or its progress overlay go to the
 * select event; the delete icon opens a confirmation dialog that removes the entry from datas and
 * refreshes the list. Views are sized when created and refilled on each bind.
 */
package com.galvovo.mcc.certification_center.common.upload_pic;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.certification_center.bean.SelectPicBean;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.dailog.AlertDialog;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class SelectPicAdapter extends EasyAdapter<SelectPicBean> {

    /**
     * Usable row width in pixels: screen width minus 20dp on each side, split into three square
     * cells.
     */
    private final int width;

    public SelectPicAdapter(Page page) {
        super(page);
        // Example: a 1080px screen at density 3 loses 60px per side, leaving 960px, so each cell
        // is 320px square.
        width = ViewUtil.getScreenWidth(page.context()) - ConvertUtil.dip2px(page.context(), 20) * 2;
    }

    /**
     * 添加图片
     */
    public void addItem(SelectPicBean bean) {
        // A new picture goes before the current last entry, so that entry stays at the end. For
        // [A, B, C], adding X gives [A, B, X, C]. With one entry it goes at index 0, the same as
        // size - 1. With none it becomes the only entry.
        if (datas.size() == 1) {
            datas.add(0, bean);
        } else if (datas.size() > 1) {
            datas.add(datas.size() - 1, bean);
        } else {
            datas.add(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed every type a bean can return. Types 0 to 5 are the ones handled here, and
        // the list rejects a view type outside 0..count-1.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    @Override
    protected SelectPicHolder createViewHolder(ViewGroup parent, int position) {
        SelectPicHolder viewHolder = new SelectPicHolder(parent);
        View convertView = viewHolder.getRoot();
        // The cell is sized from the type at the position it is first created for. The list reuses
        // views only among items of the same view type, so the sizing stays correct when the view
        // is reused.
        convertView.setLayoutParams(new AbsListView.LayoutParams(width / 3, width / 3));
        initLayoutParamsByType(viewHolder, getItemViewType(position));
        return viewHolder;
    }

    /**
     * 通过类型初始化尺寸
     */
    private void initLayoutParamsByType(SelectPicHolder viewHolder, int type) {
        // Picture and status cells make the image fill the whole cell. The add and camera buttons
        // get a smaller centred icon. Only the status types size the progress overlay.
        switch (type) {
            case 0://图片
            case 3://完成
            case 4://上传中
            case 5://上传失败
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width / 3, width / 3);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewHolder.iv_pic.setLayoutParams(layoutParams);

                // The progress strip spans the full cell width and is one ninth of the usable width
                // tall. At width 960 that is 320 x 106px.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width / 3, width / 9);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewHolder.layout_progress.setLayoutParams(layoutParams1);
                break;
            case 1://添加
            case 2://拍照
                // At width 960 the icon box is 192px square, centred in the 320px cell.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width / 5, width / 5);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                viewHolder.iv_pic.setLayoutParams(layoutParams2);
                break;
            default:
                break;
        }
    }

    /**
     * 删除图片
     */
    private void deleteSelectPic(int pos) {

        // pos is captured when the dialog is built and used only if the user confirms. The entry
        // at that index is removed, and the whole list is redrawn.
        AlertDialog dialog = new AlertDialog(page.context()).builder().setMsg("是否要删除？")
                .setPositiveBold().setPositiveColor(R.color.global_red_color)
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        datas.remove(pos);
                        notifyDataSetChanged();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Cancel does nothing beyond the analytics report, and the list is left unchanged.
                VdsAgent.onClick(this, v);
            }
        });
        dialog.show();
        // analytics hook: report the shown dialog under the first matching type
        boolean handled = false;
        // Each later check runs only if no earlier one matched, so at most one report is sent. The
        // last branch does not set handled because nothing follows it.
        if (VdsAgent.isRightClass("com/galvovo/sdk/component/ui/dailog/AlertDialog", "show", "()V", "android/app/Dialog")) {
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

    /**
     * Holds the views bound from cc_upload_pic_item by ButterKnife; one holder is built per
     * created cell.
     */
    class SelectPicHolder extends EasyViewHolder.AdapterViewHolder<SelectPicBean> {

        @BindView(R.id.cc_up_load_pic_item_progress_rl)
        RelativeLayout layout_progress;

        @BindView(R.id.cc_up_load_pic_item_pic_iv)
        ImageView iv_pic;

        @BindView(R.id.cc_up_load_pic_item_complete_tv)
        TextView tv_complete;

        @BindView(R.id.cc_up_load_pic_item_progress)
        ProgressBar progress;

        @BindView(R.id.cc_up_load_pic_item_progress_tv)
        TextView tv_progress;

        @BindView(R.id.cc_up_load_pic_item_delete_iv)
        ImageView iv_delete;

        public SelectPicHolder(ViewGroup parent) {
            super(SelectPicAdapter.this, parent, R.layout.cc_upload_pic_item);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // The progress overlay and the whole cell hand the same bound data and position to the
            // select event, if one is set. If no data is bound, they show a reload toast instead.
            layout_progress.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (data == null) {
                        page.showToast("数据为空，请重新加载");
                    } else {
                        if (getSelectEvent() != null) {
                            getSelectEvent().selected(data, position);
                        }
                    }
                }
            });
            iv_delete.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Deletion always goes through the confirmation dialog, using the holder's
                    // position at the time of the tap.
                    deleteSelectPic(position);
                }
            });
            root.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (data == null) {
                        page.showToast("数据为空，请重新加载");
                    } else {
                        if (getSelectEvent() != null) {
                            getSelectEvent().selected(data, position);
                        }
                    }
                }
            });
        }

        @Override
        public void setData(SelectPicBean bean) {
            super.setData(bean);
            // The views are reset for the type before the image loads. With a blank URL no load
            // happens, so types 0 and 3 to 5 keep whatever image iv_pic already showed.
            refreshUI(bean);
            if (!StringUtil.isBlank(bean.getUrl())) {
                GlideImageLoader.loadImageView(page, bean.getUrl(), iv_pic);
            }
        }

        /**
         * 刷新ui
         */
        private void refreshUI(SelectPicBean bean) {
            // Each case sets only the views it needs. The default case, for a type outside 0 to 5,
            // leaves every view as it was.
            switch (bean.getType()) {
                case 1://图册
                    layout_progress.setVisibility(View.INVISIBLE);
                    iv_pic.setImageResource(R.drawable.cc_upload_icon_add_photo);
                    int dp15 = ConvertUtil.dip2px(page.context(), 15);
                    // Both button types pad the icon by 15dp. Type 0 does not reset the padding,
                    // because its views are only reused by other type 0 cells.
                    iv_pic.setPadding(dp15, dp15, dp15, dp15);
                    iv_delete.setVisibility(View.INVISIBLE);
                    break;
                case 2://拍照
                    layout_progress.setVisibility(View.INVISIBLE);
                    iv_pic.setImageResource(R.drawable.cc_upload_icon_take_photo);
                    int dp11 = ConvertUtil.dip2px(page.context(), 15);
                    iv_pic.setPadding(dp11, dp11, dp11, dp11);
                    iv_delete.setVisibility(View.INVISIBLE);
                    break;
                case 0://图片
                    layout_progress.setVisibility(View.INVISIBLE);
                    iv_delete.setVisibility(View.VISIBLE);
                    break;
                case 3://完成
                    layout_progress.setVisibility(View.VISIBLE);
                    // The bar is filled to 100 and then hidden, so a finished cell shows only the
                    // complete text on the overlay.
                    progress.setProgress(100);
                    tv_complete.setVisibility(View.VISIBLE);
                    tv_progress.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.INVISIBLE);
                    break;
                case 4://上传中
                    layout_progress.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    // The bar shows the bean's own progress value, under the uploading label.
                    progress.setProgress(bean.getProgress());
                    tv_progress.setText("上传中");
                    iv_delete.setVisibility(View.INVISIBLE);
                    break;
                case 5://上传失败
                    layout_progress.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    progress.setProgress(bean.getProgress());
                    tv_progress.setText("上传失败");
                    // Failed is the only status type that shows the delete icon again, so the user
                    // can drop the picture; finished and uploading cells hide it.
                    iv_delete.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

}
