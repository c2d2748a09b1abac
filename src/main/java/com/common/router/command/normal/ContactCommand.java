/*
 * Lets a web or Weex page pick one contact from the system address book and get back its name and
 * mobile numbers. start opens the contacts picker with request code 1113, and onActivityResult
 * takes the chosen contact's URI, checks its HAS_PHONE_NUMBER flag, then queries the phone table
 * by contact id and keeps the numbers that pass StringUtil.isMobileNO. Each outcome ends in
 * executeCallback with a map whose code is 0 with name and phone on success, or 1 with
 * errorMessage on failure. That map goes to the Weex callback if one is set, otherwise to a named
 * JavaScript function in the web view.
 */
package com.common.router.command.normal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;

import com.common.router.Command;
import com.common.router.entity.base.ContactCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ContactCommand extends Command<ContactCommandEntity> {
    static {
        // Registered under both a numeric type and a path, so a request in either form is routed
        // to this class.
        Command.register(ContactCommand.class, ContactCommandEntity.class, new int[]{1024});
        Command.register(ContactCommand.class, ContactCommandEntity.class, new String[]{"/data/get_contact_from_app"});
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/data/get_contact_from_app";
    }

    @Override
    public void start() {
        try {
            // 打开通讯录选择联系人界面
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // The request code 1113 must match the check in onActivityResult, which is where the
            // picked contact arrives.
            request.startActivityForResult(intent, 1113);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            request.getPage().showToast("无法打开系统通讯录");
            sendFailureCallback("无法打开系统通讯录");
        }
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 1113 is consumed (returning true, even on failure); false lets other handlers
        // see results for other request codes.
        if (requestCode == 1113) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                // A null URI is treated as missing contacts permission, so the settings dialog is
                // shown and a failure is sent.
                if (contactData == null){
                    newDialog();
                    sendFailureCallback("未获取通讯录权限");
                    return true;
                }
                Cursor cursor = null;
                try {
                    cursor = request.getPage().context().getContentResolver()
                            .query(contactData, null, null, null, null);
                    // moveToFirst places the cursor on the contact row before getContactPhoneInfo
                    // reads its columns.
                    if (cursor != null && cursor.moveToFirst()) {
                        //contact 有这个联系人
                        getContactPhoneInfo(cursor);
                    } else {
                        newDialog();
                        sendFailureCallback("未获取通讯录权限");
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                    request.getPage().showToast("无法获取系统通讯录");
                    sendFailureCallback("无法获取系统通讯录");
                } finally {
                    // Closed only after getContactPhoneInfo returns, because getContactInfo still
                    // reads the display name from this cursor.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            } else {
                sendFailureCallback("没有选择联系人");
            }
            return true;
        }
        return false;
    }
    private void newDialog() {
        new AlertDialog(request.getPage().context()).builder()
                .setMsg("未获取通讯录权限")
                .setNegativeButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveBold()
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the general application-management settings list, from which the
                        // user can grant the permission.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        request.startActivity(intent);
                    }
                }).show();
    }
    /**
     * 取得电话号码
     *
     * @param cursor1 select contact cursor.
     */
    private void getContactPhoneInfo(Cursor cursor1) {
        int phoneColumn = cursor1.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        int phoneNum = cursor1.getInt(phoneColumn);
        // A HAS_PHONE_NUMBER of 0 means the contact has no numbers at all, so the second query is
        // skipped.
        if (phoneNum <= 0) {
            request.getPage().showToast("你选择的联系人,未填写手机号");
            sendFailureCallback("你选择的联系人,未填写手机号");
            return;
        }
        int idColumn = cursor1.getColumnIndex(ContactsContract.Contacts._ID);
        String contactId = cursor1.getString(idColumn);
        Cursor phones = null;
        try {
            // The phone table returns one row per number stored for this contact id.
            phones = request.getPage().context().getContentResolver().query(
                    Phone.CONTENT_URI, null,
                    Phone.CONTACT_ID + "=" + contactId, null, null);
            if (phones != null && phones.moveToFirst()) {
                getContactInfo(cursor1, phones);
            } else {
                sendFailureCallback("未找到联系人");
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendFailureCallback("无法获取系统通讯录");
        } finally {
            if (phones != null && !phones.isClosed()) {
                phones.close();
            }
        }
    }

    /**
     * @param cursor  select contact cursor.
     * @param phones1 contact cursor.
     */
    private void getContactInfo(Cursor cursor, Cursor phones1) {
        String selectMobles = "";
        // Starts from the row the caller moved to first and visits every row; each number is
        // reduced with StringUtil.toNum and kept only if it passes isMobileNO, followed by a
        // colon. With two mobile numbers A and B this builds "A:B:".
        while (!phones1.isAfterLast()) {
            int index = phones1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String selectedContactPhone = StringUtil.toNum(phones1.getString(index));
            if (StringUtil.isMobileNO(selectedContactPhone)) {
                selectMobles = selectMobles + selectedContactPhone + ":";
            }
            phones1.moveToNext();
        }
        // A contact whose numbers all fail the mobile check still ends in failure here.
        if (StringUtil.isBlank(selectMobles)) {
            sendFailureCallback("你选择的联系人,未填写手机号");
        } else {
            Map<String, Object> contacts = new HashMap<>(4);
            contacts.put("code", 0);
            // 得到联系人名称
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contacts.put("name", cursor.getString(nameFieldColumnIndex));
            // Drops the trailing colon, so "A:B:" becomes "A:B"; the string is non-blank here, so
            // it holds at least one number and colon.
            selectMobles = selectMobles.substring(0, selectMobles.length() - 1);
            contacts.put("phone", selectMobles);
            executeCallback(contacts);
        }
    }

    private void sendFailureCallback(String errorMessage) {
        Map<String, Object> contacts = new HashMap<>(4);
        // Code 1 marks failure; success maps use code 0 and carry name and phone instead of
        // errorMessage.
        contacts.put("code", 1);
        contacts.put("errorMessage", errorMessage);
        executeCallback(contacts);
    }

    private void executeCallback(Map<String, Object> contacts) {
        // The Weex callback takes priority; if there is no Weex callback and no web-view callback
        // name, the result is not delivered.
        if (request.getWeexCallback() != null) {
            request.getWeexCallback().invoke(contacts);
        } else if (request.isWebViewPage() && !StringUtil.isBlank(request.getData().getCallback())) {
            //H5 调用
            BaiTiaoWebView webView = request.getWebViewPage().getWebView();
            String contactStr = ConvertUtil.toJsonString(contacts);
            // escape for embedding in a single-quoted JS string literal
            contactStr = contactStr.replace("\\", "\\\\").replace("'", "\\'");
            // The page function is called as callback('json','Android'), receiving the map as a
            // JSON string plus the platform name.
            webView.loadUrl("javascript:" + request.getData().getCallback() + "('" + contactStr + "','Android')");
        }
    }
}
