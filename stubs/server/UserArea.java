// Part of the stand-in for the product's back end: accounts (register, login, logout, user info,
// login and trade passwords, bound bank cards, the settings list), sessions, the SMS codes the
// server "sends" and the picture code it asks for after repeated register codes.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users by phone, sessions by SESSIONID and the SMS codes issued per phone and purpose. A code is
 * "sent" by keeping it and printing {@code [sms] <phone> <code>}; it is used up by the call that
 * checks it.
 */
public class UserArea {
    public static final String SMS_REGISTER = "register";
    public static final String SMS_LOGIN = "login";
    /** Purposes named by the app's "type" field when it asks for a reset code. */
    public static final String SMS_FIND_PWD = "find_pwd";
    public static final String SMS_FIND_PAY_PWD = "find_pay_pwd";
    public static final String SMS_CHANGE_PAY_PWD = "change_pay_pwd";
    public static final String SMS_BIND_CARD = "bind_card";
    /** Wrong trade passwords allowed before the check locks. */
    static final int PAY_PWD_TRIES = 3;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final StubServer server;
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersBySession = new LinkedHashMap<>();
    /** purpose + ":" + phone -> code */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, String> lastSms = new LinkedHashMap<>();
    /** phone -> register codes asked for */
    private final Map<String, Integer> registerCodeCounts = new LinkedHashMap<>();
    /** The code of the last picture served (CreditUserGetPicCode); null once checked. */
    private String pictureCode;
    /** A checked picture code lets the next register code through. */
    private boolean pictureChecked;
    private int nextUid = 10001;

    /** One account. */
    public static class User {
        public final int uid;
        public final String phone;
        public String password;
        public String payPassword;
        public String realname = "";
        public String idCard = "";
        public int sex;
        /** Wrong trade passwords entered in a row. */
        public int payPwdFails;
        /** A fee the server charges the user: null none, false not paid yet, true paid. */
        public Boolean feePaid;
        /** Bound bank cards, oldest first: bank_id, bank_name, card_no, phone. */
        public final List<JSONObject> cards = new ArrayList<>();
        public String sessionId;

        User(int uid, String phone, String password) {
            this.uid = uid;
            this.phone = phone;
            this.password = password;
        }
    }

    UserArea(StubServer server) {
        this.server = server;
        server.register("creditUserRegGetCode", this::registerCode);
        server.register("CreditUserGetPicCode", this::pictureCode);
        server.register("CreditUserCheckSignCode", this::checkPictureCode);
        server.register("creditUserRegister", this::register);
        server.register("creditUserSmsCodeLogin", this::loginCode);
        server.register("creditUserLogin", this::login);
        server.register("creditUserLogout", this::logout);
        server.register("creditUserGetInfo", this::info);
        server.register("creditUserResetPwdCode", this::resetCode);
        server.register("creditUserVerifyResetPassword", this::verifyReset);
        server.register("creditUserResetPassword", this::resetPassword);
        server.register("creditUserChangePwd", this::changePassword);
        server.register("creditUserSetPaypassword", this::setPayPassword);
        server.register("creditUserResetPayPassword", this::resetPayPassword);
        server.register("actionCheckOldPaypassword", this::checkPayPassword);
        server.register("creditUserChangePaypassword", this::changePayPassword);
        server.register("ChangePayPwdCode", this::changePayCode);
        server.register("NewChangePaypassword", this::newPayPassword);
        server.register("creditUserDiversionCheck", this::diversionCheck);
        server.register("creditCardBankCardInfo", this::banks);
        server.register("creditCardGetCode", this::cardCode);
        server.register("creditCardAddBankCard", this::addCard);
        server.register("creditUserGetMySetting", this::settings);
    }

    // ---- accessors for tests ----

    /** All users, by phone. */
    public synchronized Map<String, User> all() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(usersByPhone));
    }

    public synchronized User byPhone(String phone) {
        return usersByPhone.get(phone);
    }

    public synchronized User bySession(String sessionId) {
        return sessionId == null || sessionId.isEmpty() ? null : usersBySession.get(sessionId);
    }

    /** Adds an account (as if registered), without logging it in. */
    public synchronized User create(String phone, String password) {
        User user = new User(nextUid++, phone, password);
        usersByPhone.put(phone, user);
        return user;
    }

    /** Logs a user in and returns the new session id (the value of the SESSIONID cookie). */
    public synchronized String openSession(User user) {
        if (user.sessionId != null) {
            usersBySession.remove(user.sessionId);
        }
        user.sessionId = newToken();
        usersBySession.put(user.sessionId, user);
        return user.sessionId;
    }

    /** The code last sent to the phone for any purpose, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The code waiting for a phone and purpose ({@link #SMS_REGISTER}, {@link #SMS_LOGIN}...), or null. */
    public synchronized String smsCode(String phone, String purpose) {
        return smsCodes.get(purpose + ":" + phone);
    }

    /** Issues a new 6-digit code for the phone and purpose, keeps it and prints it. */
    public synchronized String sendSms(String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(purpose + ":" + phone, code);
        lastSms.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return code;
    }

    /** Checks and uses up a code; fails with the app's message when it does not match. */
    synchronized void checkSms(String phone, String purpose, String code) throws Fail {
        String key = purpose + ":" + phone;
        String expected = smsCodes.get(key);
        if (expected == null) {
            throw new Fail(Fail.ERROR, "请先获取验证码");
        }
        if (!expected.equals(code == null ? "" : code.trim())) {
            throw new Fail(Fail.ERROR, "验证码错误");
        }
        smsCodes.remove(key);
    }

    /** Checks a code like {@link #checkSms} but leaves it in place (a later step uses it up). */
    synchronized void peekSms(String phone, String purpose, String code) throws Fail {
        String expected = smsCodes.get(purpose + ":" + phone);
        if (expected == null) {
            throw new Fail(Fail.ERROR, "请先获取验证码");
        }
        if (!expected.equals(code == null ? "" : code.trim())) {
            throw new Fail(Fail.ERROR, "验证码错误");
        }
    }

    static void checkPayPasswordForm(String password) throws Fail {
        if (!password.matches("\\d{6}")) {
            throw new Fail(Fail.ERROR, "交易密码须为6位数字");
        }
    }

    static void checkPasswordForm(String password) throws Fail {
        if (password.length() < 6 || password.length() > 16) {
            throw new Fail(Fail.ERROR, "密码长度为6-16位");
        }
    }

    static void checkPhone(String phone) throws Fail {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(Fail.ERROR, "请输入正确的手机号");
        }
    }

    private static String newToken() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            text.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return text.toString();
    }

    /**
     * The user as UserInfoItemBean carries it: {"item": UserInfoBean}; special 1 (fill in the
     * emergency contacts) while the user has none saved.
     */
    JSONObject userItem(User user) {
        JSONObject info = new JSONObject(true);
        info.put("uid", user.uid);
        info.put("username", user.phone);
        info.put("realname", user.realname);
        info.put("sex", user.sex);
        info.put("sessionid", user.sessionId);
        info.put("identity_ticket", "");
        info.put("special", server.cc().cert(user).contacts == null ? 1 : 0);
        JSONObject item = new JSONObject(true);
        item.put("item", info);
        return item;
    }

    static String maskPhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    // ---- endpoints ----

    /**
     * creditUserRegGetCode(phone): a code for registering; "1000" when the phone has an account;
     * from the third code for a phone on, "-3" until a picture code has been checked.
     */
    private Object registerCode(Call call) throws Fail {
        String phone = call.required("phone", "请输入手机号");
        checkPhone(phone);
        if (byPhone(phone) != null) {
            throw new Fail(Fail.REGISTERED, "该手机号已注册，请直接登录");
        }
        synchronized (this) {
            int count = registerCodeCounts.merge(phone, 1, Integer::sum);
            if (count > 2) {
                if (!pictureChecked) {
                    throw new Fail("-3", "请输入图形验证码");
                }
                pictureChecked = false;
            }
        }
        sendSms(phone, SMS_REGISTER);
        call.message("验证码已发送");
        return "";
    }

    /** The code the last picture shows (for tests), or null. */
    public synchronized String pictureCode() {
        return pictureCode;
    }

    /** CreditUserGetPicCode: a new 4-digit picture code, as a PNG (printed as {@code [pic] <code>}). */
    private Object pictureCode(Call call) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (this) {
            pictureCode = code;
        }
        System.out.println("[pic] " + code);
        try {
            return new StubServer.Raw("image/png", Images.png("captcha-" + code + ".png"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CreditUserCheckSignCode(sign): checks the typed picture code against the last picture. */
    private synchronized Object checkPictureCode(Call call) throws Fail {
        String sign = call.required("sign", "验证码不能为空！");
        if (pictureCode == null || !pictureCode.equals(sign.trim())) {
            throw new Fail(Fail.ERROR, "图形验证码错误");
        }
        pictureCode = null;
        pictureChecked = true;
        return "";
    }

    /** creditUserRegister(phone, code, password, source): creates the account and logs it in. */
    private Object register(Call call) throws Fail {
        String phone = call.required("phone", "请输入手机号");
        checkPhone(phone);
        String code = call.required("code", "请输入验证码");
        String password = call.required("password", "请设置登录密码");
        if (password.length() < 6 || password.length() > 16) {
            throw new Fail(Fail.ERROR, "密码长度为6-16位");
        }
        if (byPhone(phone) != null) {
            throw new Fail(Fail.REGISTERED, "该手机号已注册，请直接登录");
        }
        checkSms(phone, SMS_REGISTER, code);
        User user = create(phone, password);
        openSession(user);
        call.message("注册成功");
        return userItem(user);
    }

    /** creditUserSmsCodeLogin(phone): a code for logging in by SMS. */
    private Object loginCode(Call call) throws Fail {
        String phone = call.required("phone", "请输入手机号");
        checkPhone(phone);
        if (byPhone(phone) == null) {
            throw new Fail(Fail.ERROR, "该手机号尚未注册");
        }
        sendSms(phone, SMS_LOGIN);
        call.message("验证码已发送");
        return "";
    }

    /** creditUserLogin(username, password | code): by password, or by SMS code when code is given. */
    private Object login(Call call) throws Fail {
        String phone = call.required("username", "请输入手机号");
        User user = byPhone(phone);
        if (user == null) {
            throw new Fail(Fail.ERROR, "该手机号尚未注册");
        }
        String code = call.str("code");
        if (code != null && !code.trim().isEmpty()) {
            checkSms(phone, SMS_LOGIN, code);
        } else {
            String password = call.required("password", "请输入密码");
            if (!password.equals(user.password)) {
                throw new Fail(Fail.ERROR, "密码错误");
            }
        }
        openSession(user);
        call.message("登录成功");
        return userItem(user);
    }

    /** creditUserLogout: ends the caller's session. */
    private Object logout(Call call) throws Fail {
        User user = call.needUser();
        synchronized (this) {
            usersBySession.remove(user.sessionId);
            user.sessionId = null;
        }
        call.message("退出成功");
        return "";
    }

    /**
     * creditUserGetInfo: the "mine" page (MoreNewBean): header with the user's phone and credit,
     * the auth/loan tabs, and the menu items of seed "mine". Its type picks MoreFragment's header:
     * 2 while the user has a fee (page 1 unpaid, 2 paid), else 1 once they have an order (from the
     * cart or a loan), else 3.
     */
    private Object info(Call call) throws Fail {
        User user = call.needUser();
        JSONObject mine = server.seed().object("mine");
        JSONObject header = mine.getJSONObject("header_info");
        if (header == null) {
            header = new JSONObject(true);
        }
        header.put("userphone", maskPhone(user.phone));
        header.put("userHello", (user.realname.isEmpty() ? "您好" : user.realname + "，您好"));
        header.put("page", Boolean.TRUE.equals(user.feePaid) ? 2 : 1);
        JSONObject data = new JSONObject(true);
        data.put("loginStatus", 1);
        data.put("type", user.feePaid != null ? 2 : hasOrder(user) ? 1 : 3);
        data.put("header_info", header);
        data.put("group", mine.getJSONObject("group") == null ? new JSONObject(true) : mine.getJSONObject("group"));
        data.put("user_info_show_message", mine.getJSONArray("messages") == null ? new JSONArray() : mine.getJSONArray("messages"));
        List<Object> items = new ArrayList<>();
        if (mine.getJSONArray("items") != null) {
            items.addAll(mine.getJSONArray("items"));
        }
        data.put("item", items);
        return data;
    }

    /** Whether the user has an order: one made from the cart or "buy now", or a loan. */
    private boolean hasOrder(User user) {
        for (JSONObject order : server.carts().orders().values()) {
            if (order.getIntValue("uid") == user.uid) {
                return true;
            }
        }
        return !server.money().account(user).loans.isEmpty();
    }

    /** The account of a phone; unknown phones fail with the app's message. */
    private User registered(String phone) throws Fail {
        checkPhone(phone);
        User user = byPhone(phone);
        if (user == null) {
            throw new Fail(Fail.ERROR, "该手机号尚未注册");
        }
        return user;
    }

    /** creditUserResetPwdCode(phone, type find_pwd | find_pay_pwd): a code for resetting a password. */
    private Object resetCode(Call call) throws Fail {
        String phone = call.required("phone", "请输入手机号");
        String type = call.str("type", SMS_FIND_PWD);
        if (!SMS_FIND_PWD.equals(type) && !SMS_FIND_PAY_PWD.equals(type)) {
            throw new Fail(Fail.ERROR, "参数错误");
        }
        registered(phone);
        sendSms(phone, type);
        call.message("验证码已发送");
        return "";
    }

    /**
     * creditUserVerifyResetPassword(phone, code, type, realname, id_card): checks the code (kept for
     * the reset call); the trade-password reset also needs the account's real name and ID number.
     */
    private Object verifyReset(Call call) throws Fail {
        String phone = call.required("phone", "请输入手机号");
        String type = call.str("type", SMS_FIND_PWD);
        User user = registered(phone);
        if (SMS_FIND_PAY_PWD.equals(type)) {
            String realname = call.required("realname", "请输入真实姓名");
            String idCard = call.required("id_card", "请输入身份证号");
            if (user.realname.isEmpty() || !user.realname.equals(realname) || !user.idCard.equalsIgnoreCase(idCard)) {
                throw new Fail(Fail.ERROR, "姓名或身份证号与认证信息不符");
            }
        }
        peekSms(phone, type, call.required("code", "请输入验证码"));
        return "";
    }

    /** creditUserResetPassword(phone, code, password): a new login password after the SMS check. */
    private Object resetPassword(Call call) throws Fail {
        String phone = call.required("phone", "请输入手机号");
        User user = registered(phone);
        String password = call.required("password", "请输入新密码");
        checkPasswordForm(password);
        checkSms(phone, SMS_FIND_PWD, call.required("code", "请输入验证码"));
        user.password = password;
        call.message("密码重置成功");
        return "";
    }

    /** creditUserChangePwd(old_pwd, new_pwd): the caller's login password, old one required. */
    private Object changePassword(Call call) throws Fail {
        User user = call.needUser();
        String old = call.required("old_pwd", "请输入原密码");
        String password = call.required("new_pwd", "请输入新密码");
        if (!old.equals(user.password)) {
            throw new Fail(Fail.ERROR, "原密码错误");
        }
        checkPasswordForm(password);
        user.password = password;
        call.message("修改成功");
        return "";
    }

    /** creditUserSetPaypassword(password): the first trade password of the caller. */
    private Object setPayPassword(Call call) throws Fail {
        User user = call.needUser();
        String password = call.required("password", "请输入交易密码");
        checkPayPasswordForm(password);
        if (user.payPassword != null) {
            throw new Fail(Fail.ERROR, "交易密码已设置");
        }
        user.payPassword = password;
        user.payPwdFails = 0;
        call.message("设置成功");
        return "";
    }

    /** creditUserResetPayPassword(phone, code, password): a new trade password after the find_pay_pwd check. */
    private Object resetPayPassword(Call call) throws Fail {
        String phone = call.required("phone", "请输入手机号");
        User user = registered(phone);
        String password = call.required("password", "请输入交易密码");
        checkPayPasswordForm(password);
        checkSms(phone, SMS_FIND_PAY_PWD, call.required("code", "请输入验证码"));
        user.payPassword = password;
        user.payPwdFails = 0;
        call.message("设置成功");
        return "";
    }

    /** Checks the caller's trade password: 1501 with the tries left, 1502 once locked. */
    private void matchPayPassword(User user, String password) throws Fail {
        if (user.payPassword == null) {
            throw new Fail(Fail.ERROR, "请先设置交易密码");
        }
        if (user.payPwdFails >= PAY_PWD_TRIES) {
            throw new Fail("1502", "交易密码错误次数过多，请找回交易密码");
        }
        if (!user.payPassword.equals(password)) {
            user.payPwdFails++;
            int left = PAY_PWD_TRIES - user.payPwdFails;
            if (left <= 0) {
                throw new Fail("1502", "交易密码错误次数过多，请找回交易密码");
            }
            throw new Fail("1501", "交易密码错误，还可以输入" + left + "次");
        }
        user.payPwdFails = 0;
    }

    /** actionCheckOldPaypassword(password): whether the caller's trade password is right. */
    private Object checkPayPassword(Call call) throws Fail {
        User user = call.needUser();
        synchronized (this) {
            matchPayPassword(user, call.required("password", "请输入交易密码"));
        }
        return "";
    }

    /** creditUserChangePaypassword(old_pwd, new_pwd): a new trade password, old one required. */
    private Object changePayPassword(Call call) throws Fail {
        User user = call.needUser();
        String password = call.required("new_pwd", "请输入交易密码");
        synchronized (this) {
            matchPayPassword(user, call.required("old_pwd", "请输入原交易密码"));
        }
        checkPayPasswordForm(password);
        user.payPassword = password;
        call.message("修改成功");
        return "";
    }

    /** ChangePayPwdCode(phone): a code to the caller's own phone for changing the trade password. */
    private Object changePayCode(Call call) throws Fail {
        User user = call.needUser();
        sendSms(user.phone, SMS_CHANGE_PAY_PWD);
        call.message("验证码已发送");
        return "";
    }

    /** NewChangePaypassword(phone, code, password): the new trade password after the SMS check. */
    private Object newPayPassword(Call call) throws Fail {
        User user = call.needUser();
        String password = call.required("password", "请输入交易密码");
        checkPayPasswordForm(password);
        checkSms(user.phone, SMS_CHANGE_PAY_PWD, call.required("code", "请输入验证码"));
        user.payPassword = password;
        user.payPwdFails = 0;
        call.message("修改成功");
        return "";
    }

    /**
     * creditUserDiversionCheck(partner): the partner's login page for the logged-in user
     * ({url}); the app's diversion command GETs the url its jump carries.
     */
    private Object diversionCheck(Call call) throws Fail {
        User user = call.needUser();
        String partner = call.required("partner", "合作方不存在");
        JSONObject data = new JSONObject(true);
        data.put("url", "http://" + StubServer.HOST + ":" + StubServer.PORT + "/h5/partner_login?partner=" + partner
                + "&uid=" + user.uid);
        return data;
    }

    /** creditCardBankCardInfo: the banks of seed "banks" (GetBankListResponseBean: item, tips). */
    private Object banks(Call call) throws Fail {
        call.needUser();
        JSONObject data = new JSONObject(true);
        data.put("item", server.seed().array("banks"));
        data.put("tips", server.seed().object("bankTips").getString("text"));
        return data;
    }

    /** creditCardGetCode(phone): a code to the card's reserved phone for binding it. */
    private Object cardCode(Call call) throws Fail {
        call.needUser();
        String phone = call.required("phone", "请输入手机号");
        checkPhone(phone);
        sendSms(phone, SMS_BIND_CARD);
        call.message("验证码已发送");
        return "";
    }

    /**
     * creditCardAddBankCard(bank_id, card_no, phone, code): binds a debit card of a listed bank to
     * a user who has passed real-name certification, after the reserved phone's SMS check.
     */
    private Object addCard(Call call) throws Fail {
        User user = call.needUser();
        if (user.realname.isEmpty()) {
            throw new Fail(Fail.ERROR, "请先完成实名认证");
        }
        int bankId = call.integer("bank_id", 0);
        JSONObject bank = null;
        for (Object o : server.seed().array("banks")) {
            if (((JSONObject) o).getIntValue("bank_id") == bankId) {
                bank = (JSONObject) o;
            }
        }
        if (bank == null) {
            throw new Fail(Fail.ERROR, "请选择银行");
        }
        String cardNo = call.required("card_no", "请输入银行卡号");
        if (!cardNo.matches("\\d{16,19}")) {
            throw new Fail(Fail.ERROR, "银行卡号格式不正确");
        }
        String phone = call.required("phone", "请输入手机号");
        checkPhone(phone);
        synchronized (this) {
            for (JSONObject card : user.cards) {
                if (cardNo.equals(card.getString("card_no"))) {
                    throw new Fail(Fail.ERROR, "该银行卡已绑定");
                }
            }
            checkSms(phone, SMS_BIND_CARD, call.required("code", "请输入短信验证码"));
            JSONObject card = new JSONObject(true);
            card.put("bank_id", bankId);
            card.put("bank_name", bank.getString("bank_name"));
            card.put("card_no", cardNo);
            card.put("phone", phone);
            user.cards.add(card);
        }
        call.message("绑定成功");
        return "";
    }

    /**
     * creditUserGetMySetting: the rows of seed "settings" (MoreNewItemBean) that fit the caller: a
     * row with "only" pay_pwd_set / pay_pwd_unset shows by whether a trade password is set; the
     * "bank" row's sub-title names the last bound card.
     */
    private Object settings(Call call) throws Fail {
        User user = call.needUser();
        JSONArray rows = new JSONArray();
        for (Object o : server.seed().array("settings")) {
            JSONObject row = (JSONObject) o;
            String only = row.getString("only");
            row.remove("only");
            if (("pay_pwd_set".equals(only) && user.payPassword == null)
                    || ("pay_pwd_unset".equals(only) && user.payPassword != null)) {
                continue;
            }
            JSONObject style = row.getJSONObject("style");
            if ("bank".equals(style.getString("key"))) {
                if (user.cards.isEmpty()) {
                    style.put("sub_title", "未绑定");
                } else {
                    JSONObject card = user.cards.get(user.cards.size() - 1);
                    String no = card.getString("card_no");
                    style.put("sub_title", card.getString("bank_name") + "(" + no.substring(no.length() - 4) + ")");
                }
            }
            rows.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("item", rows);
        return data;
    }
}
