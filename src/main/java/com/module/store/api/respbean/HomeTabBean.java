/*
 * One tab on the home page: a name, an integer tab id, its list of HomeListBean entries, a
 * position, a header flag and an attached support-library Fragment. It links back into
 * HomeListBean, whose tabList holds these beans.
 */
package com.module.store.api.respbean;

import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.List;

public class HomeTabBean implements Serializable {
    private static final long serialVersionUID = -5809782578272943999L;
    private String name;
    private int tabId;
    private List<HomeListBean> listBeans;
    private Fragment fragment;
    /**
     * pos and tabId are separate values; pos holds only what setPos last stored, zero by default.
     */
    private int pos;
    private boolean isHeader;

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public List<HomeListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<HomeListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
