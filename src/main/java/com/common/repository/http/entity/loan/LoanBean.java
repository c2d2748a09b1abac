/*
 * Carries loan-record data: a default tab name, two named tabs, a list of tabs, a link and a list
 * of LoanRecordBean items, plus int codes for the parameters each tab passes. Each LoanTabBean
 * pairs its title and request codes with an Android support Fragment, so one object holds both
 * plain data and a UI piece. Every method reads or writes one field.
 */
package com.common.repository.http.entity.loan;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简述:
 * 借款信息的bean类
 */

public class LoanBean
{
    /**
     * These strings equal the names of the loanRecord and openOrder fields. defaultShow is a
     * String that can hold such a name, though nothing here compares the two.
     */
    public static final String LOAN_RECORD = "loanRecord";
    public static final String OPEN_ORDER = "openOrder";
    /**
     * Order type codes: 1 for the open API and 0 for loan records. orderType starts at 0, which
     * matches ORDER_TYPE_LOAN_RECORD and the default of 0 named in its comment.
     */
    public static final int OPDER_TYPE_OPEN_API = 1;

    /**
     * 查询借款记录
     */
    public static final int ORDER_TYPE_LOAN_RECORD = 0;

    /**
     * The 0 and 1 values for int flags such as hasRepayment.
     */
    public static final int INT_FALSE = 0;//false
    public static final int INT_TRUE = 1;//true
    private String defaultShow;//默认显示的tab
    private LoanTabBean loanRecord;
    private LoanTabBean openOrder;//其他借款（开门订单）
    private String link_url;
    private ArrayList<LoanRecordBean> item;
    private List<LoanTabBean> tabs;

    public List<LoanTabBean> getTabs()
    {
        return tabs;
    }

    public void setTabs(List<LoanTabBean> tabs)
    {
        this.tabs = tabs;
    }

    public String getDefaultShow()
    {
        return defaultShow;
    }

    public void setDefaultShow(String defaultShow)
    {
        this.defaultShow = defaultShow;
    }

    public LoanTabBean getLoanRecord()
    {
        return loanRecord;
    }

    public void setLoanRecord(LoanTabBean loanRecord)
    {
        this.loanRecord = loanRecord;
    }

    public LoanTabBean getOpenOrder()
    {
        return openOrder;
    }

    public void setOpenOrder(LoanTabBean openOrder)
    {
        this.openOrder = openOrder;
    }

    public String getLink_url()
    {
        return link_url;
    }

    public void setLink_url(String link_url)
    {
        this.link_url = link_url;
    }

    public ArrayList<LoanRecordBean> getItem()
    {
        return item;
    }

    public void setItem(ArrayList<LoanRecordBean> item)
    {
        this.item = item;
    }


    /**
     * Static nested, so a tab can be created without a LoanBean. Its Fragment is only stored and
     * returned here.
     */
    public static class LoanTabBean
    {
        private String title;
        private int orderType;//接口上需要传的订单类型（是否产品方，默认为0）
        public Fragment getFragment()
        {
            return fragment;
        }

        public void setFragment(Fragment fragment)
        {
            this.fragment = fragment;
        }

        private Fragment fragment;
        public String getTitle()
        {
            return title;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public int getOrderType()
        {
            return orderType;
        }

        public void setOrderType(int orderType)
        {
            this.orderType = orderType;
        }

        public int getHasRepayment()
        {
            return hasRepayment;
        }

        public void setHasRepayment(int hasRepayment)
        {
            this.hasRepayment = hasRepayment;
        }

        private int hasRepayment;//接口上需要传的参数，是否筛选已完结订单（0否，1是）
    }
}
