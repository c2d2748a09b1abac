/*
 * Sends a request, registered under type 6002 and the path "/user/address/list", to one of two
 * address screens. A data type of 0 opens the management list; any other value opens the chooser
 * for a result with request code 8101 and passes the callback name along. When the chooser returns
 * RESULT_OK, the "result" string is escaped and handed to the named JavaScript function in the
 * request's web view. This works only if the host page forwards its own onActivityResult here.
 */
package com.galvovo.mcc.common.router.command.address;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.address.AddressCommandEntity;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;
import com.socks.library.KLog;
import com.evneren.mall.mine.address.AddressChooseListActivity;
import com.evneren.mall.mine.address.AddressListActivity;

public class AddressCommand extends Command<AddressCommandEntity> {

    static {
        // 注册类型和类
        register(AddressCommand.class, AddressCommandEntity.class, new int[]{
                6002});
        // 注册字符路径名和类
        register(AddressCommand.class, AddressCommandEntity.class, new String[]{
                "/user/address/list"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/user/address/list";
    }

    @Override
    public void start() {
        if (request.getData().getAddressDataType() == 0) { //管理地址
            Intent intent = new Intent(request.getActivity(), AddressListActivity.class);
            request.startActivity(intent);
        } else { //选择地址
            Intent intent = new Intent(request.getActivity(), AddressChooseListActivity.class);
            intent.putExtra("callback", request.getData().getCallback());
            // 8101 must match the check in onActivityResult, or the chosen address is never
            // delivered.
            request.startActivityForResult(intent, 8101);
        }
    }

    /**
     *  activity 或者 fragment 页面返回时，需要重写Activity或Fragment的onActivityResult的方法，并且在该方法中调用的。
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        boolean isRun = false;
        if (requestCode == 8101 && resultCode == Activity.RESULT_OK) {
            String result = intent.getStringExtra("result");
            KLog.d("AddressCommand", result);
            // Without a callback name the result is still consumed, since isRun becomes true
            // either way.
            if (request.getData().getCallback() != null && !request.getData().getCallback().isEmpty()) {
                BaiTiaoWebView webView = request.getWebViewPage().getWebView();
                // With callback "cb" and result a'b, the page runs
                // javascript:cb('a\'b','Android').
                webView.loadUrl("javascript:" + request.getData().getCallback() + "('" + escapeJsString(result) + "','Android')");
            }
            isRun = true;
        }
        return isRun;
    }

    // Keeps the value inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
