/*
 * Quantity stepper for a SKU: a number field with minus and plus buttons bound from the given root
 * view. The buttons step by the bean's number ladder, and minus never goes below the minimum. A
 * typed value above the maximum is reset to the maximum and a toast is shown. After each change
 * setCountView enables or greys out the buttons. The click handlers use skuInfoBean directly, so
 * setData must run before the buttons are tapped.
 */
package com.module.store.product.detail.skuinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.SkuInfoBean;

/**
 * 功能：sku数量view
 */

public class SkuNumberViewHolder {

    private Page page;

    private View root;

    @BindView(R.id.product_detial_sku_num_num_ed)
    EditText numEdit;
    @BindView(R.id.product_detial_sku_num_add_img)
    ImageView addImage;
    @BindView(R.id.product_detial_sku_num_sub_img)
    ImageView subImage;

    public SkuNumberViewHolder(Page page, View root) {
        this.page = page;
        this.root = root;
        // Views must be bound before initClick attaches listeners to them.
        ButterKnife.bind(this, root);
        initClick();
    }

    public void initClick() {
        subImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down but not below the minimum: 5 with ladder 2 and minimum 1 gives 3, and
                // 2 gives max(0, 1) = 1.
                numEdit.setText(String.valueOf(Math.max(getNum() - skuInfoBean.getNumberLadder(), skuInfoBean.getMinNum())));
                setCountView();
            }
        });

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus step itself has no cap; if the sum passes the maximum, afterTextChanged
                // resets it.
                numEdit.setText(String.valueOf(getNum() + skuInfoBean.getNumberLadder()));
                setCountView();
            }
        });

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText here re-enters this watcher; the second pass sees the value equal to the
                // maximum and stops.
                if (skuInfoBean != null && getNum() > skuInfoBean.getMaxNum()){
                    numEdit.setText(String.valueOf(skuInfoBean.getMaxNum()));
                    page.showToast("该商品最多购买" + skuInfoBean.getMaxNum() + "件");
                }
                setCountView();
            }
        });
    }

    private SkuInfoBean skuInfoBean;

    public void setData(SkuInfoBean skuInfoBean) {
        // getEditNum replaces blank or "0" text with the minimum, and that setText triggers the
        // watcher.
        this.skuInfoBean = skuInfoBean;
        getEditNum();
        setCountView();
    }

    public void setCountView() {
        if (skuInfoBean != null) {
            // Moves the cursor to the end after the text is replaced in code.
            numEdit.setSelection(numEdit.getText().length());
            if (getNum() <= skuInfoBean.getMinNum()) {//不大于最小值
                subImage.setImageResource(R.drawable.shopping_cart_num_sub_notusable);
                subImage.setClickable(false);
            } else {
                subImage.setImageResource(R.drawable.shopping_cart_num_sub_usable);
                subImage.setClickable(true);
            }

            // Plus greys out when one more step would pass the maximum: 9 with ladder 2 and
            // maximum 10 gives 11 > 10, even though 10 can still be typed.
            if (getNum() + skuInfoBean.getNumberLadder() > skuInfoBean.getMaxNum()) {//大于最大值
                addImage.setImageResource(R.drawable.shopping_cart_num_add_notusable);
                addImage.setClickable(false);
            } else {
                addImage.setImageResource(R.drawable.shopping_cart_num_add_usable);
                addImage.setClickable(true);
            }

        }
    }

    public View getRoot() {
        return root;
    }

    /**
     * Blank text counts as 0; text that is not a valid int makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int getNum() {
        String str = numEdit.getText().toString().trim();
        if (("").equals(str)) {
            str = "0";
        }
        return Integer.parseInt(str);
    }

    public EditText getNumEdit(){
        return numEdit;
    }

    /**
     * Returns the trimmed text, first writing the minimum back into the field when the text is
     * blank or exactly "0".
     */
    public String getEditNum(){
        String str = numEdit.getText().toString().trim();
        if (("").equals(str) || "0".equals(str)) {
            str = String.valueOf(skuInfoBean.getMinNum());
            numEdit.setText(str);
        }
        return str;
    }
}
