/*
 * Bottom sheet that shows a list of strings in a NumberPicker and reports the chosen entry. The
 * BaseDialog hooks getLayoutId() and initView() supply the layout and wire the views. setData()
 * fills the picker and the tip, and the value-change listener keeps selectIndex in step with the
 * wheel. Confirm passes the value and its index to the registered OnValueSelectEvent, and then
 * either button clears that listener and closes the dialog through onBackPressed().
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

import com.main.app.R;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.ui.number.NumberPicker;

import java.util.List;

/**
 * Picker 弹出对话框
 */
public class PickerDiaog extends BaseDialog {

    public static final int MATCH_TYPE = 0;// 布局填满父布局
    public static final int WRAP_TYPE = 1;// 布局根据控件大小自适应
    private NumberPicker numberPicker;
    private TextView tv_tip;

    private int selectIndex = 0;

    public PickerDiaog(@NonNull Context context) {
        super(context, com.common.R.style.ActionSheetDialogStyle);
    }

    /**
     * numberPicker must already have been set by initView(). WRAP_TYPE wraps the picker's width,
     * and any other value, MATCH_TYPE included, fills the parent.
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
        numberPicker = (NumberPicker) rootView.findViewById(R.id.common_dialog_picker_dialog_numberPicker);
        tv_tip = (TextView) findViewById(R.id.common_dialog_picker_dialog_tip_tv);
        findViewById(R.id.common_dialog_picker_dialog_cancel_tv).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The listener is cleared before closing, so nothing is reported on cancel.
                PickerDiaog.this._event = null;
                PickerDiaog.this.onBackPressed();
            }
        });
        findViewById(R.id.common_dialog_picker_dialog_confirm_tv).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (PickerDiaog.this._event != null) {
                    // The picker's range starts at 0, so selectIndex is also the list index. For
                    // example, with values a, b, c and pos 1, confirming without moving the wheel
                    // reports ("b", 1).
                    PickerDiaog.this._event.select(numberPicker.getDisplayedValues().get(selectIndex), selectIndex);
                }
                // The listener is used only once; register it again before showing this dialog
                // another time.
                PickerDiaog.this._event = null;
                PickerDiaog.this.onBackPressed();
            }
        });
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectIndex = newVal;
            }
        });
        setGravity(Gravity.BOTTOM);
        // The width is pinned to the display width so the sheet spans the whole screen.
        layoutContent.setLayoutParams(new FrameLayout.LayoutParams(getDefaultDisplay().getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_picker_dialog;
    }

    /**
     * The range becomes 0..size-1, and selectIndex is seeded with pos so that confirming without
     * moving the wheel reports the entry at pos.
     */
    public void setData(List<String> datas, int pos, String title) {
        numberPicker.setDisplayedValues(datas);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(datas.size() - 1);
        numberPicker.setValue(pos);
        selectIndex = pos;
        tv_tip.setText(title);
    }

    private OnValueSelectEvent _event;

    public void setOnValueSelectEvent(OnValueSelectEvent event) {
        _event = event;
    }

    public interface OnValueSelectEvent {
        public void select(String value, int position);
    }
}
