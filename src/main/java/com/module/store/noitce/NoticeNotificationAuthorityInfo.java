/*
 * Shows the notification-permission dialog for a page: it builds the dialog, asks the store API
 * for the pop-up notice list, and shows the dialog straight away. The list arrives later through
 * the callback and fills the dialog's rows.
 */
package com.module.store.noitce;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.BaseRequestBean;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.module.store.api.respbean.HomePopNoticeInfoResponseBean;

import java.util.List;

public class NoticeNotificationAuthorityInfo {
    //通知权限信息
    private Page page;

    public NoticeNotificationAuthorityInfo(Page page) {
        this.page = page;
    }

    /*通知权限信息dialog
     */
    public void showNotificationAuthorityInfoDialog() {
        final NotificationAuthorityInfoDialog dialog = new NotificationAuthorityInfoDialog(page);
        // builder() has to run before setData, because setData uses the list view and adapter that
        // builder() creates.
        dialog.builder();
        HttpApi.store().getPopNoticeInfoDialog(page, new BaseRequestBean(), new HttpCallback<List<HomePopNoticeInfoResponseBean>>(){
            @Override
            public void onSuccess(int code, String msg, List<HomePopNoticeInfoResponseBean> list) {
                // A null or empty reply leaves the dialog without rows, and so does a failed
                // request.
                if (list != null && list.size() > 0) {
                    dialog.setData(list);
                }
            }

            @Override
            public void onFailed(HttpError error) {
            }
        });
        // This runs before the reply arrives, so the dialog appears first and its rows are filled
        // in afterwards.
        dialog.show();
    }

}
