// Part of the stand-in for the product's back end: product lists, search (with history and hot
// words) and product details with SKU choice.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Product list/search/detail over the seed catalogue; search history kept per user (or guest). */
public class ProductArea {
    /** ProductDetailAddressItemResponseBean.addressStatus of the address the detail is shown for. */
    static final int ADDRESS_SELECTED = 1;
    static final int ADDRESS_NOT_SELECTED = 0;

    private final StubServer server;
    /** owner ("u<uid>" or "guest") -> search records, newest first */
    private final Map<String, List<JSONObject>> history = new HashMap<>();
    private int nextRecordId = 1;

    ProductArea(StubServer server) {
        this.server = server;
        server.register("creditProductList", this::list);
        server.register("ProductSearchKeyword", this::search);
        server.register("ProductSearchTipAndHotRecord", this::searchPage);
        server.register("ProductRemoveRecord", this::removeRecords);
        server.register("ProductSearchMatchTip", this::matchTips);
        server.register("creditProductDetails", this::detail);
    }

    /** The search words recorded for a user, newest first. */
    public synchronized List<String> searchHistory(int uid) {
        List<String> words = new ArrayList<>();
        for (JSONObject record : records("u" + uid)) {
            words.add(record.getString("searchKeyword"));
        }
        return words;
    }

    private List<JSONObject> records(String owner) {
        List<JSONObject> list = history.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            history.put(owner, list);
        }
        return list;
    }

    private static String owner(Call call) {
        UserArea.User user = call.user();
        return user == null ? "guest" : "u" + user.uid;
    }

    // ---- lists ----

    /** creditProductList(page, pageSize, sort, postInfo {categoryId}): a page of a category's products. */
    private Object list(Call call) throws Fail {
        Map<String, String> postInfo = postInfo(call);
        String categoryId = postInfo.get("categoryId");
        Catalog catalog = server.catalog();
        String title = "全部商品";
        if (categoryId != null && !categoryId.isEmpty()) {
            JSONObject category = catalog.category(categoryId);
            if (category == null) {
                throw new Fail(Fail.ERROR, "该分类不存在");
            }
            title = category.getString("title");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : catalog.products()) {
            if (catalog.onSale(product) && (categoryId == null || categoryId.isEmpty()
                    || catalog.inCategory(product, categoryId))) {
                found.add(product);
            }
        }
        JSONObject data = page(call, found);
        data.put("title", title);
        JSONObject preset = new JSONObject(true);
        preset.put("name", server.seed().object("home").getString("presetWord"));
        preset.put("jump", Catalog.searchJump(preset.getString("name")));
        data.put("presetWord", preset);
        return data;
    }

    /** ProductSearchKeyword(searchKey, page, pageSize, sort): products whose name, text or category match. */
    private Object search(Call call) {
        String key = call.str("searchKey", "").trim();
        Catalog catalog = server.catalog();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : catalog.products()) {
            if (catalog.onSale(product) && matches(product, key)) {
                found.add(product);
            }
        }
        if (!key.isEmpty() && call.integer("page", 1) <= 1) {
            remember(owner(call), key);
        }
        JSONObject data = page(call, found);
        data.put("title", key);
        data.put("specificJump", "");
        return data;
    }

    private boolean matches(JSONObject product, String key) {
        if (key.isEmpty()) {
            return true;
        }
        String needle = key.toLowerCase(Locale.ROOT);
        JSONObject category = server.catalog().category(product.getString("category"));
        String hay = (product.getString("name") + " " + product.getString("describe") + " "
                + (category == null ? "" : category.getString("title")) + " " + product.getString("keywords"))
                .toLowerCase(Locale.ROOT);
        return hay.contains(needle);
    }

    private synchronized void remember(String owner, String key) {
        List<JSONObject> list = records(owner);
        list.removeIf(r -> r.getString("searchKeyword").equals(key));
        JSONObject record = new JSONObject(true);
        record.put("searchId", String.valueOf(nextRecordId++));
        record.put("searchKeyword", key);
        list.add(0, record);
        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }
    }

    /** Sorts and pages a product list (ProductListResponseBean: items, sortTags). */
    private JSONObject page(Call call, List<JSONObject> found) {
        final String sort = call.str("sort", "complex");
        Comparator<JSONObject> order = null;
        final Catalog catalog = server.catalog();
        if ("sales".equals(sort)) {
            order = (a, b) -> b.getIntValue("sales") - a.getIntValue("sales");
        } else if ("price_asc".equals(sort)) {
            order = Comparator.comparingInt(p -> catalog.defaultSku(p).getIntValue("price"));
        } else if ("price_desc".equals(sort)) {
            order = (a, b) -> catalog.defaultSku(b).getIntValue("price") - catalog.defaultSku(a).getIntValue("price");
        }
        if (order != null) {
            found.sort(order);
        }
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("pageSize", 30));
        JSONArray items = new JSONArray();
        for (JSONObject product : Call.pageOf(found, page, size)) {
            items.add(catalog.listItem(product));
        }
        JSONObject data = new JSONObject(true);
        data.put("items", items);
        data.put("sortTags", sortTags());
        data.put("total", found.size());
        return data;
    }

    static JSONArray sortTags() {
        JSONArray tags = new JSONArray();
        tags.add(sortTag(0, "综合", "complex", null, 0));
        tags.add(sortTag(0, "销量", "sales", null, 1));
        JSONArray priceKeys = new JSONArray();
        priceKeys.add("price_desc");
        priceKeys.add("price_asc");
        tags.add(sortTag(1, "价格", null, priceKeys, 2));
        return tags;
    }

    static JSONObject sortTag(int type, String name, String key, JSONArray keys, int index) {
        JSONObject tag = new JSONObject(true);
        tag.put("type", type);
        tag.put("name", name);
        if (key != null) {
            tag.put("key", key);
        }
        if (keys != null) {
            tag.put("keys", keys);
        }
        tag.put("tabIndex", index);
        return tag;
    }

    private static Map<String, String> postInfo(Call call) {
        Map<String, String> map = new LinkedHashMap<>();
        Object json = call.json("postInfo");
        if (json instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) json).entrySet()) {
                map.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return map;
    }

    // ---- search page ----

    /** ProductSearchTipAndHotRecord: hot words (seed "hotSearch") and the caller's search history. */
    private Object searchPage(Call call) {
        JSONArray hot = new JSONArray();
        for (Object word : server.seed().array("hotSearch")) {
            JSONObject tag = new JSONObject(true);
            tag.put("searchTag", word);
            hot.add(tag);
        }
        JSONObject data = new JSONObject(true);
        data.put("hot", hot);
        synchronized (this) {
            data.put("record", new ArrayList<>(records(owner(call))));
        }
        return data;
    }

    /** ProductRemoveRecord(ids: JSON list of searchId): deletes those history records of the caller. */
    private Object removeRecords(Call call) throws Fail {
        Object ids = call.json("ids");
        if (!(ids instanceof JSONArray)) {
            throw new Fail(Fail.ERROR, "参数错误");
        }
        final List<String> remove = new ArrayList<>();
        for (Object id : (JSONArray) ids) {
            remove.add(String.valueOf(id));
        }
        synchronized (this) {
            records(owner(call)).removeIf(r -> remove.contains(r.getString("searchId")));
        }
        call.message("删除成功");
        return "";
    }

    /** ProductSearchMatchTip(searchKey): names of products matching what has been typed. */
    private Object matchTips(Call call) {
        String key = call.str("searchKey", "").trim();
        JSONArray tips = new JSONArray();
        if (!key.isEmpty()) {
            for (JSONObject product : server.catalog().products()) {
                if (server.catalog().onSale(product) && matches(product, key) && tips.size() < 10) {
                    JSONObject tip = new JSONObject(true);
                    tip.put("tipName", product.getString("name"));
                    tips.add(tip);
                }
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("matchTip", tips);
        return data;
    }

    // ---- detail ----

    /**
     * creditProductDetails(products_id, skuid, skuinfo {groupKey: tagId}, addressId | addressJson):
     * the product with the SKU that fits the choice, which tags can still be picked, the caller's
     * cart count, collect state and addresses. A logged-in caller's view is added to the browse list.
     */
    private Object detail(Call call) throws Fail {
        Catalog catalog = server.catalog();
        JSONObject product = catalog.product(call.str("products_id"));
        if (product == null) {
            throw new Fail(Fail.ERROR, "商品不存在");
        }
        String productId = product.getString("id");
        JSONObject sku = chooseSku(product, call.str("skuid"), call.json("skuinfo"));
        UserArea.User user = call.user();
        if (user != null) {
            server.carts().browsed(user.uid, productId, sku.getString("id"));
        }
        int price = sku.getIntValue("price");
        boolean sellable = catalog.onSale(product) && sku.getIntValue("stock") > 0;

        JSONObject data = new JSONObject(true);
        data.put("productid", productId);
        data.put("skuid", sku.getString("id"));
        data.put("products_name", product.getString("name"));
        data.put("products_price", Catalog.money(price));
        data.put("oldProducts_price", sku.containsKey("originalPrice") ? Catalog.money(sku.getIntValue("originalPrice")) : "");
        data.put("products_image", catalog.imageOf(product));
        data.put("image_url_bananer", product.getJSONArray("images"));
        data.put("bottom_price", "月供¥" + Catalog.monthly(price) + " x12期");
        data.put("showSkuText", catalog.specText(product, sku));
        data.put("productStatus", sellable ? 1 : 0);
        data.put("productSellOutTip", sellable ? "" : (catalog.onSale(product) ? "该规格已售完，请选择其他规格" : "该商品已下架"));
        data.put("sellOutBtnText", catalog.onSale(product) ? "已售完" : "已下架");
        data.put("is_shopCar", true);
        data.put("is_collect", user != null && server.carts().isCollected(user.uid, productId));
        data.put("skuCounts", user == null ? 0 : server.carts().count(user.uid));
        data.put("enterDetailType", 1);
        data.put("share_jump", "");
        data.put("suspendIcon", "");
        data.put("skuInfo", skuInfo(product, sku));
        JSONArray services = server.seed().array("services");
        JSONArray titles = new JSONArray();
        for (Object o : services) {
            JSONObject service = (JSONObject) o;
            JSONObject title = new JSONObject(true);
            title.put("title", service.getString("title"));
            title.put("titleIconUrl", service.getString("titleIconUrl"));
            titles.add(title);
        }
        data.put("serviceTitles", titles);
        data.put("serviceInfo", services);
        address(call, user, data);
        data.put("productDetialInfo", detailTabs(product));
        data.put("popList", server.seed().array("detailMenu"));
        JSONObject member = new JSONObject(true);
        member.putAll(server.seed().object("member"));
        member.put("memberJump", webJump(member.remove("page").toString()));
        data.put("memberInfo", member);
        return data;
    }

    /**
     * The SKU for a request: the one matching every chosen tag (the last chosen groups give way
     * when nothing matches them all), else the asked skuid, else the product's default.
     */
    private JSONObject chooseSku(JSONObject product, String skuid, Object skuinfo) {
        Catalog catalog = server.catalog();
        if (skuinfo instanceof JSONObject && !((JSONObject) skuinfo).isEmpty()) {
            JSONObject chosen = (JSONObject) skuinfo;
            JSONObject best = null;
            int bestScore = -1;
            for (JSONObject sku : catalog.skus(product)) {
                JSONObject spec = sku.getJSONObject("spec");
                int score = 0;
                for (String group : chosen.keySet()) {
                    if (String.valueOf(chosen.get(group)).equals(spec.getString(group))) {
                        score += 2;
                    }
                }
                if (sku.getIntValue("stock") > 0) {
                    score += 1;
                }
                if (score > bestScore) {
                    best = sku;
                    bestScore = score;
                }
            }
            if (best != null) {
                return best;
            }
        }
        JSONObject asked = skuid == null ? null : catalog.sku(product, skuid);
        return asked != null ? asked : catalog.defaultSku(product);
    }

    /** SkuInfoBean: spec groups with each tag's checked/usable state, and the quantity limits. */
    private JSONObject skuInfo(JSONObject product, JSONObject sku) {
        Catalog catalog = server.catalog();
        JSONObject spec = sku.getJSONObject("spec");
        JSONArray groups = new JSONArray();
        JSONArray specGroups = product.getJSONArray("specGroups");
        if (specGroups != null) {
            for (Object g : specGroups) {
                JSONObject group = (JSONObject) g;
                String key = group.getString("key");
                JSONArray tags = new JSONArray();
                for (Object t : group.getJSONArray("tags")) {
                    JSONObject tag = (JSONObject) t;
                    // usable: some SKU in stock has this tag and the current choice in the other groups
                    boolean usable = false;
                    for (JSONObject other : catalog.skus(product)) {
                        JSONObject otherSpec = other.getJSONObject("spec");
                        if (other.getIntValue("stock") <= 0 || !tag.getString("id").equals(otherSpec.getString(key))) {
                            continue;
                        }
                        boolean fits = true;
                        for (Object og : specGroups) {
                            String otherKey = ((JSONObject) og).getString("key");
                            if (!otherKey.equals(key) && !String.valueOf(spec.get(otherKey)).equals(otherSpec.getString(otherKey))) {
                                fits = false;
                            }
                        }
                        usable |= fits;
                    }
                    JSONObject item = new JSONObject(true);
                    item.put("skuTagKey", key);
                    item.put("skuTagid", tag.getString("id"));
                    item.put("skuTagTitle", tag.getString("title"));
                    item.put("usable", usable);
                    item.put("ischecked", tag.getString("id").equals(spec.getString(key)));
                    tags.add(item);
                }
                JSONObject out = new JSONObject(true);
                out.put("title", group.getString("title"));
                out.put("skuTagList", tags);
                groups.add(out);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("skuGroup", groups);
        info.put("minNum", product.getIntValue("minNum") > 0 ? product.getIntValue("minNum") : 1);
        int max = product.getIntValue("maxNum") > 0 ? product.getIntValue("maxNum") : 99;
        info.put("maxNum", Math.max(1, Math.min(max, sku.getIntValue("stock"))));
        info.put("numberLadder", product.getIntValue("numberLadder") > 0 ? product.getIntValue("numberLadder") : 1);
        return info;
    }

    /** A jump opening the seed web page of that name (/h5/<name>) in the web view. */
    private static String webJump(String page) {
        JSONObject jump = new JSONObject(true);
        jump.put("type", 2103);
        jump.put("path", "/h5/url");
        jump.put("url", "http://" + StubServer.HOST + ":" + StubServer.PORT + "/h5/" + page);
        return jump.toJSONString();
    }

    /** The address the detail is shown for, and the caller's address list to pick from. */
    private void address(Call call, UserArea.User user, JSONObject data) {
        String text = null;
        JSONArray list = new JSONArray();
        if (user != null) {
            List<JSONObject> addresses = server.addresses().of(user.uid);
            String asked = call.str("addressId", "");
            String selected = null;
            for (JSONObject address : addresses) {
                if (address.getString("id").equals(asked)) {
                    selected = asked;
                }
            }
            if (selected == null && !addresses.isEmpty() && call.str("addressJson", "").isEmpty()) {
                selected = addresses.get(0).getString("id");
            }
            for (JSONObject address : addresses) {
                boolean isSelected = address.getString("id").equals(selected);
                String line = address.getString("area") + " " + address.getString("address");
                JSONObject item = new JSONObject(true);
                item.put("addressId", address.getString("id"));
                item.put("addressText", line);
                item.put("addressStatus", isSelected ? ADDRESS_SELECTED : ADDRESS_NOT_SELECTED);
                list.add(item);
                if (isSelected) {
                    text = line;
                }
            }
        }
        if (text == null) {
            String json = call.str("addressJson", "");
            if (!json.isEmpty()) {
                Object parsed;
                try {
                    parsed = JSON.parse(json);
                } catch (RuntimeException e) {
                    parsed = null;
                }
                text = parsed instanceof JSONObject ? ((JSONObject) parsed).getString("area") : json;
            }
        }
        data.put("addressText", text == null || text.trim().isEmpty() ? server.seed().object("home").getString("defaultArea") : text.trim());
        data.put("addressList", list);
    }

    /** ProductDetailItemResponseBean tabs: images (type 1) and a parameter table (type 2). */
    private static JSONArray detailTabs(JSONObject product) {
        JSONArray tabs = new JSONArray();
        JSONObject images = new JSONObject(true);
        images.put("title", "商品介绍");
        images.put("type", 1);
        images.put("images", product.getJSONArray("detailImages") == null ? product.getJSONArray("images")
                : product.getJSONArray("detailImages"));
        tabs.add(images);
        StringBuilder html = new StringBuilder("<table>");
        JSONArray params = product.getJSONArray("params");
        if (params != null) {
            for (Object o : params) {
                JSONArray row = (JSONArray) o;
                html.append("<tr><td>").append(row.getString(0)).append("</td><td>").append(row.getString(1))
                        .append("</td></tr>");
            }
        }
        html.append("</table>");
        JSONObject table = new JSONObject(true);
        table.put("title", "规格参数");
        table.put("type", 2);
        table.put("htmlContent", html.toString());
        tabs.add(table);
        return tabs;
    }
}
