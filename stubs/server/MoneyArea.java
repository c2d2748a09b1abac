// Part of the stand-in for the product's back end: loans, repayment and coupons.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loans, repayments, coupons and red packets, per user (by uid). A loan is made by the loan apply
 * call (or {@link #lend} for tests) and is repaid in equal instalments; cash vouchers, red packets
 * and the cash red envelope are given by {@link #giveVoucher}, {@link #givePacket} and
 * {@link #reward} (as a campaign would).
 */
public class MoneyArea {
    /** Loan states. */
    public static final int APPLIED = 0;
    public static final int REPAYING = 1;
    public static final int REPAID = 2;

    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer server;
    private final Map<Integer, Account> accounts = new HashMap<>();
    private final List<JSONObject> repayVouchers = new ArrayList<>();
    private int nextId = 1;

    /** One loan. */
    public static class Loan {
        public final int id;
        public final int money;
        public final int period;
        public final String purposeId;
        public final String couponId;
        public final long created;
        public int status = APPLIED;

        Loan(int id, int money, int period, String purposeId, String couponId, long created) {
            this.id = id;
            this.money = money;
            this.period = period;
            this.purposeId = purposeId;
            this.couponId = couponId;
            this.created = created;
        }
    }

    /** One coupon: a cash voucher (repayment deduction) or a red packet. */
    public static class Coupon {
        public final String id;
        public final String title;
        public final int amount;
        /** "1" usable, "2" used, "3" expired. */
        public String state = "1";
        public String usedOn;

        Coupon(String id, String title, int amount) {
            this.id = id;
            this.title = title;
            this.amount = amount;
        }
    }

    /** One cash red envelope record: type 1 reward (+), 2 withdrawal (-). */
    public static class EnvelopeRecord {
        public final int type;
        public final String title;
        public final int fen;
        public final long time;

        EnvelopeRecord(int type, String title, int fen, long time) {
            this.type = type;
            this.title = title;
            this.fen = fen;
            this.time = time;
        }
    }

    /** A user's money state. */
    public static class Account {
        public final List<Loan> loans = new ArrayList<>();
        public final List<Coupon> vouchers = new ArrayList<>();
        public final List<Coupon> packets = new ArrayList<>();
        public final List<EnvelopeRecord> envelope = new ArrayList<>();
    }

    MoneyArea(StubServer server) {
        this.server = server;
        server.register("creditLoanGetMyOrders", this::orders);
        server.register("creditMyPacket", this::packets);
        server.register("creditPictureUploadImg", this::uploadRepayImage);
    }

    // ---- accessors for tests ----

    /** The repayment vouchers received (uid, object_id, type, size in bytes), oldest first. */
    public synchronized List<JSONObject> repayVouchers() {
        return new ArrayList<>(repayVouchers);
    }

    public synchronized Account account(UserArea.User user) {
        Account account = accounts.get(user.uid);
        if (account == null) {
            account = new Account();
            accounts.put(user.uid, account);
        }
        return account;
    }

    /** A loan granted and paid out (as after an approved application): it is being repaid. */
    public synchronized Loan lend(UserArea.User user, int money, int period) {
        Loan loan = new Loan(nextId++, money, period, "1", null, System.currentTimeMillis());
        loan.status = REPAYING;
        account(user).loans.add(loan);
        return loan;
    }

    public synchronized Coupon giveVoucher(UserArea.User user, String title, int amount) {
        Coupon coupon = new Coupon("v" + nextId++, title, amount);
        account(user).vouchers.add(coupon);
        return coupon;
    }

    public synchronized Coupon givePacket(UserArea.User user, String title, int amount) {
        Coupon coupon = new Coupon("p" + nextId++, title, amount);
        account(user).packets.add(coupon);
        return coupon;
    }

    /** Adds a cash red envelope reward of fen cents. */
    public synchronized void reward(UserArea.User user, String title, int fen) {
        account(user).envelope.add(new EnvelopeRecord(1, title, fen, System.currentTimeMillis()));
    }

    // ---- endpoints ----

    /**
     * creditLoanGetMyOrders(orderType, page, pagsize): the user's loans, newest first, paged; one
     * tab (orderType 0) and the help link.
     */
    private synchronized Object orders(Call call) throws Fail {
        Account account = account(call.needUser());
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("pagsize", 20));
        JSONArray items = new JSONArray();
        if (call.integer("orderType", 0) == 0) {
            List<Loan> loans = new ArrayList<>(account.loans);
            java.util.Collections.reverse(loans);
            for (int i = (page - 1) * size; i < Math.min(loans.size(), page * size); i++) {
                Loan loan = loans.get(i);
                JSONObject item = new JSONObject(true);
                item.put("logoUrl", "http://" + StubServer.HOST + ":" + StubServer.PORT + "/img/loan");
                item.put("name", "借款" + loan.money + "元");
                item.put("title", loan.money + ".00");
                item.put("time", date(loan.created, "yyyy-MM-dd HH:mm"));
                item.put("text", statusText(loan.status));
                item.put("arrow_url", "");
                item.put("url", h5("loan?id=" + loan.id));
                item.put("status", loan.status);
                items.add(item);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("link_url", h5("help"));
        data.put("item", items);
        JSONArray tabs = new JSONArray();
        JSONObject tab = new JSONObject(true);
        tab.put("title", "借款记录");
        tab.put("orderType", 0);
        tabs.add(tab);
        data.put("tabs", tabs);
        return data;
    }

    private static String statusText(int status) {
        switch (status) {
            case APPLIED:
                return "审核中";
            case REPAYING:
                return "<font color='#ff8003'>待还款</font>";
            default:
                return "已还款";
        }
    }

    /** creditMyPacket: the user's red packets (title, amount, bank_name, str_date, is_use). */
    private synchronized Object packets(Call call) throws Fail {
        JSONArray items = new JSONArray();
        for (Coupon packet : account(call.needUser()).packets) {
            JSONObject item = new JSONObject(true);
            item.put("title", packet.title);
            item.put("amount", String.valueOf(packet.amount));
            item.put("bank_name", "");
            item.put("str_date", packet.usedOn == null ? "" : packet.usedOn);
            item.put("is_use", packet.state);
            items.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("item", items);
        return data;
    }

    /** The address of a web page of this server. */
    static String h5(String name) {
        return "http://" + StubServer.HOST + ":" + StubServer.PORT + "/h5/" + name;
    }

    static String date(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    static long days(int n) {
        return n * DAY;
    }

    /** creditPictureUploadImg(type, object_id, file part "attach"): keeps a repayment voucher. */
    private Object uploadRepayImage(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String objectId = call.required("object_id", "数据异常");
        byte[] image = call.files().get("attach");
        if (image == null || image.length == 0) {
            throw new Fail(Fail.ERROR, "请选择图片");
        }
        JSONObject voucher = new JSONObject(true);
        voucher.put("uid", user.uid);
        voucher.put("object_id", objectId);
        voucher.put("type", call.integer("type", 0));
        voucher.put("size", image.length);
        synchronized (this) {
            repayVouchers.add(voucher);
        }
        call.message("上传成功");
        return "";
    }
}
