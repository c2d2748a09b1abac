// Part of the stand-in for the product's back end: the certification centre (personal info,
// contacts, bank cards, work info, face/OCR).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Certification centre, per user (by uid): emergency contacts, work info, personal info and the
 * credit limit they earn. Each saved step raises the limit a user can reach ({@link #reachable});
 * the header shows the limit last granted by the update call. Also the Sesame (Zhima)
 * authorization url, the BaiRong anti-fraud reports the app sends, and the sign a WeBank face/OCR
 * run starts with.
 */
public class CcArea {
    static final String[] LINEAL = {"父亲", "母亲", "配偶", "子女"};
    static final String[] OTHER = {"同事", "朋友", "同学", "其他"};
    static final String[] WORK_TYPES = {"上班族", "个体户", "自由职业", "学生"};
    static final String[] PERIODS = {"半年以内", "半年到一年", "一到三年", "三年以上"};

    private final StubServer server;
    private final Map<Integer, Cert> certs = new HashMap<>();
    private final List<JSONObject> bairongReports = new ArrayList<>();
    private int nextSignOrder = 1;

    /** A user's certification state. */
    public static class Cert {
        /** Emergency contacts: null until saved. */
        public JSONObject contacts;
        /** Work info: null until saved. */
        public JSONObject work;
        /** Personal info fields by key: empty until saved. */
        public final Map<String, String> personal = new LinkedHashMap<>();
        /** Personal info given to each partner (by the partner param of the open platform). */
        public final Map<String, Map<String, String>> partners = new HashMap<>();
        /** The housing-fund account authorised (city website and account), null until then. */
        public JSONObject houseFund;
        /** Supporting photos uploaded, by upload type ("1" ID card ... "6" work badge ...). */
        public final Map<String, java.util.List<byte[]>> pictures = new HashMap<>();
        /** Last Moxie collection status reported per kind ("bills", "alipay"): the SDK's code. */
        public final Map<String, Integer> moxie = new HashMap<>();
        /** The IceKredit token last issued, and whether its Alipay authorisation was reported. */
        public String iceKreditToken;
        public boolean alipayAuthorised;
        /** The limit granted by the last update (0 = none yet). */
        public int limit;
    }

    CcArea(StubServer server) {
        this.server = server;
        server.register("creditCardGetContacts", this::getContacts);
        server.register("creditCardSaveContacts", this::saveContacts);
        server.register("creditCardGetWorkInfo", this::getWork);
        server.register("creditCardSaveWorkInfo", this::saveWork);
        server.register("creditCardGetCardInfo", this::limits);
        server.register("creditCardGetVerificationInfo", this::verification);
        server.register("creditUpdateAuthLimitUrl", this::updateLimit);
        server.register("creditCardGetPersonInfo", this::getPersonal);
        server.register("creditCardSavePersonInfo", this::savePersonal);
        server.register("creditInfoSavePersonInfo", this::savePersonal);
        server.register("OpenApiGetPersonInfo", this::getPartnerPersonal);
        server.register("creditCardHouseFundLoginMethods", this::houseFundWays);
        server.register("creditPictureGetPicList", this::pictures);
        server.register("creditInfoMoxieCreditTask", call -> moxie(call, "bills"));
        server.register("creditInfoGetIceKreditToken", this::iceKreditToken);
        server.register("creditInfoChangeAlipayStatus", this::iceKreditDone);
        server.register("creditInfoMoxieAlipayTask", call -> moxie(call, "alipay"));
        server.register("creditPictureUploadImage", this::uploadPicture);
        server.register("creditInfoSubmitHouseFundReq", this::houseFundSubmit);
        server.register("OpenApiSavePersonInfo", this::savePartnerPersonal);
        server.register("creditZmVerifyUrl", this::zhimaUrl);
        server.register("BrSdk", this::bairong);
        server.register("wbFaceOcrSign", this::wbSign);
    }

    // ---- accessors for tests ----

    public synchronized Cert cert(UserArea.User user) {
        Cert cert = certs.get(user.uid);
        if (cert == null) {
            cert = new Cert();
            certs.put(user.uid, cert);
        }
        return cert;
    }

    /** Contacts as if saved before (relations are indexes + 1 of the lists). */
    public synchronized void contacts(UserArea.User user, String name, String mobile, int relation,
                                      String name2, String mobile2, int relation2) {
        JSONObject c = new JSONObject(true);
        c.put("name", name);
        c.put("mobile", mobile);
        c.put("type", relation);
        c.put("name_spare", name2);
        c.put("mobile_spare", mobile2);
        c.put("relation_spare", relation2);
        cert(user).contacts = c;
    }

    /** The highest limit the steps done so far allow: 2000 plus 2000 per step. */
    public synchronized int reachable(UserArea.User user) {
        Cert cert = cert(user);
        int steps = (cert.contacts != null ? 1 : 0) + (cert.work != null ? 1 : 0) + (cert.personal.isEmpty() ? 0 : 1);
        return 2000 + 2000 * steps;
    }

    // ---- endpoints ----

    private static JSONArray relations(String[] names) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            JSONObject r = new JSONObject(true);
            r.put("type", i + 1);
            r.put("name", names[i]);
            list.add(r);
        }
        return list;
    }

    /**
     * creditCardGetContacts: the saved contacts and both relation lists; special 1 (with the loan
     * page) while a loan application waits for this step.
     */
    private synchronized Object getContacts(Call call) throws Fail {
        UserArea.User user = call.needUser();
        JSONObject c = cert(user).contacts;
        JSONObject item = new JSONObject(true);
        item.put("lineal_name", c == null ? "" : c.getString("name"));
        item.put("lineal_mobile", c == null ? "" : c.getString("mobile"));
        item.put("lineal_relation", c == null ? 0 : c.getIntValue("type"));
        item.put("lineal_list", relations(LINEAL));
        item.put("other_name", c == null ? "" : c.getString("name_spare"));
        item.put("other_mobile", c == null ? "" : c.getString("mobile_spare"));
        item.put("other_relation", c == null ? 0 : c.getIntValue("relation_spare"));
        item.put("other_list", relations(OTHER));
        boolean waiting = false;
        for (MoneyArea.Loan loan : server.money().account(user).loans) {
            waiting |= loan.status == MoneyArea.APPLIED;
        }
        item.put("special", c == null && waiting ? 1 : 0);
        item.put("url", MoneyArea.h5("loan_status"));
        JSONObject data = new JSONObject(true);
        data.put("item", item);
        return data;
    }

    /** creditCardSaveContacts(name, mobile, type, name_spare, mobile_spare, relation_spare). */
    private synchronized Object saveContacts(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String mobile = call.required("mobile", "请选择直系亲属紧急联系人");
        String mobile2 = call.required("mobile_spare", "请选择其他联系人");
        if (mobile.equals(mobile2)) {
            throw new Fail(Fail.ERROR, "紧急联系人号码重复");
        }
        int type = call.integer("type", 0);
        int spare = call.integer("relation_spare", 0);
        if (type < 1 || type > LINEAL.length || spare < 1 || spare > OTHER.length) {
            throw new Fail(Fail.ERROR, "请选择联系人关系");
        }
        contacts(user, call.str("name", ""), mobile, type, call.str("name_spare", ""), mobile2, spare);
        call.message("保存成功");
        return "";
    }

    private static JSONArray options(String[] names, String idKey) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            JSONObject o = new JSONObject(true);
            o.put("name", names[i]);
            o.put(idKey, i + 1);
            if ("work_type_id".equals(idKey)) {
                // only an employee (id 1) gives company details
                o.put("work_type", i == 0 ? 1 : 2);
            }
            list.add(o);
        }
        return list;
    }

    /** creditCardGetWorkInfo: the saved work info with the work type, tenure and payday lists. */
    private synchronized Object getWork(Call call) throws Fail {
        JSONObject w = cert(call.needUser()).work;
        JSONObject item = new JSONObject(true);
        int typeId = w == null ? 0 : w.getIntValue("company_worktype");
        item.put("company_worktype", typeId == 1 ? 1 : typeId == 0 ? 0 : 2);
        item.put("company_worktype_id", typeId);
        item.put("company_worktype_list", options(WORK_TYPES, "work_type_id"));
        for (String key : new String[]{"company_name", "company_phone", "company_address",
                "company_address_distinct", "company_payday"}) {
            item.put(key, w == null ? "" : w.getString(key));
        }
        item.put("company_period", w == null ? 0 : w.getIntValue("company_period"));
        item.put("company_period_list", options(PERIODS, "entry_time_type"));
        JSONArray paydays = new JSONArray();
        for (int d = 1; d <= 31; d++) {
            paydays.add(d + "号");
        }
        item.put("company_payday_list", paydays);
        JSONObject data = new JSONObject(true);
        data.put("item", item);
        return data;
    }

    /** creditCardSaveWorkInfo: keeps the work info; an employee must give company name and phone. */
    private synchronized Object saveWork(Call call) throws Fail {
        UserArea.User user = call.needUser();
        int typeId = call.integer("company_worktype", 0);
        if (typeId < 1 || typeId > WORK_TYPES.length) {
            throw new Fail(Fail.ERROR, "请选择工作类型");
        }
        JSONObject w = new JSONObject(true);
        w.put("company_worktype", typeId);
        if (typeId == 1) {
            w.put("company_name", call.required("company_name", "请输入单位名称"));
            w.put("company_phone", call.required("company_phone", "请输入单位电话"));
            w.put("company_address", call.str("company_address", ""));
            w.put("company_address_distinct", call.str("company_address_distinct", ""));
            w.put("company_payday", call.str("company_payday", ""));
            w.put("company_period", call.integer("company_period", 0));
        }
        cert(user).work = w;
        return "";
    }

    /**
     * creditCardGetCardInfo: the limits one can apply for (2000..10000 by 1000), lock "0" for
     * those the steps done allow, "1" for the others; url takes the amount appended.
     */
    private synchronized Object limits(Call call) throws Fail {
        int reachable = reachable(call.needUser());
        JSONArray list = new JSONArray();
        for (int amount = 2000; amount <= 10000; amount += 1000) {
            JSONObject a = new JSONObject(true);
            a.put("amount", String.valueOf(amount));
            a.put("lock", amount <= reachable ? "0" : "1");
            list.add(a);
        }
        JSONObject item = new JSONObject(true);
        item.put("amount_list", list);
        item.put("url", MoneyArea.h5("lift_limit?amount="));
        JSONObject data = new JSONObject(true);
        data.put("item", item);
        return data;
    }

    private static JSONObject authItem(String title, boolean complete, String jump) {
        JSONObject style = new JSONObject(true);
        style.put("type", 1);
        style.put("icon", "");
        style.put("title", title);
        style.put("tips", complete ? "已完成" : "未完成");
        JSONObject operate = new JSONObject(true);
        operate.put("jump", jump);
        JSONObject item = new JSONObject(true);
        item.put("complete", complete ? 1 : 0);
        item.put("style", style);
        item.put("operate", operate);
        return item;
    }

    private static JSONObject group(String title, String tips, JSONObject... items) {
        JSONObject header = new JSONObject(true);
        header.put("icon", "");
        header.put("title", title);
        header.put("sub_title", "");
        header.put("tips", tips);
        JSONObject group = new JSONObject(true);
        group.put("groupheader", header);
        JSONArray list = new JSONArray();
        for (JSONObject item : items) {
            list.add(item);
        }
        group.put("auth_items", list);
        return group;
    }

    /**
     * creditCardGetVerificationInfo(verify_type): the header (status 2 with the granted limit once
     * updated, else 0) and three groups of steps, each with its state and router jump.
     */
    private synchronized Object verification(Call call) throws Fail {
        Cert cert = cert(call.needUser());
        JSONObject header = new JSONObject(true);
        header.put("status", cert.limit > 0 ? 2 : 0);
        header.put("title", "可用额度(元)");
        header.put("amount", String.valueOf(cert.limit));
        header.put("jump", "");
        header.put("jump_tips", "");
        header.put("showProgress", false);
        JSONObject data = new JSONObject(true);
        data.put("header", header);
        data.put("title", "认证中心");
        data.put("isShowUpdateBtn", 1);
        data.put("refresh_time", 0);
        data.put("baseOne_authinfo", group("基础认证", "完成可获得额度",
                authItem("个人信息", !cert.personal.isEmpty(), "{\"type\":1001}"),
                authItem("紧急联系人", cert.contacts != null, "")));
        data.put("baseTwo_authinfo", group("工作认证", "",
                authItem("工作信息", cert.work != null, "{\"type\":4004}")));
        data.put("plus_authinfo", group("加分认证", "提高额度",
                authItem("公积金", false, "{\"type\":4005}")));
        return data;
    }

    static final String[] MARRIAGE = {"未婚", "已婚", "离异"};

    private static JSONObject personRow(int type, String name, String param, String value, String selectId,
                                        String[] options, boolean optional) {
        JSONObject style = new JSONObject(true);
        style.put("type", type);
        style.put("name", name);
        style.put("value", value);
        style.put("requestParam", param);
        style.put("selectId", selectId);
        style.put("defSelectId", "");
        style.put("hint", "");
        style.put("address", false);
        style.put("optional", optional);
        if (options != null) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < options.length; i++) {
                JSONObject o = new JSONObject(true);
                o.put("selectId", String.valueOf(i + 1));
                o.put("selectName", options[i]);
                list.add(o);
            }
            style.put("list", list);
        }
        JSONObject item = new JSONObject(true);
        item.put("style", style);
        return item;
    }

    /**
     * creditCardGetPersonInfo: the personal info rows (face and ID card pictures 1140-1142, name,
     * ID number, marriage choice, optional QQ) filled from what was saved; real_verify_status 1
     * once a name and ID number are saved.
     */
    private synchronized Object getPersonal(Call call) throws Fail {
        Map<String, String> p = cert(call.needUser()).personal;
        JSONArray items = new JSONArray();
        items.add(personRow(1140, "人脸识别", "face", p.getOrDefault("face", ""), "", null, false));
        items.add(personRow(1141, "身份证正面", "id_front", p.getOrDefault("id_front", ""), "", null, false));
        items.add(personRow(1142, "身份证反面", "id_back", p.getOrDefault("id_back", ""), "", null, false));
        items.add(personRow(3, "姓名", "name", p.getOrDefault("name", ""), "", null, false));
        items.add(personRow(3, "身份证号", "id_number", p.getOrDefault("id_number", ""), "", null, false));
        String marriage = p.getOrDefault("marriage", "1");
        items.add(personRow(4, "婚姻状况", "marriage", MARRIAGE[Integer.parseInt(marriage) - 1], marriage, MARRIAGE, false));
        items.add(personRow(5, "QQ", "qq", p.getOrDefault("qq", ""), "", null, true));
        JSONObject data = new JSONObject(true);
        data.put("real_verify_status", p.containsKey("name") && p.containsKey("id_number") ? 1 : 0);
        data.put("wBOcr", false);
        data.put("items", items);
        return data;
    }

    static final String[] PERSON_FIELDS = {"face", "id_front", "id_back", "name", "id_number", "marriage", "qq"};

    /**
     * creditCardSavePersonInfo / creditInfoSavePersonInfo(the rows' fields: name, id_number,
     * marriage, ...): keeps them; a name and an 18-character ID number are required.
     */
    private synchronized Object savePersonal(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String name = call.required("name", "请输入姓名");
        if (call.str("id_number", "").trim().length() != 18) {
            throw new Fail(Fail.ERROR, "请输入正确的身份证号");
        }
        Map<String, String> personal = cert(user).personal;
        for (String key : PERSON_FIELDS) {
            if (call.str(key) != null) {
                personal.put(key, call.str(key));
            }
        }
        user.realname = name;
        return "";
    }

    private Map<String, String> partner(Call call) throws Fail {
        Cert cert = cert(call.needUser());
        String partner = call.required("partner", "合作方参数缺失");
        Map<String, String> fields = cert.partners.get(partner);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            cert.partners.put(partner, fields);
        }
        return fields;
    }

    /**
     * OpenApiGetPersonInfo(partner, ...): the rows a partner loan asks for (face and ID card
     * pictures, name, ID number, and monthly income with its hint), filled from what was given to
     * that partner.
     */
    private synchronized Object getPartnerPersonal(Call call) throws Fail {
        Map<String, String> p = partner(call);
        JSONArray items = new JSONArray();
        items.add(personRow(1140, "人脸识别", "face", p.getOrDefault("face", ""), "", null, false));
        items.add(personRow(1141, "身份证正面", "id_front", p.getOrDefault("id_front", ""), "", null, false));
        items.add(personRow(1142, "身份证反面", "id_back", p.getOrDefault("id_back", ""), "", null, false));
        items.add(personRow(3, "姓名", "name", p.getOrDefault("name", ""), "", null, false));
        items.add(personRow(3, "身份证号", "id_number", p.getOrDefault("id_number", ""), "", null, false));
        JSONObject income = personRow(5, "月收入", "income", p.getOrDefault("income", ""), "", null, false);
        income.getJSONObject("style").put("hint", "请输入月收入(元)");
        items.add(income);
        JSONObject data = new JSONObject(true);
        data.put("real_verify_status", p.containsKey("name") ? 1 : 0);
        data.put("item", items);
        return data;
    }

    /** OpenApiSavePersonInfo(partner, name, id_number, income, ...): keeps them for that partner. */
    private synchronized Object savePartnerPersonal(Call call) throws Fail {
        Map<String, String> p = partner(call);
        call.required("name", "请输入姓名");
        if (call.str("id_number", "").trim().length() != 18) {
            throw new Fail(Fail.ERROR, "请输入正确的身份证号");
        }
        for (String key : new String[]{"face", "id_front", "id_back", "name", "id_number", "income"}) {
            if (call.str(key) != null) {
                p.put(key, call.str(key));
            }
        }
        return "";
    }

    /** Housing-fund cities: province, city, website and its login methods (desc, type). */
    static final String[][] FUND_CITIES = {{"上海", "上海", "shanghai"}, {"广东", "深圳", "shenzhen"}};

    private static JSONObject fundField(String code, String name, String type) {
        JSONObject f = new JSONObject(true);
        f.put("code", code);
        f.put("name", name);
        f.put("type", type);
        f.put("grab", 0);
        return f;
    }

    /**
     * creditCardHouseFundLoginMethods: the user's masked name and ID number and, per province and
     * city, the login methods with the fields each asks for.
     */
    private synchronized Object houseFundWays(Call call) throws Fail {
        Map<String, String> p = cert(call.needUser()).personal;
        JSONArray provinces = new JSONArray();
        for (String[] c : FUND_CITIES) {
            JSONArray ways = new JSONArray();
            JSONObject account = new JSONObject(true);
            account.put("desc", "公积金账号登录");
            account.put("sort", "1");
            account.put("type", "account");
            account.put("website", c[2]);
            JSONArray fields = new JSONArray();
            fields.add(fundField("username", "公积金账号", "text"));
            fields.add(fundField("password", "密码", "password"));
            account.put("field", fields);
            ways.add(account);
            JSONObject city = new JSONObject(true);
            city.put("name", c[1]);
            city.put("login_info", ways);
            JSONArray cities = new JSONArray();
            cities.add(city);
            JSONObject province = new JSONObject(true);
            province.put("province_name", c[0]);
            province.put("citys", cities);
            provinces.add(province);
        }
        JSONObject data = new JSONObject(true);
        data.put("user_name", p.getOrDefault("name", ""));
        data.put("id_card_num", p.getOrDefault("id_number", ""));
        data.put("city_info", provinces);
        return data;
    }

    /**
     * creditInfoSubmitHouseFundReq(postInfo JSON: website, type, the method's fields): records the
     * authorised account; code -1 (shown on the form) when a field is missing.
     */
    private synchronized Object houseFundSubmit(Call call) throws Fail {
        UserArea.User user = call.needUser();
        Object info = call.json("postInfo");
        if (!(info instanceof JSONObject)) {
            throw new Fail("-1", "参数错误");
        }
        JSONObject post = (JSONObject) info;
        for (String key : new String[]{"website", "username", "password"}) {
            String value = post.getString(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail("-1", "请填写完整的登录信息");
            }
        }
        JSONObject fund = new JSONObject(true);
        fund.put("website", post.getString("website"));
        fund.put("username", post.getString("username"));
        cert(user).houseFund = fund;
        call.message("公积金授权已提交，正在采集数据");
        return "";
    }

    /** Titles of the photo kinds by upload type; others are "其他证明". */
    static String pictureTitle(String type) {
        switch (type) {
            case "1":
                return "身份证照片";
            case "6":
                return "工牌照片";
            default:
                return "其他证明";
        }
    }

    /**
     * creditPictureGetPicList(type): the title, the notice, at most 3 photos, and those uploaded
     * for that type (each served at /img/pic-&lt;uid&gt;-&lt;type&gt;-&lt;n&gt;).
     */
    private synchronized Object pictures(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String type = call.str("type", "1");
        java.util.List<byte[]> list = cert(user).pictures.getOrDefault(type, new java.util.ArrayList<>());
        JSONArray data = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject pic = new JSONObject(true);
            pic.put("id", i + 1);
            pic.put("pic_name", pictureTitle(type) + (i + 1));
            pic.put("url", "http://" + StubServer.HOST + ":" + StubServer.PORT + "/img/pic-" + user.uid + "-" + type + "-" + (i + 1));
            data.add(pic);
        }
        JSONObject item = new JSONObject(true);
        item.put("title", pictureTitle(type));
        item.put("notice", "请上传清晰的" + pictureTitle(type) + "，最多3张");
        item.put("max_pictures", 3);
        item.put("data", data);
        JSONObject result = new JSONObject(true);
        result.put("item", item);
        return result;
    }

    /** creditPictureUploadImage(type, attach file): keeps the photo; at most 3 per type. */
    private synchronized Object uploadPicture(Call call) throws Fail {
        UserArea.User user = call.needUser();
        byte[] photo = call.files().get("attach");
        if (photo == null || photo.length == 0) {
            throw new Fail(Fail.ERROR, "请选择图片");
        }
        String type = call.str("type", "1");
        java.util.List<byte[]> list = cert(user).pictures.computeIfAbsent(type, k -> new java.util.ArrayList<>());
        if (list.size() >= 3) {
            throw new Fail(Fail.ERROR, "已超过图片上传个数");
        }
        list.add(photo);
        return "http://" + StubServer.HOST + ":" + StubServer.PORT + "/img/pic-" + user.uid + "-" + type + "-" + list.size();
    }

    /**
     * creditInfoMoxieCreditTask / creditInfoMoxieAlipayTask(code, message): the status of a Moxie
     * collection as the SDK reported it (1 done, 2 importing, 0 failed, below 0 errors).
     */
    private synchronized Object moxie(Call call, String kind) throws Fail {
        UserArea.User user = call.needUser();
        cert(user).moxie.put(kind, call.integer("code", 0));
        return "";
    }

    /**
     * creditInfoGetIceKreditToken: a new IceKredit token for this user with the callback the SDK
     * reports to, and the partner and request ids.
     */
    private synchronized Object iceKreditToken(Call call) throws Fail {
        UserArea.User user = call.needUser();
        Cert cert = cert(user);
        cert.iceKreditToken = "ick-" + user.uid + "-" + System.nanoTime();
        JSONObject data = new JSONObject(true);
        data.put("token_id", cert.iceKreditToken);
        data.put("callBackUrl", MoneyArea.h5("icekredit_callback"));
        data.put("pid", "xyfq");
        data.put("rid", String.valueOf(user.uid));
        return data;
    }

    /** creditInfoChangeAlipayStatus: the app reports the IceKredit Alipay authorisation done. */
    private synchronized Object iceKreditDone(Call call) throws Fail {
        Cert cert = cert(call.needUser());
        if (cert.iceKreditToken == null) {
            throw new Fail(Fail.ERROR, "请先获取授权");
        }
        cert.alipayAuthorised = true;
        return "";
    }

    /** creditUpdateAuthLimitUrl: grants the reachable limit once a step is done. */
    private synchronized Object updateLimit(Call call) throws Fail {
        UserArea.User user = call.needUser();
        int reachable = reachable(user);
        if (reachable <= 2000) {
            throw new Fail(Fail.ERROR, "请先完成基础认证");
        }
        cert(user).limit = reachable;
        return "";
    }

    /** The BaiRong reports received (af_swift_number, event, uid), oldest first. */
    public synchronized List<JSONObject> bairongReports() {
        return new ArrayList<>(bairongReports);
    }

    /** creditZmVerifyUrl: the Sesame credit authorization page of the logged-in user ({url}). */
    private Object zhimaUrl(Call call) throws Fail {
        UserArea.User user = call.needUser();
        JSONObject data = new JSONObject(true);
        data.put("url", "http://" + StubServer.HOST + ":" + StubServer.PORT + "/h5/zmxy_auth?uid=" + user.uid);
        return data;
    }

    /** BrSdk(af_swift_number, event): keeps the report of a device check. */
    private Object bairong(Call call) throws Fail {
        JSONObject report = new JSONObject(true);
        report.put("af_swift_number", call.required("af_swift_number", "af_swift_number为空"));
        report.put("event", call.str("event", ""));
        UserArea.User user = call.user();
        report.put("uid", user == null ? 0 : user.uid);
        synchronized (this) {
            bairongReports.add(report);
        }
        return "";
    }

    /**
     * wbFaceOcrSign(mode FACE_LIVENESS / OCR_IDCARD[_FRONT|_BACK] / OCR_BANK): a new order number
     * and nonce for the caller, signed over appId, userId, nonce and order number.
     */
    private Object wbSign(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String mode = call.required("mode", "mode为空");
        String orderNo;
        synchronized (this) {
            orderNo = String.format("WB%s%06d", mode.startsWith("FACE") ? "F" : "O", nextSignOrder++);
        }
        String appId = "STUBWB01";
        String userId = "u" + user.uid;
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        JSONObject data = new JSONObject(true);
        data.put("appId", appId);
        data.put("userId", userId);
        data.put("nonce", nonce);
        data.put("orderNo", orderNo);
        data.put("sign", Integer.toHexString((appId + userId + nonce + orderNo).hashCode()));
        data.put("keyLicence", "");
        return data;
    }
}
