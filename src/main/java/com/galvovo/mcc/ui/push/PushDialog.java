/*
 * Dialog that shows one pushed image. Tapping the image routes to the stored jump command, if
 * there is one, and then closes the dialog; the close icon only closes it. setData both stores
 * jump and starts the image load through the base dialog's page.
 */
package com.galvovo.mcc.ui.push;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.ui.BaseDialog;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class PushDialog extends BaseDialog {
    /**
     * Holds the command string given to setData. It stays null until setData is called.
     */
    private String jump;
    @BindView(R.id.common_push_dialog_content_iv)
    ImageView ivContent;

    public PushDialog(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    protected void initView(View rootView) {
    }

    public void setData(String url, String jump) {
        this.jump = jump;
        GlideImageLoader.loadImageViewFitCenter(page, url, ivContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_push_dialog;
    }

    @OnClick({R.id.common_push_dialog_close_iv, R.id.common_push_dialog_content_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_push_dialog_content_iv:
                // A null or empty jump skips routing, but the dialog is still dismissed below.
                if (!TextUtils.isEmpty(jump)) {
                    new CommandRequest<>(jump).setPage(page).router();
                }
                dismiss();
                break;
            case R.id.common_push_dialog_close_iv:
                dismiss();
                break;
        }
    }
}
