/*
 * Shows a bottom-sheet dialog with three linked wheels for province, city and area, filled from a
 * JSON asset that is parsed off the main thread. The constructor starts the background parse, view
 * setup binds the wheels to lists that may still be empty, and when the parse succeeds the lists
 * are refilled and every adapter is rebuilt. Turning the province wheel reloads cities and areas,
 * turning the city wheel reloads areas, and each resets the lower positions to zero. Confirm joins
 * the selected names into one string for the registered listener.
 */
package com.common.dialog.city;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ListWheelAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.common.dialog.BaseDialog;
import com.common.repository.data.city.Province;
import com.framework.utils.ConvertUtil;
import com.main.app.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 地址选择器
 */

public class SelectorCityDialog extends BaseDialog {

    @BindView(R.id.common_dialog_choose_city_picker_cancel_tv)
    TextView tvCancel;
    @BindView(R.id.common_dialog_choose_city_picker_tip_tv)
    TextView tvTips;
    @BindView(R.id.common_dialog_choose_city_picker_confirm_tv)
    TextView tvConfirm;
    @BindView(R.id.common_dialog_choose_city_picker_provincePicker)
    AbstractWheel provincePicker;
    @BindView(R.id.common_dialog_choose_city_picker_cityPicker)
    AbstractWheel cityPicker;
    @BindView(R.id.common_dialog_choose_city_picker_areaPicker)
    AbstractWheel areaPicker;

    private SelectCityEvent selectCityEvent;
    /**
     * Written by the background task and read on the main thread; stays null if the asset cannot
     * be read or parsed.
     */
    private List<Province> cityJson;

    /**
     * Backing lists for the wheel adapters; the parser methods clear and refill them in place, so
     * an adapter must be rebuilt before the change shows.
     */
    private List<String> provinces;
    private List<String> citys;
    private List<String> areas;

    /**
     * Current index in each name list; a change on a higher wheel resets the lower ones to 0.
     */
    private int provincesPos;
    private int citysPos;
    private int areasPos;

    public SelectorCityDialog(@NonNull Context mContext) {
        super(mContext, com.common.R.style.ActionSheetDialogStyle);
        // Parsing is asynchronous, so the wheels can show nothing until onPostExecute fills the
        // lists.
        new CityParserAnyTask().execute();
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        // A list is created only when none exists, so names already parsed are kept rather than
        // replaced.
        if (provinces == null) provinces = new ArrayList<>();
        if (citys == null) citys = new ArrayList<>();
        if (areas == null) areas = new ArrayList<>();

        initAdapter(true, true, true);
        initLisenter();
        setCanceledOnTouchOutside(false);
        setGravity(Gravity.BOTTOM);
        // Width is the full display width and height is a fixed 250dp.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(getDefaultDisplay().getWidth(),
                ConvertUtil.dip2px(mContext, 250)));
    }

    /**
     * Each flag gives one wheel a new adapter over its current list and moves it to item 0. The
     * adapter is recreated because the lists are edited in place.
     */
    private void initAdapter(boolean isProvinces, boolean isCity, boolean isArea) {
        if (isProvinces) {
            provincePicker.setViewAdapter(new ListWheelAdapter<String>(mContext, provinces));
            provincePicker.setCurrentItem(0);
        }
        if (isCity) {
            cityPicker.setViewAdapter(new ListWheelAdapter<String>(mContext, citys));
            cityPicker.setCurrentItem(0);
        }
        if (isArea) {
            areaPicker.setViewAdapter(new ListWheelAdapter<String>(mContext, areas));
            areaPicker.setCurrentItem(0);
        }
    }

    private void initLisenter() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before parsing finishes the lists are empty, so the size checks fail and confirm
                // only closes the dialog.
                if (selectCityEvent != null && provincesPos < provinces.size()
                        && citysPos < citys.size()) {
                    // The names are joined with two spaces and built only when a listener is set
                    // and a province and city are selected. The dialog closes either way.
                    String address = provinces.get(provincesPos) + "  " + citys.get(citysPos)
                            + (areasPos < areas.size() ? "  " + areas.get(areasPos) : "");
                    selectCityEvent.onSelectCity(address);
                }
                dismiss();
            }
        });

        provincePicker.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // For example, moving from province 3 to 5 gives positions (5, 0, 0). The city
                // list is rebuilt for province 5, the area list for that province's first city,
                // and both lower wheels return to item 0 to match.
                provincesPos = newValue;
                citysPos = 0;
                areasPos = 0;
                parserCity(provincesPos);
                parserAreas(provincesPos, citysPos);
                initAdapter(false, true, true);
            }
        });

        cityPicker.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // Only the area list depends on the city, so the province wheel is left alone.
                citysPos = newValue;
                areasPos = 0;
                parserAreas(provincesPos, citysPos);
                initAdapter(false, false, true);
            }
        });

        areaPicker.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                // Areas have no dependent wheel, so only the index is recorded.
                areasPos = newValue;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_choose_city_picker_layout;
    }

    /**
     * Writes straight to the bound view, so it needs initView to have run first.
     */
    public SelectorCityDialog setTitle(String title) {
        tvTips.setText(title);
        return this;
    }

    /**
     * Returns the dialog so calls can be chained; with no listener set, confirm just closes.
     */
    public SelectorCityDialog setSelectCityEvent(SelectCityEvent selectCityEvent) {
        this.selectCityEvent = selectCityEvent;
        return this;
    }

    /**
     * Called once per confirm with the joined names, such as province, city and area separated by
     * two spaces.
     */
    public interface SelectCityEvent {
        void onSelectCity(String address);
    }

    private class CityParserAnyTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The asset is read from the dialog's context on the worker thread.
                InputStream is = mContext.getAssets().open("city.txt");
                // 取得InputStream，并进行转化
                int size = is.available();
                // Read the entire asset into a local byte buffer.
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                // 内容为GB2312编码
                cityJson = JSON.parseArray(new String(buffer, "GB2312"), Province.class);
            } catch (Exception e) {
                // Any read or parse failure reports false, and onPostExecute then leaves the lists
                // and wheels unchanged.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the lists are filled only where the wheels read them.
            if (!result) return;
            // The default selection is province 0, city 0, so the file needs at least one
            // province with at least one city. Otherwise get(0) throws and the wheels are left
            // as they are.
            try {
                parserProvinces();
                parserCity(0);
                parserAreas(0, 0);
            } catch (Exception e) {
                return;
            }
            // The wheel is null until view binding runs. When it is, the filled lists are left for
            // initView to attach.
            if (provincePicker != null) {
                initAdapter(true, true, true);
            }
        }
    }

    /**
     * 解析省份
     */
    private void parserProvinces() {
        // Does nothing when parsing failed, keeping the previous names.
        if (cityJson != null) {
            if (provinces == null) provinces = new ArrayList<>();
            provinces.clear();
            for (int i = 0; i < cityJson.size(); i++) {
                provinces.add(cityJson.get(i).getName());
            }
        }
    }

    /**
     * 解析市
     *
     * @param province
     */
    private void parserCity(int province) {
        if (cityJson != null) {
            if (citys == null) citys = new ArrayList<>();
            citys.clear();
            // The province index comes from the province wheel, which covers the same list, so it
            // stays in range.
            for (int i = 0; i < cityJson.get(province).getCity().size(); i++) {
                citys.add(cityJson.get(province).getCity().get(i).getName());
            }
        }
    }

    /**
     * 解析区
     *
     * @param province
     * @param city
     */
    private void parserAreas(int province, int city) {
        if (cityJson != null) {
            if (areas == null) areas = new ArrayList<>();
            areas.clear();
            // Areas are stored as plain strings, unlike provinces and cities, whose names come
            // from getName.
            for (int i = 0; i < cityJson.get(province).getCity().get(city).getArea().size(); i++) {
                areas.add(cityJson.get(province).getCity().get(city).getArea().get(i));
            }
        }
    }
}
