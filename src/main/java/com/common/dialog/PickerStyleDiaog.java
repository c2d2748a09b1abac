/*
 * Variant of the bottom picker sheet that uses a NumberGrayPicker and shows separate title and tip
 * text. Its views and both button clicks are wired through ButterKnife. The bound fields must be
 * filled before initView() runs, because it uses numberPicker right away. setData() fills the
 * picker and the texts, the value-change listener tracks selectIndex, and onViewClicked() either
 * drops the listener on cancel or reports the selected value and index on confirm, then closes
 * through onBackPressed().
 */
package com.common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.main.app.R;
import com.ui.number.NumberGrayPicker;

import java.util.List;

/**
 * Picker 弹出对话框
 */
public class PickerStyleDiaog extends BaseDialog {

    public static final int MATCH_TYPE = 0;// 布局填满父布局
    public static final int WRAP_TYPE = 1;// 布局根据控件大小自适应

    @BindView(R.id.common_dialog_picker_dialog_cancel_tv)
    TextView tvCancel;
    @BindView(R.id.common_dialog_picker_dialog_title_tv)
    TextView tvTitle;
    @BindView(R.id.common_dialog_picker_dialog_tip_tv)
    TextView tvTips;
    @BindView(R.id.common_dialog_picker_dialog_confirm_tv)
    TextView tvConfirm;
    @BindView(R.id.common_dialog_picker_dialog_numberPicker)
    NumberGrayPicker numberPicker;


    /**
     * Mirrors the wheel's current value; because the minimum is 0, it also serves as the index
     * into the displayed list.
     */
    private int selectIndex = 0;

    public PickerStyleDiaog(@NonNull Context context) {
        super(context, com.common.R.style.ActionSheetDialogStyle);
    }

    /**
     * WRAP_TYPE wraps the picker's width, and any other mode fills the parent.
     */
    public void setMode(int mode) {
        LinearLayout.LayoutParams param;
        if (WRAP_TYPE == mode) {
            param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        param.gravity = Gravity.CENTER;
        numberPicker.setLayoutParams(param);
    }

    @Override
    protected void initView(View rootView) {
        LinearLayout layoutContent = (LinearLayout) rootView.findViewById(R.id.common_dialog_picker_dialog_root);
        numberPicker.setOnValueChangedListener(new NumberGrayPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberGrayPicker picker, int oldVal, int newVal) {
                selectIndex = newVal;
            }
        });
        setGravity(Gravity.BOTTOM);
        // The width is pinned to the display width so the sheet covers the full screen width.
        layoutContent.setLayoutParams(new FrameLayout.LayoutParams(getDefaultDisplay().getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_picker_style_dialog;
    }

    /**
     * The picker range is 0..size-1 and selectIndex starts at pos. For example, three items with
     * pos 2 give a max of 2, and confirming without scrolling reports the third item with index 2.
     */
    public void setData(List<String> datas, int pos, String title,String tips) {
        numberPicker.setDisplayedValues(datas);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(datas.size() - 1);
        numberPicker.setValue(pos);
        selectIndex = pos;
        tvTitle.setText(title);
        tvTips.setText(tips);
    }

    private OnValueSelectEvent _event;

    public void setOnValueSelectEvent(OnValueSelectEvent event) {
        _event = event;
    }

    public interface OnValueSelectEvent {
        public void select(String value, int position);
    }


    /**
     * Receives clicks from both buttons through the generated binding, which drops rapid repeat
     * clicks.
     */
    @OnClick({R.id.common_dialog_picker_dialog_cancel_tv, R.id.common_dialog_picker_dialog_confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_dialog_picker_dialog_cancel_tv:
                PickerStyleDiaog.this._event = null;
                PickerStyleDiaog.this.onBackPressed();
                break;
            case R.id.common_dialog_picker_dialog_confirm_tv:
                if (PickerStyleDiaog.this._event != null) {
                    // The listener is cleared after confirm as well, so it fires at most once per
                    // registration.
                    PickerStyleDiaog.this._event.select(numberPicker.getDisplayedValues().get(selectIndex), selectIndex);
                }
                PickerStyleDiaog.this._event = null;
                PickerStyleDiaog.this.onBackPressed();
                break;
        }
    }
}
