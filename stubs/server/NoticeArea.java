// Part of the stand-in for the product's back end: page pop-ups, the notification-guide notice,
// the analytics (BI) events and the Alipay links the app posts, the Weex page bundles; also the
// app's new-version packages.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Pop-ups of seed "popups" (each for one page type and audience "all", "guest" or "user"; shown
 * until the app reports its unique_id as seen in popJson), the notice lines of seed "noticeInfo",
 * the BI events received, the operation logs (creditInfoUploadLocation) and shared red packets
 * (creditUpdateRedPacket) reported, the web pages of seed "pages" (/h5/&lt;name&gt;, e.g. the
 * register protocol the config points at), Weex page bundles (/weex/&lt;name&gt;.js) and the
 * Alipay links the web view reports.
 */
public class NoticeArea {
    private final StubServer server;
    private final List<JSONObject> biEvents = new ArrayList<>();
    private final List<JSONObject> operationLogs = new ArrayList<>();
    private final List<JSONObject> sharedRedPackets = new ArrayList<>();
    private final List<String> alipayUris = new ArrayList<>();

    NoticeArea(StubServer server) {
        this.server = server;
        server.register("popAllBox", this::popups);
        server.register("popNoticeInfo", this::noticeInfo);
        server.register("BIDataStatistics", this::bi);
        server.register("h5", this::page);
        server.register("weex", this::weexBundle);
        server.register("creditInfoUploadLocation", this::operationLog);
        server.register("creditUpdateRedPacket", this::redPacketShared);
        server.register("apk", this::apk);
        server.register("uploadAlipayUri", this::alipayUri);
    }

    /** The operation logs received (type, longitude, latitude, time, uid), oldest first. */
    public synchronized List<JSONObject> operationLogs() {
        return new ArrayList<>(operationLogs);
    }

    /** The red packets / rate-up coupons reported as shared (pack_id, type, uid), oldest first. */
    public synchronized List<JSONObject> sharedRedPackets() {
        return new ArrayList<>(sharedRedPackets);
    }

    /** creditInfoUploadLocation(type, longitude, latitude, time): keeps an operation log. */
    private Object operationLog(Call call) throws Fail {
        JSONObject log = new JSONObject(true);
        call.required("type", "type为空");
        log.put("type", call.integer("type", 0));
        log.put("longitude", call.str("longitude", ""));
        log.put("latitude", call.str("latitude", ""));
        log.put("time", call.str("time", ""));
        UserArea.User user = call.user();
        log.put("uid", user == null ? 0 : user.uid);
        synchronized (this) {
            operationLogs.add(log);
        }
        return "";
    }

    /** creditUpdateRedPacket(pack_id, type 1 rate-up coupon / 2 red packet): the user shared it. */
    private Object redPacketShared(Call call) throws Fail {
        UserArea.User user = call.needUser();
        JSONObject shared = new JSONObject(true);
        shared.put("pack_id", call.required("pack_id", "红包不存在"));
        shared.put("type", call.integer("type", 0));
        shared.put("uid", user.uid);
        synchronized (this) {
            sharedRedPackets.add(shared);
        }
        return "";
    }

    /** The Alipay links reported so far, oldest first. */
    public synchronized List<String> alipayUris() {
        return new ArrayList<>(alipayUris);
    }

    /** uploadAlipayUri(uri): keeps the link the web view was asked to open. */
    private Object alipayUri(Call call) throws Fail {
        String uri = call.required("uri", "uri为空");
        synchronized (this) {
            alipayUris.add(uri);
        }
        return "";
    }

    /** The BI events posted so far (each the parsed biData), oldest first. */
    public synchronized List<JSONObject> biEvents() {
        return new ArrayList<>(biEvents);
    }

    /**
     * popAllBox(type, popJson): the pop-ups for that page type and the caller, in seed order, then
     * (page 0) a repay reminder per loan the caller is repaying, leaving out those whose unique_id
     * popJson records for their pop_type.
     */
    private Object popups(Call call) {
        int pageType = call.integer("type", 0);
        Object seen = call.json("popJson");
        boolean loggedIn = call.user() != null;
        JSONArray list = new JSONArray();
        for (Object o : server.seed().array("popups")) {
            JSONObject pop = (JSONObject) o;
            String audience = pop.getString("audience");
            if (pop.getIntValue("page") != pageType || pop.getIntValue("show_id") != 1
                    || ("guest".equals(audience) && loggedIn) || ("user".equals(audience) && !loggedIn)
                    || wasSeen(seen, pop)) {
                continue;
            }
            pop.remove("page");
            pop.remove("audience");
            list.add(pop);
        }
        // the main tab (page 0) reminds a user of each loan being repaid
        UserArea.User user = call.user();
        if (pageType == 0 && user != null) {
            for (MoneyArea.Loan loan : server.money().account(user).loans) {
                if (loan.status != MoneyArea.REPAYING) {
                    continue;
                }
                JSONObject pop = new JSONObject(true);
                pop.put("pop_type", 2);
                pop.put("show_id", 1);
                pop.put("unique_id", "repay-" + loan.id);
                pop.put("main_title", "还款提醒");
                pop.put("tip_text", "您有一笔借款待还" + loan.owed() + "元，请按时还款");
                pop.put("link_url", MoneyArea.h5("loan_status"));
                if (!wasSeen(seen, pop)) {
                    list.add(pop);
                }
            }
        }
        return list;
    }

    private static boolean wasSeen(Object seen, JSONObject pop) {
        if (!(seen instanceof JSONArray)) {
            return false;
        }
        for (Object o : (JSONArray) seen) {
            if (o instanceof JSONObject) {
                JSONObject record = (JSONObject) o;
                if (record.getIntValue("type") == pop.getIntValue("pop_type")
                        && pop.getString("unique_id").equals(record.getString("uid"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** popNoticeInfo: the lines of the notification-permission guide (imageUrl, describe). */
    private Object noticeInfo(Call call) {
        return server.seed().array("noticeInfo");
    }

    /** BIDataStatistics(biData): keeps the event; answers how many events it holds. */
    private Object bi(Call call) throws Fail {
        String text = call.required("biData", "biData为空");
        JSONObject event;
        try {
            event = JSON.parseObject(text);
        } catch (RuntimeException e) {
            throw new Fail(Fail.ERROR, "biData格式错误");
        }
        JSONObject data = new JSONObject(true);
        synchronized (this) {
            biEvents.add(event);
            data.put("received", biEvents.size());
        }
        return data;
    }

    /**
     * /apk/&lt;name&gt;: the download of an app package of seed "apks" (a stand-in body naming the
     * file); any other name is a missing file (HTTP 404).
     */
    private Object apk(Call call) {
        String name = call.rest();
        if (!server.seed().array("apks").contains(name)) {
            return new StubServer.Raw(404, "text/plain;charset=utf-8", "文件不存在");
        }
        return new StubServer.Raw("application/vnd.android.package-archive", "stand-in package " + name);
    }

    /** /h5/&lt;name&gt;: a web page of seed "pages" ({title, body}) as HTML. */
    private Object page(Call call) throws Fail {
        JSONObject page = server.seed().object("pages").getJSONObject(call.rest());
        if (page == null) {
            throw new Fail("404", "页面不存在");
        }
        return new StubServer.Raw("text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + page.getString("title") + "</title></head><body><h3>" + page.getString("title") + "</h3>"
                + page.getString("body") + "</body></html>");
    }

    /**
     * /weex/&lt;name&gt;.js: a Weex (Vue) page bundle that shows the page's name; it is not
     * served for a name without ".js".
     */
    private Object weexBundle(Call call) throws Fail {
        String name = call.rest();
        if (!name.endsWith(".js") || name.length() <= 3) {
            throw new Fail("404", "页面不存在");
        }
        String title = JSON.toJSONString(name.substring(0, name.length() - 3));
        return new StubServer.Raw("application/javascript;charset=utf-8", "// { \"framework\": \"Vue\" }\n"
                + "new Vue({el: '#root', render: function (h) { return h('div', [h('text', " + title + ")]); }});\n");
    }
}
