/*
 * Shows the member benefit row of a product header: setData hides the row when the product detail
 * has no member info, and otherwise loads its image into the icon and fills the description and
 * tip texts. A click on the tip text routes to the member jump target, which is read from the
 * current data at click time.
 */
package com.module.store.product.detail.productheader.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.BaseViewHolder;
import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.MemberInfoBean;
import com.module.store.api.respbean.productdetail.ProductDetailResponseBean;

/**
 * 会员权益
 */
public class MemberViewHolder extends BaseViewHolder<LinearLayout, ProductDetailResponseBean> {

    @BindView(R.id.product_header_fragment_member_icon)
    ImageView iconView;

    @BindView(R.id.product_header_fragment_member_desc)
    TextView descText;

    @BindView(R.id.product_header_fragment_member_tip)
    TextView tipText;

    private Page page;

    /**
     * Views are bound before initClick runs, so tipText is already set when its listener is
     * attached.
     */
    public MemberViewHolder(Page page, LinearLayout item) {
        super(item);
        butterknife.ButterKnife.bind(this, item);
        this.page = page;
        initClick();
    }

    @Override
    public void setData(ProductDetailResponseBean productDetailResponseBean) {
        super.setData(productDetailResponseBean);

        // No member info collapses the whole row with GONE, so it takes no space in the header.
        if (data.getMemberInfo() == null) {
            root.setVisibility(View.GONE);
        } else {
            root.setVisibility(View.VISIBLE);

            MemberInfoBean memberInfoBean = data.getMemberInfo();
            GlideImageLoader.loadImageView(page, memberInfoBean.getMemberImage(), iconView);
            descText.setText(memberInfoBean.getMemberDesc());
            tipText.setText(memberInfoBean.getMemberTip());
        }
    }

    protected void initClick() {
        tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is checked at click time: nothing happens when member info is absent or its
                // jump string is blank, so an empty target never reaches the router.
                if (data.getMemberInfo() != null && !StringUtil.isBlank(data.getMemberInfo().getMemberJump())) {
                    new CommandRequest<>(data.getMemberInfo().getMemberJump()).setPage(page).router();
                }
            }
        });
    }
}
