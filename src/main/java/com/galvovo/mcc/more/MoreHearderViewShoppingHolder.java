/*
 * Binds the shopping-style header of the "more" screen from a MoreNewBean. The header info fills
 * the toolbar, avatar, phone or usable amount, the order-status grid and the message red dot,
 * while the lend and repay list goes to a LendTipHolder built over the lower-limit layout. The
 * layout is inflated in the super constructor before LendTipHolder is created. init creates the
 * grid adapter, which every setData call then refreshes. Both click handlers read the holder's
 * data field when tapped, so they follow the latest bound bean rather than the one seen at binding
 * time.
 */
package com.galvovo.mcc.more;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.repository.http.entity.user.MoreContentBean;
import com.galvovo.mcc.repository.http.entity.user.MoreNewBean;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import java.util.List;

public class MoreHearderViewShoppingHolder extends EasyViewHolder<View, MoreNewBean> {

    @BindView(R.id.more_main_header_view_shopping_toolBarTitle)
    ToolBarTitleView toolBarTitle;
    @BindView(R.id.more_main_header_view_shopping_headerIcon_iv)
    ImageView headerIconIv;
    @BindView(R.id.more_main_header_view_shopping_phone_tv)
    TextView phoneTv;
    @BindView(R.id.more_main_new_header_view_canUseAmount_tv)
    TextView canUseAmountTv;
    @BindView(R.id.more_main_new_header_view_certificationButton_tv)
    TextView certificationButtonTv;
    @BindView(R.id.more_main_header_view_orderStadus_gv)
    GridView orderStadusGv;
    @BindView(R.id.more_main_header_view_lower_limit_ll)
    LinearLayout limitLlRoot;
    /**
     * Built once in the constructor and reused on every setData call; it receives the lend list
     * even when the header info is null.
     */
    private final LendTipHolder lendHolder;
    /**
     * Created in init, not in the constructor, and must exist before setData runs, because setData
     * calls refresh on it without a null check.
     */
    private OrderStadusGrayAdapter orderStadusAdapter;

    public MoreHearderViewShoppingHolder(Page page) {
        // Inflated with a null parent, so root layout params from the XML are not applied against
        // a container.
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_shopping, null));
        lendHolder = new LendTipHolder(page, limitLlRoot);
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // setData depends on this adapter, so init has to run before any data is bound.
        orderStadusAdapter = new OrderStadusGrayAdapter(page);
    }

    @Override
    public void setData(MoreNewBean data) {
        super.setData(data);
        MoreNewBean.HeaderInfo info = data.getHeader_info();
        List<MoreContentBean.ItemBean> lendList = data.getUser_info_show_message();
        if (info != null) {
            // The listener is replaced on every bind, and it re-reads the header info at click
            // time, so its jump target tracks the newest data.
            toolBarTitle.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreNewBean.HeaderInfo headerInfo = MoreHearderViewShoppingHolder.this.data.getHeader_info();
                    if (headerInfo != null && !StringUtil.isBlank(headerInfo.getMessageJump())) {
                        CommandRouter.convert(headerInfo.getMessageJump()).request().setPage(page).router();
                    }
                    // After a tap, the icon is reset to the plain one, and the record for
                    // "messageKey2" is marked as touched. This is the same key that showRedRound
                    // reads below, so the yellow dot stays off until a newer message timestamp
                    // arrives.
                    toolBarTitle.setRightButtonImg(R.drawable.personal_nav_icon1_skin);
                    MoreMessageRedPointHelper.setTouchedShowRecordRedDot(MoreHearderViewShoppingHolder.this.page.activity(), "messageKey2", true);
                }
            });
            // Page 1 shows only the phone text and clears the toolbar's left text. Page 2 hides
            // the phone text, moves the phone number into the toolbar's left text, and shows the
            // certification button and usable amount. Any other value leaves the visibilities as
            // the previous bind set them.
            switch (info.getPage()) {
                case 1:
                    phoneTv.setVisibility(View.VISIBLE);
                    certificationButtonTv.setVisibility(View.GONE);
                    canUseAmountTv.setVisibility(View.GONE);
                    toolBarTitle.setLeftButtonText("");
                    phoneTv.setText(info.getUserphone());
                    break;
                case 2:
                    certificationButtonTv.setVisibility(View.VISIBLE);
                    canUseAmountTv.setVisibility(View.VISIBLE);
                    phoneTv.setVisibility(View.GONE);
                    toolBarTitle.setLeftButtonText(info.getUserphone());
                    certificationButtonTv.setText(info.getCertificationBtTittle());
                    canUseAmountTv.setText(info.getUsable_amount());
                    break;
            }
            //头像信息
            GlideImageLoader.loadImageView(page, info.getUserIconUrl(), headerIconIv);
            //订单状态列表
            orderStadusAdapter.refresh(info.getOrderStadus());
            // The adapter is attached again on each bind, after its contents were refreshed.
            orderStadusGv.setAdapter(orderStadusAdapter);
            //消息红点
            MoreMessageRedPointHelper.showRedRound(page.context(), "messageKey2", toolBarTitle, R.drawable.personal_nav_icon1_skin,
                    R.drawable.personal_nav_icon1_yello_skin, info.getMessageTimestamp());
        }
        //借款、还款信息
        lendHolder.setData(lendList);
    }

    /**
     * Follows the header's verification jump only when one is present; a blank or missing header
     * does nothing.
     */
    @OnClick(R.id.more_main_new_header_view_certificationButton_tv)
    public void onViewClicked(View view) {
        MoreNewBean.HeaderInfo headerInfo = data.getHeader_info();
        if (headerInfo != null && !StringUtil.isBlank(headerInfo.getVerJump())) {
            CommandRouter.convert(headerInfo.getVerJump()).request().setPage(page).router();
        }
    }
}
