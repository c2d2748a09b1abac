package com.module.store;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.repository.share_preference.SPApi;
import com.common.webview.page.WebViewActivity;
import com.main.app.R;
import com.module.app.JobTest;
import com.module.app.MyApplication;
import com.module.app.StoreMainActivity;
import com.module.store.api.respbean.PresetWordBean;
import com.module.store.cart.ShoppingCartActivity;
import com.module.store.product.classify.ProductClassifyActivity;
import com.module.store.product.detail.ProductDetailsActivity;
import com.module.store.product.list.ProductListActivity;
import com.module.store.product.search.ProductSeachActivity;
import com.module.store.product.view.SortPriceTag;
import com.module.user.UserCenter;
import com.module.user.message.MessageActivity;
import com.module.user.register.InputPhoneActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.UserArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StoreJobsTest extends JobTest {

    @Test
    public void s11HomeFeedShowsBannerIconsProductsAndTabs() throws Exception {
        final StoreMainActivity main = openHome();
        List<String> seen = texts(main);
        assertEquals("手机", ((TextView) main.findViewById(R.id.home_search_title_tv)).getText().toString());
        assertTrue(seen.toString(), seen.contains("手机数码"));
        assertTrue(seen.toString(), seen.contains("声悦 无线蓝牙耳机"));
        assertTrue(seen.toString(), seen.contains("家用电器"));
    }

    @Test
    public void s12TappingBannerAndProductTileOpensProductDetail() throws Exception {
        final StoreMainActivity main = openHome();
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_item_ui_banner)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                tap(pages.getChildAt(i));
            }
        }
        Intent detail = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("product_detail_id"));
        View tile = rowOf(shownText(main.findViewById(R.id.headerlistView), "水润 补水面膜 10片装"));
        swipeTo(tile);
        tap(tile);
        detail = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1009", detail.getStringExtra("product_detail_id"));
    }

    @Test
    public void s13ShopCardOpensCreditApplication() throws Exception {
        final StoreMainActivity main = openHome();
        View card = main.findViewById(R.id.home_item_ui_shopCard);
        assertEquals("50000", ((TextView) card.findViewById(R.id.item_more_take_cash_money)).getText().toString());
        tap(card);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/h5/credit"));
        await(() -> server.notices().biEvents().toString().contains("免费开通"));
    }

    @Test
    public void s14GuessRefreshReplacesTheBatch() throws Exception {
        final StoreMainActivity main = openHome();
        final View header = main.findViewById(R.id.headerlistView);
        assertTrue(texts(header).contains("星河 X5 智能手机"));
        View refresh = null;
        for (View v : views(header)) {
            if (v.getId() == R.id.home_item_ui_header_refresh_tv && v.getVisibility() == View.VISIBLE) {
                refresh = v;
            }
        }
        swipeTo(refresh);
        tap(refresh);
        waitUntil(() -> texts(header).contains("清晰 4K 智能电视"));
        assertFalse(texts(header).contains("星河 X5 智能手机"));
        assertEquals("0", server.lastCall("creditAppIndexGuess").params().get("guessIndex"));
    }

    @Test
    public void s15SubTabShowsItsGoodsGrid() throws Exception {
        final StoreMainActivity main = openHome();
        final ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // the third tab is not built until its title is tapped
        View title = shownText(main.findViewById(R.id.headerTabLayout), "美妆个护");
        swipeTo(title);
        tap(title);
        waitUntil(() -> texts(pager).contains("柔雾 哑光口红"));
        assertEquals("30", server.lastCall("creditAppHomeTab").params().get("tabId"));
    }

    @Test
    public void s16MessageIconOpensMessageCentre() throws Exception {
        final StoreMainActivity main = openHome();
        // the newest message is newer than any the app has seen: the icon has its red dot
        ImageView icon = (ImageView) main.findViewById(R.id.home_search_title_news_iv);
        assertEquals(R.drawable.ic_title_news_red, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(main.findViewById(R.id.home_search_title_news_fl));
        Intent message = nextStarted();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(R.drawable.ic_title_news, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void s17CategoriesShowLevelsAndOpenSubCategory() throws Exception {
        final ProductClassifyActivity page = start(ProductClassifyActivity.class,
                new Intent().putExtra("CATEGORY_ID_KEY", "20"));
        await(() -> texts(page).contains("电视"));
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("家用电器", "美妆个护", "大家电")));
        tap(rowOf(shownText(page.getWindow().getDecorView(), "电视")));
        Intent list = nextStarted();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("201010", ((Map<?, ?>) list.getSerializableExtra(ProductListActivity.INTENT_KEY)).get("categoryId"));
        tap(rowOf(shownText(page.getWindow().getDecorView(), "美妆个护")));
        await(() -> texts(page).contains("面膜"));
        start(ProductClassifyActivity.class, new Intent().putExtra("CATEGORY_ID_KEY", "99"));
        await(() -> "该分类不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void s18SearchShowsTipsResultsAndNoDataPanel() throws Exception {
        loginAs("13800000018");
        PresetWordBean preset = new PresetWordBean();
        preset.setName("手机");
        preset.setJump("{\"type\":4023,\"path\":\"/product/search\",\"searchWord\":\"手机\"}");
        final ProductSeachActivity page = start(ProductSeachActivity.class,
                new Intent().putExtra(ProductSeachActivity.PRESET_WORD_KEY, preset));
        EditText box = (EditText) page.findViewById(R.id.search_list_title_et);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("手机", nextStarted().getStringExtra(ProductSeachActivity.SEARCH_WORD_KEY));
        box.setText("耳机");
        await(() -> texts(page.findViewById(R.id.product_search_quick_key)).contains("声悦 无线蓝牙耳机"));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> texts(page.findViewById(R.id.product_search_sort_view)).contains("声悦 无线蓝牙耳机"));
        assertEquals("耳机", server.lastCall("ProductSearchKeyword").params().get("searchKey"));
        box.setText("火箭");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> page.findViewById(R.id.product_search_no_data).isShown());
    }

    @Test
    public void s19ClearSearchHistory() throws Exception {
        UserArea.User user = loginAs("13800000019");
        final ProductSeachActivity page = start(ProductSeachActivity.class,
                new Intent().putExtra(ProductSeachActivity.SEARCH_WORD_KEY, "面膜"));
        await(() -> texts(page.findViewById(R.id.product_search_sort_view)).contains("水润 补水面膜 10片装"));
        ((EditText) page.findViewById(R.id.search_list_title_et)).setText("");
        await(() -> texts(page.findViewById(R.id.product_search_historyFlow)).contains("面膜"));
        tap(page.findViewById(R.id.product_search_delete_iv));
        await(() -> !page.findViewById(R.id.product_search_record_ll).isShown());
        assertTrue(server.products().searchHistory(user.uid).isEmpty());
    }

    @Test
    public void s20ProductListShowsCategoryGoodsAndOpensOne() throws Exception {
        final ProductListActivity page = start(ProductListActivity.class, listIntent("10"));
        await(() -> texts(page).contains("青柠 Note 8 手机"));
        assertEquals("手机", ((TextView) page.findViewById(R.id.search_list_title_et)).getHint().toString());
        tap(rowOf(shownText(page.findViewById(R.id.recyclerview), "青柠 Note 8 手机")));
        Intent detail = nextStarted();
        assertEquals("1002", detail.getStringExtra("product_detail_id"));
        start(ProductListActivity.class, listIntent("99"));
        await(() -> "该分类不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void s21SortByPriceAndSwitchToList() throws Exception {
        final ProductListActivity page = start(ProductListActivity.class, listIntent("10"));
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerview);
        await(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("星河 X5 智能手机"));
        for (View v : views(page.getWindow().getDecorView())) {
            if (v instanceof SortPriceTag) {
                tap(v);
            }
        }
        await(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("极速 20000mAh 充电宝"));
        assertEquals("price_asc", server.lastCall("creditProductList").params().get("sort"));
        // pulling the list down reloads its first page
        int loads = server.calls("creditProductList").size();
        pull(list, 1);
        await(() -> server.calls("creditProductList").size() > loads);
        assertEquals("1", server.lastCall("creditProductList").params().get("page"));
        tap(page.findViewById(R.id.classify_search_title_news_iv));
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void s22ProductDetailShowsProductAndServices() throws Exception {
        final ProductDetailsActivity page = openDetail("1001", "100101");
        assertEquals("1599", text(page, R.id.product_header_fragment_money_text));
        assertEquals(".00", text(page, R.id.product_header_fragment_money_decimals_text));
        tap(page.findViewById(R.id.product_header_fragment_service_layout));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正品保障"));
        ScrollView header = (ScrollView) page.findViewById(R.id.product_header_fragment_scrollView);
        header.scrollTo(0, header.getChildAt(0).getHeight());
        pull(page.findViewById(R.id.product_header_fragment_refreshLayout), -1);
        await(() -> texts(page).contains("规格参数"));
        ProductDetailsActivity blank = start(ProductDetailsActivity.class, new Intent());
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertTrue(blank.isFinishing());
    }

    @Test
    public void s23ChooseSkuAndQuantity() throws Exception {
        final ProductDetailsActivity page = openDetail("1001", "100101");
        tap(page.findViewById(R.id.product_header_fragment_sku_selected_layout));
        await(() -> texts(page.findViewById(R.id.product_detail_suk_data_layout)).contains("8G+128G"));
        tap(shownText(page.findViewById(R.id.product_detail_suk_data_layout), "8G+128G"));
        await(() -> "1899".equals(text(page, R.id.product_header_fragment_money_text)));
        assertEquals("128", ((Map<?, ?>) JSON.parse(server.lastCall("creditProductDetails").params().get("skuinfo"))).get("storage"));
        EditText number = (EditText) page.findViewById(R.id.product_detial_sku_num_num_ed);
        number.setText("9");
        assertEquals("该商品最多购买5件", ShadowToast.getTextOfLatestToast());
        assertEquals("5", number.getText().toString());
        tap(page.findViewById(R.id.product_detial_sku_view_cloose_img));
        assertTrue(text(page, R.id.product_header_fragment_sku_text), text(page, R.id.product_header_fragment_sku_text).endsWith("5件"));
    }

    @Test
    public void s24AddProductWithSkuToCart() throws Exception {
        final ProductDetailsActivity page = openDetail("1003", "100301");
        tap(page.findViewById(R.id.product_detail_shopping_btn));
        assertEquals(InputPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        UserArea.User user = loginAs("13800000024");
        tap(page.findViewById(R.id.product_detail_shopping_btn));
        tap(page.findViewById(R.id.product_detial_sku_view_confirm_btn));
        await(() -> page.findViewById(R.id.product_detail_cart_mark).isShown());
        assertEquals("1", text(page, R.id.product_detail_cart_mark));
        assertEquals(1, server.carts().count(user.uid));
    }

    @Test
    public void s25BuyNowOpensOrderConfirmation() throws Exception {
        loginAs("13800000025");
        ProductDetailsActivity page = openDetail("1002", "100201");
        tap(page.findViewById(R.id.product_detail_buy_btn));
        tap(page.findViewById(R.id.product_detial_sku_view_confirm_btn));
        Intent web = awaitStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("/h5order/"));
        assertEquals("1", server.lastCall("ShoppingCartGetOrder").params().get("sourceType"));
        ProductDetailsActivity soldOut = openDetail("1001", "100104");
        assertFalse(soldOut.findViewById(R.id.product_detail_buy_btn).isClickable());
    }

    @Test
    public void s26CollectAndUncollect() throws Exception {
        UserArea.User user = loginAs("13800000026");
        final ProductDetailsActivity page = openDetail("1004", "100401");
        assertEquals("收藏", text(page, R.id.product_header_fragment_collection_text));
        tap(page.findViewById(R.id.product_header_fragment_collection_layout));
        await(() -> "已收藏".equals(text(page, R.id.product_header_fragment_collection_text)));
        assertTrue(server.carts().isCollected(user.uid, "1004"));
        tap(page.findViewById(R.id.product_header_fragment_collection_layout));
        await(() -> "收藏".equals(text(page, R.id.product_header_fragment_collection_text)));
    }

    @Test
    public void s27ChooseDeliveryAddress() throws Exception {
        final ProductDetailsActivity page = openDetail("1006", "100601");
        tap(page.findViewById(R.id.product_header_fragment_address_layout));
        final ListView areas = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.mod_address_selector_list);
        await(() -> areas.getCount() == 4);
        pick(areas, "上海市");
        await(() -> areas.getCount() == 1);
        pick(areas, "上海市");
        await(() -> areas.getCount() == 2);
        pick(areas, "浦东新区");
        await(() -> "上海市 上海市 浦东新区".equals(text(page, R.id.product_header_fragment_address_text)));
        assertEquals("上海市 上海市 浦东新区 ", SPApi.store().getNotLoginUserChooseAddress());
        // a user picks one of their addresses
        UserArea.User user = loginAs("13800000127");
        addAddress(user, "北京市 北京市 朝阳区", "建国路1号");
        addAddress(user, "上海市 上海市 浦东新区", "世纪大道1号");
        final ProductDetailsActivity mine = openDetail("1008", "100801");
        assertEquals("北京市 北京市 朝阳区 建国路1号", text(mine, R.id.product_header_fragment_address_text));
        tap(mine.findViewById(R.id.product_header_fragment_address_layout));
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.address_choose_dialog_listview);
        int loads = server.calls("creditProductDetails").size();
        tapItem(list, 0);
        idle(500);
        assertEquals(loads, server.calls("creditProductDetails").size());
        tap(mine.findViewById(R.id.product_header_fragment_address_layout));
        tapItem(list, 1);
        await(() -> "上海市 上海市 浦东新区 世纪大道1号".equals(text(mine, R.id.product_header_fragment_address_text)));
    }

    /** Saves an address for the user on the server, as the address book would. */
    private static void addAddress(UserArea.User user, String area, String street) throws Exception {
        FormBody form = new FormBody.Builder().add("name", "张三").add("phone", user.phone).add("area", area)
                .add("address", street).add("province_id", "1").add("city_id", "2").add("county_id", "3").build();
        Request request = new Request.Builder().url(MyApplication.getConfig().getServiceUrl("AddStoreAddress"))
                .header("Cookie", "SESSIONID=" + user.sessionId).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":\"0\""));
        }
    }

    @Test
    public void s28MoreMenuMemberTipAndCartIcon() throws Exception {
        final ProductDetailsActivity page = openDetail("1007", "100701");
        tap(page.findViewById(R.id.product_detail_shopping_img));
        assertEquals(InputPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(page.findViewById(R.id.product_detail_more_img));
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View content = menu.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(menu.getHeight(), View.MeasureSpec.EXACTLY));
        content.layout(0, 0, menu.getWidth(), menu.getHeight());
        View item = shownText(content, "购物车");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        tap(item);
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(page.findViewById(R.id.product_header_fragment_member_tip));
        Intent member = nextStarted();
        assertEquals(WebViewActivity.class.getName(), member.getComponent().getClassName());
        assertTrue(member.getStringExtra("url").endsWith("/h5/member"));
    }

    /** Taps the list's row that shows this name. */
    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                tapItem(list, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** A finger tap on a list's row (it answers once it has shown pressed for a moment). */
    private static void tapItem(ListView list, int position) {
        idle(100);
        tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        idle(100);
    }

    private static Intent awaitStarted() throws Exception {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * A finger drags the screen up until the view is in sight (as it does to reach the lower part
     * of the home feed's collapsing header), holding still before it lets go.
     */
    private static void swipeTo(View view) {
        View root = view.getRootView();
        for (int i = 0; i < 20; i++) {
            idle(300);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float by = Math.min(root.getHeight() * 0.4f, at[1] + view.getHeight() - root.getHeight() * 0.7f);
            if (by <= 0) {
                return;
            }
            long t = SystemClock.uptimeMillis();
            float x = root.getWidth() / 2f;
            float y = root.getHeight() * 0.7f;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int k = 1; k <= 10; k++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, x, y - by * k / 10, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, y - by, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 610, MotionEvent.ACTION_UP, x, y - by, 0));
        }
    }

    /**
     * A finger on the window drags across the view by most of its height, down (share 1) or up
     * (share -1), then lets go.
     */
    private static void pull(View view, int share) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() * (share < 0 ? 0.9f : 0.1f);
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + share * i * view.getHeight() * 0.08f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + share * view.getHeight() * 0.8f, 0));
    }

    private static ProductDetailsActivity openDetail(String productId, String skuId) throws Exception {
        final ProductDetailsActivity page = start(ProductDetailsActivity.class, new Intent()
                .putExtra("product_detail_id", productId).putExtra("product_detail_sku_id", skuId));
        final String name = server.catalog().product(productId).getString("name");
        await(() -> name.equals(text(page, R.id.product_header_fragment_title_text)));
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static Intent listIntent(String categoryId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryId", categoryId);
        return new Intent().putExtra(ProductListActivity.INTENT_KEY, params);
    }

    /** Like waitUntil, but lets delayed main-thread work (posted runnables, auto refresh) run too. */
    private static void await(final Callable<Boolean> condition) throws Exception {
        waitUntil(() -> {
            idle(50);
            return condition.call();
        });
    }

    private static StoreMainActivity openHome() throws Exception {
        final StoreMainActivity main = start(StoreMainActivity.class, new Intent());
        waitUntil(() -> texts(main).contains("热销榜单"));
        return main;
    }

    /** The list row (RecyclerView child) holding the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static TextView shownText(View root, String text) {
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no text " + text + " in " + texts(root));
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Every shown text under the activity's window. */
    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void s29FavouritesEditButtonStillEntersEditModeAfterReload() throws Exception {
        loginAs("13800000029");
        final ProductDetailsActivity detail = openDetail("1004", "100401");
        tap(detail.findViewById(R.id.product_header_fragment_collection_layout));
        await(() -> "已收藏".equals(text(detail, R.id.product_header_fragment_collection_text)));
        final com.module.store.mine.record.collect.CollectActivity page =
                start(com.module.store.mine.record.collect.CollectActivity.class, new Intent());
        final TextView edit = ((com.ui.title.ToolBarTitleView) page.findViewById(R.id.collection_title)).getRight_btn_tv();
        await(() -> "编辑".equals(edit.getText().toString()));
        tap(edit);
        assertTrue(page.findViewById(R.id.collection_edit_rl).isShown());
        // pulling the list down reloads it, and the button reads "编辑" again
        final int loads = server.calls("NewExpectGoodsList").size();
        pull(page.findViewById(R.id.collection_pullRefresh_listView), 1);
        await(() -> server.calls("NewExpectGoodsList").size() > loads && "编辑".equals(edit.getText().toString()));
        idle(600);
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        assertTrue(page.findViewById(R.id.collection_edit_rl).isShown());
    }

    @Test
    public void s30PriceSplitsIntoDecimalsInACommaLocale() throws Exception {
        java.util.Locale was = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            final ProductDetailsActivity page = openDetail("1001", "100101");
            assertEquals("1599", text(page, R.id.product_header_fragment_money_text));
            assertEquals(".00", text(page, R.id.product_header_fragment_money_decimals_text));
            assertTrue(page.findViewById(R.id.product_header_fragment_money_symbol_text).isShown());
        } finally {
            java.util.Locale.setDefault(was);
        }
    }
}
