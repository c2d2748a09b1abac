/*
 * Opens complaint and feedback screens: types 11, 2101 and 2102 map to three paths, and start
 * sends each path to a helper that launches the matching activity. The general complaint path
 * behaves differently on a web view page. There it only installs a toolbar button that opens the
 * screen when clicked.
 */
package com.common.router.command.webview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.common.router.Command;
import com.common.router.entity.FeedbackCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.module.user.feedback.FeedBackActivity;
import com.module.user.feedback.collection.CollectionActivity;
import com.module.user.feedback.product.ProductActivity;

/**
 * 投诉相关请求
 */
public class FeedbackCommand extends Command<FeedbackCommandEntity> {

    static {
        register(FeedbackCommand.class, FeedbackCommandEntity.class, new int[]{11, 2101, 2102});
        register(FeedbackCommand.class, FeedbackCommandEntity.class, new String[]{"/user/feedback/", "/user/feedback/product", "/user/feedback/collection_complaint"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        // Unregistered types keep an empty path, which matches no case in start, so nothing opens.
        String path = "";
        switch (getType()) {
            case 11:
                path = "/user/feedback/";
                break;
            case 2101:
                path = "/user/feedback/product";
                break;
            case 2102:
                path = "/user/feedback/collection_complaint";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        switch (path()) {
            // 我要投诉
            case "/user/feedback/":
                gotoFeedback();
                break;
            // 产品反馈
            case "/user/feedback/product":
                gotoProduct();
                break;
            // 催收投诉
            case "/user/feedback/collection_complaint":
                gotoCollectionComplaint();
                break;
        }
    }

    /**
     * 跳转我要投诉页面
     */
    private void gotoFeedback() {
        // Outside a web view page the complaint screen opens at once. Inside one, the right
        // toolbar button is relabeled, and its listener opens the same screen later through
        // innerGotoFeedBack.
        if (!request.isWebViewPage()) {
            innerGotoFeedBack();
        } else {
            BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
            webViewPage.getToolBarTitleView().setRightButtonText("催收投诉");
            webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    innerGotoFeedBack();
                }
            });
        }
    }

    /**
     * 跳转投诉页面
     */
    private void innerGotoFeedBack() {
        // Both branches of gotoFeedback use this method, so the extras are the same whether the
        // screen opens directly or from the button. fragment and collectionType are both 1, and
        // order_id is copied from the request data.
        Intent intent = new Intent(request.getActivity(), FeedBackActivity.class);
        intent.putExtra("fragment", 1);
        intent.putExtra("collectionType", 1);
        intent.putExtra("order_id", request.getData().getOrder_id());
        request.startActivity(intent);
    }

    /**
     * 跳转产品反馈
     */
    private void gotoProduct() {
        // The product and collection complaint screens take no extras and open on any kind of
        // page.
        Intent intent = new Intent(request.getActivity(), ProductActivity.class);
        request.startActivity(intent);
    }

    /**
     * 跳转催收投诉
     */
    private void gotoCollectionComplaint() {
        Intent intent = new Intent(request.getActivity(), CollectionActivity.class);
        request.startActivity(intent);
    }
}
