package com.module.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.module.store.address.AddressChooseListActivity;
import com.module.store.address.AddressInfoActivity;
import com.module.store.address.AddressListActivity;
import android.widget.ListView;

import com.module.store.mine.record.browse.BrowseActivity;
import com.module.store.mine.record.collect.CollectActivity;
import com.module.store.product.detail.ProductDetailsActivity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.common.repository.share_preference.SPApi;
import com.common.router.CommandRouter;
import com.common.webview.page.WebViewActivity;
import com.module.store.cart.MyShoppingCartAdapter;
import com.module.app.StoreMainActivity;
import com.ui.title.ToolBarTitleView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.main.app.R;
import com.module.store.cart.ShoppingCartActivity;
import com.module.store.cart.ShoppingCartFragment;

import android.support.v4.app.FragmentActivity;

import com.util.CommonPopupWindowUtil;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.CartArea;
import server.UserArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

public class CartAddressJobsTest extends com.module.app.JobTest {

    @Test
    public void s29ViewCartFromRouterAndMainTab() throws Exception {
        UserArea.User user = loginAs("13900002901");
        addToCart(user, "1003", "100301", 2);
        ShoppingCartActivity cart = openCart();
        final RecyclerView list = cart.findViewById(R.id.shopping_cart_fragment_recy);
        waitUntil(() -> row(list, 0) != null);
        assertEquals("声悦 无线蓝牙耳机", text(row(list, 0), R.id.shopping_cart_item_title_tv));
        assertEquals("2", text(row(list, 0), R.id.shopping_cart_item_num_tv));
        // the same cart as the main screen's tab
        StoreMainActivity main = start(StoreMainActivity.class, new Intent());
        waitUntil(() -> findText(main.findViewById(R.id.main_activity_tabs), "购物车") != null);
        tap((View) findText(main.findViewById(R.id.main_activity_tabs), "购物车").getParent());
        waitUntil(() -> main.findViewById(R.id.shopping_cart_fragment_recy) != null
                && row((RecyclerView) main.findViewById(R.id.shopping_cart_fragment_recy), 0) != null);
        assertEquals("声悦 无线蓝牙耳机", text(row((RecyclerView) main.findViewById(R.id.shopping_cart_fragment_recy), 0),
                R.id.shopping_cart_item_title_tv));
    }

    @Test
    public void s30ChangeCartQuantity() throws Exception {
        UserArea.User user = loginAs("13900003001");
        addToCart(user, "1009", "100901", 1);
        final RecyclerView list = openCart().findViewById(R.id.shopping_cart_fragment_recy);
        waitUntil(() -> row(list, 0) != null);
        tap(row(list, 0).findViewById(R.id.shopping_cart_item_add_img));
        waitUntil(() -> "2".equals(text(row(list, 0), R.id.shopping_cart_item_num_tv)));
        // the number opens the quantity dialog; more than the limit is cut down with a message
        tap(row(list, 0).findViewById(R.id.shopping_cart_item_num_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.shopping_cart_input_num_dialog_num_ed);
        number.setText("20");
        assertEquals("该商品最多购买10件", ShadowToast.getTextOfLatestToast());
        assertEquals("10", number.getText().toString());
        tap(dialog.findViewById(R.id.shopping_cart_input_num_dialog_pos_btn));
        waitUntil(() -> "10".equals(text(row(list, 0), R.id.shopping_cart_item_num_tv)));
        assertEquals(10, server.carts().count(user.uid));
    }

    @Test
    public void s31SelectAndCheckOut() throws Exception {
        UserArea.User user = loginAs("13900003101");
        addToCart(user, "1003", "100301", 2);
        ShoppingCartActivity cart = openCart();
        final RecyclerView list = cart.findViewById(R.id.shopping_cart_fragment_recy);
        waitUntil(() -> row(list, 0) != null);
        TextView operate = cart.findViewById(R.id.shopping_cart_fragment_operate_btn);
        tap(operate);
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        tap(row(list, 0).findViewById(R.id.shopping_cart_item_ck));
        assertEquals("结算(2)", operate.getText().toString());
        assertEquals("398.0", text(cart.getWindow().getDecorView(), R.id.shopping_cart_fragment_totalamount_text));
        tap(operate);
        waitUntil(() -> !server.carts().orders().isEmpty() && hasNextStarted());
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/h5order/"));
    }

    @Test
    public void s32RemoveCartItems() throws Exception {
        UserArea.User user = loginAs("13900003201");
        addToCart(user, "1003", "100301", 1);
        addToCart(user, "1004", "100401", 1);
        ShoppingCartActivity cart = openCart();
        final RecyclerView list = cart.findViewById(R.id.shopping_cart_fragment_recy);
        waitUntil(() -> row(list, 1) != null);
        ToolBarTitleView title = cart.findViewById(R.id.shopping_cart_fragment_title);
        tap(title.getRight_btn_tv());
        TextView operate = cart.findViewById(R.id.shopping_cart_fragment_operate_btn);
        tap(operate);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        tap(cart.findViewById(R.id.shopping_cart_fragment_ck));
        tap(operate);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认要删除这2个产品", ((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString());
        tap(confirm.findViewById(R.id.btn_pos));
        waitUntil(() -> server.carts().cart(user.uid).isEmpty());
        waitUntil(() -> list.getAdapter().getItemViewType(0) == MyShoppingCartAdapter.TYPE_RECOMMEND && row(list, 0) != null);
        // the empty cart offers a way back to the store home tab
        tap(row(list, 0).findViewById(R.id.shopping_cart_header_view_btn));
        assertEquals(StoreMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void s33PriceDropTip() throws Exception {
        UserArea.User user = loginAs("13900003301");
        for (String[] item : new String[][]{{"1004", "100401"}, {"1003", "100301"}, {"1009", "100901"},
                {"1011", "101101"}, {"1012", "101201"}, {"1008", "100801"}}) {
            addToCart(user, item[0], item[1], 1);
        }
        // two items got cheaper: the last one listed and the one just after the first
        JSONObject[] skus = {server.catalog().sku(server.catalog().product("1004"), "100401"),
                server.catalog().sku(server.catalog().product("1012"), "101201")};
        for (JSONObject sku : skus) {
            sku.put("price", sku.getIntValue("price") - 1000);
        }
        try {
            ShoppingCartActivity cart = openCart();
            final RecyclerView list = cart.findViewById(R.id.shopping_cart_fragment_recy);
            waitUntil(() -> row(list, 0) != null);
            View tip = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("购物车中有2件商品降价了", text(tip, R.id.shopping_cart_fragment_depreciate_tip_text));
            View next = cart.findViewById(R.id.shopping_cart_fragment_depreciate_next_tip_layout);
            assertEquals(View.GONE, next.getVisibility());
            // the tip scrolls to the first one and offers the next
            tap(tip.findViewById(R.id.shopping_cart_fragment_depreciate_tip_text));
            idle(1000);
            assertEquals(View.VISIBLE, next.getVisibility());
            assertEquals("继续点击，查看下一个降价商品", text(next, R.id.shopping_cart_fragment_depreciate_tip_text));
            // closing keeps the tip away
            tap(next.findViewById(R.id.shopping_cart_fragment_depreciate_close));
            assertEquals(View.GONE, next.getVisibility());
            assertTrue(SPApi.store().getKeyShopCartDepreciateClose());
            assertEquals(MyShoppingCartAdapter.TYPE_LIST, list.getAdapter().getItemViewType(0));
        } finally {
            for (JSONObject sku : skus) {
                sku.put("price", sku.getIntValue("price") + 1000);
            }
        }
    }

    @Test
    public void s34ViewFavourites() throws Exception {
        UserArea.User user = loginAs("13900003401");
        collect(user, "1005", "100501");
        route("{\"type\":4026}");
        CollectActivity page = startNext(CollectActivity.class);
        final ListView list = page.findViewById(R.id.collection_pullRefresh_listView);
        waitUntil(() -> listRow(list, 0) != null);
        assertEquals("清晰 4K 智能电视", text(listRow(list, 0), R.id.collction_item_name_tv));
        tap(listRow(list, 0).findViewById(R.id.collction_item_root));
        assertEquals(ProductDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void s34FavouritesLoadTheirNextPageBelowTheFirst() throws Exception {
        UserArea.User user = loginAs("13900003402");
        for (int product = 1001; product <= 1012; product++) {
            collect(user, String.valueOf(product), product + "01");
        }
        final ListView list = openFavourites().findViewById(R.id.collection_pullRefresh_listView);
        assertEquals(CartArea.RECORD_PAGE_SIZE, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals(12, loadedToTheEnd(list).size());
    }

    @Test
    public void s35RemoveFavourites() throws Exception {
        UserArea.User user = loginAs("13900003501");
        collect(user, "1005", "100501");
        collect(user, "1006", "100601");
        final CollectActivity page = openFavourites();
        tap(((ToolBarTitleView) page.findViewById(R.id.collection_title)).getRight_btn_tv());
        tap(page.findViewById(R.id.collection_selectAll_cb));
        tap(page.findViewById(R.id.collection_delete_tv));
        waitUntil(() -> server.carts().collection(user.uid).isEmpty());
        // the list refreshes itself (after a short delay) once the change is made
        waitUntil(() -> idled() && "您的收藏夹为空".equals(text(page.findViewById(R.id.collection_noData), R.id.mod_no_data_message_tv)));
        // the panel lies over the whole list, so the deleted row no longer shows
        assertTrue(covers(page.findViewById(R.id.collection_noData), page.findViewById(R.id.collection_pullRefresh_listView)));
    }

    @Test
    public void s36AddFavouritesToCart() throws Exception {
        UserArea.User user = loginAs("13900003601");
        collect(user, "1004", "100401");
        CollectActivity page = openFavourites();
        tap(((ToolBarTitleView) page.findViewById(R.id.collection_title)).getRight_btn_tv());
        tap(page.findViewById(R.id.collection_selectAll_cb));
        tap(page.findViewById(R.id.collection_addCar_tv));
        waitUntil(() -> server.carts().count(user.uid) == 1);
        assertEquals("100401", server.carts().cart(user.uid).get(0).skuid);
    }

    @Test
    public void s37ViewBrowseHistory() throws Exception {
        UserArea.User user = loginAs("13900003701");
        browsed(user, "1002", "100201");
        route("{\"path\":\"/user/browserecord\"}");
        BrowseActivity page = startNext(BrowseActivity.class);
        final ListView list = page.findViewById(R.id.browse_pullRefresh_listView);
        waitUntil(() -> listRow(list, 0) != null);
        assertEquals("青柠 Note 8 手机", text(listRow(list, 0), R.id.browse_item_name_tv));
        tap(listRow(list, 0).findViewById(R.id.browse_item_root));
        assertEquals(ProductDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void s37BrowseHistoryLoadsItsNextPageBelowTheFirst() throws Exception {
        UserArea.User user = loginAs("13900003702");
        for (int product = 1001; product <= 1012; product++) {
            browsed(user, String.valueOf(product), product + "01");
        }
        route("{\"path\":\"/user/browserecord\"}");
        BrowseActivity page = startNext(BrowseActivity.class);
        final ListView list = page.findViewById(R.id.browse_pullRefresh_listView);
        waitUntil(() -> listRow(list, 0) != null);
        assertEquals(CartArea.RECORD_PAGE_SIZE, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals(12, loadedToTheEnd(list).size());
    }

    @Test
    public void s38DeleteBrowseHistory() throws Exception {
        UserArea.User user = loginAs("13900003801");
        browsed(user, "1002", "100201");
        route("{\"path\":\"/user/browserecord\"}");
        final BrowseActivity page = startNext(BrowseActivity.class);
        final ListView list = page.findViewById(R.id.browse_pullRefresh_listView);
        waitUntil(() -> listRow(list, 0) != null);
        tap(((ToolBarTitleView) page.findViewById(R.id.browse_title)).getRight_btn_tv());
        tap(page.findViewById(R.id.browse_selectAll_cb));
        tap(page.findViewById(R.id.browse_delete_tv));
        waitUntil(() -> server.carts().browse(user.uid).isEmpty());
        waitUntil(() -> idled() && "您的浏览记录为空".equals(text(page.findViewById(R.id.browse_noData), R.id.mod_no_data_message_tv)));
        assertTrue(covers(page.findViewById(R.id.browse_noData), page.findViewById(R.id.browse_pullRefresh_listView)));
    }


    @Test
    public void s39SetDefaultAddress() throws Exception {
        UserArea.User user = loginAs("13900003901");
        addAddress(user, "张三", "13900003901");
        String second = addAddress(user, "李四", "13900003902");
        route("{\"path\":\"/user/address/list\"}");
        AddressListActivity page = startNext(AddressListActivity.class);
        final ListView list = page.findViewById(R.id.address_list_listview);
        waitUntil(() -> listRow(list, 1) != null);
        assertEquals("李四", text(listRow(list, 1), R.id.address_list_item_name_txt));
        tap(listRow(list, 1).findViewById(R.id.address_list_item_fun_default_address_txt));
        waitUntil(() -> "默认地址设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(second, server.addresses().of(user.uid).get(0).getString("id"));
    }

    @Test
    public void s40AddAddress() throws Exception {
        loginAs("13900004001");
        AddressListActivity list = openAddressList();
        assertEquals("您还没有地址,请添加新地址", text(list.findViewById(R.id.address_list_ll_no_data), R.id.mod_no_data_message_tv));
        tap(list.findViewById(R.id.address_list_add_txt));
        Intent intent = nextStarted();
        assertEquals(0, intent.getIntExtra("fun", -1));
        AddressInfoActivity page = start(AddressInfoActivity.class, intent);
        ((EditText) page.findViewById(R.id.address_info_name_edit)).setText("王五");
        ((EditText) page.findViewById(R.id.address_info_phone_edit)).setText("1390000");
        ((EditText) page.findViewById(R.id.address_info_detail_address_edit)).setText("长安街1号");
        TextView save = page.findViewById(R.id.address_info_save_txt);
        assertFalse(save.isEnabled());
        tap(page.findViewById(R.id.address_info_area_txt));
        Dialog picker = ShadowDialog.getLatestDialog();
        final ListView regions = picker.findViewById(R.id.mod_address_selector_list);
        // province, city, county: each level's tab shows once its list has arrived
        final View[] levelTabs = {picker.findViewById(R.id.mod_address_selector_province_tv),
                picker.findViewById(R.id.mod_address_selector_city_tv), picker.findViewById(R.id.mod_address_selector_county_tv)};
        final String[] picks = {"北京市", "北京市", "东城区"};
        for (int i = 0; i < picks.length; i++) {
            final int level = i;
            waitUntil(() -> idled() && levelTabs[level].getVisibility() == View.VISIBLE
                    && picks[level].equals(regions.getItemAtPosition(0)));
            // a list row takes a tap once laid out, and answers it once it has shown pressed
            idle(100);
            tap(regions.getChildAt(0 - regions.getFirstVisiblePosition()));
            idle(300);
        }
        waitUntil(() -> save.isEnabled());
        assertEquals("北京市北京市东城区", text(page.getWindow().getDecorView(), R.id.address_info_area_txt));
        tap(save);
        assertEquals("您输入的手机号格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.address_info_phone_edit)).setText("13900004001");
        Thread.sleep(NoDoubleClickListener.MIN_CLICK_DELAY_TIME);
        tap(save);
        waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        final ListView rows = list.findViewById(R.id.address_list_listview);
        waitUntil(() -> listRow(rows, 0) != null);
        assertEquals("王五", text(listRow(rows, 0), R.id.address_list_item_name_txt));
        assertFalse(list.findViewById(R.id.address_list_ll_no_data).isShown());
    }

    @Test
    public void s41EditAddress() throws Exception {
        UserArea.User user = loginAs("13900004101");
        addAddress(user, "赵六", "13900004101");
        AddressListActivity list = openAddressList();
        tap(listRow((ListView) list.findViewById(R.id.address_list_listview), 0)
                .findViewById(R.id.address_list_item_fun_update_txt));
        Intent intent = nextStarted();
        assertEquals(1, intent.getIntExtra("fun", -1));
        AddressInfoActivity page = start(AddressInfoActivity.class, intent);
        EditText name = page.findViewById(R.id.address_info_name_edit);
        assertEquals("赵六", name.getText().toString());
        name.setText("赵七");
        tap(page.findViewById(R.id.address_info_save_txt));
        waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("赵七", server.addresses().of(user.uid).get(0).getString("name"));
    }

    @Test
    public void s42DeleteAddress() throws Exception {
        UserArea.User user = loginAs("13900004201");
        addAddress(user, "孙八", "13900004201");
        AddressListActivity list = openAddressList();
        final ListView rows = list.findViewById(R.id.address_list_listview);
        tap(listRow(rows, 0).findViewById(R.id.address_list_item_fun_delete_txt));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该地址吗？", ((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString());
        tap(confirm.findViewById(R.id.btn_pos));
        waitUntil(() -> rows.getAdapter().getCount() == 0);
        assertTrue(server.addresses().of(user.uid).isEmpty());
    }

    @Test
    public void s43PickAddressForOrder() throws Exception {
        UserArea.User user = loginAs("13900004301");
        String valid = addAddress(user, "周九", "13900004301");
        addAddress(user, "吴十", "12000000000");
        HostPage host = route("{\"path\":\"/user/address/list\",\"addressDataType\":1}");
        Intent intent = nextStarted();
        AddressChooseListActivity page = start(AddressChooseListActivity.class, intent);
        final ListView rows = page.findViewById(R.id.choose_address_list_listview);
        waitUntil(() -> listRow(rows, 1) != null);
        tap(listRow(rows, 1).findViewById(R.id.choose_address_list_item_info_root));
        assertEquals("当前地址已失效，请点击管理编辑该地址", ShadowToast.getTextOfLatestToast());
        idle(100);
        tap(listRow(rows, 0).findViewById(R.id.choose_address_list_item_info_root));
        waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(valid, JSON.parseObject(result.getStringExtra("result")).getString("id"));
        shadowOf(host).receiveResult(intent, Activity.RESULT_OK, result);
        // the title's 管理 opens the address book
        AddressChooseListActivity again = start(AddressChooseListActivity.class, intent);
        tap(((ToolBarTitleView) again.findViewById(R.id.choose_address_list_title)).getRight_btn_tv());
        assertEquals(AddressListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    /**
     * Screens of one test stay alive (Robolectric does not destroy them) and stay subscribed to
     * the app-wide EventBus; close them so a later test's events do not reach them.
     */
    @After
    public void closeScreens() {
        for (com.framework.page.Page page : new ArrayList<>(CommonPopupWindowUtil.activities)) {
            Activity activity = page.activity();
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (EventBus.getDefault().isRegistered(fragment)) {
                        EventBus.getDefault().unregister(fragment);
                    }
                }
            }
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
            activity.finish();
        }
        CommonPopupWindowUtil.activities.clear();
    }

    private AddressListActivity openAddressList() throws Exception {
        route("{\"path\":\"/user/address/list\"}");
        AddressListActivity page = startNext(AddressListActivity.class);
        final ListView list = page.findViewById(R.id.address_list_listview);
        final View noData = page.findViewById(R.id.address_list_ll_no_data);
        // loaded: rows, or the no-address panel
        waitUntil(() -> listRow(list, 0) != null || noData.getVisibility() == View.VISIBLE);
        return page;
    }

    /** Adds an address for the user on the server; returns its id. */
    private static String addAddress(UserArea.User user, String name, String phone) throws Exception {
        String body = post(user, "AddStoreAddress", "name=" + URLEncoder.encode(name, "UTF-8") + "&phone=" + phone
                + "&area=" + URLEncoder.encode("北京市北京市东城区", "UTF-8") + "&address=" + URLEncoder.encode("一号", "UTF-8")
                + "&province_id=110000&city_id=110100&county_id=110101&town_id=0");
        return JSON.parseObject(JSON.parseObject(body).getString("data")).getString("id");
    }

    private CollectActivity openFavourites() throws Exception {
        route("{\"path\":\"/user/collect\"}");
        CollectActivity page = startNext(CollectActivity.class);
        final ListView list = page.findViewById(R.id.collection_pullRefresh_listView);
        waitUntil(() -> listRow(list, 0) != null);
        return page;
    }

    private static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The list row of the data item (after the list's headers), null while there is none. */
    private static View listRow(ListView list, int index) {
        ShadowLooper.idleMainLooper();
        int position = list.getHeaderViewsCount() + index;
        if (list.getAdapter() == null || position >= list.getCount() - list.getFooterViewsCount()) {
            return null;
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void collect(UserArea.User user, String productId, String skuid) throws Exception {
        post(user, "NewExpectGoodsEdit", "operateWay=1&productList=" + URLEncoder.encode(
                "[{\"productid\":\"" + productId + "\",\"skuid\":\"" + skuid + "\"}]", "UTF-8"));
    }

    private static void browsed(UserArea.User user, String productId, String skuid) throws Exception {
        post(user, "ExpectGoodsRecordEdit", "operateWay=1&productList=" + URLEncoder.encode(
                "[{\"productid\":\"" + productId + "\",\"skuid\":\"" + skuid + "\"}]", "UTF-8"));
    }

    /** Scrolls the list to its end and pulls up until no more rows load; returns the distinct items shown. */
    private static Set<String> loadedToTheEnd(ListView list) throws Exception {
        View layout = (View) list.getParent();
        int count;
        do {
            count = list.getCount();
            list.setSelection(count - 1);
            idle(100);
            float x = layout.getWidth() / 2f;
            float y = layout.getHeight() - 20;
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                layout.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, x, y - 600, 0));
            idle(1000);
        } while (list.getCount() > count);
        Set<String> items = new HashSet<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            items.add(JSON.toJSONString(list.getItemAtPosition(i)));
        }
        return items;
    }

    /** Whether the panel shows over the whole of the list. */
    private static boolean covers(View panel, View list) {
        int[] p = new int[2];
        int[] l = new int[2];
        panel.getLocationInWindow(p);
        list.getLocationInWindow(l);
        return panel.isShown() && p[1] <= l[1] && p[1] + panel.getHeight() >= l[1] + list.getHeight();
    }

    private static boolean idled() {
        idle(100);
        return true;
    }

    private static boolean hasNextStarted() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Routes /shoppingcart/window from the main screen and opens the cart screen it starts. */
    private ShoppingCartActivity openCart() {
        route("{\"path\":\"/shoppingcart/window\"}");
        Intent intent = nextStarted();
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        return start(ShoppingCartActivity.class, intent);
    }

    /** Routes a command JSON from a plain screen of the app, as a tap on a jump would. */
    private static HostPage route(String json) {
        HostPage host = start(HostPage.class, new Intent());
        CommandRouter.convert(json).request().setPage(host).router();
        return host;
    }

    /** A bare screen of the app to route commands from. */
    public static class HostPage extends com.base.page.BaseActivity {
        @Override
        protected int getContentViewId() {
            return 0;
        }

        @Override
        public void initView(android.os.Bundle savedInstanceState) {
        }

        @Override
        public void initListener() {
        }

        @Override
        public void loadData() {
        }
    }

    private static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Puts pieces in the user's cart the way the product page would (ShoppingCartEdit ADD). */
    private static void addToCart(UserArea.User user, String productId, String skuid, int num) throws Exception {
        post(user, "ShoppingCartEdit", "operateWay=1&productList=" + URLEncoder.encode(
                "[{\"productid\":\"" + productId + "\",\"skuid\":\"" + skuid + "\",\"calNum\":\"" + num + "\"}]", "UTF-8"));
    }

    private static String post(UserArea.User user, String key, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18188/" + key).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "SESSIONID=" + user.sessionId);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(readAll(c), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"code\":\"0\""));
        return body;
    }

    private static byte[] readAll(HttpURLConnection c) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try (java.io.InputStream in = c.getInputStream()) {
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void s44DeleteAddressAboveDefault() throws Exception {
        UserArea.User user = loginAs("13900004401");
        addAddress(user, "郑一", "13900004401");
        addAddress(user, "郑二", "13900004402");
        AddressListActivity page = openAddressList();
        final ListView rows = page.findViewById(R.id.address_list_listview);
        waitUntil(() -> listRow(rows, 1) != null);
        assertEquals("郑二", text(listRow(rows, 1), R.id.address_list_item_name_txt));
        tap(listRow(rows, 1).findViewById(R.id.address_list_item_fun_default_address_txt));
        waitUntil(() -> "默认地址设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.address_default_address_selected, defaultIcon(listRow(rows, 1)));
        // deleting the row above the default keeps the mark on the default address
        tap(listRow(rows, 0).findViewById(R.id.address_list_item_fun_delete_txt));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertEquals("郑二", text(listRow(rows, 0), R.id.address_list_item_name_txt));
        assertEquals(R.drawable.address_default_address_selected, defaultIcon(listRow(rows, 0)));
    }

    private static int defaultIcon(View row) {
        TextView fun = row.findViewById(R.id.address_list_item_fun_default_address_txt);
        return shadowOf(fun.getCompoundDrawables()[0]).getCreatedFromResId();
    }
}
