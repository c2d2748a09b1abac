/*
 * Backs a shopping cart RecyclerView that mixes four row kinds: an optional discount tip at the
 * top, one row per cart product, a single header that separates the cart from recommendations, and
 * then the recommended products. The header also shows an empty-cart panel when there are no
 * products. refresh replaces both lists and the tip text. getItemViewType chooses each row kind
 * from its position, and onBindViewHolder undoes the one-row tip shift before indexing the lists.
 * Cart rows never change the cart directly: quantity and delete taps build
 * ShoppingCartOperateCommandEntity requests routed through the Page, while selection and
 * quantity-dialog taps go to the OnItemClickListener.
 */
package com.module.store.cart;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.repository.share_preference.SPApi;
import com.common.router.CommandRequest;
import com.common.router.entity.MainViewCommandEntity;
import com.common.router.entity.store.shopping.ShoppingCartOperateCommandEntity;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.api.respbean.shopping.ProductInfoBean;
import com.module.store.api.respbean.shopping.RecommendInfoBean;
import com.module.store.home.tab.StoreMainFragmentHelper;
import com.module.store.utils.Utils;
import com.module.store.utils.html.HtmlFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inner view holders read the adapter's fields directly, so every bind reflects the current lists,
 * flags and page.
 */
public class MyShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Page page;
    /**
     * In delete mode, invalid and sold-out items keep their stored selection and can be ticked;
     * outside it, their checkbox is forced off.
     */
    private boolean isDelStatus = false; // 是否在删除状态
    private OnItemClickListener onItemClickListener;
    private List<ProductInfoBean> productInfoBeanList;
    private List<RecommendInfoBean> recommendInfoBeanList;
    /**
     * Tip text shown in the discount row; it is set only through refresh.
     */
    private String depreciate;
    public static final int TYPE_LIST = 1; // 列表类型
    public static final int TYPE_GRID = 2; // 推荐商品类型
    public static final int TYPE_RECOMMEND = 3; // 推荐头布局类型
    public static final int TYPE_DEPRECIATE = 4; // 优惠活动开启提示语
    /**
     * Counts the single recommendation header row; it is subtracted when an adapter position is
     * mapped to a recommendation index.
     */
    private static final int ITEM_COUNT_DEFULR = 1; // 头布局数
    /**
     * When true, position 0 is the discount tip and every other row sits one position later.
     */
    private boolean isShowDepreciate;

    public MyShoppingCartAdapter(Page page) {
        this.page = page;
        // One inflater, built from the page's context, is shared by all view holders to inflate
        // their layouts.
        this.inflater = LayoutInflater.from(page.context());
        productInfoBeanList = new ArrayList<>();
        recommendInfoBeanList = new ArrayList<>();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their checkbox state until
     * something triggers a rebind, such as refresh.
     */
    public void setDelStatus(boolean isDelStatus) {
        this.isDelStatus = isDelStatus;
    }


    /**
     * Clears and refills the adapter's own lists, so later changes to the caller's lists do not
     * show up here; both list arguments must be non-null because addAll iterates them. A full
     * notifyDataSetChanged follows because the row count and every row type may change.
     */
    public void refresh(List<ProductInfoBean> productInfoBeans, List<RecommendInfoBean> recommendInfoBeans, String depreciate, boolean isShowDepreciate) {
        productInfoBeanList.clear();
        recommendInfoBeanList.clear();
        productInfoBeanList.addAll(productInfoBeans);
        recommendInfoBeanList.addAll(recommendInfoBeans);
        this.depreciate = depreciate;
        this.isShowDepreciate = isShowDepreciate;
        notifyDataSetChanged();
    }

    /**
     * Adding or removing the tip row shifts every other position by one, so a full rebind is used
     * instead of a single-item notification.
     */
    public void changeDepreciateStatus(boolean isShowDepreciate) {
        this.isShowDepreciate = isShowDepreciate;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the four types handled below, so each type it produces gets
        // a holder here.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_DEPRECIATE:
                holder = new DepreciateTipViewHolder(parent);
                break;

            case TYPE_LIST:
                holder = new ViewHolderList(parent);
                break;

            case TYPE_GRID:
                holder = new ViewHolderGrid(parent);
                break;

            case TYPE_RECOMMEND:
                holder = new HeaderViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Position 0 is left alone because, while the tip is shown, it is the tip row itself and
        // indexes no list. Example: with the tip shown and 2 products, position 2 becomes index 1,
        // the second product.
        if (isShowDepreciate && position != 0) {
            position -= 1;
        }

        if (holder instanceof ViewHolderList) {
            ViewHolderList viewHolderList = (ViewHolderList) holder;
            viewHolderList.setData(productInfoBeanList.get(position), position);
        } else if (holder instanceof ViewHolderGrid) {
            ViewHolderGrid viewHolderGrid = (ViewHolderGrid) holder;
            // Skips the product rows and the header. With 2 products, the tip shown and adapter
            // position 4, position is 3 here and mposition is 3 - 2 - 1 = 0, the first
            // recommendation.
            int mposition = position - productInfoBeanList.size() - ITEM_COUNT_DEFULR;
            viewHolderGrid.setData(recommendInfoBeanList.get(mposition), mposition);
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Rebinding re-checks whether the empty-cart panel shows, since the product list may
            // have changed after the holder was created.
            headerViewHolder.initView();
        } else if (holder instanceof DepreciateTipViewHolder) {
            DepreciateTipViewHolder deprecizteTipViewHolder = (DepreciateTipViewHolder) holder;
            deprecizteTipViewHolder.initView();
        }

    }

    @Override
    public int getItemCount() {
        int count;
        // An empty cart with no recommendations still has one row, the header, and its empty-cart
        // panel is then visible.
        if (recommendInfoBeanList.size() == 0 && productInfoBeanList.size() == 0) {
            count = ITEM_COUNT_DEFULR;
        } else if (recommendInfoBeanList.size() == 0) {
            count = productInfoBeanList.size();
        } else {
            //加推荐的头布局
            count = productInfoBeanList.size() + recommendInfoBeanList.size() + ITEM_COUNT_DEFULR;
        }

        // Example: 2 products, 3 recommendations and the tip shown give 2 + 3 + 1 + 1 = 7 rows.
        if (isShowDepreciate) {
            count += 1;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The tip is checked before the shift, so position 0 maps to it only while it is shown.
        if (position == 0 && isShowDepreciate) {
            return TYPE_DEPRECIATE;
        }
        if (isShowDepreciate) {
            position -= 1;
        }

        // After the shift, indices below the product count are cart rows, the index equal to it is
        // the header, and the rest are recommendations. With 2 products, indices 0 and 1 are cart
        // rows, 2 is the header, and 3 onward are the grid; with 0 products, index 0 is the
        // header.
        if (position < productInfoBeanList.size()) {
            //商品
            return TYPE_LIST;
        } else if (position == productInfoBeanList.size()) {
            return TYPE_RECOMMEND;
        }
        //推荐商品
        return TYPE_GRID;
    }


    /**
     * Callbacks for taps the adapter does not handle itself: a selection change on a selectable
     * checkbox, a tap on the quantity text when the step is 1, and a tap on the discount tip text.
     */
    public interface OnItemClickListener {
        //选中 状态改变
        void onItemClick(ProductInfoBean productInfoBean, boolean isSeled);

        //显示输入数量的dialog
        void onShowCountNumDialog(ProductInfoBean productInfoBean);

        void onShowDeprecizte();

    }


    /**
     * Discount tip row, shown only at position 0 while isShowDepreciate is true.
     */
    class DepreciateTipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopping_cart_fragment_depreciate_tip_text)
        TextView tipText;
        @BindView(R.id.shopping_cart_fragment_depreciate_close)
        ImageView closeImage;

        public DepreciateTipViewHolder(ViewGroup view) {
            super(inflater.inflate(R.layout.shopping_cart_depreciate_tip_layout, view, false));
            ButterKnife.bind(this, itemView);
            // Called here and again on each bind, so the text and visibility follow the adapter's
            // current fields.
            initView();
            initLisenter();
        }

        public void initView() {
            if (isShowDepreciate) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }

            tipText.setText(depreciate);
        }


        protected void initLisenter() {
            tipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, tapping the tip text does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onShowDeprecizte();
                    }
                }
            });

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the closed flag in shared preferences, hides the row at once, then
                    // removes it from the count, which moves every remaining row up one position.
                    SPApi.store().setKeyShopCartDepreciateClose(true);
                    itemView.setVisibility(View.GONE);
                    changeDepreciateStatus(false);
                }
            });


        }
    }

    /**
     * Single row between cart items and recommendations; it also holds the empty-cart panel and
     * its button.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopping_cart_header_view_root)
        LinearLayout cartheaderView;
        @BindView(R.id.shopping_cart_header_view_btn)
        TextView btnText;
        @BindView(R.id.shopping_recommand_header_view_root)
        LinearLayout recommandheaderView;

        public HeaderViewHolder(ViewGroup view) {
            super(inflater.inflate(R.layout.shopping_header_view, view, false));
            ButterKnife.bind(this, itemView);
            initView();
            initLisenter();
        }

        public void initView() {
            // The empty-cart panel is visible only when there are no cart products.
            if (productInfoBeanList.size() > 0) {
                cartheaderView.setVisibility(View.GONE);
            } else {
                cartheaderView.setVisibility(View.VISIBLE);
            }

        }


        protected void initLisenter() {
            btnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes to the main home path with the store home tab as tag, using this
                    // adapter's page.
                    MainViewCommandEntity mainViewCommandEntity = new MainViewCommandEntity();
                    mainViewCommandEntity.setPath("/main/home");
                    mainViewCommandEntity.setTag(StoreMainFragmentHelper.TAB_ID_STORE_HOME);
                    mainViewCommandEntity.request().setPage(page).router();
                }
            });

        }
    }

    /**
     * 推荐列表
     */
    class ViewHolderGrid extends RecyclerView.ViewHolder {
        @BindView(R.id.shopping_recommend_item_layout)
        LinearLayout layout;
        @BindView(R.id.shopping_recommend_item_img_iv)
        ImageView imageView;
        @BindView(R.id.shopping_recommend_item_title_tv)
        TextView titleText;
        @BindView(R.id.shopping_recommend_item_price_tv)
        TextView priceText;
        @BindView(R.id.shopping_recommend_item_priceDes_tv)
        TextView priceDesText;
        @BindView(R.id.shopping_recommend_item_des_tv)
        TextView desTv;

        /**
         * Set on each bind. The click listener, registered once in the constructor, reads this
         * field at click time, so it always refers to the item currently shown.
         */
        private RecommendInfoBean recommendInfoBean;

        public ViewHolderGrid(ViewGroup v) {
            super(inflater.inflate(R.layout.shopping_recommend_item_view, v, false));
            ButterKnife.bind(this, itemView);
            initLisenter();
        }

        public void setData(RecommendInfoBean recommendInfoBean, int position) {
            this.recommendInfoBean = recommendInfoBean;
            GlideImageLoader.loadImageCorner(page, recommendInfoBean.getImage_url(), imageView, R.drawable.icon_home_8_ph);
            titleText.setText(HtmlFont.getHtml(page.context(), recommendInfoBean.getTitle()));
            String describe = recommendInfoBean.getDescribe();
            priceText.setText(HtmlFont.getHtml(page.context(), describe));

            // A blank showMoney hides the view and clears its text, so a recycled holder does not
            // keep the previous item's value.
            if (StringUtil.isBlank(recommendInfoBean.getShowMoney())) {
                priceDesText.setVisibility(View.GONE);
                priceDesText.setText("");
            } else {
                priceDesText.setText(HtmlFont.getHtml(page.context(), recommendInfoBean.getShowMoney()));
                priceDesText.setVisibility(View.VISIBLE);
            }

            // desTv stays visible; its text is cleared for a blank price description, for the same
            // recycling reason.
            if (StringUtil.isBlank(recommendInfoBean.getPriceDesc())) {
                desTv.setText("");
            } else {
                desTv.setText(HtmlFont.getHtml(page.context(), recommendInfoBean.getPriceDesc()));
            }

            resetView(position);
        }

        /**
         * Gives the item layout fresh match-parent width and wrap-content height params on every
         * bind.
         */
        public void resetView(int position) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if ((position + 1) % 2 == 1) {
            } else {
            }

            int topMargins = ConvertUtil.dip2px(page.context(), 3.5f);
            layout.setLayoutParams(params);
        }

        protected void initLisenter() {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String jumpString = recommendInfoBean.getJump();
                    // A blank jump string is ignored, so the tap does nothing.
                    if (!StringUtil.isBlank(jumpString)) {
                        new CommandRequest<>(jumpString).setPage(page).router();
                    }
                }
            });
        }

    }

    /**
     * Cart product row with a selection checkbox, product info, a quantity stepper and a delete
     * button, all tied to the currently bound productInfoBean.
     */
    class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.shopping_cart_item_view_line)
        View line;
        @BindView(R.id.shopping_cart_item_ck)
        CheckBox checkBox;
        @BindView(R.id.shopping_cart_item_layout)
        LinearLayout layout;
        @BindView(R.id.shopping_cart_item_img_iv)
        ImageView imageView;
        @BindView(R.id.shopping_cart_item_sellout_iv)
        ImageView sellOutImage;
        @BindView(R.id.shopping_cart_item_product_info_layout)
        RelativeLayout productInfoLayout;
        @BindView(R.id.shopping_cart_item_title_tv)
        TextView titleText;
        @BindView(R.id.shopping_cart_item_spec_tv)
        TextView specText;
        @BindView(R.id.shopping_cart_item_priceDes_tv)
        TextView priceDesText;
        @BindView(R.id.shopping_cart_item_failure_tv)
        TextView failureText;
        @BindView(R.id.shopping_cart_item_depreciate_tv)
        TextView depreciateText;
        @BindView(R.id.shopping_cart_item_count_layout)
        LinearLayout countLayout;
        @BindView(R.id.shopping_cart_item_sub_img)
        ImageView subImage;
        @BindView(R.id.shopping_cart_item_num_tv)
        TextView numText;
        @BindView(R.id.shopping_cart_item_add_img)
        ImageView addImage;
        @BindView(R.id.shopping_cart_item_delete_tv)
        TextView deletTv;
        @BindView(R.id.shopping_cart_item_originalPrice_tv)
        TextView originalPriceTv;
        @BindView(R.id.shopping_cart_item_member_icon)
        ImageView memberIcon;
        private ProductInfoBean productInfoBean;
        /**
         * Holds the first colour seen for each TextView, so a recycled holder can restore it after
         * showing a greyed-out invalid or sold-out item.
         */
        private final Map<TextView, ColorStateList> defaultTextColors = new HashMap<>();

        public ViewHolderList(ViewGroup v) {
            super(inflater.inflate(R.layout.shopping_cart_item_view, v, false));
            ButterKnife.bind(this, itemView);
            initLisenter();
        }

        public void setData(ProductInfoBean productInfoBean, int position) {

            this.productInfoBean = productInfoBean;
            // Reset first because only the sold-out branch turns it on, and holders are reused
            // across items.
            sellOutImage.setVisibility(View.GONE);
            //判断状态        0： 未选中  不可操作 1：选中  可操作  2：选中  不可操作

            if (productInfoBean.getStatus() == ProductInfoBean.PRODUCT_STATUS_INVALID) {
                // Invalid item: the failure text shows, the quantity stepper is hidden but keeps
                // its space (INVISIBLE), and outside delete mode the checkbox is unchecked.
                checkBox.setChecked(isDelStatus ? productInfoBean.isSelected() : false); // 删除状态维持原状态，非删除状态改为false
                failureText.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.INVISIBLE);
            } else if (productInfoBean.getStatus() == ProductInfoBean.PRODUCT_STATUS_NORMAL) {
                // Normal item: the checkbox mirrors the stored selection and the stepper is
                // usable.
                checkBox.setChecked(productInfoBean.isSelected());
                failureText.setVisibility(View.INVISIBLE);
                countLayout.setVisibility(View.VISIBLE);
            } else if (productInfoBean.getStatus() == 2) {
                // Status 2 is the sold-out case: the stepper stays visible but setCountView
                // disables both buttons, and the sold-out badge shows.
                checkBox.setChecked(isDelStatus ? productInfoBean.isSelected() : false); // 删除状态维持原状态，非删除状态改为false
                failureText.setVisibility(View.INVISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                sellOutImage.setVisibility(View.VISIBLE);
            }

            // position here is the index in the product list, so the divider is hidden above the
            // first cart item.
            if (position == 0) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            GlideImageLoader.loadImageCorner(page, productInfoBean.getImage_url(), imageView, R.drawable.icon_home_8_ph);
            // setTextView reads productInfoBean's status, so the field must be assigned before
            // these calls.
            setTextView(titleText, productInfoBean.getTitle());
            setTextView(priceDesText, productInfoBean.getShowMoney());
            setTextView(specText, productInfoBean.getSpecification());
            setTextView(numText, String.valueOf(productInfoBean.getCalNum()));
            setTextView(originalPriceTv, String.valueOf(productInfoBean.getOriginalPrice()));
            Utils.strikethrough(originalPriceTv);

            // Views tied to optional fields are hidden when those fields are blank, or when the
            // item is not a reduction product.
            specText.setVisibility(StringUtil.isBlank(productInfoBean.getSpecification()) ? View.GONE : View.VISIBLE);
            depreciateText.setText(productInfoBean.getReductionContent());
            depreciateText.setVisibility(productInfoBean.isReductionProduct() ? View.VISIBLE : View.GONE);
            originalPriceTv.setVisibility(StringUtil.isBlank(productInfoBean.getOriginalPrice()) ? View.GONE : View.VISIBLE);

            memberIcon.setVisibility(StringUtil.isBlank(productInfoBean.getMemberIconUrl()) ? View.GONE : View.VISIBLE);
            GlideImageLoader.loadImageCorner(page, productInfoBean.getMemberIconUrl(), memberIcon, -1);

            // Runs after the listeners set in the constructor. setOnClickListener makes a view
            // clickable, so the setClickable(false) calls here are what block taps on a disabled
            // button.
            setCountView();


        }


        /**
         * Grey is applied only when status is not 1. Otherwise the view's original colour is restored.
         */
        public void setTextView(TextView textView, String str) {
            // The colour is cached only on first sight, before any grey is applied, so the stored
            // value is the layout's own colour.
            if (!defaultTextColors.containsKey(textView)) {
                defaultTextColors.put(textView, textView.getTextColors());
            }
            textView.setText(HtmlFont.getHtml(page.context(), str));
            // Any status other than normal greys the text, which covers invalid and sold-out
            // items; a normal status restores the cached colour.
            if (productInfoBean.getStatus() != ProductInfoBean.PRODUCT_STATUS_NORMAL) {
                textView.setTextColor(Color.parseColor("#999999"));
            } else {
                textView.setTextColor(defaultTextColors.get(textView));
            }
        }

        protected void initLisenter() {

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    // A CheckBox has already toggled itself when onClick runs, so these branches
                    // undo the tick for items that cannot be selected outside delete mode.
                    if (!isDelStatus && productInfoBean.getStatus() == ProductInfoBean.PRODUCT_STATUS_INVALID) {
                        //0： 未选中  不可操作
                        checkBox.setChecked(false);
                        ToastUtil.show(page.context(), "该商品已失效");
                    } else if (!isDelStatus && productInfoBean.getStatus() == 2) {
                        //2：选中  不可操作
                        checkBox.setChecked(false);
                        ToastUtil.show(page.context(), "该商品已售完");
                    } else {
                        //1：选中  可操作
                        checkBox.setChecked(cb.isChecked());
                        // Only selectable cases reach the listener, which receives the new checked
                        // state.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(productInfoBean, cb.isChecked());
                        }
                    }

                }
            });

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String jumpString = productInfoBean.getJump();
                    if (!StringUtil.isBlank(jumpString)) {
                        new CommandRequest<>(jumpString).setPage(page).router();
                    }
                }
            });

            subImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoOperateShopping(ProductSkuIdBean.UPDATE_WAY_SUB);
                }
            });

            numText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity dialog opens only for items whose step is 1; other items change
                    // quantity only through the plus and minus buttons.
                    if (productInfoBean.getNumberLadder() == 1 && onItemClickListener != null) {
                        onItemClickListener.onShowCountNumDialog(productInfoBean);
                    }
                }
            });


            addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoOperateShopping(ProductSkuIdBean.UPDATE_WAY_ADD);
                }
            });


            deletTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes just this item by routing a delete operation that carries its
                    // product id, sku id and current quantity as a string.
                    List<ProductSkuIdBean> list = new ArrayList<>();
                    ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
                    productSkuIdBean.setProductid(productInfoBean.getProductid());
                    productSkuIdBean.setSkuid(productInfoBean.getSkuid());
                    productSkuIdBean.setCalNum(String.valueOf(productInfoBean.getCalNum()));
                    list.add(productSkuIdBean);


                    ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity = new ShoppingCartOperateCommandEntity();
                    shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
                    shoppingCartOperateCommandEntity.setProductList(list);
                    shoppingCartOperateCommandEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_DEL);
                    shoppingCartOperateCommandEntity.request().setPage(page).router();
                    list.clear();
                }
            });


        }

        //操作购物车
        public void gotoOperateShopping(int type) {
            // Sends one update request carrying the add or sub direction; no target quantity is
            // sent. The product id here comes from getGoods_id, while the delete handler uses
            // getProductid.
            List<ProductSkuIdBean> list = new ArrayList<>();
            ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
            productSkuIdBean.setProductid(productInfoBean.getGoods_id());
            productSkuIdBean.setSkuid(productInfoBean.getSkuid());
            productSkuIdBean.setNumberUpdateType(type);
            list.add(productSkuIdBean);


            ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity = new ShoppingCartOperateCommandEntity();
            shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
            shoppingCartOperateCommandEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_UPDATE);
            shoppingCartOperateCommandEntity.setProductList(list);
            shoppingCartOperateCommandEntity.request().setPage(page).router();
        }

        //设置加减按钮变化
        public void setCountView() {
            // Minus is disabled at the minimum quantity or when the item is sold out. Only exact
            // equality with the minimum disables it.
            if (productInfoBean.getCalNum() == productInfoBean.getMinNum() || productInfoBean.getStatus() == 2) {
                subImage.setImageResource(R.drawable.shopping_cart_num_sub_notusable);
                subImage.setClickable(false);
            } else {
                subImage.setImageResource(R.drawable.shopping_cart_num_sub_usable);
                subImage.setClickable(true);
            }

            // Plus is disabled when one more step would exceed the maximum. Example: calNum 8,
            // step 2 and max 10 give 10, which is not above 10, so plus stays enabled; calNum 9
            // gives 11 and disables it.
            if (productInfoBean.getCalNum() + productInfoBean.getNumberLadder() > productInfoBean.getMaxNum() || productInfoBean.getStatus() == 2) {
                addImage.setImageResource(R.drawable.shopping_cart_num_add_notusable);
                addImage.setClickable(false);
            } else {
                addImage.setImageResource(R.drawable.shopping_cart_num_add_usable);
                addImage.setClickable(true);
            }
        }

    }


}
