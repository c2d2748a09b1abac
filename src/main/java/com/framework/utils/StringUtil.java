package com.framework.utils;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Null, empty and whitespace-only strings are blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isBlankEdit(TextView textView) {
        return textView == null || isBlank(textView.getText().toString());
    }

    /**
     * The text as HTML (markup from the server); null gives an empty text.
     */
    public static Spanned getHtml(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3-9, then 9 digits.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 13812345678 -> 138****5678. Null or anything shorter than 11 characters comes back unchanged.
     */
    public static String changeMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * Keeps the first 4 and last 4 characters of an ID number and masks the rest with '*'.
     * Null or anything of 8 characters or fewer comes back unchanged.
     */
    public static String changeIdentity(String identity) {
        if (identity == null || identity.length() <= 8) {
            return identity;
        }
        StringBuilder sb = new StringBuilder(identity.substring(0, 4));
        for (int i = 4; i < identity.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(identity.substring(identity.length() - 4)).toString();
    }

    /**
     * Digits only, e.g. a contact's "+86 138-1234-5678" gives "13812345678" (a leading country
     * code 86 is dropped from 13-digit results).
     */
    public static String toNum(String str) {
        if (str == null) {
            return "";
        }
        String digits = str.replaceAll("[^0-9]", "");
        if (digits.length() == 13 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" if the digest is not available.
     */
    public static String getMD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((str == null ? "" : str).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Two decimals, e.g. 12.5 -> "12.50".
     */
    public static String formatDecimal2(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * The text as a number rounded half-up to scale decimals. Throws NumberFormatException for text
     * that is not a number.
     */
    public static double converStringToDouble(String str, int scale) {
        return new BigDecimal(str.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * True when newVersion is higher than curVersion, compared number by number ("3.10.0" > "3.9.1");
     * missing parts count as 0, non-numeric parts as 0. A blank newVersion is never higher.
     */
    public static boolean compareAppVersion(String curVersion, String newVersion) {
        if (isBlank(newVersion)) {
            return false;
        }
        String[] cur = isBlank(curVersion) ? new String[0] : curVersion.trim().split("\\.");
        String[] next = newVersion.trim().split("\\.");
        int length = Math.max(cur.length, next.length);
        for (int i = 0; i < length; i++) {
            int c = i < cur.length ? versionPart(cur[i]) : 0;
            int n = i < next.length ? versionPart(next[i]) : 0;
            if (n != c) {
                return n > c;
            }
        }
        return false;
    }

    private static int versionPart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
