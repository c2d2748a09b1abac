// Part of the stand-in for the product's back end: shopping cart, orders from the cart or "buy
// now", favourites (collection) and browsing history.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-user cart, favourites and browse records, all keyed by product id + SKU id, newest first.
 * Orders are kept by id and shown as a small H5 confirmation page (/h5order/&lt;id&gt;).
 */
public class CartArea {
    /** ShoppingCartOperateCommandEntity operate ways. */
    public static final int CART_ADD = 1;
    public static final int CART_DEL = 2;
    public static final int CART_UPDATE = 3;
    /** Collection/Browse operate ways (CollectionOperateProductRequestBean.OPERATE_WAY_*). */
    public static final int OPERATE_ADD = 1;
    public static final int OPERATE_DELETE = 2;
    /** ProductSkuIdBean.numberUpdateType */
    static final int UPDATE_SET = 0;
    static final int UPDATE_PLUS = 1;
    static final int UPDATE_MINUS = -1;
    /** Favourites and browse records are listed 10 to a page. */
    public static final int RECORD_PAGE_SIZE = 10;

    private final StubServer server;
    private final Map<Integer, LinkedHashMap<String, Line>> carts = new HashMap<>();
    private final Map<Integer, Long> cartChanged = new HashMap<>();
    private final Map<Integer, LinkedHashMap<String, Line>> collections = new HashMap<>();
    private final Map<Integer, LinkedHashMap<String, Line>> browses = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private int nextOrder = 1;

    /** One product + SKU in a cart, favourites or history, with the price it had when it came in. */
    public static class Line {
        public final String productId;
        public final String skuid;
        public int calNum;
        public final int priceThen;
        public final long time;

        Line(String productId, String skuid, int calNum, int priceThen) {
            this.productId = productId;
            this.skuid = skuid;
            this.calNum = calNum;
            this.priceThen = priceThen;
            this.time = System.currentTimeMillis();
        }
    }

    CartArea(StubServer server) {
        this.server = server;
        server.register("ShoppingCartList", this::cartList);
        server.register("ShoppingCartEdit", this::cartEdit);
        server.register("ShoppingCartGetOrder", this::order);
        server.register("h5order", this::orderPage);
        server.register("NewExpectGoodsList", this::collectionList);
        server.register("NewExpectGoodsEdit", this::collectionEdit);
        server.register("ExpectGoodsRecordList", this::browseList);
        server.register("ExpectGoodsRecordEdit", this::browseEdit);
    }

    // ---- accessors for tests ----

    /** The user's cart lines, newest first. */
    public synchronized List<Line> cart(int uid) {
        return new ArrayList<>(lines(carts, uid).values());
    }

    /** Pieces in the user's cart (sum of quantities). */
    public synchronized int count(int uid) {
        int count = 0;
        for (Line line : lines(carts, uid).values()) {
            count += line.calNum;
        }
        return count;
    }

    synchronized long lastChange(int uid) {
        Long time = cartChanged.get(uid);
        return time == null ? 0 : time;
    }

    public synchronized List<Line> collection(int uid) {
        return new ArrayList<>(lines(collections, uid).values());
    }

    public synchronized List<Line> browse(int uid) {
        return new ArrayList<>(lines(browses, uid).values());
    }

    public synchronized boolean isCollected(int uid, String productId) {
        for (Line line : lines(collections, uid).values()) {
            if (line.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }

    /** Orders made so far, by id. */
    public synchronized Map<String, JSONObject> orders() {
        return new LinkedHashMap<>(orders);
    }

    synchronized void browsed(int uid, String productId, String skuid) {
        LinkedHashMap<String, Line> map = lines(browses, uid);
        JSONObject product = server.catalog().product(productId);
        JSONObject sku = server.catalog().sku(product, skuid);
        // one record per product, the latest view first
        for (String key : new ArrayList<>(map.keySet())) {
            if (map.get(key).productId.equals(productId)) {
                map.remove(key);
            }
        }
        putFirst(map, new Line(productId, skuid, 1, sku.getIntValue("price")));
    }

    private static LinkedHashMap<String, Line> lines(Map<Integer, LinkedHashMap<String, Line>> all, int uid) {
        LinkedHashMap<String, Line> map = all.get(uid);
        if (map == null) {
            map = new LinkedHashMap<>();
            all.put(uid, map);
        }
        return map;
    }

    private static String key(String productId, String skuid) {
        return productId + "|" + skuid;
    }

    private static void putFirst(LinkedHashMap<String, Line> map, Line line) {
        LinkedHashMap<String, Line> copy = new LinkedHashMap<>(map);
        map.clear();
        map.put(key(line.productId, line.skuid), line);
        for (Map.Entry<String, Line> e : copy.entrySet()) {
            if (!map.containsKey(e.getKey())) {
                map.put(e.getKey(), e.getValue());
            }
        }
    }

    /** The ProductSkuIdBean list a request carries in "productList". */
    private static List<JSONObject> productList(Call call) throws Fail {
        Object list = call.json("productList");
        if (!(list instanceof JSONArray) || ((JSONArray) list).isEmpty()) {
            throw new Fail(Fail.ERROR, "请选择商品");
        }
        List<JSONObject> items = new ArrayList<>();
        for (Object o : (JSONArray) list) {
            if (o instanceof JSONObject) {
                items.add((JSONObject) o);
            }
        }
        return items;
    }

    /** Product and SKU of one request entry; fails when either is unknown. */
    private JSONObject[] resolve(JSONObject entry) throws Fail {
        JSONObject product = server.catalog().product(entry.getString("productid"));
        if (product == null) {
            throw new Fail(Fail.ERROR, "商品不存在");
        }
        String skuid = entry.getString("skuid");
        JSONObject sku = skuid == null || skuid.isEmpty() || "0".equals(skuid)
                ? server.catalog().defaultSku(product) : server.catalog().sku(product, skuid);
        if (sku == null) {
            throw new Fail(Fail.ERROR, "商品规格不存在");
        }
        return new JSONObject[]{product, sku};
    }

    private static int limit(JSONObject product, String name, int fallback) {
        int value = product.getIntValue(name);
        return value > 0 ? value : fallback;
    }

    /** 1 normal, 0 off the shelf, 2 sold out (ProductInfoBean.status, CollectionProductListBean.loseEfficacy). */
    private int state(JSONObject product, JSONObject sku) {
        if (!server.catalog().onSale(product)) {
            return 0;
        }
        return sku.getIntValue("stock") > 0 ? 1 : 2;
    }

    // ---- cart ----

    /** ShoppingCartList: the caller's cart (ShoppingCartResponseBean) with recommendations. */
    private Object cartList(Call call) throws Fail {
        UserArea.User user = call.needUser();
        Catalog catalog = server.catalog();
        JSONArray products = new JSONArray();
        int reduced = 0;
        List<String> inCart = new ArrayList<>();
        for (Line line : cart(user.uid)) {
            JSONObject product = catalog.product(line.productId);
            JSONObject sku = catalog.sku(product, line.skuid);
            int price = sku.getIntValue("price");
            JSONObject item = new JSONObject(true);
            item.put("productid", line.productId);
            item.put("goods_id", line.productId);
            item.put("skuid", line.skuid);
            item.put("image_url", catalog.imageOf(product));
            item.put("title", product.getString("name"));
            item.put("specification", catalog.specText(product, sku));
            item.put("num", "x" + line.calNum);
            item.put("calNum", line.calNum);
            item.put("showMoney", "¥" + Catalog.money(price));
            item.put("countMoney", price * line.calNum);
            item.put("status", state(product, sku));
            item.put("minNum", limit(product, "minNum", 1));
            item.put("maxNum", Math.max(1, Math.min(limit(product, "maxNum", 99), sku.getIntValue("stock"))));
            item.put("numberLadder", limit(product, "numberLadder", 1));
            item.put("jump", Catalog.detailJump(line.productId, line.skuid));
            boolean reduction = price < line.priceThen;
            item.put("reductionProduct", reduction);
            item.put("reductionContent", reduction ? "比加入时降¥" + Catalog.money(line.priceThen - price) : "");
            item.put("originalPrice", reduction ? "¥" + Catalog.money(line.priceThen) : "");
            if (reduction) {
                reduced++;
            }
            products.add(item);
            inCart.add(line.productId);
        }
        JSONArray recommend = new JSONArray();
        for (JSONObject product : catalog.products()) {
            if (recommend.size() < 4 && catalog.onSale(product) && !inCart.contains(product.getString("id"))) {
                JSONObject sku = catalog.defaultSku(product);
                JSONObject item = new JSONObject(true);
                item.put("image_url", catalog.imageOf(product));
                item.put("title", product.getString("name"));
                item.put("describe", product.getString("describe"));
                item.put("showMoney", "¥" + Catalog.money(sku.getIntValue("price")));
                item.put("priceDesc", "月供¥" + Catalog.monthly(sku.getIntValue("price")) + "起");
                item.put("jump", Catalog.detailJump(product.getString("id"), sku.getString("id")));
                recommend.add(item);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("productList", products);
        data.put("recommendList", recommend);
        data.put("reductionTipContent", reduced > 0 ? "购物车中有" + reduced + "件商品降价了" : "");
        return data;
    }

    /**
     * ShoppingCartEdit(operateWay, productList): 1 adds calNum pieces, 2 removes the lines, 3
     * changes a line's quantity (numberUpdateType 0 sets calNum, 1/-1 steps by the ladder).
     */
    private Object cartEdit(Call call) throws Fail {
        UserArea.User user = call.needUser();
        int way = call.integer("operateWay", 0);
        List<JSONObject> entries = productList(call);
        synchronized (this) {
            LinkedHashMap<String, Line> cart = lines(carts, user.uid);
            for (JSONObject entry : entries) {
                JSONObject[] ps = resolve(entry);
                JSONObject product = ps[0];
                JSONObject sku = ps[1];
                String key = key(product.getString("id"), sku.getString("id"));
                int min = limit(product, "minNum", 1);
                int max = Math.min(limit(product, "maxNum", 99), sku.getIntValue("stock"));
                int ladder = limit(product, "numberLadder", 1);
                Line line = cart.get(key);
                if (way == CART_ADD) {
                    if (state(product, sku) == 0) {
                        throw new Fail(Fail.ERROR, "该商品已下架");
                    }
                    if (state(product, sku) == 2) {
                        throw new Fail(Fail.ERROR, "该商品已售完");
                    }
                    int add = Math.max(min, parseNum(entry.getString("calNum"), min));
                    int total = (line == null ? 0 : line.calNum) + add;
                    if (total > max) {
                        throw new Fail(Fail.ERROR, "该商品最多购买" + max + "件");
                    }
                    Line fresh = new Line(product.getString("id"), sku.getString("id"), total,
                            line == null ? sku.getIntValue("price") : line.priceThen);
                    putFirst(cart, fresh);
                } else if (way == CART_DEL) {
                    cart.remove(key);
                } else if (way == CART_UPDATE) {
                    if (line == null) {
                        throw new Fail(Fail.ERROR, "购物车中没有该商品");
                    }
                    int step = entry.getIntValue("numberUpdateType");
                    int num = step == UPDATE_PLUS ? line.calNum + ladder
                            : step == UPDATE_MINUS ? line.calNum - ladder
                            : parseNum(entry.getString("calNum"), line.calNum);
                    if (num > max) {
                        throw new Fail(Fail.ERROR, "该商品最多购买" + max + "件");
                    }
                    line.calNum = Math.max(min, num);
                } else {
                    throw new Fail(Fail.ERROR, "不支持的操作");
                }
            }
            cartChanged.put(user.uid, System.currentTimeMillis());
        }
        call.message(way == CART_ADD ? "加入购物车成功" : way == CART_DEL ? "删除成功" : "修改成功");
        JSONObject data = new JSONObject(true);
        data.put("jump", "");
        return data;
    }

    private static int parseNum(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * ShoppingCartGetOrder(productList, sourceType 1 buy now / 2 cart): checks the pieces, makes an
     * unpaid order with the default address and answers the jump to its confirmation page.
     */
    private Object order(Call call) throws Fail {
        UserArea.User user = call.needUser();
        List<JSONObject> entries = productList(call);
        JSONArray items = new JSONArray();
        int total = 0;
        for (JSONObject entry : entries) {
            JSONObject[] ps = resolve(entry);
            JSONObject product = ps[0];
            JSONObject sku = ps[1];
            if (state(product, sku) == 0) {
                throw new Fail(Fail.ERROR, "商品“" + product.getString("name") + "”已下架");
            }
            int num = Math.max(1, parseNum(entry.getString("calNum"), 1));
            if (num > sku.getIntValue("stock")) {
                throw new Fail(Fail.ERROR, "商品“" + product.getString("name") + "”库存不足");
            }
            JSONObject item = new JSONObject(true);
            item.put("productid", product.getString("id"));
            item.put("skuid", sku.getString("id"));
            item.put("title", product.getString("name"));
            item.put("specification", server.catalog().specText(product, sku));
            item.put("calNum", num);
            item.put("price", sku.getIntValue("price"));
            items.add(item);
            total += sku.getIntValue("price") * num;
        }
        List<JSONObject> addresses = server.addresses().of(user.uid);
        JSONObject order = new JSONObject(true);
        synchronized (this) {
            order.put("orderId", String.format("SO%06d", nextOrder++));
            order.put("uid", user.uid);
            order.put("sourceType", call.integer("sourceType", 2));
            order.put("items", items);
            order.put("total", total);
            order.put("address", addresses.isEmpty() ? null : addresses.get(0));
            order.put("status", "unpaid");
            orders.put(order.getString("orderId"), order);
        }
        JSONObject jump = new JSONObject(true);
        jump.put("type", 2103);
        jump.put("path", "/h5/url");
        jump.put("url", "http://" + StubServer.HOST + ":" + StubServer.PORT + "/h5order/" + order.getString("orderId"));
        JSONObject data = new JSONObject(true);
        data.put("orderId", order.getString("orderId"));
        data.put("jump", jump.toJSONString());
        return data;
    }

    /** /h5order/&lt;id&gt;: the order confirmation page (HTML). */
    private Object orderPage(Call call) throws Fail {
        JSONObject order;
        synchronized (this) {
            order = orders.get(call.rest());
        }
        if (order == null) {
            throw new Fail(Fail.ERROR, "订单不存在");
        }
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>确认订单</title></head><body>");
        html.append("<h3>确认订单 ").append(order.getString("orderId")).append("</h3>");
        JSONObject address = order.getJSONObject("address");
        html.append("<p id=\"address\">").append(address == null ? "请添加收货地址"
                : address.getString("name") + " " + address.getString("phone") + " " + address.getString("area")
                + " " + address.getString("address")).append("</p><ul>");
        for (Object o : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            html.append("<li>").append(item.getString("title")).append(" ").append(item.getString("specification"))
                    .append(" x").append(item.getIntValue("calNum")).append(" ¥")
                    .append(Catalog.money(item.getIntValue("price"))).append("</li>");
        }
        html.append("</ul><p id=\"total\">合计：¥").append(Catalog.money(order.getIntValue("total"))).append("</p>");
        html.append("</body></html>");
        return new StubServer.Raw("text/html;charset=utf-8", html.toString());
    }

    // ---- favourites and history ----

    /** NewExpectGoodsList(sort complex|reduce|stock, page): one page of the caller's favourites (CollectionResponseBean). */
    private Object collectionList(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String sort = call.str("sort", "complex");
        List<JSONObject> list = new ArrayList<>();
        for (Line line : collection(user.uid)) {
            JSONObject item = recordItem(line);
            if ("reduce".equals(sort) && item.getString("priceReminder").isEmpty()) {
                continue;
            }
            if ("stock".equals(sort) && item.getIntValue("loseEfficacy") != 1) {
                continue;
            }
            list.add(item);
        }
        JSONArray tags = new JSONArray();
        tags.add(ProductArea.sortTag(0, "全部", "complex", null, 0));
        tags.add(ProductArea.sortTag(0, "降价", "reduce", null, 1));
        tags.add(ProductArea.sortTag(0, "有货", "stock", null, 2));
        JSONObject data = new JSONObject(true);
        data.put("sortTags", tags);
        data.put("productList", page(call, list));
        return data;
    }

    /** NewExpectGoodsEdit(operateWay 1 add / 2 delete, productList): changes the caller's favourites. */
    private Object collectionEdit(Call call) throws Fail {
        UserArea.User user = call.needUser();
        editRecords(call, collections, user.uid);
        call.message(call.integer("operateWay", 0) == OPERATE_ADD ? "收藏成功" : "已取消收藏");
        JSONObject data = new JSONObject(true);
        data.put("jump", "");
        return data;
    }

    /** ExpectGoodsRecordList(page): one page of the caller's browsing history (BrowseResponseBean). */
    private Object browseList(Call call) throws Fail {
        UserArea.User user = call.needUser();
        List<JSONObject> list = new ArrayList<>();
        for (Line line : browse(user.uid)) {
            list.add(recordItem(line));
        }
        JSONObject data = new JSONObject(true);
        data.put("sortTags", new JSONArray());
        data.put("productList", page(call, list));
        return data;
    }

    /** The records on the call's page (from 1; a request without one gets the first). */
    private static JSONArray page(Call call, List<JSONObject> list) {
        int page = Math.max(call.integer("page", 1), 1);
        JSONArray items = new JSONArray();
        items.addAll(Call.pageOf(list, page, RECORD_PAGE_SIZE));
        return items;
    }

    /** ExpectGoodsRecordEdit(operateWay 1 add / 2 delete, productList): changes the caller's history. */
    private Object browseEdit(Call call) throws Fail {
        UserArea.User user = call.needUser();
        editRecords(call, browses, user.uid);
        call.message("操作成功");
        JSONObject data = new JSONObject(true);
        data.put("jump", "");
        return data;
    }

    private void editRecords(Call call, Map<Integer, LinkedHashMap<String, Line>> all, int uid) throws Fail {
        int way = call.integer("operateWay", 0);
        List<JSONObject> entries = productList(call);
        synchronized (this) {
            LinkedHashMap<String, Line> map = lines(all, uid);
            for (JSONObject entry : entries) {
                if (way == OPERATE_DELETE) {
                    String productId = entry.getString("productid");
                    String skuid = entry.getString("skuid");
                    for (String key : new ArrayList<>(map.keySet())) {
                        Line line = map.get(key);
                        if (line.productId.equals(productId)
                                && (skuid == null || skuid.isEmpty() || line.skuid.equals(skuid))) {
                            map.remove(key);
                        }
                    }
                } else if (way == OPERATE_ADD) {
                    JSONObject[] ps = resolve(entry);
                    String key = key(ps[0].getString("id"), ps[1].getString("id"));
                    if (!map.containsKey(key)) {
                        putFirst(map, new Line(ps[0].getString("id"), ps[1].getString("id"), 1,
                                ps[1].getIntValue("price")));
                    }
                } else {
                    throw new Fail(Fail.ERROR, "不支持的操作");
                }
            }
        }
    }

    /** CollectionProductListBean / BrowseProductListBean of one line. */
    private JSONObject recordItem(Line line) {
        Catalog catalog = server.catalog();
        JSONObject product = catalog.product(line.productId);
        JSONObject sku = catalog.sku(product, line.skuid);
        int price = sku.getIntValue("price");
        JSONObject item = new JSONObject(true);
        item.put("id", line.productId);
        item.put("skuid", line.skuid);
        item.put("name", product.getString("name"));
        item.put("describe", product.getString("describe"));
        item.put("specification", catalog.specText(product, sku));
        item.put("iconUrl", catalog.imageOf(product));
        item.put("price", "¥" + Catalog.money(price));
        item.put("originalPrice", price < line.priceThen ? "¥" + Catalog.money(line.priceThen) : "");
        item.put("priceReminder", price < line.priceThen ? "已降¥" + Catalog.money(line.priceThen - price) : "");
        item.put("loseEfficacy", state(product, sku));
        item.put("memberTag", 0);
        item.put("memberIconUrl", "");
        item.put("skipJump", Catalog.detailJump(line.productId, line.skuid));
        item.put("addAndDeleteJump", "");
        return item;
    }
}
