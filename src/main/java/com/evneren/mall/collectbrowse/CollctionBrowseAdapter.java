/*
 * Shows a list of saved or browsed products and lets the user pick rows, open a product, add it to
 * the cart or delete it. Each row shows the product's image, name, price and spec, with an
 * optional CheckBox. A checked row sets the product's chosen flag and its entry in
 * checkProductMap, and that map keeps an outside select-all CheckBox in step. Add-to-cart and
 * delete each build a one-item product list and send it as a router command, then close the open
 * swipe row and refresh the list.
 */
package com.evneren.mall.collectbrowse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.common.router.entity.shopping.CollectionBrowseOperateCommandEntity;
import com.galvovo.mcc.common.router.entity.shopping.ShoppingCartOperateCommandEntity;
import com.galvovo.mcc.repository.http.entity.user.CollectionBrowseProductListBean;
import com.galvovo.mcc.repository.http.entity.user.ProductSkuIdBean;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.utils.StringUtil;
import com.socks.library.KLog;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.collectbrowse.manager.SwipeDeleteManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollctionBrowseAdapter extends EasyAdapter<CollectionBrowseProductListBean> {

    /**
     * One bean held by the adapter and shared by every holder; each new holder's initView puts a
     * fresh instance here, and the add and delete clicks fill it with the tapped row's id and sku.
     */
    private ProductSkuIdBean productSkuIdBean;
    /**
     * When true, bound rows show their CheckBox and a row tap toggles the check; when false, the
     * CheckBox is hidden and a row tap opens the product's skipJump target.
     */
    private boolean isVisibility;
    /**
     * Check state given to a holder's CheckBox when it is created; setData then replaces it with
     * the product's own chosen flag.
     */
    private boolean isChecked;
    /**
     * 标识：收藏 或 浏览
     */
    private String collectionBrowseTag;
    /**
     * Maps product id to name for each checked product, so one id counts once; its size is
     * compared with datas.size() to decide the select-all state.
     */
    private Map<String, String> checkProductMap = new HashMap<>();
    /**
     * May be null in addData, but the row check listener calls it without a check, so it must be
     * set before any row CheckBox changes.
     */
    private CheckBox selectAllCb;

    public void setSelectAllCb(CheckBox selectAllCb) {
        this.selectAllCb = selectAllCb;
    }

    public CollctionBrowseAdapter(Page page) {
        super(page);
    }

    /**
     * 设置条目 CheckBox 的显示与选中状态
     */
    public void setItemCheckboxVisibility(boolean visibility, boolean isChecked) {
        // Only stores the flags: isVisibility takes effect at the next setData, and isChecked only
        // when a holder is created.
        isVisibility = visibility;
        this.isChecked = isChecked;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<CollectionBrowseProductListBean> createViewHolder(ViewGroup parent, int viewType) {
        return new CollctionBrowseHolder(parent);
    }

    /**
     * A null or empty page turns off pull-up loading. A non-empty page is appended and the checked
     * map is rebuilt from the chosen items.
     */
    public void addData(PullToRefreshListView stategyListView, List<CollectionBrowseProductListBean> datas) {
        if (datas == null || datas.isEmpty()) {
            stategyListView.setPullLoadEnable(false);
        } else {
            this.datas.addAll(datas);
            this.checkProductMap.clear();
            // Goes over every loaded product, not just the new page, so the map matches all rows
            // after appending.
            for (CollectionBrowseProductListBean bean : this.datas) {
                if (bean.isChoosed()) {
                    this.checkProductMap.put(bean.getId(), bean.getName());
                }
            }
            // This can only clear select-all, never set it; with 10 loaded items all chosen and 10
            // unchosen appended, the map holds 10 of 20 and the box is cleared.
            if (selectAllCb != null && this.checkProductMap.size() != this.datas.size()) {
                selectAllCb.setChecked(false);
            }
            this.notifyDataSetChanged();
        }
    }

    class CollctionBrowseHolder extends EasyViewHolder.AdapterViewHolder<CollectionBrowseProductListBean> {
        @BindView(R.id.collction_browse_item_iconUrl_iv)
        ImageView iconUrlIv;
        @BindView(R.id.collction_browse_item_name_tv)
        TextView nameTv;
        @BindView(R.id.collction_browse_item_specification_tv)
        TextView specification;
        @BindView(R.id.collction_browse_item_price_tv)
        TextView priceTv;
        @BindView(R.id.collction_browse_item_noCanBuy_tv)
        TextView noCanBuy;
        @BindView(R.id.collction_browse_item_root)
        LinearLayout itemRoot;
        @BindView(R.id.collection_browse_item_cb)
        CheckBox checkBox;
        private List<ProductSkuIdBean> productList;

        public CollctionBrowseHolder(ViewGroup parent) {
            super(CollctionBrowseAdapter.this, parent, R.layout.collection_browse_item_layout);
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
            // One list per holder, filled with one entry per click and cleared after each command
            // is sent.
            productList = new ArrayList<>();
            productSkuIdBean = new ProductSkuIdBean();
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            checkBox.setOnClickListener(new CheckBoxClicked());
            // This fires on every check change, including the setChecked call in setData, so
            // binding a row also updates checkProductMap and select-all.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkProductMap.put(data.getId(), data.getName());
                        // Select-all turns on only once every loaded item is checked, for example
                        // 20 of 20.
                        if (checkProductMap.size() == datas.size()) {
                            selectAllCb.setChecked(true);
                        }
                    } else {
                        checkProductMap.remove(data.getId());
                        selectAllCb.setChecked(false);
                    }
                }
            });

        }

        /**
         * 全角转换为半角
         */
        public String toDBC(String input) {
            // Edits a char array copy and leaves other characters unchanged; for example 12288
            // becomes 32 and 65281 becomes 65281 - 65248 = 33.
            char[] c = input.toCharArray();
            for (int i = 0; i < c.length; i++) {
                if (c[i] == 12288) {
                    c[i] = (char) 32;
                    continue;
                }
                if (c[i] > 65280 && c[i] < 65375) {
                    c[i] = (char) (c[i] - 65248);
                }
            }
            return new String(c);
        }

        @Override
        public void setData(final CollectionBrowseProductListBean collectionBrowseProductListBean) {
            super.setData(collectionBrowseProductListBean);
            // Runs before the fields are filled, so the visibility rules read the product just set
            // by super.setData.
            isVisibilityChckAndNowBuyBox();

            GlideImageLoader.loadImageView(page, data.getIconUrl(), iconUrlIv);
            nameTv.setText(data.getName());
            priceTv.setText(data.getPrice());
            if (!StringUtil.isBlank(data.getSpecification())) {
                specification.setText(data.getSpecification());
            } else {
                specification.setText("");
            }
            // Sets the check from the product's own state, so a reused holder does not keep the
            // previous row's check.
            checkBox.setChecked(data.isChoosed());
        }

        /**
         * 根据编辑状态显示或隐藏 CheckBox，并根据是否失效显示不可购买提示
         */
        private void isVisibilityChckAndNowBuyBox() {
            if (isVisibility) {
                // Only calls setVisibility when the box is not already shown.
                if (checkBox != null && (!checkBox.isShown())) {
                    checkBox.setVisibility(View.VISIBLE);
                }
                // Both modes use the same test: loseEfficacy equal to 0 shows the cannot-buy note,
                // and any other value hides it.
                if (data.getLoseEfficacy() == 0) {
                    noCanBuy.setVisibility(View.VISIBLE);
                } else {
                    noCanBuy.setVisibility(View.GONE);
                }
            } else {
                if (checkBox != null) {
                    checkBox.setVisibility(View.GONE);
                }
                if (data.getLoseEfficacy()== 0) {
                    noCanBuy.setVisibility(View.VISIBLE);
                } else {
                    noCanBuy.setVisibility(View.GONE);
                }
            }
        }

        @OnClick({R.id.collction_browse_item_root, R.id.collction_browse_item_addCar_tv, R.id.collction_browse_item_delete_tv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.collction_browse_item_root:
                    if (isVisibility) {
                        // Toggles the CheckBox first, which runs the check listener and updates
                        // the map, then saves the new state on the product.
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                            data.setChoosed(false);
                        } else {
                            checkBox.setChecked(true);
                            data.setChoosed(true);
                        }
                    } else {
                        // A blank skipJump makes the tap do nothing.
                        if (!StringUtil.isBlank(data.getSkipJump())) {
                            new CommandRequest<>(data.getSkipJump()).setPage(page).router();
                        }
                    }
                    break;
                case R.id.collction_browse_item_addCar_tv:
                    productSkuIdBean.setProductid(data.getId());
                    productSkuIdBean.setSkuid(data.getSkuid());
                    // productList holds this single entry when the command is built.
                    productList.add(productSkuIdBean);
                    KLog.e("productList", productList);

                    ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity =
                            new ShoppingCartOperateCommandEntity();
                    shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
                    shoppingCartOperateCommandEntity.
                            setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_ADD);
                    shoppingCartOperateCommandEntity.setProductList(productList);
                    shoppingCartOperateCommandEntity.request().setPage(page).router();

                    // Clearing here stops the next click on this holder from sending this product
                    // again.
                    productList.clear();
                    SwipeDeleteManager.getInstance().close();
                    notifyDataSetChanged();
                    break;

                case R.id.collction_browse_item_delete_tv:
                    productSkuIdBean.setProductid(data.getId());
                    productSkuIdBean.setSkuid(data.getSkuid());

                    productList.add(productSkuIdBean);
                    CollectionBrowseOperateCommandEntity collectionBrowseOperateCommandEntity =
                            new CollectionBrowseOperateCommandEntity();
                    collectionBrowseOperateCommandEntity.setPath("/user/operate");
                    collectionBrowseOperateCommandEntity.
                            setOperateWay(CollectionBrowseOperateCommandEntity.COLLCTION_BROWSE_OPERATE_TYPE_DEL);
                    // collectionBrowseTag must hold an integer string; null or non-numeric text
                    // makes Integer.valueOf throw before the delete command is sent.
                    collectionBrowseOperateCommandEntity.setTag(Integer.valueOf(collectionBrowseTag));
                    collectionBrowseOperateCommandEntity.setProductList(productList);
                    collectionBrowseOperateCommandEntity.request().setPage(page).router();

                    productList.clear();
                    SwipeDeleteManager.getInstance().close();
                    notifyDataSetChanged();
                    break;
            }
        }

        /**
         * 收藏 和 浏览记录 CheckBox点击事件
         */
        public class CheckBoxClicked implements View.OnClickListener {


            @Override
            public void onClick(View v) {
                // A click reaches this listener after the CheckBox has toggled, so isChecked()
                // already gives the new state, which is copied into the product's chosen flag.
                CheckBox chk = (CheckBox) v;
                if (data != null) {
                    if (chk.isChecked()) {
                        data.setChoosed(true);
                    } else {
                        data.setChoosed(false);
                    }
                }
            }
        }
    }

    /**
     * Read only when a row's delete is clicked, where it is parsed as an integer.
     */
    public void setCollectionBrowseTag(String collectionBrowseTag) {
        this.collectionBrowseTag = collectionBrowseTag;
    }
}
