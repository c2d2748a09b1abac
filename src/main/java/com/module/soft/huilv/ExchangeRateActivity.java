/*
 * Converts an amount in CNY, typed into a fixed header row, into every stored currency. initView
 * builds the header, attaches the adapter and seeds four default currencies into CurrencyDb.
 * loadData reloads the stored currencies into currencyBeans and the adapter. Typing in the header
 * recomputes afterChangeNumb on each bean and refreshes the list. The "+" button opens
 * CurrencyListActivity, and its result code 2 triggers a reload and recompute. The text watcher
 * and the result handler share currencyBeans, so loadData must have run before either one uses it.
 */
package com.module.soft.huilv;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.soft.huilv.bean.CurrencyBean;
import com.module.soft.huilv.db.CurrencyDb;
import com.ui.keyboard.KeyboardNumberUtil;
import com.ui.title.ToolBarTitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ExchangeRateActivity extends BaseActivity {

    @BindView(R.id.exchange_rate_activity_title)
    ToolBarTitleView title;
    @BindView(R.id.exchange_rate_activity_listView)
    ListView listView;
    @BindView(R.id.exchange_rate_activity_CustomerKb)
    View customerKb;
    private View header;
    private ExchangeRateAdapter adapter;
    private List<CurrencyBean> currencyBeans;
    private CurrencyDb currencyDb;

    /**
     * This is a copy of currencyBeans, passed on to the adapter. It is cleared on every reload.
     */
    private List datas = new ArrayList<>();
    private TextView headerCode;
    private TextView headerName;
    private ImageView headerIma;
    private EditText headerNumEt;

    String[] names = new String[]{"美元", "欧元", "日元", "英镑"};
    String[] ids = new String[]{"0001", "0002", "0003", "0004"};
    String[] codes = new String[]{"USD", "EUR", "JPY", "GBP"};
    Double[] exRates = new Double[]{6.8461, 7.8169, 0.06328, 8.7260};
    int[] images = new int[]{R.drawable.national_flag_us, R.drawable.national_flag_eur, R.drawable.national_flag_jpy,
            R.drawable.national_flag_gbp};

    @Override
    protected int getContentViewId() {
        return R.layout.exchange_rate_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        header = View.inflate(this, R.layout.exchange_rate_list_item_header, null);
        headerIma = (ImageView) header.findViewById(R.id.exchange_rate_list_item_header_national_flag_iv);
        headerCode = (TextView) header.findViewById(R.id.exchange_rate_list_item_header_code_tv);
        headerName = (TextView) header.findViewById(R.id.exchange_rate_list_item_header_name_tv);
        headerNumEt = (EditText) header.findViewById(R.id.exchange_rate_list_item_header_numb_et);
        headerIma.setImageResource(R.drawable.national_flag_china);
        headerName.setText("人民币");
        headerCode.setText("CNY");
        // The header is added before setAdapter, which older Android versions require for header
        // views. Its CNY values are fixed and are not stored in CurrencyDb.
        listView.addHeaderView(header);

        currencyDb = CurrencyDb.getCurrencyDb(this);
        adapter = new ExchangeRateAdapter(this);
        listView.setAdapter(adapter);
        // Seeds the four default currencies on every start. Whether one is already present depends
        // on CurrencyBean equality in contains. findAllCurrencies runs on each pass, so rows saved
        // earlier in the loop are seen.
        for (int i = 0; i < names.length; i++) {
            CurrencyBean currencyBean = new CurrencyBean();
            currencyBean.setName(names[i]);
            currencyBean.setCode(codes[i]);
            currencyBean.setImage(images[i]);
            currencyBean.setId(ids[i]);
            currencyBean.setExRate(exRates[i]);
            if(!currencyDb.findAllCurrencies().contains(currencyBean)) {
                currencyDb.save(currencyBean);
            }
        }
    }

    @Override
    public void initListener() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title.setRightButtonText("+");
        title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExchangeRateActivity.this, CurrencyListActivity.class);
                // onActivityResult checks only the result code, not this request code.
                startActivityForResult(intent, 1);
            }
        });

        headerNumEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch counts as a clear tap only if its x falls inside the right drawable
                // area, between width minus total right padding and width minus plain right
                // padding. With width 300, total padding 60 and padding 10, x must lie between 240
                // and 290.
                final boolean isClean = (motionEvent.getX() > (headerNumEt.getWidth() - headerNumEt.getTotalPaddingRight())) &&
                        (motionEvent.getX() < (headerNumEt.getWidth() - headerNumEt.getPaddingRight()));
                if (isClean){
                    headerNumEt.setText("");
                }else {
                    if (!isKeyboardShow()){
                        // The custom decimal keyboard is shown in customerKb instead of the system
                        // input method.
                        showKeyboard(customerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.DECIMAL, headerNumEt);
                    }
                }
                // Returning true consumes the touch, so the EditText's own touch handling does not
                // run.
                return true;
            }
        });

        headerNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field skips the recompute, so the previous converted amounts stay
                // on screen.
                if (s.length() > 0 ){
                    for (CurrencyBean currencyBean:currencyBeans) {
                        currencyBean.setAfterChangeNumb(refreshAfterChange(currencyBean));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Parses the header text with StringUtil.converStringToDouble (argument 2) and divides it by
     * the target's rate. If an exception is thrown, the result stays 0. The quotient is rounded
     * half-up to two decimals: 100 / 6.8461 = 14.6069… becomes 14.61.
     */
    public double refreshAfterChange(CurrencyBean target) {
        double afterChange = 0;
        try {
            afterChange = StringUtil.converStringToDouble(headerNumEt.getText().toString(),2) / target.getExRate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BigDecimal b = new BigDecimal(afterChange);
        return  b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void loadData() {
        // Both lists are cleared first because addDatas appends; without this, every reload would
        // duplicate the rows.
        datas.clear();
        adapter.clear();
        // currencyBeans is replaced with the list returned by findAllCurrencies. The text watcher
        // iterates over this same list.
        currencyBeans = currencyDb.findAllCurrencies();
        datas.addAll(currencyBeans);
        adapter.addDatas(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 2 means a currency was saved. Leaving the picker any other way brings no
        // reload.
        if (resultCode == 2){
            loadData();
            // The reloaded beans get amounts from the current header text, so a newly added
            // currency shows a converted value too.
            for (CurrencyBean currencyBean:currencyBeans) {
                currencyBean.setAfterChangeNumb(refreshAfterChange(currencyBean));
            }
        }
    }
}
