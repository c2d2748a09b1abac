/*
 * Fills a profile header from a MoreNewBean: the toolbar shows the phone, member title, avatar and
 * member badge, the right button shows a message icon, the grid lists order statuses and a
 * LegouCardHolder renders the card area. setData must run before any click, because both click
 * handlers read the stored data field to find a route string and pass it to CommandRouter. Each
 * click also reports a tracking event through BuriedPointCount.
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
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.repository.http.entity.user.MoreNewBean;
import com.galvovo.mcc.ui.title.ToolBarTitleViewTwo;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

/**
 * 未进行身份认证头布局
 */
public class MoreHeaderViewNoArraignedHolder extends EasyViewHolder<View, MoreNewBean> {

    @BindView(R.id.more_main_header_view_no_arraigned_tittle)
    ToolBarTitleViewTwo toolBarTittle;
    @BindView(R.id.more_main_header_view_orderStadus_gv)
    GridView orderStadusGv;
    /**
     * Created in initView and reused across setData calls; each call refreshes it with new
     * statuses rather than building a new adapter.
     */
    private OrderStadusAdapter orderStadusAdapter;
    @BindView(R.id.more_main_header_view_legou_root)
    LinearLayout legouRoot;
    /**
     * Built once in the constructor on legouRoot, so legouRoot must already be bound when the
     * super constructor returns.
     */
    private final LegouCardHolder legouCardHolder;
    @BindView(R.id.more_main_header_view_status_jump_ll)
    LinearLayout jumpLl;

    /**
     * Values of getShowRedMessage that judgeShowRed maps to the two message icons; any other value
     * leaves the current icon unchanged.
     */
    private static final int SHOW_MESSAGE_ZERO = 0;
    private static final int SHOW_MESSAGE_ONE = 1;

    public MoreHeaderViewNoArraignedHolder(Page page) {
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // container.
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_no_arraigned, null));
        legouCardHolder = new LegouCardHolder(page, legouRoot);
    }

    @Override
    protected void initView() {
        super.initView();
        orderStadusAdapter = new OrderStadusAdapter(page);
    }

    @Override
    public void setData(MoreNewBean moreNewBean) {
        super.setData(moreNewBean);
        MoreNewBean.HeaderInfo headerInfo = moreNewBean.getHeader_info();
        moreNewBean.getUser_info_show_message();

        // With no header info, the toolbar, badge and grid keep whatever they last showed, and
        // only the card holder below is still updated, receiving null.
        if (headerInfo != null) {
            toolBarTittle.setLeftButtonText(headerInfo.getUserphone());
            // A blank title is written as an empty string so that an earlier title does not stay
            // on screen.
            if (!StringUtil.isBlank(headerInfo.getMemberTitle())){
                toolBarTittle.setLeftTwoButtonText(headerInfo.getMemberTitle());
            }else {
                toolBarTittle.setLeftTwoButtonText("");
            }
            ImageView left_btn_iv = toolBarTittle.getLeft_btn_iv();
            GlideImageLoader.loadImageView(page,headerInfo.getUserIconUrl(),left_btn_iv);
            // The badge view is shown only when a badge URL exists and is set to GONE otherwise,
            // which frees its space.
            if (!StringUtil.isBlank(headerInfo.getMemberIconUrl())){
                ImageView left_two_btn_iv = toolBarTittle.getLeft_two_btn_iv();
                left_two_btn_iv.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageView(page,headerInfo.getMemberIconUrl(),left_two_btn_iv);
            }else {
                toolBarTittle.getLeft_two_btn_iv().setVisibility(View.GONE);
            }
            // Reads data when clicked, so it uses the latest bean. header_info may be null at
            // that moment.
            toolBarTittle.setRightClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (data.getHeader_info() != null && !StringUtil.isBlank(data.getHeader_info().getMessageJump())){
                        CommandRouter.convert(data.getHeader_info().getMessageJump()).request().setPage(page).router();
                    }
                    // Sent on every click, even when no route was found.
                    BuriedPointCount.sendEvent(R.array.bpc_My_my_message);
                }
            });
            judgeShowRed(headerInfo);
            //刷新数据
            orderStadusAdapter.refresh(headerInfo.getOrderStadus());
            orderStadusGv.setAdapter(orderStadusAdapter);
        }

        legouCardHolder.setData(headerInfo);

    }

    private void judgeShowRed(MoreNewBean.HeaderInfo headerInfo) {
        // Example: 0 shows home_head_massage1, 1 shows home_head_massage2, and 2 matches no case,
        // so nothing changes.
        switch (headerInfo.getShowRedMessage()){
            case SHOW_MESSAGE_ZERO:
                toolBarTittle.setRightButtonImg(R.drawable.home_head_massage1);
                break;
            case SHOW_MESSAGE_ONE:
                toolBarTittle.setRightButtonImg(R.drawable.home_head_massage2);
                break;
        }
    }

    /**
     * Blank text is shown as an empty string instead of being passed through as it is.
     */
    public void setTextView(TextView textView, String str) {
        if (StringUtil.isBlank(str))
            str = "";
        textView.setText(str);
    }

    @OnClick(R.id.more_main_header_view_status_jump_ll)
    public void onViewClicked() {
        // The event is sent before the route check, so it is counted even when no order route
        // exists.
        BuriedPointCount.sendEvent(R.array.bpc_My_my_order);
        // Uses the bean from the latest setData; a missing header or a blank route means the click
        // only records the event.
        if (data.getHeader_info() != null && !StringUtil.isBlank(data.getHeader_info().getMyOrderStatusJump())){
            CommandRouter.convert(data.getHeader_info().getMyOrderStatusJump()).request().setPage(page)
                    .router();
        }
    }
}
