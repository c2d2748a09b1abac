/*
 * Binds the five views of the verify-code login layout onto the matching fields of
 * VerifyCodeLoginFragment and clears them again on unbind. The constructor must run with the
 * inflated view before the fragment touches those fields, and unbind may be called only once for
 * each binding.
 */
package com.module.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.app.R;

public class VerifyCodeLoginFragment_ViewBinding<T extends VerifyCodeLoginFragment>
        implements Unbinder {
    
    protected T target;
    
    /**
     * Each lookup is required: if an id is missing from source, or its view is not of the stated
     * type, findRequiredViewAsType throws, naming the field in the quoted description.
     */
    @UiThread
    public VerifyCodeLoginFragment_ViewBinding(T target, View source) {
        this.target = target;
        
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.user_init_login_verify_code_logo_iv,
                "field 'logoIv'", ImageView.class);
        target.inputEdit = Utils.findRequiredViewAsType(source,R.id.user_init_login_verify_code_input_edit,
                "field 'inputEdit'", EditText.class);
        target.getCodeText = Utils.findRequiredViewAsType(source, R.id.user_init_login_verify_code_get_code_text,
                "field 'getCodeText'", TextView.class);
        target.tipMessageText = Utils.findRequiredViewAsType(source, R.id.user_init_login_verify_code_register_msg_tv,
                "field 'tipMessageText'", TextView.class);
        target.submiText = Utils.findRequiredViewAsType(source, R.id.user_init_login_verify_code_register_submit_tv,
                "field 'submiText'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        target.logoIv = null;
        target.inputEdit = null;
        target.getCodeText=null;
        target.tipMessageText = null;
        target.submiText = null;

        this.target = null;
    }
}
