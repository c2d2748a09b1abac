// Part of the stand-in for the product's back end: shipping addresses and the China region tree.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-user shipping addresses (AddressBean), the default one always first, and the region tree of
 * seed "regions" (province > city > county, each {areaId, areaName, children}).
 */
public class AddressArea {
    private static final String[] FIELDS = {"name", "phone", "area", "address", "province_id", "city_id",
            "county_id", "town_id"};

    private final StubServer server;
    private final Map<Integer, List<JSONObject>> addresses = new HashMap<>();
    private final Map<String, JSONArray> regionChildren = new HashMap<>();
    private int nextId = 1;

    AddressArea(StubServer server) {
        this.server = server;
        indexRegions("0", server.seed().array("regions"));
        server.register("AddressList", this::list);
        server.register("AddStoreAddress", this::add);
        server.register("UpdateAddress", this::update);
        server.register("DeleteAddress", this::delete);
        server.register("administrativeAddress", this::regions);
    }

    private void indexRegions(String parentId, JSONArray list) {
        JSONArray level = new JSONArray();
        for (Object o : list) {
            JSONObject region = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("areaId", region.getString("areaId"));
            item.put("areaName", region.getString("areaName"));
            level.add(item);
            JSONArray children = region.getJSONArray("children");
            indexRegions(region.getString("areaId"), children == null ? new JSONArray() : children);
        }
        regionChildren.put(parentId, level);
    }

    /** The user's addresses, the default first (copies). */
    public synchronized List<JSONObject> of(int uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject address : mine(uid)) {
            list.add(Seed.copy(address));
        }
        return list;
    }

    private List<JSONObject> mine(int uid) {
        List<JSONObject> list = addresses.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            addresses.put(uid, list);
        }
        return list;
    }

    private static void check(JSONObject address) throws Fail {
        if (blank(address.getString("name"))) {
            throw new Fail(Fail.ERROR, "请填写收货人");
        }
        if (blank(address.getString("phone")) || !address.getString("phone").matches("1\\d{10}")) {
            throw new Fail(Fail.ERROR, "您输入的手机号格式不正确，请重新输入");
        }
        if (blank(address.getString("area")) || blank(address.getString("province_id"))
                || "0".equals(address.getString("province_id"))) {
            throw new Fail(Fail.ERROR, "请选择所在地区");
        }
        if (blank(address.getString("address"))) {
            throw new Fail(Fail.ERROR, "请填写详细地址");
        }
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static void makeDefault(List<JSONObject> list, JSONObject address) {
        for (JSONObject other : list) {
            other.put("is_default", 0);
        }
        address.put("is_default", 1);
        list.remove(address);
        list.add(0, address);
    }

    /** AddressList: the caller's addresses, the default first. */
    private Object list(Call call) throws Fail {
        return of(call.needUser().uid);
    }

    /** AddStoreAddress(name, phone, area, address, province_id..town_id): the first one becomes default. */
    private Object add(Call call) throws Fail {
        UserArea.User user = call.needUser();
        JSONObject address = new JSONObject(true);
        for (String field : FIELDS) {
            address.put(field, call.str(field, field.endsWith("_id") ? "0" : "").trim());
        }
        check(address);
        synchronized (this) {
            List<JSONObject> list = mine(user.uid);
            address.put("id", String.valueOf(nextId++));
            address.put("is_default", 0);
            list.add(address);
            if (list.size() == 1 || call.integer("is_default", 0) == 1) {
                makeDefault(list, address);
            }
        }
        call.message("添加成功");
        return Seed.copy(address);
    }

    /**
     * UpdateAddress/&lt;id&gt; (id also in the body): changes the fields sent; is_default=1 makes it
     * the default.
     */
    private Object update(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String id = call.rest().isEmpty() ? call.str("id", "") : call.rest();
        synchronized (this) {
            List<JSONObject> list = mine(user.uid);
            JSONObject address = null;
            for (JSONObject a : list) {
                if (a.getString("id").equals(id)) {
                    address = a;
                }
            }
            if (address == null) {
                throw new Fail(Fail.ERROR, "地址不存在");
            }
            JSONObject changed = Seed.copy(address);
            for (String field : FIELDS) {
                if (call.str(field) != null) {
                    changed.put(field, call.str(field).trim());
                }
            }
            check(changed);
            address.putAll(changed);
            if (call.integer("is_default", 0) == 1) {
                makeDefault(list, address);
            }
            call.message(call.integer("is_default", 0) == 1 ? "默认地址设置成功" : "修改成功");
            return Seed.copy(address);
        }
    }

    /** DeleteAddress(id): removes it; when it was the default the next one takes over. */
    private Object delete(Call call) throws Fail {
        UserArea.User user = call.needUser();
        String id = call.required("id", "参数错误");
        synchronized (this) {
            List<JSONObject> list = mine(user.uid);
            JSONObject address = null;
            for (JSONObject a : list) {
                if (a.getString("id").equals(id)) {
                    address = a;
                }
            }
            if (address == null) {
                throw new Fail(Fail.ERROR, "地址不存在");
            }
            list.remove(address);
            if (address.getIntValue("is_default") == 1 && !list.isEmpty()) {
                makeDefault(list, list.get(0));
            }
        }
        call.message("删除成功");
        return "";
    }

    /**
     * administrativeAddress(areaId): the regions under that area (empty under a county), the
     * provinces for none or "0".
     */
    private Object regions(Call call) throws Fail {
        String parent = call.str("areaId", "0");
        JSONArray areas = regionChildren.get(parent);
        if (areas == null) {
            throw new Fail(Fail.ERROR, "地区不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("areas", Seed.copy(areas));
        return data;
    }
}
