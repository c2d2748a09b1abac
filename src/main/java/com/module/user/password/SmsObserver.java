package com.module.user.password;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.module.app.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS provider. When a message newer than this observer holds a 6-digit code, the
 * code goes into verifyNum and message 10 is sent to the handler.
 */
public class SmsObserver extends ContentObserver {

    public static final int MSG_READ_SMS = 10;
    private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
    private static final Pattern CODE_PATTERN = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private final Handler handler;
    private final long startTime;
    public String verifyNum = "";

    public SmsObserver(Handler handler) {
        super(handler);
        this.handler = handler;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        String code = readLatestCode();
        if (code != null && !code.equals(verifyNum)) {
            verifyNum = code;
            handler.sendEmptyMessage(MSG_READ_SMS);
        }
    }

    private String readLatestCode() {
        Cursor cursor = null;
        try {
            cursor = MyApplication.app.getContentResolver().query(SMS_INBOX, new String[]{"body", "date"},
                    "date>?", new String[]{String.valueOf(startTime)}, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                Matcher matcher = CODE_PATTERN.matcher(cursor.getString(cursor.getColumnIndex("body")));
                if (matcher.find()) {
                    return matcher.group();
                }
            }
        } catch (SecurityException e) {
            // Without the SMS permission the code is simply not filled in.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
