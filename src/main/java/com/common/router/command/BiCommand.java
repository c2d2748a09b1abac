/*
 * Posts the BI data string from the command entity to the BI endpoint, with both type code 7007
 * and its path registered to this command. The result is only logged: success writes the message
 * at debug level, failure writes the error, and nothing is shown to the user or returned.
 */
package com.common.router.command;

import android.support.annotation.NonNull;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.bi.BiResponseBean;
import com.common.repository.http.param.bi.BiRequestBean;
import com.common.router.Command;
import com.common.router.entity.BiCommandEntity;
import com.framework.http.bean.HttpError;
import com.socks.library.KLog;

public class BiCommand extends Command<BiCommandEntity> {
    static {
        register(BiCommand.class, BiCommandEntity.class, 7007);
        register(BiCommand.class, BiCommandEntity.class, "/growingio/bi");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        // Both registrations resolve to this one path, so path() gives the same result whether the
        // command arrives by type or by path.
        return "/growingio/bi";
    }

    @Override
    public void start() {
        String biData = request.getData().getBiData();
        // A null string skips the request entirely, while an empty string is still posted.
        if (biData != null) {
            BiRequestBean requestBean = new BiRequestBean();
            requestBean.setBiData(biData);
            HttpApi.growingIo().postGrowingIoBi(request.getPage(), requestBean, new HttpCallback<BiResponseBean>() {
                @Override
                public void onSuccess(int code, String message, BiResponseBean data) {
                    KLog.d(message, message);
                }

                @Override
                public void onFailed(HttpError error) {
                    KLog.e("BiOnFailed", error.toString());
                }
            });
        }
    }
}
