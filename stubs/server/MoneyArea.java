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
        /** Instalments repaid so far, and the total taken off by vouchers (yuan). */
        public int paidStages;
        public int deducted;

        /** Monthly instalments for a period of 30 days or more, else one. */
        public int stages() {
            return period >= 30 ? period / 30 : 1;
        }

        /** Due time of instalment n (0-based). */
        public long due(int n) {
            return created + (period >= 30 ? days(30 * (n + 1)) : days(period));
        }

        /** What is still owed (yuan). */
        public int owed() {
            return money * (stages() - paidStages) / stages() - deducted;
        }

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
        /** Red packets: "1" usable, "2" used, "3" expired; cash vouchers: "0" usable, "1" used, "2" expired. */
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
        server.register("creditLoanGetMyLoanStaging", this::pending);
        server.register("calendar", this::calendar);
        server.register("creditLoanRepayGetCoupon", this::repayVoucher);
        server.register("creditMyCouponList", this::vouchers);
        server.register("creditGetUserLoanList", this::repayableLoans);
        server.register("creditCouponDeductible", this::useVoucher);
        server.register("Redpacket", this::envelope);
        server.register("creditAppIndex", this::loanHome);
        server.register("creditLoanGetConfirmLoan", this::confirmLoan);
        server.register("creditLoanApplyLoan", this::applyLoan);
        server.register("RedpacketList", this::envelopeRecords);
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
        coupon.state = "0";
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
            for (Loan loan : Call.pageOf(loans, page, size)) {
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

    private static JSONObject pair(String name, String value) {
        JSONObject o = new JSONObject(true);
        o.put("name", name);
        o.put("value", value);
        return o;
    }

    /**
     * creditLoanGetMyLoanStaging: one bill card per loan being repaid (amount rows and its
     * instalments, each routed to its repay page) and the loan products as hot recommendations.
     */
    private synchronized Object pending(Call call) throws Fail {
        Account account = account(call.needUser());
        JSONArray cards = new JSONArray();
        for (Loan loan : account.loans) {
            if (loan.status != REPAYING) {
                continue;
            }
            JSONObject card = new JSONObject(true);
            card.put("type", 0);
            card.put("name", "借款" + loan.money + "元");
            card.put("value", "待还" + loan.owed() + "元");
            card.put("tips", "借款日期 " + date(loan.created, "yyyy-MM-dd"));
            card.put("jump", "{\"type\":2103,\"url\":\"" + h5("repay?id=" + loan.id) + "\"}");
            card.put("nameDescribe", loan.stages() + "期");
            card.put("loanDescribe", "");
            JSONArray rows = new JSONArray();
            rows.add(pair("借款金额", loan.money + ".00元"));
            rows.add(pair("剩余应还", loan.owed() + ".00元"));
            card.put("list", rows);
            JSONArray stages = new JSONArray();
            for (int n = 0; n < loan.stages(); n++) {
                JSONObject stage = new JSONObject(true);
                stage.put("number", n + 1);
                stage.put("title", "第" + (n + 1) + "期");
                stage.put("tip", n < loan.paidStages ? "已还" : "待还");
                stage.put("color", "");
                stage.put("jump", "{\"type\":2103,\"url\":\"" + h5("repay?id=" + loan.id + "&stage=" + (n + 1)) + "\"}");
                JSONArray list = new JSONArray();
                list.add(pair("应还金额", (loan.money / loan.stages()) + ".00元"));
                list.add(pair("到期日", date(loan.due(n), "yyyy-MM-dd")));
                stage.put("list", list);
                stages.add(stage);
            }
            card.put("stagelist", stages);
            cards.add(card);
        }
        JSONObject data = new JSONObject(true);
        data.put("type", 0);
        data.put("item", cards);
        JSONArray hot = new JSONArray();
        for (JSONObject product : products()) {
            JSONObject h = new JSONObject(true);
            h.put("itemType", 0);
            h.put("id", product.getString("id"));
            h.put("logo", "");
            h.put("title", product.getString("title"));
            h.put("sub_title", product.getString("sub_title"));
            h.put("interest", product.getString("interest"));
            h.put("limit", product.getString("limit"));
            h.put("tag", "");
            h.put("jump", product.getString("jump"));
            hot.add(h);
        }
        data.put("super_list", hot);
        return data;
    }

    /** The loan products offered (id, title, sub_title, interest, limit, jump). */
    static List<JSONObject> products() {
        List<JSONObject> list = new ArrayList<>();
        String[][] rows = {{"1", "极速贷", "最快3分钟到账", "日息0.05%", "最高5000元"},
                {"2", "分期贷", "按月分期还款", "月息0.8%", "最高20000元"}};
        for (String[] row : rows) {
            JSONObject p = new JSONObject(true);
            p.put("id", row[0]);
            p.put("title", row[1]);
            p.put("sub_title", row[2]);
            p.put("interest", row[3]);
            p.put("limit", row[4]);
            p.put("jump", "{\"type\":2103,\"url\":\"" + h5("product?id=" + row[0]) + "\"}");
            list.add(p);
        }
        return list;
    }

    /**
     * calendar(unique_id): the reminder of the next instalment due (unique_id names loan and
     * instalment, so the app adds each once; times in seconds); an empty reminder when nothing is
     * due.
     */
    private synchronized Object calendar(Call call) throws Fail {
        Account account = account(call.needUser());
        JSONObject data = new JSONObject(true);
        Loan next = null;
        for (Loan loan : account.loans) {
            if (loan.status == REPAYING && (next == null || loan.due(loan.paidStages) < next.due(next.paidStages))) {
                next = loan;
            }
        }
        if (next == null) {
            data.put("unique_id", "");
            return data;
        }
        long due = next.due(next.paidStages);
        data.put("cid", next.id);
        data.put("unique_id", "loan" + next.id + "-" + (next.paidStages + 1));
        data.put("title", "还款提醒");
        data.put("description", "借款" + next.money + "元第" + (next.paidStages + 1) + "期今日到期，应还"
                + (next.money / next.stages()) + "元");
        data.put("location", "");
        data.put("start_time", due / 1000);
        data.put("end_time", due / 1000 + 3600);
        data.put("minutes", 60);
        return data;
    }

    private static JSONObject voucherJson(Coupon voucher) {
        JSONObject v = new JSONObject(true);
        v.put("coupon_id", voucher.id);
        v.put("coupon_name", voucher.title);
        v.put("coupon_name2", "还款抵扣券");
        v.put("title", voucher.title);
        v.put("main_title", voucher.title);
        v.put("sub_title", "还款时抵扣" + voucher.amount + "元");
        v.put("amount", voucher.amount);
        v.put("loan_amount", "任意借款可用");
        v.put("loan_term", "任意期限");
        v.put("time", voucher.usedOn == null ? "" : voucher.usedOn);
        v.put("status", voucher.state);
        v.put("use_case", "3");
        v.put("color", "");
        v.put("color_shang", "");
        return v;
    }

    /** creditLoanRepayGetCoupon: the first usable cash voucher, or nothing. */
    private synchronized Object repayVoucher(Call call) throws Fail {
        for (Coupon voucher : account(call.needUser()).vouchers) {
            if ("0".equals(voucher.state)) {
                return voucherJson(voucher);
            }
        }
        return null;
    }

    /** creditMyCouponList: all the user's cash vouchers. */
    private synchronized Object vouchers(Call call) throws Fail {
        JSONArray items = new JSONArray();
        for (Coupon voucher : account(call.needUser()).vouchers) {
            items.add(voucherJson(voucher));
        }
        JSONObject data = new JSONObject(true);
        data.put("item", items);
        return data;
    }

    private Coupon voucher(Account account, String id) throws Fail {
        for (Coupon voucher : account.vouchers) {
            if (voucher.id.equals(id)) {
                return voucher;
            }
        }
        throw new Fail(Fail.ERROR, "该优惠券不存在");
    }

    /** creditGetUserLoanList(coupon_id): the loans being repaid that the voucher can go to. */
    private synchronized Object repayableLoans(Call call) throws Fail {
        Account account = account(call.needUser());
        voucher(account, call.required("coupon_id", "请选择优惠券"));
        JSONArray items = new JSONArray();
        for (Loan loan : account.loans) {
            if (loan.status == REPAYING) {
                JSONObject o = new JSONObject(true);
                o.put("order_id", String.valueOf(loan.id));
                o.put("total_money_name", "借款" + loan.money + "元");
                o.put("total_money_time", date(loan.created, "yyyy-MM-dd"));
                o.put("plan_repayment_time", date(loan.due(loan.paidStages), "yyyy-MM-dd"));
                o.put("true_total_money", loan.owed());
                items.add(o);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("item", items);
        return data;
    }

    /** creditCouponDeductible(coupon_id, repay_id): takes the voucher off that loan's debt. */
    private synchronized Object useVoucher(Call call) throws Fail {
        Account account = account(call.needUser());
        Coupon voucher = voucher(account, call.required("coupon_id", "请选择优惠券"));
        if (!"0".equals(voucher.state)) {
            throw new Fail(Fail.ERROR, "该优惠券已使用或已过期");
        }
        String repayId = call.required("repay_id", "请选择还款订单");
        for (Loan loan : account.loans) {
            if (String.valueOf(loan.id).equals(repayId) && loan.status == REPAYING) {
                deduct(voucher, loan);
                JSONObject data = new JSONObject(true);
                data.put("item", h5("repay?id=" + loan.id));
                return data;
            }
        }
        throw new Fail(Fail.ERROR, "还款订单不存在");
    }

    /** Takes the voucher off what the loan owes and marks it used. */
    private static void deduct(Coupon voucher, Loan loan) {
        loan.deducted += Math.min(voucher.amount, loan.owed());
        voucher.state = "1";
        voucher.usedOn = date(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    static final int[] AMOUNTS = {1000, 2000, 3000, 5000};
    static final int[] PERIODS = {7, 14, 30, 90};
    static final String[] PURPOSES = {"日常消费", "装修", "教育", "旅游"};

    /**
     * creditAppIndex: the loan home feed: one card (item type 2) per loan product; type 0 (log in
     * first) for a guest, 5 (ask for the loan) for a user. Product 1 is a short loan (loan type
     * 3), product 2 an instalment loan (loan type 1).
     */
    private synchronized Object loanHome(Call call) {
        boolean user = call.user() != null;
        JSONArray cards = new JSONArray();
        int position = 0;
        for (JSONObject product : products()) {
            JSONObject card = new JSONObject(true);
            card.put("itemType", 2);
            card.put("position", position++);
            card.put("type", user ? 5 : 0);
            card.put("loanType", "1".equals(product.getString("id")) ? 3 : 1);
            card.put("title", product.getString("title"));
            card.put("subtitle", product.getString("sub_title"));
            card.put("loan_amount", product.getString("limit"));
            card.put("amount_days", "1".equals(product.getString("id")) ? "7-30天" : "3-12期");
            card.put("apr", product.getString("interest"));
            card.put("location", "");
            card.put("bottomPadding", 5);
            cards.add(card);
        }
        JSONObject data = new JSONObject(true);
        data.put("loan_list", cards);
        return data;
    }

    /** Refuses a new loan while one is repaid (6 short, 5 long) or personal info is missing (1004). */
    private void checkCanLend(UserArea.User user, int loanType) throws Fail {
        for (Loan loan : account(user).loans) {
            if (loan.status == REPAYING || loan.status == APPLIED) {
                throw loanType == 3 ? new Fail("6", "您有一笔借款正在还款中，请还款后再借")
                        : new Fail("5", "您有一笔分期借款正在还款中");
            }
        }
        if (server.cc().cert(user).personal.isEmpty()) {
            throw new Fail("1004", "请先完善个人信息");
        }
    }

    private static int pick(int wanted, int[] allowed) {
        for (int value : allowed) {
            if (value == wanted) {
                return value;
            }
        }
        return allowed[0];
    }

    /**
     * creditLoanGetConfirmLoan(money, period, loanType, purposeId, location, coupon_id): the loan
     * terms for the amount and period asked (the first allowed when 0 or not offered; the amounts
     * offered are listed in fen): fee 5%, the amount paid out, the repayment plan, whether a trade
     * password is set, and the user's usable cash vouchers with the one chosen among them.
     */
    private synchronized Object confirmLoan(Call call) throws Fail {
        UserArea.User user = call.needUser();
        int loanType = call.integer("loanType", 3);
        checkCanLend(user, loanType);
        int money = pick(call.integer("money", 0), AMOUNTS);
        int period = pick(call.integer("period", 0), PERIODS);
        String purposeId = call.str("purposeId", "1");
        JSONObject bean = new JSONObject(true);
        bean.put("title", loanType == 3 ? "极速贷" : "分期贷");
        bean.put("money", String.valueOf(money));
        JSONArray moneys = new JSONArray();
        for (int a : AMOUNTS) {
            moneys.add(String.valueOf(a * 100));
        }
        bean.put("money_list", moneys);
        bean.put("period", period);
        JSONArray periods = new JSONArray();
        for (int d : PERIODS) {
            JSONObject o = new JSONObject(true);
            o.put("period", d);
            o.put("period_text", d + "天");
            periods.add(o);
        }
        bean.put("period_list", periods);
        bean.put("purposeId", purposeId);
        JSONArray purposes = new JSONArray();
        for (int i = 0; i < PURPOSES.length; i++) {
            JSONObject o = new JSONObject(true);
            o.put("purposeId", String.valueOf(i + 1));
            o.put("name", PURPOSES[i]);
            purposes.add(o);
        }
        bean.put("purpose_list", purposes);
        bean.put("loanType", loanType);
        bean.put("location", call.str("location", ""));
        bean.put("card_type", 1);
        bean.put("extend", 0);
        bean.put("bank_and_card", "招商银行(尾号8888)");
        int fee = money * 5 / 100;
        bean.put("counter_fee", fee + ".00");
        bean.put("counter_fee_tips", "服务费为借款金额的5%");
        bean.put("true_money", (money - fee) + ".00");
        bean.put("explain", "到账金额<font color='#ff8003'>" + (money - fee) + ".00</font>元");
        bean.put("is_stage", loanType == 3 ? 2 : 1);
        bean.put("fee_type", 0);
        bean.put("needQuota", 0);
        bean.put("real_pay_pwd_status", user.payPassword == null ? 0 : 1);
        JSONArray coupons = new JSONArray();
        String asked = call.str("coupon_id", "");
        String couponId = "";
        for (Coupon voucher : account(user).vouchers) {
            if ("0".equals(voucher.state)) {
                JSONObject o = new JSONObject(true);
                o.put("coupon_id", voucher.id);
                o.put("title", voucher.title);
                o.put("sub_msg", "还款时抵扣" + voucher.amount + "元");
                coupons.add(o);
                couponId = voucher.id.equals(asked) ? voucher.id : couponId;
            }
        }
        bean.put("coupon_id", couponId);
        bean.put("coupon_list", coupons);
        bean.put("hide_coupon_list", coupons.isEmpty() ? 1 : 0);
        bean.put("all_late_free", "0.00");
        bean.put("all_late_free_tips", "");
        bean.put("original_all_late_free", "0.00");
        Loan plan = new Loan(0, money, period, purposeId, null, System.currentTimeMillis());
        bean.put("repay_plan", money + ".00");
        JSONArray planList = new JSONArray();
        for (int n = 0; n < plan.stages(); n++) {
            JSONObject o = new JSONObject(true);
            o.put("title", "第" + (n + 1) + "期");
            o.put("money", (money / plan.stages()) + ".00");
            o.put("date", date(plan.due(n), "yyyy-MM-dd"));
            planList.add(o);
        }
        bean.put("repay_plan_list", planList);
        JSONArray process = new JSONArray();
        for (String[] step : new String[][]{{"提交申请", "填写借款信息"}, {"审核", "最快3分钟"}, {"放款", "到账银行卡"}}) {
            JSONObject o = new JSONObject(true);
            o.put("title", step[0]);
            o.put("content", step[1]);
            process.add(o);
        }
        bean.put("loanProcess", process);
        bean.put("url_one_text", "《借款协议》");
        bean.put("url_one", h5("loan_agreement"));
        bean.put("url_two_text", "");
        bean.put("url_two", "");
        bean.put("url_three_text", "");
        bean.put("url_three", "");
        JSONObject data = new JSONObject(true);
        data.put("url", "");
        data.put("item", bean);
        return data;
    }

    /**
     * creditLoanApplyLoan(money, period, pay_password, loanType, purposeId, coupon_id): checks the
     * trade password (code 3 when wrong, so the app offers to enter it again) and records the
     * application, taking a usable cash voucher it names off what it owes; no apply_url, so the
     * app shows its own success dialog.
     */
    private synchronized Object applyLoan(Call call) throws Fail {
        UserArea.User user = call.needUser();
        int loanType = call.integer("loanType", 3);
        checkCanLend(user, loanType);
        if (user.payPassword == null) {
            throw new Fail("2106", "请先设置交易密码");
        }
        if (!user.payPassword.equals(call.str("pay_password"))) {
            throw new Fail("3", "交易密码错误");
        }
        int money = pick(call.integer("money", 0), AMOUNTS);
        int period = pick(call.integer("period", 0), PERIODS);
        Loan loan = new Loan(nextId++, money, period, call.str("purposeId", "1"), call.str("coupon_id"),
                System.currentTimeMillis());
        account(user).loans.add(loan);
        for (Coupon voucher : account(user).vouchers) {
            if (voucher.id.equals(loan.couponId) && "0".equals(voucher.state)) {
                deduct(voucher, loan);
            }
        }
        JSONObject item = new JSONObject(true);
        item.put("apply_url", "");
        JSONObject data = new JSONObject(true);
        data.put("item", item);
        return data;
    }

    /** Smallest balance (fen) that can be withdrawn. */
    static final int MIN_WITHDRAW = 1000;

    private static String yuan(int fen) {
        return String.format(Locale.US, "%d.%02d", fen / 100, fen % 100);
    }

    /**
     * Redpacket: the cash red envelope balance (rewards less withdrawals), the total earned, and
     * whether the balance can be withdrawn (at least MIN_WITHDRAW), with the withdrawal steps and
     * the rules.
     */
    private synchronized Object envelope(Call call) throws Fail {
        int earned = 0;
        int balance = 0;
        for (EnvelopeRecord record : account(call.needUser()).envelope) {
            earned += record.type == 1 ? record.fen : 0;
            balance += record.type == 1 ? record.fen : -record.fen;
        }
        JSONObject data = new JSONObject(true);
        data.put("amount_can_pop", yuan(balance));
        data.put("amount_history", yuan(earned));
        data.put("pop_status", balance >= MIN_WITHDRAW);
        JSONArray steps = new JSONArray();
        steps.add("关注微信公众号");
        steps.add("在公众号中绑定手机号");
        steps.add("点击\"提现\"领取现金红包");
        data.put("pop_desc", steps);
        JSONArray rules = new JSONArray();
        rules.add("余额满" + yuan(MIN_WITHDRAW) + "元可提现");
        rules.add("处于逾期状态的用户需要先还款才可提现");
        data.put("tip_desc", rules);
        return data;
    }

    /** RedpacketList(page from 0, type 0 rewards / 1 withdrawals): records, newest first, 20 a page. */
    private synchronized Object envelopeRecords(Call call) throws Fail {
        int wanted = call.integer("type", 0) == 0 ? 1 : 2;
        List<EnvelopeRecord> records = new ArrayList<>();
        for (EnvelopeRecord record : account(call.needUser()).envelope) {
            if (record.type == wanted) {
                records.add(0, record);
            }
        }
        int page = Math.max(0, call.integer("page", 0));
        JSONArray list = new JSONArray();
        for (EnvelopeRecord record : Call.pageOf(records, page + 1, 20)) {
            JSONObject o = new JSONObject(true);
            o.put("title", record.title);
            o.put("time", date(record.time, "yyyy-MM-dd HH:mm"));
            o.put("money", (record.type == 1 ? "+" : "-") + yuan(record.fen));
            o.put("statusText", record.type == 1 ? "已到账" : "已提现");
            o.put("status", record.type);
            list.add(o);
        }
        return list;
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
