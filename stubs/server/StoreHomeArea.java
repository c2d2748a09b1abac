// Part of the stand-in for the product's back end: the store's main screen (tab bar, home feed,
// home sub-tabs, "guess you like", categories).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Tab bar, store home feed and categories, built from seed "tabBar", "home" and the catalogue. */
public class StoreHomeArea {
    /** Products per "guess you like" batch. */
    static final int GUESS_SIZE = 4;

    private final StubServer server;

    StoreHomeArea(StubServer server) {
        this.server = server;
        server.register("creditTabBarList", this::tabBar);
        server.register("creditStoreAppIndex", this::index);
        server.register("creditAppHomeTab", this::homeTab);
        server.register("creditAppIndexGuess", this::guess);
        server.register("creditProductClassify", this::classify);
    }

    /**
     * creditTabBarList: the bottom tabs (StoreTabBarListRespBean: item, backGroundImage). The cart
     * tab (tag 11) carries a red point while the caller's cart holds something.
     */
    private Object tabBar(Call call) {
        JSONObject tabBar = server.seed().object("tabBar");
        JSONArray items = tabBar.getJSONArray("item");
        UserArea.User user = call.user();
        int inCart = user == null ? 0 : server.carts().count(user.uid);
        for (Object o : items) {
            JSONObject tab = (JSONObject) o;
            if (tab.getIntValue("tag") == 11 && inCart > 0) {
                tab.put("redPointShowTime", String.valueOf(server.carts().lastChange(user.uid)));
            }
        }
        return tabBar;
    }

    /** creditStoreAppIndex: the store home feed (HomeResponseBean). */
    private Object index(Call call) {
        Catalog catalog = server.catalog();
        JSONObject home = server.seed().object("home");
        JSONObject data = new JSONObject(true);
        data.put("titleLogoUrl", home.getString("titleLogoUrl"));
        data.put("showClassify", 1);
        data.put("showMessage", 1);
        // the message red dot: a message newer than the message centre last showed the caller
        long newest = server.info().newestMessageTime(call.user());
        data.put("showRedMessage", newest > server.info().shownUpTo(call.user()) ? 1 : 0);
        data.put("message_stamp", newest == 0 ? "" : String.valueOf(newest));
        data.put("messageCenterJump", home.getString("messageCenterJump"));
        data.put("presetWord", presetWord(home));

        JSONArray itemList = new JSONArray();
        // banner (template 1)
        JSONObject banner = new JSONObject(true);
        banner.put("itemType", 1);
        banner.put("width", 750);
        banner.put("height", 300);
        banner.put("shopList", home.getJSONArray("banners"));
        itemList.add(banner);
        // store credit card (template 2) right after the banner: the app shows it inside the banner
        JSONObject card = home.getJSONObject("shopCard");
        if (card != null) {
            JSONObject shopCard = new JSONObject(true);
            shopCard.putAll(card);
            shopCard.remove("page");
            JSONObject jump = new JSONObject(true);
            jump.put("type", 2103);
            jump.put("path", "/h5/url");
            jump.put("url", "http://" + StubServer.HOST + ":" + StubServer.PORT + "/h5/" + card.getString("page"));
            shopCard.put("jump", jump.toJSONString());
            JSONObject cardItem = new JSONObject(true);
            cardItem.put("itemType", 2);
            cardItem.put("shopCard", shopCard);
            itemList.add(cardItem);
        }
        // icon grid (template 12): one entry per first-level category
        JSONArray icons = new JSONArray();
        JSONArray iconShops = new JSONArray();
        for (Object o : catalog.categories()) {
            JSONObject category = (JSONObject) o;
            JSONObject query = new JSONObject(true);
            query.put("type", 1);
            query.put("query_title", category.getString("title"));
            query.put("query_image", category.getString("icon"));
            query.put("query_titleColor", "#333333");
            query.put("queryTag", category.getString("tag"));
            query.put("jump", classifyJump(category.getString("id")));
            icons.add(query);
            JSONObject shop = new JSONObject(true);
            shop.put("name", category.getString("title"));
            shop.put("shopPic", category.getString("icon"));
            shop.put("jump", query.getString("jump"));
            iconShops.add(shop);
        }
        JSONObject iconGrid = new JSONObject(true);
        iconGrid.put("itemType", 12);
        iconGrid.put("query_list", icons);
        iconGrid.put("shopList", iconShops);
        itemList.add(iconGrid);
        // hot list (template 7, 4 per row): the best sellers
        List<JSONObject> bySales = catalog.products();
        bySales.removeIf(p -> !catalog.onSale(p));
        bySales.sort((a, b) -> b.getIntValue("sales") - a.getIntValue("sales"));
        JSONObject hot = new JSONObject(true);
        hot.put("itemType", 7);
        hot.put("title", home.getString("hotTitle"));
        JSONObject more = new JSONObject(true);
        more.put("title", "更多");
        more.put("jump", Catalog.searchJump(""));
        hot.put("more", more);
        hot.put("shopList", shops(bySales.subList(0, Math.min(4, bySales.size()))));
        itemList.add(hot);
        // guess you like (template 9, with "换一批")
        JSONObject guess = new JSONObject(true);
        guess.put("itemType", 9);
        guess.put("title", home.getString("guessTitle"));
        JSONObject change = new JSONObject(true);
        change.put("title", "换一批");
        change.put("jump", "");
        guess.put("more", change);
        guess.put("guessIndex", 0);
        guess.put("shopList", guessBatch(0));
        itemList.add(guess);
        // sub-tab strip (template 11): one tab per first-level category, the first one filled
        JSONArray tabList = new JSONArray();
        for (Object o : catalog.categories()) {
            JSONObject category = (JSONObject) o;
            JSONObject tab = new JSONObject(true);
            tab.put("tabId", Integer.parseInt(category.getString("id")));
            tab.put("name", category.getString("title"));
            tabList.add(tab);
        }
        JSONObject tabs = new JSONObject(true);
        tabs.put("itemType", 11);
        tabs.put("tabList", tabList);
        tabs.put("itemList", tabList.isEmpty() ? new JSONArray() : tabItems(tabList.getJSONObject(0).getString("tabId")));
        itemList.add(tabs);

        data.put("itemList", itemList);
        return data;
    }

    /** creditAppHomeTab(tabId): the goods grid of one home sub-tab (a first-level category). */
    private Object homeTab(Call call) throws Fail {
        String tabId = call.required("tabId", "参数错误");
        if (server.catalog().category(tabId) == null) {
            throw new Fail(Fail.ERROR, "该栏目不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("itemList", tabItems(tabId));
        return data;
    }

    /** creditAppIndexGuess(guessIndex): the next "guess you like" batch (HomeResponseBean.shopList). */
    private Object guess(Call call) {
        JSONObject data = new JSONObject(true);
        data.put("shopList", guessBatch(call.integer("guessIndex", 0) + 1));
        return data;
    }

    /**
     * creditProductClassify(categoryId): the first-level list (categoryTitle) and the detail of the
     * asked one, or of the first (categoryDetail: banners, second level with third-level icons).
     */
    private Object classify(Call call) throws Fail {
        Catalog catalog = server.catalog();
        JSONArray firsts = catalog.categories();
        if (firsts.isEmpty()) {
            throw new Fail(Fail.ERROR, "暂无分类");
        }
        String asked = call.str("categoryId", "");
        if (!asked.isEmpty()) {
            if (catalog.category(asked) == null) {
                throw new Fail(Fail.ERROR, "该分类不存在");
            }
            asked = catalog.topOf(asked);
        }
        JSONObject selected = firsts.getJSONObject(0);
        JSONArray titles = new JSONArray();
        for (Object o : firsts) {
            JSONObject category = (JSONObject) o;
            if (category.getString("id").equals(asked)) {
                selected = category;
            }
            JSONObject title = new JSONObject(true);
            title.put("categoryId", category.getString("id"));
            title.put("title", category.getString("title"));
            titles.add(title);
        }
        JSONArray second = new JSONArray();
        JSONArray banners = selected.getJSONArray("banners");
        if (banners != null && !banners.isEmpty()) {
            JSONObject bannerRow = new JSONObject(true);
            bannerRow.put("itemType", 1);
            bannerRow.put("banners", banners);
            second.add(bannerRow);
        }
        for (Object o : selected.getJSONArray("children")) {
            JSONObject child = (JSONObject) o;
            JSONArray third = new JSONArray();
            for (Object t : child.getJSONArray("children")) {
                JSONObject leaf = (JSONObject) t;
                JSONObject icon = new JSONObject(true);
                icon.put("categoryId", leaf.getString("id"));
                icon.put("title", leaf.getString("title"));
                icon.put("icon", leaf.getString("icon"));
                icon.put("jump", Catalog.listJump(leaf.getString("id")));
                third.add(icon);
            }
            JSONObject row = new JSONObject(true);
            row.put("itemType", 0);
            row.put("categoryId", child.getString("id"));
            row.put("title", child.getString("title"));
            row.put("thirdCategory", third);
            second.add(row);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("categoryId", selected.getString("id"));
        detail.put("title", selected.getString("title"));
        detail.put("banners", banners == null ? new JSONArray() : banners);
        detail.put("secondCategory", second);
        JSONObject data = new JSONObject(true);
        data.put("categoryTitle", titles);
        data.put("categoryDetail", detail);
        data.put("messageCenterJump", server.seed().object("home").getString("messageCenterJump"));
        data.put("presetWord", presetWord(server.seed().object("home")));
        return data;
    }

    private static JSONObject presetWord(JSONObject home) {
        String word = home.getString("presetWord");
        JSONObject preset = new JSONObject(true);
        preset.put("name", word);
        preset.put("jump", Catalog.searchJump(word));
        return preset;
    }

    private static String classifyJump(String categoryId) {
        JSONObject jump = new JSONObject(true);
        jump.put("type", 4020);
        jump.put("path", "/product/classify");
        jump.put("categoryId", categoryId);
        return jump.toJSONString();
    }

    private JSONArray shops(List<JSONObject> products) {
        JSONArray list = new JSONArray();
        for (JSONObject product : products) {
            list.add(server.catalog().homeShop(product));
        }
        return list;
    }

    /** Batch n of the products on sale, GUESS_SIZE at a time, wrapping around. */
    private JSONArray guessBatch(int index) {
        List<JSONObject> onSale = new ArrayList<>();
        for (JSONObject product : server.catalog().products()) {
            if (server.catalog().onSale(product)) {
                onSale.add(product);
            }
        }
        List<JSONObject> batch = new ArrayList<>();
        for (int i = 0; i < GUESS_SIZE && i < onSale.size(); i++) {
            batch.add(onSale.get((index * GUESS_SIZE + i) % onSale.size()));
        }
        return shops(batch);
    }

    /** The items of one home sub-tab: a 2-column grid (template 9) of the category's products. */
    private JSONArray tabItems(String categoryId) {
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject product : server.catalog().products()) {
            if (server.catalog().onSale(product) && server.catalog().inCategory(product, categoryId)) {
                products.add(product);
            }
        }
        JSONObject grid = new JSONObject(true);
        grid.put("itemType", 9);
        grid.put("title", "");
        grid.put("shopList", shops(products));
        JSONArray items = new JSONArray();
        items.add(grid);
        return items;
    }
}
