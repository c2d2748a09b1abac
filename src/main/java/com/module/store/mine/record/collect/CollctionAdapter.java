/*
 * Shows collected products in a list whose rows can be put into a selection mode, and tracks which
 * rows are selected. The adapter owns a map of selected rows, keyed by product id followed by sku
 * id, that is shared with its caller. Each row binds a bean's images, prices and status and keeps
 * three things in step whenever its checkbox changes: the bean's choosed flag, that map, and the
 * external select-all box. Outside selection mode a tap on a row opens its jump route. The
 * add-to-cart and delete buttons send a one-item product list through the router and then close
 * the open swipe row.
 */
package com.module.store.mine.record.collect;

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
import com.common.router.entity.store.collect.CollectionOperateCommandEntity;
import com.common.router.entity.store.shopping.ShoppingCartOperateCommandEntity;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.collection.CollectionProductListBean;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.mine.record.view.swipe.SwipeDeleteManager;
import com.module.store.utils.html.HtmlFont;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter whose rows are CollctionBrowseHolder instances; the mode flags and the selection map are
 * set on it by the caller.
 */
public class CollctionAdapter extends EasyAdapter<CollectionProductListBean> {

    //选中商品的哈希表
    private Map<String, String> checkProductMap = new HashMap<>();
    //页面checkbox是否可见
    private boolean isVisibility;
    //itemcheckbox是否选中
    private boolean isChecked;
    /**
     * Reassigned by every holder's initView, and filled with the current row's ids just before
     * each add-to-cart or delete request.
     */
    private ProductSkuIdBean productSkuIdBean;
    //全选按钮
    private CheckBox selectAllCb;

    /**
     * The checked-change listener calls this box without a null check, so it must be set before
     * any row checkbox changes state.
     */
    public void setSelectAllCb(CheckBox selectAllCb) {
        this.selectAllCb = selectAllCb;
    }

    public CollctionAdapter(Page page) {
        super(page);
    }

    /**
     * 需要传递一个HashMap过来
     */
    public void setCheckProductMap(Map<String, String> map) {
        // The map is kept by reference, not copied, so addData and the row listeners change the
        // caller's map directly.
        this.checkProductMap = map;
    }

    /**
     * 设置checkbox是否可见及是否选中
     */
    public void setItemCheckboxVisibility(boolean isVisibility, boolean isChecked) {
        // Rows read isVisibility each time they bind, but isChecked is only applied in initView,
        // so it affects newly created holders only.
        this.isVisibility = isVisibility;
        this.isChecked = isChecked;

    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<CollectionProductListBean> createViewHolder(ViewGroup parent, int viewType) {
        return new CollctionBrowseHolder(parent);
    }


    /**
     * A null or empty list changes nothing. Otherwise the page is appended and the recorded
     * selections are rebuilt from the beans' choosed flags before the list redraws.
     */
    public void addData(ListView mRefreshListView, List<CollectionProductListBean> list) {
        if (list != null && !list.isEmpty()) {
            this.datas.addAll(list);
            // The map is emptied before it is rebuilt over every loaded bean, not just the new
            // page, so beans no longer choosed drop out; for example, id "12" with sku "34" is
            // stored under "1234".
            checkProductMap.clear();
            for (CollectionProductListBean bean : this.datas) {
                if (bean.isChoosed()) {
                    checkProductMap.put(bean.getId() + bean.getSkuid(), bean.getName());
                }
            }
            notifyDataSetChanged();
        }

    }


    class CollctionBrowseHolder extends EasyViewHolder.AdapterViewHolder<CollectionProductListBean> {

        @BindView(R.id.collction_item_root)
        LinearLayout itemRoot;
        @BindView(R.id.collction_item_iconUrl_iv)
        ImageView iconUrlIv;
        @BindView(R.id.collction_item_name_tv)
        TextView nameTv;
        @BindView(R.id.collction_item_specification_tv)
        TextView specification;
        @BindView(R.id.collction_item_price_tv)
        TextView priceTv;
        @BindView(R.id.collction_item_originalPrice_tv)
        TextView originalPrice;
        @BindView(R.id.collction_item_price_remind_tv)
        TextView priceRemind;
        @BindView(R.id.collction_item_noCanBuy_tv)
        TextView noCanBuy;
        @BindView(R.id.collection_item_cb)
        CheckBox checkBox;
        @BindView(R.id.collction_item_sellout_iv)
        ImageView sellOutIv;
        @BindView(R.id.collction_item_memberIconUrl_iv)
        ImageView memberIconUrl;


        /**
         * 商品列表
         */
        private List<ProductSkuIdBean> productList;

        public CollctionBrowseHolder(ViewGroup parent) {
            // Inflates collection_item_layout for this row and attaches it to the outer adapter.
            super(CollctionAdapter.this, parent, R.layout.collection_item_layout);
        }

        @Override
        protected void initView() {
            super.initView();
            // Starting check state for a new holder; setData later overrides it with the bean's
            // choosed flag.
            if (isChecked) {
                if (checkBox != null) {
                    checkBox.setChecked(true);
                }
            } else {
                if (checkBox != null) {
                    checkBox.setChecked(false);
                }
            }
            originalPrice.getPaint().setAntiAlias(true);//抗锯齿
            // The strike-through flag is ORed into the existing paint flags, so anti-aliasing and
            // the other flags are kept.
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productList = new ArrayList<>();
            productSkuIdBean = new ProductSkuIdBean();
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // A click only updates the bean's flag, while the checked-change listener updates the
            // map and the select-all box, so a user tap triggers both.
            this.checkBox.setOnClickListener(new CheckBoxClicked());
            this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkProductMap.put(data.getId() + data.getSkuid(), data.getName());

                        // Select-all is ticked only once every loaded row is in the map; for
                        // example, with 10 rows the tenth check ticks it.
                        if (checkProductMap.size() == datas.size()) {
                            selectAllCb.setChecked(true);
                        }

                    } else {
                        checkProductMap.remove(data.getId() + data.getSkuid());
                        // Unchecking any single row always clears select-all.
                        selectAllCb.setChecked(false);
                    }

                }
            });
        }

        /**
         * Runs after the checkbox has toggled, so isChecked here is the new state, and that state
         * is copied into the bound bean.
         */
        public class CheckBoxClicked implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                if (data != null) {

                    if (cb.isChecked()) {
                        data.setChoosed(true);
                    } else {
                        data.setChoosed(false);
                    }
                }

            }
        }

        @Override
        public void setData(CollectionProductListBean data) {
            super.setData(data);
            // Runs first so the checkbox and status marks are shown or hidden before the content
            // is filled.
            isVisibilityChckAndNowBuyBox();

            // The member badge is hidden when there is no URL, so a recycled row does not keep an
            // earlier badge.
            if (!StringUtil.isBlank(data.getMemberIconUrl())) {
                GlideImageLoader.loadImageView(page, data.getMemberIconUrl(), memberIconUrl);
                memberIconUrl.setVisibility(View.VISIBLE);

            } else {
                memberIconUrl.setVisibility(View.GONE);
            }
            GlideImageLoader.loadImageView(page, data.getIconUrl(), iconUrlIv);
            setTextView(nameTv, data.getName());
            setTextView(priceTv, data.getPrice());
            // The original price, which is struck through, is shown only when present and is
            // hidden otherwise.
            if (!StringUtil.isBlank(data.getOriginalPrice())) {
                setTextView(originalPrice, data.getOriginalPrice());
                originalPrice.setVisibility(View.VISIBLE);
            } else {
                originalPrice.setVisibility(View.GONE);

            }
            if (!StringUtil.isBlank(data.getPriceReminder())) {
                priceRemind.setVisibility(View.VISIBLE);
                priceRemind.setText(data.getPriceReminder());
            } else {
                priceRemind.setVisibility(View.GONE);
            }
            if (!StringUtil.isBlank(data.getSpecification())) {
                setTextView(specification, data.getSpecification());
            } else {
                // Cleared rather than left alone, so a recycled row does not show the previous
                // product's specification.
                specification.setText("");

            }
            // Any value other than 1 greys out every text; 1 uses the dark name color, the theme
            // color for the reminder and the money color for the price.
            if (data.getLoseEfficacy() != 1) {
                //已无效
                nameTv.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                priceTv.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                originalPrice.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                priceRemind.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                specification.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
            } else {
                nameTv.setTextColor(page.context().getResources().getColor(com.common.R.color.color_333333));
                originalPrice.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                specification.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                priceRemind.setTextColor(page.context().getResources().getColor(R.color.theme_color));
                priceTv.setTextColor(page.context().getResources().getColor(R.color.common_money_text_color));
            }

            // Done last: setChecked fires the checked-change listener only when the state changes,
            // and that call brings the shared map and select-all box in line with this bean.
            checkBox.setChecked(data.isChoosed());

        }

        public void setTextView(TextView tv, String str) {
            // Text goes through HtmlFont with the page context instead of being set directly.
            tv.setText(HtmlFont.getHtml(page.context(), str));
        }

        /**
         * 全角转换为半角
         */
        public String toDBC(String input) {
            // Works on a copy of the characters: 12288 becomes 32, and any value strictly between
            // 65280 and 65375 is lowered by 65248, so 65281 becomes 33.
            char[] c = input.toCharArray();
            for (int i = 0; i < c.length; i++) {
                if (c[i] == 12288) {
                    c[i] = (char) 32;
                    continue;
                }
                if (c[i] > 65280 && c[i] < 65375)
                    c[i] = (char) (c[i] - 65248);
            }
            return new String(c);
        }

        /**
         * 设置checkbox可见性及失效、售罄标识的可见性
         */
        private void isVisibilityChckAndNowBuyBox() {
            // Both branches set the status marks the same way: 0 shows the no-buy label, 2 shows
            // the sell-out image, and 1 hides both. Any other value leaves both marks as they
            // were.
            if (isVisibility) {
                // 显示checkbox
                if (checkBox != null && !checkBox.isShown()) {
                    checkBox.setVisibility(View.VISIBLE);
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
                // 隐藏checkbox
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

        @OnClick({R.id.collction_item_root, R.id.collction_item_addCar_tv, R.id.collction_item_delete_tv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.collction_item_root:
                    //编辑状态下切换选中，否则按skipJump跳转
                    if (isVisibility) {
                        // In selection mode, toggling the checkbox fires the checked-change
                        // listener, which updates the map; the bean's flag is set here because the
                        // checkbox click listener does not run.
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                            data.setChoosed(false);
                        } else {
                            checkBox.setChecked(true);
                            data.setChoosed(true);
                        }
                    } else {
                        if (!StringUtil.isBlank(data.getSkipJump())) {
                            // The route opens only when there is a skip jump and the status is not
                            // 0.
                            if (data.getLoseEfficacy() != 0) {
                                new CommandRequest<>(data.getSkipJump()).setPage(page).router();
                            }
                        }
                    }
                    break;
                case R.id.collction_item_addCar_tv:
                    //（加入购物车）
                    productSkuIdBean.setProductid(data.getId());
                    productSkuIdBean.setSkuid(data.getSkuid());
                    productList.add(productSkuIdBean);
                    KLog.e("productList", productList);
                    ShoppingCartOperateCommandEntity shoppingCartEntity = new ShoppingCartOperateCommandEntity();
                    shoppingCartEntity.setPath("/shoppingcart/operate");
                    shoppingCartEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_ADD);
                    shoppingCartEntity.setProductList(productList);
                    shoppingCartEntity.request().setPage(page).router();
                    // Emptied after routing, so the next tap starts again from an empty list.
                    productList.clear();
                    // Closes the swiped-open row and redraws the list after the request has been
                    // routed.
                    SwipeDeleteManager.getInstance().close();
                    notifyDataSetChanged();


                    break;
                case R.id.collction_item_delete_tv:
                    //删除
                    productSkuIdBean.setProductid(data.getId());
                    productSkuIdBean.setSkuid(data.getSkuid());
                    productList.add(productSkuIdBean);
                    CollectionOperateCommandEntity collectionEntity = new CollectionOperateCommandEntity();
                    collectionEntity.setPath("/user/collection/operate");
                    collectionEntity.setOperateWay(CollectionOperateCommandEntity.COLLCTION_BROWSE_OPERATE_TYPE_DEL);
                    collectionEntity.setProductList(productList);
                    collectionEntity.request().setPage(page).router();
                    productList.clear();
                    SwipeDeleteManager.getInstance().close();
                    notifyDataSetChanged();

                    break;
            }
        }
    }
}
