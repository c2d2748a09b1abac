/*
 * Static helpers for an Android UI: hiding the soft keyboard, turning a URL query string into a
 * decoded key/value map, and writing base64 image data to a file in the cache folder. paramToMap
 * passes each key and value to decode, which hands back the raw text when decoding fails.
 */
package com.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public final class Utils {

    private static final String TAG = "Utils";

    private Utils() {
    }

    /**
     * Hides the soft keyboard opened for the edit text.
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Parses a query string ("a=1&b=2", values URL-encoded) into a map; null or empty gives an
     * empty map.
     */
    public static HashMap<String, String> paramToMap(String params) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(params)) {
            return map;
        }
        // Example: "a=1&&b=%20x&c" gives a→"1", b→" x" and c→"". The empty piece between the two
        // '&' is skipped, and a repeated key keeps its last value.
        for (String pair : params.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits the pair, so "k=a=b" maps k to "a=b".
            int index = pair.indexOf('=');
            String key = index >= 0 ? pair.substring(0, index) : pair;
            String value = index >= 0 ? pair.substring(index + 1) : "";
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String text) {
        try {
            // URLDecoder also turns '+' into a space. A bad escape such as "%zz" throws
            // IllegalArgumentException, which the catch turns into the undecoded text.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * Writes a base64 image to the app's cache folder under fileName.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String base64ImageToPath(Context context, String base64ImageData, String fileName) {
        if (TextUtils.isEmpty(base64ImageData)) {
            return null;
        }
        // An existing file with this name is overwritten, because FileOutputStream truncates it.
        File file = new File(context.getCacheDir(), fileName);
        FileOutputStream out = null;
        try {
            // Malformed base64 throws IllegalArgumentException, which lands in the catch below and
            // yields null.
            byte[] bytes = Base64.decode(base64ImageData, Base64.DEFAULT);
            out = new FileOutputStream(file);
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "image not written: " + fileName, e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
