// Stand-in for the WeBank face SDK's ID-number check (not served): validates a mainland resident
// ID number (region, birth date, and for 18 digits the check character).
package com.webank.facelight.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class IdentifyCardValidate {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";
    private static final String REGIONS =
            ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    private IdentifyCardValidate() {
    }

    /** Returns the number itself when it is valid, otherwise a message saying what is wrong. */
    public static String validate_effective(String idCard) {
        if (idCard == null) {
            return "身份证号码不能为空";
        }
        String birth;
        if (idCard.matches("\\d{17}[\\dX]")) {
            birth = idCard.substring(6, 14);
        } else if (idCard.matches("\\d{15}")) {
            birth = "19" + idCard.substring(6, 12);
        } else {
            return "身份证号码长度或格式错误";
        }
        if (!REGIONS.contains("," + idCard.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        if (!isPastDate(birth)) {
            return "身份证出生日期无效";
        }
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CHARS.charAt(sum % 11) != idCard.charAt(17)) {
                return "身份证校验码错误";
            }
        }
        return idCard;
    }

    private static boolean isPastDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
