// Part of the stand-in for the product's back end: the user's feedback and complaints, and the
// message centre (tabs with red dots, paged messages).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback received (product feedback from anyone, debt-collection complaints from logged-in users)
 * and the message centre. The tabs are those of seed "messageTabs" (type 1 orders, 2 activities, 3
 * notices); activity and notice messages are seed "messages" (each with its tab "type"); order
 * messages are made from the caller's orders in {@link CartArea}. A tab shows a red dot when its
 * newest message is later than the time the app last saw it (timestampStr, a JSON map
 * timestampKey -> time); the notice tab when one of its newest 15 ids is not in the app's idList.
 * The home title's red dot shows while a message is newer than the centre last showed the caller.
 */
public class InfoArea {
    static final int PAGE_SIZE = 15;
    static final int MAX_FEEDBACK = 160;

    private final StubServer server;
    private final List<JSONObject> feedback = new ArrayList<>();
    /** Per caller (uid, 0 for guests): the newest message time the message centre has shown. */
    private final Map<Integer, Long> shownUpTo = new HashMap<>();

    InfoArea(StubServer server) {
        this.server = server;
        server.register("creditInfoFeedback", this::feedback);
        server.register("creditNoticeCenterHeader", this::tabs);
        server.register("creditNoticeCenter", this::messages);
    }

    /** Feedback and complaints received, oldest first (type, sub_type, content, order_id, uid). */
    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /**
     * creditInfoFeedback(type, sub_type, content, order_id): type 0 product feedback, type 1 a
     * complaint about debt collection (needs login, sub_type 1-4).
     */
    private Object feedback(Call call) throws Fail {
        int type = call.integer("type", -1);
        UserArea.User user = call.user();
        String content = call.str("content", "").trim();
        if (type != 0 && type != 1) {
            throw new Fail(Fail.ERROR, "参数错误");
        }
        if (type == 1 && user == null) {
            throw Fail.needLogin();
        }
        int subType = call.integer("sub_type", 0);
        if (type == 1 && (subType < 1 || subType > 4)) {
            throw new Fail(Fail.ERROR, "请选择类型");
        }
        if (content.isEmpty()) {
            throw new Fail(Fail.ERROR, "请输入反馈内容");
        }
        if (content.length() > MAX_FEEDBACK) {
            throw new Fail(Fail.ERROR, "反馈内容不能超过" + MAX_FEEDBACK + "字");
        }
        JSONObject record = new JSONObject(true);
        record.put("type", type);
        record.put("sub_type", subType);
        record.put("content", content);
        record.put("order_id", call.str("order_id", ""));
        record.put("uid", user == null ? 0 : user.uid);
        synchronized (this) {
            feedback.add(record);
        }
        call.message("提交成功");
        return "";
    }

    /** creditNoticeCenterHeader(timestampStr, idList): MessageTabResponseBean. */
    private Object tabs(Call call) {
        UserArea.User user = call.user();
        Object seen = call.json("timestampStr");
        List<Integer> read = readIds(call);
        JSONArray tabs = new JSONArray();
        long newestOfAll = 0;
        for (Object o : server.seed().array("messageTabs")) {
            JSONObject tab = (JSONObject) o;
            int type = tab.getIntValue("type");
            List<JSONObject> list = messagesOf(type, user);
            long newest = list.isEmpty() ? 0 : list.get(0).getLongValue("time");
            newestOfAll = Math.max(newestOfAll, newest);
            boolean red;
            if (type == 3) {
                red = false;
                for (int i = 0; i < list.size() && i < PAGE_SIZE; i++) {
                    red |= !read.contains(list.get(i).getIntValue("itemId"));
                }
            } else {
                long last = 0;
                if (seen instanceof JSONObject) {
                    last = parseLong(((JSONObject) seen).getString(tab.getString("timestampKey")));
                }
                red = newest > last;
            }
            tab.put("timestampStr", String.valueOf(newest));
            tab.put("showRedDot", red);
            tabs.add(tab);
        }
        shownUpTo.put(user == null ? 0 : user.uid, newestOfAll);
        JSONObject data = new JSONObject(true);
        data.put("item", tabs);
        return data;
    }

    /**
     * creditNoticeCenter(type, page, idList): one page (15) of a tab's messages, newest first; the
     * notice tab also answers which of the app's read ids are still among its newest 15.
     */
    private Object messages(Call call) {
        int type = call.integer("type", 0);
        int page = Math.max(call.integer("page", 1), 1);
        List<JSONObject> list = messagesOf(type, call.user());
        JSONArray items = new JSONArray();
        for (JSONObject item : Call.pageOf(list, page, PAGE_SIZE)) {
            item.remove("time");
            item.remove("type");
            items.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("item", items);
        if (type == 3) {
            List<Integer> read = readIds(call);
            JSONArray still = new JSONArray();
            for (int i = 0; i < list.size() && i < PAGE_SIZE; i++) {
                if (read.contains(list.get(i).getIntValue("itemId"))) {
                    still.add(list.get(i).getIntValue("itemId"));
                }
            }
            data.put("idList", still);
        }
        return data;
    }

    /** The newest message time the message centre has shown the caller (user may be null); 0 if none. */
    long shownUpTo(UserArea.User user) {
        Long shown = shownUpTo.get(user == null ? 0 : user.uid);
        return shown == null ? 0 : shown;
    }

    /** The time of the newest message of any tab for this caller (user may be null); 0 if none. */
    long newestMessageTime(UserArea.User user) {
        long newest = 0;
        for (Object o : server.seed().array("messageTabs")) {
            List<JSONObject> list = messagesOf(((JSONObject) o).getIntValue("type"), user);
            if (!list.isEmpty()) {
                newest = Math.max(newest, list.get(0).getLongValue("time"));
            }
        }
        return newest;
    }

    /** The messages of one tab, newest first, each with itemType = tab type and its "time". */
    private List<JSONObject> messagesOf(int type, UserArea.User user) {
        List<JSONObject> list = new ArrayList<>();
        if (type == 1) {
            if (user == null) {
                return list;
            }
            for (Map.Entry<String, JSONObject> entry : server.carts().orders().entrySet()) {
                JSONObject order = entry.getValue();
                if (order.getIntValue("uid") != user.uid) {
                    continue;
                }
                JSONObject item = new JSONObject(true);
                int number = Integer.parseInt(entry.getKey().replaceAll("\\D", ""));
                item.put("itemId", 100000 + number);
                item.put("itemType", 1);
                item.put("title", "订单已提交");
                item.put("date", "");
                item.put("content", "订单" + entry.getKey() + "已提交，应付" + order.getString("total") + "元，请尽快完成支付");
                item.put("image", "");
                item.put("statusImage", "");
                item.put("jump", "");
                item.put("time", number);
                list.add(0, item);
            }
            return list;
        }
        for (Object o : server.seed().array("messages")) {
            JSONObject item = (JSONObject) o;
            if (item.getIntValue("type") == type) {
                item.put("itemType", type);
                list.add(item);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        return list;
    }

    private static List<Integer> readIds(Call call) {
        List<Integer> ids = new ArrayList<>();
        Object value = call.json("idList");
        if (value instanceof JSONArray) {
            for (Object o : (JSONArray) value) {
                if (o instanceof Number) {
                    ids.add(((Number) o).intValue());
                }
            }
        }
        return ids;
    }

    private static long parseLong(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
