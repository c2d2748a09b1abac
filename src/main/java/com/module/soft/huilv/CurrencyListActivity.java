/*
 * Shows a fixed list of twenty currencies and lets the user add one of them to the stored set.
 * loadData builds one CurrencyBean from index i of names, codes, images, ids and exRates, so these
 * arrays must keep the same length and order. It then hands the list to the adapter. A tap either
 * shows a toast or saves the bean through CurrencyDb, sets result code 2 and finishes. loadData
 * uses the adapter and currencyDb that initView creates.
 */
package com.module.soft.huilv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.framework.utils.ToastUtil;
import com.main.app.R;
import com.module.soft.huilv.bean.CurrencyBean;
import com.module.soft.huilv.db.CurrencyDb;
import com.ui.title.ToolBarTitleView;

import java.util.ArrayList;
import java.util.List;

public class CurrencyListActivity extends BaseActivity {

    @BindView(R.id.currency_list_activity_title)
    ToolBarTitleView title;
    @BindView(R.id.currency_list_activity_listView)
    ListView listView;

    /**
     * This list has no header view, so a tapped position maps straight to an index here.
     */
    private List<CurrencyBean> datas = new ArrayList<>();
    private CurrencyListAdapter adapter;
    private CurrencyDb currencyDb;

    /**
     * Index 0 must stay CNY, because the tap handler treats position 0 as the base currency.
     */
    String[] names = new String[]{"人民币", "美元", "欧元", "日元", "英镑", "澳门元", "澳大利亚元", "俄罗斯卢布", "菲律宾比索", "港币", "韩元", "加拿大元", "马来西亚", "瑞士法郎", "泰铢", "新加坡元", "新台币", "新西兰元", "印度卢比", "越南盾"};
    /**
     * ExchangeRateActivity divides a CNY amount by this value to get the amount in the currency,
     * so the CNY entry is 1.0. For example, 100 / 6.8461 gives about 14.61 USD.
     */
    Double[] exRates = new Double[]{1.0, 6.8461, 7.8169, 0.06328, 8.7260, 0.8502, 4.8804, 0.1014, 0.1309, 0.8737, 0.0061, 5.1256, 1.6656, 6.9589, 0.2142, 5.0505, 0.2222, 4.6189, 0.0983, 0.0003};
    String[] ids = new String[]{"0000", "0001", "0002", "0003", "0004", "0005", "0006", "0007", "0008", "0009", "0010", "0011", "0012", "0013", "0014", "0015", "0016", "0017", "0018", "0019"};
    String[] codes = new String[]{"CNY", "USD", "EUR", "JPY", "GBP", "MOP", "AUD", "RUB", "PHP", "HKD", "KRW", "CAD", "MYR", "CHF", "THB", "SGD", "TWD", "NZD", "INR", "VND"};
    int[] images = new int[]{R.drawable.national_flag_china, R.drawable.national_flag_us, R.drawable.national_flag_eur, R.drawable.national_flag_jpy,
            R.drawable.national_flag_gbp, R.drawable.national_flag_mop, R.drawable.national_flag_aud,
            R.drawable.national_flag_rub, R.drawable.national_flag_php, R.drawable.national_flag_hkd,
            R.drawable.national_flag_krw, R.drawable.national_flag_cad, R.drawable.national_flag_myr,
            R.drawable.national_flag_chf, R.drawable.national_flag_thb, R.drawable.national_flag_sgd,
            R.drawable.national_flag_twd, R.drawable.national_flag_nzd, R.drawable.national_flag_inr,
            R.drawable.national_flag_vnd};
    @Override
    protected int getContentViewId() {
        return R.layout.currency_list_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        currencyDb = CurrencyDb.getCurrencyDb(context());
        adapter = new CurrencyListAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // The loop is bounded by names.length, so a shorter array among the others would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            CurrencyBean currencyBean = new CurrencyBean();
            currencyBean.setName(names[i]);
            currencyBean.setCode(codes[i]);
            currencyBean.setImage(images[i]);
            currencyBean.setId(ids[i]);
            currencyBean.setExRate(exRates[i]);
            datas.add(currencyBean);

        }
        adapter.addDatas(datas);
        // The listener reads datas by position, so it relies on datas and the adapter holding the
        // same rows in the same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is CNY, the fixed base currency shown in the exchange screen's
                // header, so it is never saved. The single | evaluates both sides, so
                // findAllCurrencies is queried even then.
                if(position == 0|currencyDb.findAllCurrencies().contains(datas.get(position))) {
                    ToastUtil.showCenter(CurrencyListActivity.this, "已添加该货币");
                } else{
                    // Whether a currency counts as already added depends on CurrencyBean equality
                    // in the contains check above.
                    currencyDb.save(datas.get(position));
                    Intent intent = new Intent();
                    // ExchangeRateActivity reloads only on result code 2. The intent carries no
                    // extras, because the saved row is read back from CurrencyDb.
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }
}
