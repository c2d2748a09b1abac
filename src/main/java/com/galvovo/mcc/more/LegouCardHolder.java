/*
 * Fills a card of five text views from a header info object and routes a tap on the certification
 * button to the jump command carried by that object. The constructor looks up the views and
 * attaches the listener straight away. setData then stores the header info that the listener reads
 * later. The listener expects setData to have run with a non-null value before the button is
 * tapped.
 */
package com.galvovo.mcc.more;

import android.view.View;
import android.widget.TextView;

import com.main.app.R;
import com.common.BuriedPointCount;
import com.common.router.CommandRouter;
import com.common.repository.http.entity.user.MoreNewBean;
import com.framework.utils.StringUtil;
import com.framework.page.Page;

public class LegouCardHolder {

    private View legouRootView;
    private TextView highestTittleTv;
    private TextView amountTv;
    private TextView certificationButtonTv;
    private TextView certificationTipTv;
    private TextView certificationCanTv;

    private Page page;
    private MoreNewBean.HeaderInfo headerInfo;

    public LegouCardHolder(Page page, View legouRootView) {
        this.page = page;
        this.legouRootView = legouRootView;
        initView(this.legouRootView);
        initListener();
    }

    /**
     * Views are found by id inside the given root and cast to TextView, so the root must be the
     * card layout that contains these ids.
     */
    private void initView(View root){
        highestTittleTv = (TextView) root.findViewById(R.id.more_main_header_view_highestTitle_tv);
        amountTv = (TextView) root.findViewById(R.id.more_main_new_header_view_amount_tv);
        certificationButtonTv = (TextView) root.findViewById(R.id.more_main_header_view_certificationButton_tv);
        certificationTipTv = (TextView) root.findViewById(R.id.more_main_header_view_certificationTip_tv);
        certificationCanTv = (TextView) root.findViewById(R.id.more_main_header_view_certificationCan_tv);
    }

    private void initListener() {
        certificationButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent on every tap, even when no jump is set.
                BuriedPointCount.sendEvent(R.array.bpc_My_loan);
                // Reads the header info stored by the latest non-null setData; a blank jump string
                // means the tap only records the event.
                if (!StringUtil.isBlank(headerInfo.getVerJump())) {
                    CommandRouter.convert(headerInfo.getVerJump()).request().setPage(page).router();
                }
            }
        });
    }

    public void setData(MoreNewBean.HeaderInfo headerInfo) {
        // A null argument keeps the previous header info and texts unchanged.
        if (headerInfo != null){
            this.headerInfo = headerInfo;
            highestTittleTv.setText(headerInfo.getMax_amounttips());
            amountTv.setText(headerInfo.getUsable_amount());
            certificationButtonTv.setText(headerInfo.getCertificationBtTittle());
            certificationTipTv.setText(headerInfo.getUsable_title());
            certificationCanTv.setText(headerInfo.getCanGetMoney());
        }
    }
}
