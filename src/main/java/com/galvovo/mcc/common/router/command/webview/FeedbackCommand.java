/*
 * Opens one of three feedback screens for types 11, 2101 and 2102 or their paths: general
 * feedback, product feedback and collection complaint. Types convert to paths in typeConvertPath
 * and start dispatches on the path. On a web view page general feedback is not opened at once but
 * offered as a toolbar button whose tap opens it.
 */
package com.galvovo.mcc.common.router.command.webview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.FeedbackCommandEntity;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;
import com.galvovo.mcc.ucenter.feedback.FeedBackActivity;
import com.galvovo.mcc.ucenter.feedback.collection.CollectionActivity;
import com.galvovo.mcc.ucenter.feedback.product.ProductActivity;

public class FeedbackCommand extends Command<FeedbackCommandEntity> {
    static {
        register(FeedbackCommand.class, FeedbackCommandEntity.class, 11, 2101, 2102);
        register(FeedbackCommand.class, FeedbackCommandEntity.class, "/user/feedback/", "/user/feedback/product", "/user/feedback/collection_complaint");
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        String path = "";
        // The path for type 11 keeps its trailing slash, and each string must equal a case label
        // in start; an unknown type gives the empty string and start opens nothing.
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
            case "/user/feedback/":
                gotoFeedback();
                break;
            case "/user/feedback/product":
                gotoProduct();
                break;
            case "/user/feedback/collection_complaint":
                gotoCollectionComplaint();
                break;
        }
    }

    private void gotoFeedback() {
        if (!request.isWebViewPage()) {
            innerGotoFeedBack();
        } else {
            BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
            webViewPage.getToolBarTitleView().setRightButtonText("催收投诉");
            // The listener calls innerGotoFeedBack on each tap, so the order id is read from the
            // request data at tap time.
            webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    innerGotoFeedBack();
                }
            });
        }
    }

    private void innerGotoFeedBack() {
        Intent intent = new Intent(request.getActivity(), FeedBackActivity.class);
        // The screen gets fixed extras fragment 1 and collectionType 1 plus the entity's order id;
        // the product and complaint screens below get no extras.
        intent.putExtra("fragment", 1);
        intent.putExtra("collectionType", 1);
        intent.putExtra("order_id", request.getData().getOrder_id());
        request.startActivity(intent);
    }

    private void gotoProduct() {
        Intent intent = new Intent(request.getActivity(), ProductActivity.class);
        request.startActivity(intent);
    }

    private void gotoCollectionComplaint() {
        Intent intent = new Intent(request.getActivity(), CollectionActivity.class);
        request.startActivity(intent);
    }

}
