/*
 * Fills the shopping-style header of the "more" screen from a MoreNewBean. Each setData call wires
 * the toolbar message button, picks the toolbar icon and decides whether the order status row
 * shows. It then switches the phone, certification button and amount views between two layouts by
 * header_info's page value, loads the avatar with Glide and refreshes the gray order status
 * adapter. The certification click and the message click both read the stored data when tapped and
 * route its jump strings through CommandRouter. Lending tips are delegated to a LendTipHolder over
 * limitLlRoot.
 */
package com.module.user.more.header;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.user.MoreContentBean;
import com.common.repository.http.entity.user.MoreNewBean;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.user.more.helper.LendTipHolder;
import com.module.user.more.orderstatus.OrderStadusGrayAdapter;
import com.ui.title.ToolBarTitleView;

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
    @BindView(R.id.more_main_header_view_status_ll)
    LinearLayout statusLl;
    @BindView(R.id.more_main_header_view_lower_limit_ll)
    LinearLayout limitLlRoot;
    private OrderStadusGrayAdapter orderStadusAdapter;
    //展示消息
    private static final int SHOW_MESSAGE_ZERO = 0;
    private static final int SHOW_MESSAGE_ONE = 1;

    private final LendTipHolder lendHolder;

    public MoreHearderViewShoppingHolder(Page page) {
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_shopping, null));
        lendHolder = new LendTipHolder(page, limitLlRoot);
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The adapter is created once here, after the base init, and is only filled and attached
        // in setData.
        orderStadusAdapter = new OrderStadusGrayAdapter(page);
    }

    @OnClick(R.id.more_main_new_header_view_certificationButton_tv)
    public void onViewClicked(View view) {
        // Routing needs both a non-null header_info and a non-blank verJump, otherwise the tap
        // does nothing.
        if (data.getHeader_info() != null && !StringUtil.isBlank(data.getHeader_info().getVerJump())) {
            CommandRouter.convert(data.getHeader_info().getVerJump()).request().setPage(page).router();
        }
    }

    @Override
    public void setData(MoreNewBean moreNewBean) {
        super.setData(moreNewBean);
        MoreNewBean.HeaderInfo header_info = moreNewBean.getHeader_info();
        List<MoreContentBean.ItemBean> user_info_show_message = moreNewBean.getUser_info_show_message();
        if (header_info != null) {
            // The listener is replaced on each setData call, and it reads data at tap time, so it
            // follows the latest bean rather than the one that set it.
            toolBarTitle.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getHeader_info() != null && !StringUtil.isBlank(data.getHeader_info().getMessageJump())) {
                        CommandRouter.convert(data.getHeader_info().getMessageJump()).request().setPage(page).router();
                    }
                }
            });
            judgeShowRed(header_info);

            // Unlike the other header, the status row here depends only on a non-empty status
            // list, whatever the page value.
            if (header_info.getOrderStadus() != null && header_info.getOrderStadus().size() > 0) {                    // 我的订单状态展示
                statusLl.setVisibility(View.VISIBLE);
            } else {
                statusLl.setVisibility(View.GONE);
            }
            // Page 1 shows the phone in the body and clears the toolbar's left text. Page 2 moves
            // the phone into the toolbar and shows the certification button and usable amount. Any
            // other value leaves these views as they were.
            switch (header_info.getPage()) {
                case 1:
                    phoneTv.setVisibility(View.VISIBLE);
                    certificationButtonTv.setVisibility(View.GONE);
                    canUseAmountTv.setVisibility(View.GONE);
                    toolBarTitle.setLeftButtonText("");
                    phoneTv.setText(header_info.getUserphone());
                    break;
                case 2:
                    certificationButtonTv.setVisibility(View.VISIBLE);
                    canUseAmountTv.setVisibility(View.VISIBLE);
                    phoneTv.setVisibility(View.GONE);
                    toolBarTitle.setLeftButtonText(header_info.getUserphone());
                    certificationButtonTv.setText(header_info.getCertificationBtTittle());
                    canUseAmountTv.setText(header_info.getUsable_amount());
                    break;
                default:
                    break;
            }
            // The avatar is loaded from the URL in header_info into headerIconIv.
            GlideImageLoader.loadImageView(page, header_info.getUserIconUrl(), headerIconIv);
            orderStadusAdapter.refresh(header_info.getOrderStadus());
            orderStadusGv.setAdapter(orderStadusAdapter);
        }
        // Called even when header_info is null, so the tips always reflect the latest bean.
        lendHolder.setData(user_info_show_message);
    }

    /**
     * Value 0 selects the plain icon and 1 the yellow one, and any other value keeps the current
     * icon.
     */
    private void judgeShowRed(MoreNewBean.HeaderInfo header_info) {
        switch (header_info.getShowRedMessage()) {
            case SHOW_MESSAGE_ZERO:
                toolBarTitle.setRightButtonImg(R.drawable.personal_nav_icon1_skin);
                break;
            case SHOW_MESSAGE_ONE:
                toolBarTitle.setRightButtonImg(R.drawable.personal_nav_icon1_yello_skin);
                break;
            default:
                break;
        }
    }

}
