/*
 * Shows a bottom popup with two linked wheels: provinces taken from each city_info entry of the
 * fund response, and the cities of the selected province. Scrolling the province wheel rebuilds
 * the city list and resets the city wheel to its first item, while both listeners keep the
 * selected indices in proSelect and citySelect. Confirm joins the two names with two spaces,
 * passes them and both indices to the optional SelectCityEvent, then dismisses. The host
 * activity's window is dimmed as soon as the popup is constructed and restored on dismissal.
 */
package com.common.dialog.city;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ListWheelAdapter;

import com.common.repository.http.entity.cc.afund.AccumulationFundResponseBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.main.app.R;

import java.util.ArrayList;
import java.util.List;

public class AFSelectorCityPicker extends PopupWindow {

    private View mMenuView;
    private AccumulationFundResponseBean afBean = null;
    private Activity context;
    /**
     * Index into provinces and into afBean's city_info; starts at 0 to match the province wheel's
     * first item.
     */
    private int proSelect;
    /**
     * Index into the current citys list; reset to 0 whenever the province changes, so it never
     * points past the new list.
     */
    private int citySelect;
    private String cityStr = "";

    private AbstractWheel province_picker;
    private AbstractWheel city_picker;
    private SelectCityEvent selectCityEvent;
    /**
     * Built once in the constructor and never replaced, so its order matches city_info indices for
     * the popup's whole life.
     */
    List<String> provinces;
    /**
     * Replaced with a new list on every province change; confirm reads this field, so it always
     * sees the list shown in the city wheel.
     */
    List<String> citys;

    public AFSelectorCityPicker(Activity context, AccumulationFundResponseBean afBean, String title) {
        this.context = context;
        this.afBean = afBean;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_choose_city_picker_af, null);
        province_picker = (AbstractWheel) mMenuView.findViewById(R.id.province_picker);
        city_picker = (AbstractWheel) mMenuView.findViewById(R.id.city_picker);

        ((TextView) mMenuView.findViewById(R.id.tv_tip)).setText(title);

        //初始化事件监听
        initLisenter(mMenuView);

        // One entry per city_info element in the same order, so a wheel index is also a city_info
        // index.
        provinces = new ArrayList<>();
        for (int i = 0; i < afBean.getCity_info().size(); i++) {
            provinces.add(afBean.getCity_info().get(i).getProvince_name());
        }
        province_picker.setViewAdapter(new ListWheelAdapter<String>(context, provinces));
        province_picker.setCurrentItem(0);

        // The first province's cities are loaded because both wheels start at item 0; an empty
        // city_info would make get(0) throw here.
        citys = new ArrayList<>();
        for (int i = 0; i < afBean.getCity_info().get(0).getCitys().size(); i++) {
            citys.add(afBean.getCity_info().get(0).getCitys().get(i).getName());
        }
        city_picker.setViewAdapter(new ListWheelAdapter<String>(context, citys));
        city_picker.setCurrentItem(0);

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        this.setOutsideTouchable(true);
        // On ACTION_OUTSIDE the popup closes; returning false leaves the event for the popup's
        // normal touch handling.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                return false;
            }
        });

        this.setAnimationStyle(com.common.R.style.CityPopupAnimation);
        // An empty drawable serves as the window background and draws nothing visible.
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);

        // Dimming is applied here, at construction, not when the popup is shown.
        setPopupWindowAttributes(context);
    }

    public void setSelectCityEvent(SelectCityEvent selectCityEvent){
        this.selectCityEvent = selectCityEvent;
    }

    /**
     * pro indexes afBean's city_info and city indexes that province's citys list, so callers can
     * look up the full entries.
     */
    public interface SelectCityEvent {
        void onSelectCity(String cityStr,int pro,int city);
    }

    /**
     * Sets the activity window's alpha to 0.25 and installs a dismiss listener that sets it back
     * to 1; a later setOnDismissListener call would replace that listener and leave the window
     * dimmed.
     */
    public void setPopupWindowAttributes(final Activity activity) {
        //设置背景半透明
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.25f;
        context.getWindow().setAttributes(lp);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭时恢复背景
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Moving the province wheel from 0 to 2, for example, sets proSelect to 2 and citySelect to 0,
     * rebuilds citys from city_info entry 2 and resets the city wheel to its first item.
     */
    OnWheelChangedListener provinceChange = new OnWheelChangedListener() {
        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            proSelect = newValue;
            citySelect = 0;
            citys = new ArrayList<>();
            for (int i = 0; i < afBean.getCity_info().get(proSelect).getCitys().size(); i++) {
                citys.add(afBean.getCity_info().get(proSelect).getCitys().get(i).getName());
            }
            city_picker.setViewAdapter(new ListWheelAdapter<String>(context, citys));
            city_picker.setCurrentItem(0);
        }
    };

    /**
     * Only records the index; the display string is built later, on confirm.
     */
    OnWheelChangedListener cityChange = new OnWheelChangedListener() {
        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            citySelect = newValue;
        }
    };

    /**
     * The two wheel listener fields are initialized before the constructor body runs, so they are
     * non-null when attached here.
     */
    private void initLisenter(View mMenuView) {
        mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.tv_confirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With province "A" and city "B" selected this gives "A  B"; both indices come
                // from the listeners, or are 0 if no wheel was moved.
                cityStr = provinces.get(proSelect) + "  " + citys.get(citySelect);
                // The callback is optional; the popup dismisses whether or not one was set.
                if (selectCityEvent != null) {
                    selectCityEvent.onSelectCity(cityStr,proSelect,citySelect);
                }
                dismiss();
            }
        });

        province_picker.addChangingListener(provinceChange);
        city_picker.addChangingListener(cityChange);
    }
}
