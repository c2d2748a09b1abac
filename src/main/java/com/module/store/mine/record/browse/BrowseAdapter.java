/*
 * Binds browsed-product rows to a list and keeps a selection map in step with each row's checkbox.
 * In edit mode (isVisibility) the checkbox is shown, and tapping the row toggles it; otherwise
 * tapping the row routes to the item's jump target. Each checkbox change adds or removes the map
 * entry keyed by product id plus sku id, and keeps the shared select-all checkbox in step.
 * setSelectAllCb must be called before any row checkbox changes state, because the listener calls
 * that checkbox directly. Add-to-cart and delete taps each send a one-item router command, close
 * the open swipe row and refresh the list.
 */
package com.module.store.mine.record.browse;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.router.CommandRequest;
import com.common.router.entity.store.browse.BrowseOperateCommandEntity;
import com.common.router.entity.store.shopping.ShoppingCartOperateCommandEntity;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.browse.BrowseProductListBean;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.mine.record.view.swipe.SwipeDeleteManager;
import com.module.store.utils.html.HtmlFont;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *    描述:   浏览界面适配器
 **/
public class BrowseAdapter extends EasyAdapter<BrowseProductListBean> {
    /**
     * Read only in initView, so it sets the first checked state of a newly built holder; setData
     * then overrides it from the item's choosed flag.
     */
    private boolean isChecked;
    /**
     * Shared by every holder but replaced in each holder's initView; both action branches set its
     * ids just before sending it.
     */
    private ProductSkuIdBean productSkuIdBean;
    /**
     * Keys are id + skuid concatenated, for example "p1" + "s2" gives "p1s2"; values are product
     * names. Its size is compared with the row count to drive select-all.
     */
    private  Map<String ,String> checkProductMap =new HashMap<>();
    /**
     * Edit-mode flag: checked in setData to show or hide the checkbox, and in row clicks to choose
     * between toggling and routing.
     */
    private boolean isVisibility;
    private  CheckBox selectAllCb;

    public void setSelectAllCb(CheckBox selectAllCb) {
        this.selectAllCb = selectAllCb;
    }

    public BrowseAdapter(Page page) {
        super(page);
    }
    public void setCheckProductMap(Map<String ,String> checkProductMap) {
        // This stores the caller's map reference, so changes made by the rows are seen by whoever
        // passed it in.
        this.checkProductMap = checkProductMap;
    }
    /**
     * Only stores the flags. Rows already bound keep their look until the list is refreshed and
     * setData runs again.
     */
    public void setItemCheckboxVisibility(boolean visibility,boolean isChecked){
        this.isVisibility=visibility;
        this.isChecked=isChecked;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<BrowseProductListBean> createViewHolder(ViewGroup parent, int viewType) {
        return new CollctionBrowseHolder(parent);
    }
    /**
     * 添加
     */
    public void addData(ListView mRefreshListView, List<BrowseProductListBean> data) {
        // A null or empty page is ignored and the current selection stays. Otherwise the selection
        // map is rebuilt from the chosen items as rows are appended.
        if (data == null || data.isEmpty()) return;
        datas.addAll(data);
        // Clearing first drops entries for items no longer marked chosen; the loop runs over every
        // row, not just the new page.
        checkProductMap.clear();
        for (BrowseProductListBean item : datas) {
            if (item.isChoosed()) {
                checkProductMap.put(item.getId() + item.getSkuid(), item.getName());
            }
        }
        notifyDataSetChanged();

    }
    class CollctionBrowseHolder extends EasyViewHolder.AdapterViewHolder<BrowseProductListBean> {
        @BindView(R.id.browse_item_iconUrl_iv)
        ImageView iconUrlIv;
        @BindView(R.id.browse_item_name_tv)
        TextView nameTv;
        @BindView(R.id.browse_item_specification_tv)
        TextView specification;
        @BindView(R.id.browse_item_price_tv)
        TextView priceTv;
        @BindView(R.id.browse_item_noCanBuy_tv)
        TextView noCanBuy;
        @BindView(R.id.browse_item_root)
        LinearLayout itemRoot;
        @BindView(R.id.browse_item_cb)
        CheckBox checkBox;
        @BindView(R.id.browse_item_sellout_iv)
        ImageView sellOutIv;
        @BindView(R.id.browse_item_originalPrice_tv)
        TextView originalPrice;
        @BindView(R.id.browse_item_memberIconUrl_iv)
        ImageView memberIconUrl;
        private List<ProductSkuIdBean> productList;

        public CollctionBrowseHolder(ViewGroup parent) {
            super(BrowseAdapter.this, parent, R.layout.browse_item_layout);

        }

        @Override
        protected void initView() {
            super.initView();
            if (isChecked) {
                if (checkBox != null) {
                    checkBox.setChecked(true);
                }
            } else {
                if (checkBox != null) {
                    checkBox.setChecked(false);
                }
            }
            productList = new ArrayList<>();
            productSkuIdBean = new ProductSkuIdBean();
            //设置中划线
            originalPrice.getPaint().setAntiAlias(true);//抗锯齿
            // OR-ing adds the strike-through bit and keeps the paint's other flags, such as the
            // anti-alias bit set just above.
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            checkBox.setOnClickListener(new CheckBoxClicked());
            // setChecked from code also fires this, so setData, the row tap and initView all
            // update the map through here, not only user taps.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        checkProductMap.put(data.getId()+data.getSkuid(), data.getName());
                        // Example: 3 rows; once the third is checked the map size reaches 3 and
                        // select-all turns on. Unchecking any row turns it off again.
                        if (checkProductMap.size()==datas.size()){
                            selectAllCb.setChecked(true);
                        }
                    }else {
                        checkProductMap.remove(data.getId()+data.getSkuid());
                        selectAllCb.setChecked(false);
                    }

                }
            });
        }

        @Override
        public void setData(BrowseProductListBean browseProductListBean) {
            super.setData(browseProductListBean);
            isVisibilityChckAndNowBuyBox();
            // A blank member icon URL hides the view, so a recycled row does not keep the previous
            // item's badge.
            if (!StringUtil.isBlank(data.getMemberIconUrl()) ) {
                GlideImageLoader.loadImageView(page, data.getMemberIconUrl(), memberIconUrl);
                memberIconUrl.setVisibility(View.VISIBLE);
            }else{
                memberIconUrl.setVisibility(View.GONE);
            }
            GlideImageLoader.loadImageView(page, data.getIconUrl(), iconUrlIv);
            setTextView(nameTv, data.getName());
            setTextView(priceTv, data.getPrice());
            //原价
            if (!StringUtil.isBlank(data.getOriginalPrice())) {
                setTextView(originalPrice, data.getOriginalPrice());
                originalPrice.setVisibility(View.VISIBLE);
            }else{
                originalPrice.setVisibility(View.GONE);
            }
            //规格，没有则清空
            if (!StringUtil.isBlank(data.getSpecification())) {
                setTextView(specification, data.getSpecification());
            } else {
                specification.setText("");
            }

            // Any status other than 1 greys the name, price, original price and specification.
            // Status 1 uses dark text for the name and the money color for the price.
            if (data.getLoseEfficacy() != 1) {
                nameTv.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                priceTv.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                originalPrice.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                specification.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
            } else {
                nameTv.setTextColor(page.context().getResources().getColor(com.common.R.color.color_333333));
                originalPrice.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                specification.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                priceTv.setTextColor(page.context().getResources().getColor(R.color.common_money_text_color));
            }
            // Runs last and fires the checked-change listener, so binding a row also syncs its map
            // entry with the item's choosed flag.
            checkBox.setChecked(data.isChoosed());

        }

        public void setTextView(TextView textView, String content) {
            // Content goes through HtmlFont first, so markup in names or prices is rendered, not
            // shown as raw text.
            textView.setText(HtmlFont.getHtml(page.context(), content));
        }

        /**
         * 全角转半角的方法
         *
         * @param input String.
         * @return 半角字符串
         */
        public String toDBC(String input) {
            // Maps the ideographic space to a plain space, and full-width forms to their ASCII
            // equivalents by a fixed offset.
            char[] c = input.toCharArray();
            for (int i = 0; i < c.length; i++) {
                if (c[i] == 12288) {
                    c[i] = (char) 32;
                    continue;
                }
                // Example: full-width 'Ａ' is 65313; 65313 − 65248 = 65, which is 'A'. Only the
                // open range 65281 to 65374 is shifted.
                if (c[i] > 65280 && c[i] < 65375)
                    c[i] = (char) (c[i] - 65248);
            }
            return new String(c);
        }
        /**
         * 是否可编辑 －可编辑 选择框可见
         */
        private void isVisibilityChckAndNowBuyBox() {
            // Both branches apply the same status rules: 0 shows the cannot-buy label, 1 hides
            // both markers, 2 shows the sold-out image. Any other value leaves both views as the
            // recycled row last set them.
            if (isVisibility) {
                if (checkBox != null) {
                    // isShown also checks that the parent views are visible, so the checkbox is
                    // made visible unless it is already showing on screen.
                    if (!checkBox.isShown()) {
                        checkBox.setVisibility(View.VISIBLE);
                    }
                }
                if (data.getLoseEfficacy() == 0) {
                    noCanBuy.setVisibility(View.VISIBLE);
                    sellOutIv.setVisibility(View.GONE);
                } else if (data.getLoseEfficacy() == 1) {
                    noCanBuy.setVisibility(View.GONE);
                    sellOutIv.setVisibility(View.GONE);
                } else if (data.getLoseEfficacy() == 2) {
                    noCanBuy.setVisibility(View.GONE);
                    sellOutIv.setVisibility(View.VISIBLE);
                }
            } else {
                if (checkBox != null) {
                    checkBox.setVisibility(View.GONE);
                }
                if (data.getLoseEfficacy() == 0) {
                    noCanBuy.setVisibility(View.VISIBLE);
                    sellOutIv.setVisibility(View.GONE);
                } else if (data.getLoseEfficacy() == 1) {
                    noCanBuy.setVisibility(View.GONE);
                    sellOutIv.setVisibility(View.GONE);
                } else if (data.getLoseEfficacy() == 2) {
                    noCanBuy.setVisibility(View.GONE);
                    sellOutIv.setVisibility(View.VISIBLE);
                }
            }
        }

        @OnClick({R.id.browse_item_root, R.id.browse_item_addCar_tv, R.id.browse_item_delete_tv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.browse_item_root:
                    if (isVisibility) {
                        // Toggling both the checkbox and the item flag keeps the data in step when
                        // the row is rebound; setChecked also updates the map through the
                        // listener.
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                            data.setChoosed(false);
                        } else {
                            checkBox.setChecked(true);
                            data.setChoosed(true);
                        }
                    }else{
                        // Status 0 rows stay on the list page even when they have a jump target.
                        if (!StringUtil.isBlank(data.getSkipJump()) && data.getLoseEfficacy() != 0 ) {
                            new CommandRequest<>(data.getSkipJump()).setPage(page).router();
                        }
                    }
                    break;
                case R.id.browse_item_addCar_tv:
                    //加入购物车
                    productSkuIdBean.setProductid(data.getId());
                    productSkuIdBean.setSkuid(data.getSkuid());
                    // productList is emptied after each send, so each command carries exactly this
                    // one product.
                    productList.add(productSkuIdBean);
                    KLog.e("productList", productList);
                    ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity = new ShoppingCartOperateCommandEntity();
                    shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
                    shoppingCartOperateCommandEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_ADD);
                    shoppingCartOperateCommandEntity.setProductList(productList);
                    shoppingCartOperateCommandEntity.request().setPage(page).router();
                    productList.clear();
                    // Closing the open swipe row before refreshing keeps a revealed action area
                    // from staying open on a rebound row.
                    SwipeDeleteManager.getInstance().close();
                    notifyDataSetChanged();
                    break;
                case R.id.browse_item_delete_tv:
                    //删除
                    productSkuIdBean.setProductid(data.getId());
                    productSkuIdBean.setSkuid(data.getSkuid());
                    productList.add(productSkuIdBean);
                    BrowseOperateCommandEntity browseOperateCommandEntity = new BrowseOperateCommandEntity();
                    browseOperateCommandEntity.setPath("/user/look/operate");
                    browseOperateCommandEntity.setOperateWay(BrowseOperateCommandEntity.COLLCTION_BROWSE_OPERATE_TYPE_DEL);
                    browseOperateCommandEntity.setProductList(productList);
                    browseOperateCommandEntity.request().setPage(page).router();
                    productList.clear();
                    SwipeDeleteManager.getInstance().close();
                    // The row itself is not removed from datas here; only the command is sent and
                    // the list is redrawn.
                    notifyDataSetChanged();
                    break;
            }
        }
        /**
         * 选择框监听
         **/
       public class CheckBoxClicked implements View.OnClickListener {
            /**
             * Click listeners run after the checkbox toggles, so isChecked is already the new
             * state. This copies it into the item; the checked-change listener updates the map
             * separately.
             */
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // A null item is skipped, so a click before binding changes nothing.
                if (data != null) {
                    if (checkBox.isChecked()) {
                        data.setChoosed(true);
                    } else {
                        data.setChoosed(false);
                    }

                }
            }
        }
    }
}
