// Part of the stand-in for the product's back end: the product catalogue of seed.json (categories,
// products, SKUs, prices) and the shapes the store screens read products in.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Read-only view of the seed catalogue. Prices are whole fen (cents) in the seed and shown as
 * "1599.00". A product lives in one third-level category; its SKUs each pick one tag per spec group.
 */
public class Catalog {
    private final JSONArray categories;
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    private final Map<String, JSONObject> categoryById = new LinkedHashMap<>();
    private final Map<String, String> parentOf = new LinkedHashMap<>();

    Catalog(Seed seed) {
        categories = seed.array("categories");
        index(categories, null);
        for (Object o : seed.array("products")) {
            JSONObject product = (JSONObject) o;
            products.put(product.getString("id"), product);
        }
    }

    private void index(JSONArray list, String parent) {
        if (list == null) {
            return;
        }
        for (Object o : list) {
            JSONObject category = (JSONObject) o;
            categoryById.put(category.getString("id"), category);
            if (parent != null) {
                parentOf.put(category.getString("id"), parent);
            }
            index(category.getJSONArray("children"), category.getString("id"));
        }
    }

    public JSONArray categories() {
        return Seed.copy(categories);
    }

    public JSONObject category(String id) {
        return id == null ? null : categoryById.get(id);
    }

    /** The first-level category a category lies under (itself for a first-level one). */
    public String topOf(String categoryId) {
        String at = categoryId;
        while (parentOf.containsKey(at)) {
            at = parentOf.get(at);
        }
        return at;
    }

    /** True when the product's category is the given one or lies under it. */
    public boolean inCategory(JSONObject product, String categoryId) {
        String at = product.getString("category");
        while (at != null) {
            if (at.equals(categoryId)) {
                return true;
            }
            at = parentOf.get(at);
        }
        return false;
    }

    public List<JSONObject> products() {
        return new ArrayList<>(products.values());
    }

    public JSONObject product(String id) {
        return id == null ? null : products.get(id);
    }

    public boolean onSale(JSONObject product) {
        return product.getBooleanValue("onSale") || !product.containsKey("onSale");
    }

    public List<JSONObject> skus(JSONObject product) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : product.getJSONArray("skus")) {
            list.add((JSONObject) o);
        }
        return list;
    }

    public JSONObject sku(JSONObject product, String skuid) {
        for (JSONObject sku : skus(product)) {
            if (sku.getString("id").equals(skuid)) {
                return sku;
            }
        }
        return null;
    }

    /** The SKU a list shows for a product: the cheapest one in stock, else the first. */
    public JSONObject defaultSku(JSONObject product) {
        JSONObject best = null;
        for (JSONObject sku : skus(product)) {
            if (sku.getIntValue("stock") > 0 && (best == null || sku.getIntValue("price") < best.getIntValue("price"))) {
                best = sku;
            }
        }
        return best != null ? best : skus(product).get(0);
    }

    public int totalStock(JSONObject product) {
        int stock = 0;
        for (JSONObject sku : skus(product)) {
            stock += sku.getIntValue("stock");
        }
        return stock;
    }

    /** The SKU's tag titles in spec-group order, e.g. "曜石黑 8G+128G". */
    public String specText(JSONObject product, JSONObject sku) {
        StringBuilder text = new StringBuilder();
        JSONObject spec = sku.getJSONObject("spec");
        JSONArray groups = product.getJSONArray("specGroups");
        if (groups != null && spec != null) {
            for (Object g : groups) {
                JSONObject group = (JSONObject) g;
                String tagId = spec.getString(group.getString("key"));
                for (Object t : group.getJSONArray("tags")) {
                    JSONObject tag = (JSONObject) t;
                    if (tag.getString("id").equals(tagId)) {
                        if (text.length() > 0) {
                            text.append(' ');
                        }
                        text.append(tag.getString("title"));
                    }
                }
            }
        }
        return text.toString();
    }

    public static String money(int fen) {
        return String.format(Locale.US, "%d.%02d", fen / 100, fen % 100);
    }

    /** Monthly instalment over 12 periods, rounded up to the fen. */
    public static String monthly(int fen) {
        return money((fen + 11) / 12);
    }

    public static String detailJump(String productId, String skuid) {
        JSONObject jump = new JSONObject(true);
        jump.put("type", 4018);
        jump.put("path", "/product/detail");
        jump.put("pid", productId);
        jump.put("skuid", skuid);
        return jump.toJSONString();
    }

    public static String listJump(String categoryId) {
        JSONObject params = new JSONObject(true);
        params.put("categoryId", categoryId);
        JSONObject jump = new JSONObject(true);
        jump.put("type", 4019);
        jump.put("path", "/product/list");
        jump.put("params", params);
        return jump.toJSONString();
    }

    public static String searchJump(String word) {
        JSONObject jump = new JSONObject(true);
        jump.put("type", 4023);
        jump.put("path", "/product/search");
        jump.put("searchWord", word);
        return jump.toJSONString();
    }

    private static String image(JSONObject product) {
        JSONArray images = product.getJSONArray("images");
        return images == null || images.isEmpty() ? "" : images.getString(0);
    }

    /** HomeShopBean: a product tile of the store home. */
    public JSONObject homeShop(JSONObject product) {
        JSONObject sku = defaultSku(product);
        JSONObject shop = new JSONObject(true);
        shop.put("id", product.getString("id"));
        shop.put("name", product.getString("name"));
        shop.put("describe", product.getString("describe"));
        shop.put("price", "¥" + money(sku.getIntValue("price")));
        shop.put("priceDesc", "月供¥" + monthly(sku.getIntValue("price")) + "起");
        shop.put("image_url", image(product));
        shop.put("shopPic", image(product));
        shop.put("tag", product.getString("tag"));
        shop.put("jump", detailJump(product.getString("id"), sku.getString("id")));
        return shop;
    }

    /** StoreProductListBean: a row of a product list or search result. */
    public JSONObject listItem(JSONObject product) {
        JSONObject sku = defaultSku(product);
        JSONObject item = new JSONObject(true);
        item.put("id", product.getString("id"));
        item.put("skuid", sku.getString("id"));
        item.put("name", product.getString("name"));
        item.put("describe", product.getString("describe"));
        item.put("price", "¥" + money(sku.getIntValue("price")));
        item.put("stagePrice", "¥" + monthly(sku.getIntValue("price")));
        item.put("stagePriceDesc", "x12期");
        item.put("shopPic", image(product));
        item.put("jump", detailJump(product.getString("id"), sku.getString("id")));
        return item;
    }

    /** The product's main image. */
    public String imageOf(JSONObject product) {
        return image(product);
    }
}
