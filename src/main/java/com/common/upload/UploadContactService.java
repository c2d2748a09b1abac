package com.common.upload;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.info.UpdateInfoRequestBean;
import com.framework.http.bean.HttpError;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the phone book (name and number of each entry) when the app may read it.
 */
public final class UploadContactService {

    private static final String TAG = "UploadContactService";

    private UploadContactService() {
    }

    /**
     * Replaces the server's copy of the phone book with the current one, e.g. right after the user
     * granted access to the contacts.
     */
    public static void reset(Context context) {
        UploadInfoRequestBean bean = new UploadInfoRequestBean();
        bean.setContacts(readContacts(context));
        upload(bean);
    }

    static List<ContactBean> readContacts(Context context) {
        List<ContactBean> contacts = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return contacts;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                ContactBean contact = new ContactBean();
                contact.setName(cursor.getString(0));
                contact.setMobile(cursor.getString(1));
                contacts.add(contact);
            }
        } catch (Exception e) {
            Log.w(TAG, "contacts not readable", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    static void upload(UploadInfoRequestBean bean) {
        HttpApi.info().uploadContents(null, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String retMsg, String data) {
                Log.d(TAG, "info uploaded: " + retMsg);
            }

            @Override
            public void onFailed(HttpError error) {
                Log.w(TAG, "info not uploaded: " + error);
            }
        }, false);
    }

    public static class ContactBean {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * The fields sent to creditInfoUploadContents: contacts and/or installed apps.
     */
    public static class UploadInfoRequestBean extends UpdateInfoRequestBean {
        private List<ContactBean> contacts;
        private List<com.common.db.bean.AppInstallBean> apps;

        public List<ContactBean> getContacts() {
            return contacts;
        }

        public void setContacts(List<ContactBean> contacts) {
            this.contacts = contacts;
        }

        public List<com.common.db.bean.AppInstallBean> getApps() {
            return apps;
        }

        public void setApps(List<com.common.db.bean.AppInstallBean> apps) {
            this.apps = apps;
        }
    }
}
