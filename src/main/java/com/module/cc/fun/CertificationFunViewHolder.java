/*
 * Shows one group of auth items: a header with icon, title, subtitle and optional tip, above a
 * grid of items fed to AuthInfoGridViewAdapter. The holder registers itself as the adapter's
 * select listener, so a tapped item comes back to selected. There, the item's jump, toast tip and
 * dialog each act independently if present. Every routed jump first passes through
 * groupBuridPoint, which sends an analytics event chosen by the command type. The group type given
 * at construction only decides which top separator views are visible.
 */
package com.module.cc.fun;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.main.app.R;
import com.common.BuriedPointCount;
import com.base.page.EasyAdapter;
import com.common.router.CommandEntity;
import com.common.router.CommandRouter;
import com.common.repository.http.entity.base.OperateDialogBean;
import com.common.repository.http.entity.cc.main.AuthGroupInfoBean;
import com.common.repository.http.entity.cc.main.AuthItemInfoBean;
import com.module.money.lend.query.LendQueryGridView;
import com.common.dialog.DialogManager;
import com.framework.utils.StringUtil;
import com.socks.library.KLog;
import com.common.base.BaseViewHolder;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

/**
 * 授权中心 认证项
 */

public class CertificationFunViewHolder extends BaseViewHolder<View, AuthGroupInfoBean> implements EasyAdapter.OnItemSelectEvent<AuthItemInfoBean> {

    private Page page;
    private AuthInfoGridViewAdapter adapter;
    /**
     * Group type: one of the AUTH_TYPE_ values, or any other int, which falls to the default
     * spacing.
     */
    private int type;

    /**
     * 认证分组类型
     */
    public static final int AUTH_TYPE_BASE = 1;
    public static final int AUTH_TYPE_INSTALMENT = 2;
    public static final int AUTH_TYPE_PLUS = 3;

    View topIntervalView;
    View topLineView;

    ImageView iconImage;

    TextView titleText;
    TextView subTitleText;
    TextView limitTipText;

    LendQueryGridView itemGridView;

    public CertificationFunViewHolder(Page page,int type) {
        // The layout is inflated from the page's context with a null parent.
        super(LayoutInflater.from(page.context()).inflate(R.layout.cc_center_auth_item_view, null));
        this.page = page;
        this.type = type;
        adapter = new AuthInfoGridViewAdapter(page);
        // itemGridView is used right after super(...), so it must already be bound by then.
        itemGridView.setAdapter(adapter);
        adapter.setOnItemSelectEvent(this);
        // The whole group stays hidden until setData receives a non-null bean.
        root.setVisibility(View.GONE);

    }

    @Override
    protected void initView() {
        super.initView();
        topIntervalView = $(R.id.cc_center_auth_item_topInterval);
        topLineView = $(R.id.cc_center_auth_item_topLine);
        iconImage = $(R.id.cc_center_auth_item_icon_iv);
        titleText = $(R.id.cc_center_auth_item_title_tv);
        subTitleText = $(R.id.cc_center_auth_item_subTitle_tv);
        limitTipText = $(R.id.cc_center_auth_item_Tips_tv);
        itemGridView = $(R.id.cc_center_auth_item_gridview);
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
    }

    @Override
    public void setData(AuthGroupInfoBean authGroupInfoBean) {
        super.setData(authGroupInfoBean);
        // A null group hides the whole view; otherwise the view is made visible before any binding
        // step.
        if (authGroupInfoBean == null) {
            root.setVisibility(View.GONE);
        }else {
            root.setVisibility(View.VISIBLE);
            // Any exception, for example from a missing group header, is logged and swallowed, so
            // the steps after the failing one are skipped for this bind.
            try {
                setTopIntervalView();
                setTopLineView();

                GlideImageLoader.loadImageViewFitCenter(page, data.getGroupheader().getIcon(), iconImage);

                setTextView(titleText, data.getGroupheader().getTitle());

                setTextView(subTitleText, data.getGroupheader().getSub_title());

                setLimitTipText();

                // The group's items replace the grid contents through the adapter, and those cells
                // report taps back to selected.
                adapter.refresh(authGroupInfoBean.getAuth_items());

            }catch (Exception e){
                KLog.i("auth_group_item\uff1a" + e.toString());
            }
        }
    }
    /**
     * Base, plus and any unknown type show the spacing view, while instalment hides it.
     * setTopLineView does the opposite. So type 2 shows the line without the spacing, and type 5
     * hits default and shows the spacing without the line.
     */
    public void setTopIntervalView(){
        switch (type) {
            default:
            case AUTH_TYPE_BASE:
            case AUTH_TYPE_PLUS:
                topIntervalView.setVisibility(View.VISIBLE);
                break;
            case AUTH_TYPE_INSTALMENT:
                topIntervalView.setVisibility(View.GONE);
                break;
        }
    }

    public void setTopLineView(){
        switch (type) {
            default:
            case AUTH_TYPE_BASE:
            case AUTH_TYPE_PLUS:
                topLineView.setVisibility(View.GONE);
                break;
            case AUTH_TYPE_INSTALMENT:
                topLineView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Blank or null text becomes an empty string. Unlike the header holder, the text is set as is,
     * not parsed as HTML.
     */
    private void setTextView(TextView textView, String text){
        textView.setText(StringUtil.isBlank(text) ? "" : text);
    }

    /**
     * A blank group tip hides the tip view; otherwise the view is shown with the text.
     */
    private void setLimitTipText(){
        if (StringUtil.isBlank(data.getGroupheader().getTips())){
            limitTipText.setVisibility(View.GONE);
        }else {
            limitTipText.setVisibility(View.VISIBLE);
            setTextView(limitTipText,data.getGroupheader().getTips());
        }
    }

    /**
     * Called by the adapter when a cell is tapped; the position is ignored. The item's operate
     * block may carry a jump, a toast tip and a dialog, and each one present acts, so a single tap
     * can route, show a toast and open a dialog together.
     */
    @Override
    public void selected(AuthItemInfoBean authItemInfoBean, int position) {
        if (authItemInfoBean == null){
            return;
        }

        // The jump is converted to a command entity first, so groupBuridPoint can read its type
        // before the request is routed.
        if (!StringUtil.isBlank(authItemInfoBean.getOperate().getJump())){
            CommandEntity webViewJSBean = CommandRouter.convert(authItemInfoBean.getOperate().getJump());
            groupBuridPoint(webViewJSBean);
            webViewJSBean.request()
                    .setPage(page)
                    .router();
        }

        if (!StringUtil.isBlank(authItemInfoBean.getOperate().getToast_tip())){
            page.showToast(authItemInfoBean.getOperate().getToast_tip());
        }

        // A dialog is shown whenever the operate block has one. The listener passed to
        // DialogManager routes the dialog's own jump through the same event step, and does nothing
        // when that jump is blank.
        OperateDialogBean dialogBean = authItemInfoBean.getOperate().getDialog();
        if (dialogBean != null){
            DialogManager.showAuthCenterItemDialog(page.context(), dialogBean.getTitle(), dialogBean.getContent(),
                    dialogBean.getSurebtn_text(), dialogBean.getCancelbtn_text(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.isBlank(dialogBean.getJump())){
                                CommandEntity webViewJSBean = CommandRouter.convert(dialogBean.getJump());
                                groupBuridPoint(webViewJSBean);
                                webViewJSBean.request()
                                        .setPage(page)
                                        .router();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Maps a command type to an analytics event; types with no case send nothing. For example, a
     * jump that converts to type 4003 sends the bank-card event, while type 1002 sends no event
     * here.
     */
    private void groupBuridPoint(CommandEntity commandEntityCur){

        switch (commandEntityCur.getType()) {
            case 1001:// 个人信息
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_person);
                break;
            case 1003:// 紧急联系人
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_emerg);
                break;
            case 1007:// 更多互动文案
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_more);
                break;
            case 1016:// 微信
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_weixin);
                break;
            case 4001:// 运营商
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_tel);
                break;
            case 4002:// 芝麻信用
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_zhima);
                break;
            case 4003:// 绑定银行卡
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_card);
                break;
            case 4004:// 工作信息
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_job);
                break;
            case 4005:// 公积金采集
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_gong);
                break;
            case 4006:// 社保卡
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_sb);
                break;
            case 4007:
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_car);
                break;
            case 4008:
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_bd);
                break;
            case 4010:
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_xx);
                break;
            case 4015:
                BuriedPointCount.sendEvent(R.array.bpc_InforEnter_information_gxb);
                break;
        }

    }
}
