/*
 * Drives a four-level area picker. levelAreas holds the loaded list for each level, selected and
 * positions hold each level's pick and its row index, and currentLevel is the level the ListView
 * shows. Construction shows level 0 and requests the root's children. Each tap records the pick,
 * clears deeper levels and requests the picked area's children, and each non-empty reply fills the
 * next level and switches to it. An empty reply below level 0, or a pick at the last level,
 * reports through finishSelect. Tabs call showLevel to show an already loaded level without a new
 * request.
 */
package com.module.store.address.selector;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.requbean.address.AddressListRequestBean;
import com.module.store.api.respbean.address.AddressListBean;
import com.module.store.api.respbean.address.AddressListResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker: province, city, county and street, one level at a time from
 * store().getChinaAddressList. Picking an area loads the areas under it; when there are none (or
 * the street is picked) the chosen levels go to the listener. The level tabs go back up.
 */
public class AddressSelector {

    /**
     * Sets the size of tabs, selected, positions and levelAreas, so levels run from 0 to 3.
     */
    private static final int LEVEL_COUNT = 4;
    /**
     * The parent id sent when requesting the first level.
     */
    private static final String ROOT_AREA_ID = "0";

    private final Page page;
    private final View view;
    private final TextView[] tabs = new TextView[LEVEL_COUNT];
    private final ListView listView;
    private final ArrayAdapter<String> adapter;

    /**
     * Holds one list per level, created in the constructor. A list stays empty until its reply
     * arrives, and a new pick above it clears it.
     */
    private final List<List<AddressListBean>> levelAreas = new ArrayList<>();
    private final AddressListBean[] selected = new AddressListBean[LEVEL_COUNT];
    /**
     * -1 marks a level with no pick, and finishSelect passes these values on unchanged.
     */
    private final int[] positions = new int[LEVEL_COUNT];
    /**
     * Only showLevel sets this, and selectArea reads it to tell which level a tapped row belongs
     * to.
     */
    private int currentLevel;

    private OnAddressSelectedListener onAddressSelectedListener;
    private onSelectorAreaPositionListener selectorAreaPositionListener;

    public AddressSelector(Context context, Page page) {
        this.page = page;
        view = LayoutInflater.from(context).inflate(R.layout.mod_address_selector, null);
        tabs[0] = (TextView) view.findViewById(R.id.mod_address_selector_province_tv);
        tabs[1] = (TextView) view.findViewById(R.id.mod_address_selector_city_tv);
        tabs[2] = (TextView) view.findViewById(R.id.mod_address_selector_county_tv);
        tabs[3] = (TextView) view.findViewById(R.id.mod_address_selector_street_tv);
        listView = (ListView) view.findViewById(R.id.mod_address_selector_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            levelAreas.add(new ArrayList<AddressListBean>());
            // Starting at -1 means any level never picked reports -1.
            positions[i] = -1;
            // A final copy is needed because the anonymous listener cannot capture the loop
            // variable i.
            final int level = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectArea(position);
            }
        });
        // Level 0 shows empty, with only its tab visible, until the first reply arrives.
        showLevel(0);
        loadAreas(0, ROOT_AREA_ID);
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    public void setSelectorAreaPositionListener(onSelectorAreaPositionListener selectorAreaPositionListener) {
        this.selectorAreaPositionListener = selectorAreaPositionListener;
    }

    /**
     * Requests the children of parentAreaId and, on a non-empty reply, stores them as level's list
     * and shows that level.
     */
    private void loadAreas(final int level, String parentAreaId) {
        AddressListRequestBean requestBean = new AddressListRequestBean();
        requestBean.setAreaId(parentAreaId);
        HttpApi.store().getChinaAddressList(page, requestBean, new HttpCallback<AddressListResponseBean>() {
            @Override
            public void onSuccess(int code, String message, AddressListResponseBean data) {
                // A null response body is handled like an empty list.
                List<AddressListBean> areas = data == null ? null : data.getAreas();
                if (areas == null || areas.isEmpty()) {
                    // Nothing below the last pick: the address is complete.
                    if (level > 0) {
                        finishSelect();
                    }
                    return;
                }
                // clear followed by addAll replaces whatever list this level held before.
                levelAreas.get(level).clear();
                levelAreas.get(level).addAll(areas);
                showLevel(level);
            }

            @Override
            public void onFailed(HttpError error) {
                // On failure the shown level stays as it was, so tapping the same row sends the
                // request again.
                page.showToast(error.getErrMessage());
            }
        });
    }

    private void selectArea(int position) {
        // position indexes the currentLevel list, which matches the rows because showLevel filled
        // the adapter from that same list.
        AddressListBean area = levelAreas.get(currentLevel).get(position);
        selected[currentLevel] = area;
        positions[currentLevel] = position;
        // A new pick drops the deeper levels chosen under the old one.
        for (int i = currentLevel + 1; i < LEVEL_COUNT; i++) {
            selected[i] = null;
            positions[i] = -1;
            levelAreas.get(i).clear();
        }
        if (currentLevel == LEVEL_COUNT - 1) {
            // At the street level there is nothing left to load; showLevel refreshes the tab so it
            // shows the picked street's name.
            showLevel(currentLevel);
            finishSelect();
        } else {
            // The next level is shown only when its reply arrives, so until then the list still
            // shows the current level.
            loadAreas(currentLevel + 1, area.getAreaId());
        }
    }

    /**
     * Rebuilds the adapter rows and every tab's visibility, text and color from levelAreas and
     * selected.
     */
    private void showLevel(int level) {
        currentLevel = level;
        adapter.clear();
        for (AddressListBean area : levelAreas.get(level)) {
            adapter.add(area.getAreaName());
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = tabs[i];
            // A tab shows once its level is reachable: every level above it has a pick.
            boolean reachable = i == 0 || selected[i - 1] != null;
            // With a province and city picked and level 2 shown: tabs 0 and 1 are visible with
            // their picks, tab 2 is visible as the current level, and tab 3 is gone because
            // selected[2] is null.
            tab.setVisibility(reachable && (selected[i] != null || i == level) ? View.VISIBLE : View.GONE);
            // Tabs without a pick show the placeholder text instead of an area name.
            tab.setText(selected[i] != null ? selected[i].getAreaName() : "请选择");
            // Only the tab of the shown level gets the highlight color.
            tab.setTextColor(i == level ? Color.parseColor("#FF5145") : Color.parseColor("#333333"));
        }
    }

    /**
     * Passes all four levels to both listeners. An area with no streets, for example, arrives with
     * selected[3] null and positions[3] -1.
     */
    private void finishSelect() {
        if (onAddressSelectedListener != null) {
            // The two listeners are independent, and each is skipped if unset.
            onAddressSelectedListener.onAddressSelected(selected[0], selected[1], selected[2], selected[3]);
        }
        if (selectorAreaPositionListener != null) {
            selectorAreaPositionListener.selectorAreaPosition(positions[0], positions[1], positions[2], positions[3]);
        }
    }

    /**
     * Receives the list positions of the picked areas, -1 for a level not picked.
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }
}
