/*
 * Screen shown after registration that only reacts to clicks. Close and finish both end the
 * registration flow. Continue first routes using a fixed JSON command with this activity as the
 * page, then ends the flow. The BaseLoginActivity hooks are left empty, and the only wiring is the
 * @OnClick method.
 */
package com.galvovo.mcc.ucenter.register;

import com.module.user.register.BaseLoginActivity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.main.app.R;
import com.common.router.CommandRequest;
import com.module.user.LoginJumpHelper;

public class RegisterSuccessActivity extends BaseLoginActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.register_success_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void loginParams(String phoneNumber, String verifyCode) {

    }

    @Override
    public void loadData() {

    }


    @OnClick({R.id.register_phone_close, R.id.register_success_continue, R.id.register_success_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_phone_close:
            // The close case falls through, so it behaves exactly like finish.
            case R.id.register_success_finish:
                // 点击关闭 或者 点击 完成：关闭注册流程
                LoginJumpHelper.closeRegisterLognFlow();
                break;
            case R.id.register_success_continue:
                // 继续：按路由 type 3、verify_type 0 跳转，然后关闭注册流程
                String router = "{\"type\": 3,\"verify_type\": 0}";
                // Routing happens while this activity is still the page, before the flow is closed
                // below.
                new CommandRequest<>(router)
                        .setPage(RegisterSuccessActivity.this)
                        .router();

                LoginJumpHelper.closeRegisterLognFlow();

                break;
        }
    }
}
