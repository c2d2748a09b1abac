/*
 * Tracks the progress of a contacts upload as one int in a preferences file named "contacts". The
 * STATUS_ constants run from 0 to 3: none, start, progress, finish. The UploadContactType
 * annotation is kept in source only and lists no allowed values, so setStatus accepts any int.
 */
package com.common.repository.share_preference.api;

import android.content.Context;
import android.util.Log;

import com.common.repository.share_preference.SPBase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UploadContacts extends SPBase {
    private static final String NAME = "contacts";
    private static final String KEY_UPLOAD_CONTACTS_STATUS = "upload_contacts_status";

    public static final int STATUS_NONE = 0;//默认状态(没同步过或已清空)
    public static final int STATUS_START = 1;//确定已经开始上传通讯录
    public static final int STATUS_PROGRESS = 2;//还在上传的过程当中
    public static final int STATUS_FINISH = 3;//上传结束

    @Retention(RetentionPolicy.SOURCE) /*注解的声明周期（SOURCE:在.class中不存在，CLASS:在运行时被jvm忽略，RUNTIME:在运行期可以使用反射读取）*/
    public @interface UploadContactType {

    }

    public UploadContacts(Context context) {
        super(context, NAME);
    }

    public @UploadContactType
    int getStatus() {
        // Reads STATUS_NONE when nothing has been stored, and every read logs the value at info
        // level.
        int updateContactsStatus = sp.getInt(KEY_UPLOAD_CONTACTS_STATUS, STATUS_NONE);
        Log.i("Administrator", "updateContactsStatus:" + updateContactsStatus);
        return updateContactsStatus;
    }

    public void setStatus(@UploadContactType int status) {
        edit().putInt(KEY_UPLOAD_CONTACTS_STATUS, status).apply();
    }

}
