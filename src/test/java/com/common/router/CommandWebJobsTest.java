package com.common.router;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.base.weex.page.activity.WeexActivity;
import com.base.weex.page.activity.WeexPageActivity;
import com.common.webview.page.WebViewActivity;
import com.main.app.R;
import com.module.user.feedback.FeedBackActivity;
import com.module.user.feedback.product.ProductActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.UserArea;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Router commands that act on the web page that routed them (C2, C28-C38), each routed by its
 * type id or path from the app's web view page, as its JS does through window.nativeMethod.jump.
 */
public class CommandWebJobsTest extends CommandTest {

    // ---- jobs ----

    /** The phone book: contact 1 has two mobile numbers, contact 2 none. */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPath().startsWith("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if (selection.endsWith("=1")) {
                    phones.addRow(new Object[]{"138-0000-1111"});
                    phones.addRow(new Object[]{"139 0000 2222"});
                }
                return phones;
            }
            long id = ContentUris.parseId(uri);
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{id, id == 1 ? 1 : 0, id == 1 ? "张三" : "李四"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void pickContact(WebViewActivity web, long id) {
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Shadows.shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)));
        idle(10);
    }

    @Test
    public void c2ContactPickerAnswersThePage() {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        WebViewActivity web = web();
        jump(web, "{\"type\":1024,\"callback\":\"onContact\"}");
        pickContact(web, 2);
        assertEquals("你选择的联系人,未填写手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(webShadow(web).getLastLoadedUrl().startsWith("javascript:onContact('{"));
        assertTrue(webShadow(web).getLastLoadedUrl().contains("\"code\":1"));
        web = web();
        jump(web, "{\"path\":\"/data/get_contact_from_app\",\"callback\":\"onContact\"}");
        pickContact(web, 1);
        String js = webShadow(web).getLastLoadedUrl();
        assertTrue(js, js.contains("\"code\":0"));
        assertTrue(js, js.contains("\"name\":\"张三\""));
        assertTrue(js, js.contains("\"phone\":\"13800001111:13900002222\""));
        assertTrue(js, js.endsWith("','Android')"));
    }

    @Test
    public void c29FeedbackScreensAndWebButton() {
        route(page(), "{\"type\":2101}");
        assertEquals(ProductActivity.class.getName(), target(nextStarted()));
        WebViewActivity web = web();
        jump(web, "{\"type\":11,\"order_id\":\"O29\"}");
        TextView right = web.getToolBarTitleView().getRight_btn_tv();
        assertEquals("催收投诉", right.getText().toString());
        tap(right);
        Intent feedback = nextStarted();
        assertEquals(FeedBackActivity.class.getName(), target(feedback));
        assertEquals("O29", feedback.getStringExtra("order_id"));
    }

    @Test
    public void c30QqMissingShowsToastAndWebGetsServiceButton() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        route(page(), "{\"type\":12}");
        assertEquals("请确认安装了QQ客户端", ShadowToast.getTextOfLatestToast());
        WebViewActivity web = web();
        jump(web, "{\"path\":\"/app/qq\",\"is_help\":\"0\"}");
        assertEquals("咨询客服", web.getToolBarTitleView().getRight_btn_tv().getText().toString());
    }

    @Test
    public void c31ShareButtonOpensPlatformGrid() {
        WebViewActivity web = web();
        jump(web, "{\"type\":18,\"share\":\"{\\\"type\\\":1,\\\"platform\\\":\\\"WEIXIN,QQ\\\",\\\"share_title\\\":\\\"好物\\\"}\"}");
        TextView right = web.getToolBarTitleView().getRight_btn_tv();
        assertEquals("分享", right.getText().toString());
        tap(right);
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView platforms = (GridView) grid.findViewById(R.id.gv_share_list);
        assertEquals(2, platforms.getAdapter().getCount());
        View qq = platforms.getChildAt(1);
        assertEquals("QQ", ((TextView) qq.findViewById(R.id.webshare_dialog_item_webshare_tv)).getText().toString());
        tap(qq);
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(grid.isShowing());
    }

    @Test
    public void c32RightTitleButtonRoutesClickCommand() {
        WebViewActivity web = web();
        jump(web, "{\"type\":19,\"data\":{\"btn_text\":\"规则\",\"click\":\"{\\\"type\\\":5001,\\\"text\\\":\\\"活动规则\\\"}\"}}");
        TextView right = web.getToolBarTitleView().getRight_btn_tv();
        assertEquals("规则", right.getText().toString());
        tap(right);
        idle(10);
        assertEquals("活动规则", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c33LeftTitleButtonRunsPageCallback() {
        WebViewActivity web = web();
        jump(web, "{\"type\":10025,\"data\":{\"callback\":\"onBackClick\"}}");
        tap(web.getToolBarTitleView().getLeft_btn_iv());
        assertEquals("javascript:onBackClick()", webShadow(web).getLastLoadedUrl());
        assertFalse(web.isFinishing());
        web = web();
        jump(web, "{\"type\":10025,\"data\":{\"restoreDefaultFunction\":true}}");
        tap(web.getToolBarTitleView().getLeft_btn_iv());
        assertTrue(web.isFinishing());
    }

    /** tap(view) for the overlay: its looper never idles, so a few of its tasks (frames, the click) are run instead. */
    private static void tapFrames(View view) {
        frames();
        assertTrue("no size on screen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        frames();
    }

    private static void frames() {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void c34RedPacketOverlayOffersShare() {
        WebViewActivity web = web();
        idle(10);
        // The overlay lays itself out again on every pass, so the looper is not idled while it
        // shows: the command goes in as the JS bridge hands it on, and it is tapped by tapFrames.
        web.getWebView().routeCommand("{\"type\":6,\"item\":{\"type\":2,\"id\":\"rp34\",\"is_open\":\"1\",\"amount\":\"8.88\",\"link_url\":\"http://127.0.0.1:18188/h5/help\",\"share\":{\"share_title\":\"红包\"}}}");
        PopupWindow overlay = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(overlay.isShowing());
        View root = overlay.getContentView();
        tapFrames(root.findViewById(R.id.iv_popup));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_shareplat).getVisibility());
        tapFrames(root.findViewById(R.id.ll_share_qq));
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        tapFrames(root.findViewById(R.id.tv_action_detail));
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), target(detail));
        assertEquals("http://127.0.0.1:18188/h5/help", detail.getStringExtra("url"));
        tapFrames(root.findViewById(R.id.iv_close));
        assertFalse(overlay.isShowing());
    }

    @Test
    public void c28FaceCheckReportsResultToPage() throws Exception {
        WebViewActivity web = web();
        jump(web, "{\"type\":25,\"mode\":\"FACE_LIVENESS\"}");
        waitUntil(() -> String.valueOf(webShadow(web).getLastLoadedUrl()).startsWith("javascript:wbFaceOcrFail("));
        assertTrue(webShadow(web).getLastLoadedUrl().contains("人脸识别失败"));
        Activity page = page();
        route(page, "{\"path\":\"/h5/faceOcr\",\"mode\":\"OCR_IDCARD\"}");
        assertTrue(page.isFinishing());
    }

    private static void installGallery() {
        Intent album = new Intent();
        album.setType("image/*");
        album.addCategory(Intent.CATEGORY_OPENABLE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.documentsui";
        gallery.activityInfo.name = "com.android.documentsui.PickActivity";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(album, gallery);
    }

    @Test
    public void c35RepaymentVoucherUploadedFromAlbum() throws Exception {
        UserArea.User user = loginAs("13900000635");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        installGallery();
        File photo = new File(Environment.getExternalStorageDirectory(), "voucher35.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        WebViewActivity web = web();
        jump(web, "{\"type\":9,\"object_id\":\"R35\"}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout items = (LinearLayout) sheet.findViewById(R.id.fw_sheet_content);
        View fromAlbum = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && "从相册选择".equals(((TextView) item).getText().toString())) {
                fromAlbum = item;
            }
        }
        tap(fromAlbum);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        Shadows.shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(webShadow(web).getReloadInvocations() > 0);
        JSONObject voucher = server.money().repayVouchers().get(server.money().repayVouchers().size() - 1);
        assertEquals("R35", voucher.getString("object_id"));
        assertEquals(13, voucher.getIntValue("type"));
        assertEquals(user.uid, voucher.getIntValue("uid"));
    }

    public static class WeexCallback implements JSCallback {
        final List<Object> answers = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    }

    @Test
    public void c37WeexCommandOpensPageAndReturnsItsData() throws Exception {
        WeexActivity weex = start(WeexActivity.class, new Intent().setData(Uri.parse("http://127.0.0.1:18188/weex/index.js")));
        Field field = WeexPageActivity.class.getDeclaredField("mInstance");
        field.setAccessible(true);
        WXSDKInstance instance = (WXSDKInstance) field.get(weex);
        WeexCallback callback = new WeexCallback();
        instance.callModuleMethod("xybtNative", "command", "{\"type\":2108,\"url\":\"http://127.0.0.1:18188/weex/coupon.js\"}", callback);
        idle(10);
        ShadowActivity.IntentForResult next = Shadows.shadowOf(weex).getNextStartedActivityForResult();
        assertEquals(WeexActivity.class.getName(), target(next.intent));
        assertEquals("http://127.0.0.1:18188/weex/coupon.js", next.intent.getData().toString());
        Intent back = new Intent().putExtra("transparent_transmission_data", "{\"couponId\":\"c37\"}");
        Shadows.shadowOf(weex).receiveResult(next.intent, Activity.RESULT_OK, back);
        idle(10);
        assertEquals(1, callback.answers.size());
        assertEquals("c37", ((JSONObject) callback.answers.get(0)).getString("couponId"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void c39WxPayWithoutUpToDateWeChatShowsToast() throws Exception {
        WebViewActivity web = web();
        jump(web, "{\"type\":16001,\"prepayid\":\"wx39\",\"callback\":\"onWxPay\",\"passthroughData\":\"p39\"}");
        ShadowActivity.IntentForResult pay = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(8001, pay.requestCode);
        assertEquals("com.welriza.xyfq.wxapi.WXPayEntryActivity", target(pay.intent));
        Activity entry = Robolectric.buildActivity((Class<Activity>) Class.forName(target(pay.intent)), pay.intent).setup().get();
        assertEquals("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void c38AlipayResultReachesPageCallback() throws Exception {
        WebViewActivity web = web();
        jump(web, "{\"type\":6003,\"orderInfo\":\"biz=38\",\"callback\":\"onPay\",\"passthroughData\":\"p38\"}");
        waitUntil(() -> String.valueOf(webShadow(web).getLastLoadedUrl()).startsWith("javascript:onPay('"));
        String js = webShadow(web).getLastLoadedUrl();
        assertTrue(js, js.contains("6001") && js.contains("p38"));
        web.onRequestPermissionsResult(1002, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("无法获取支付宝 SDK 所需的权限, 请到系统设置开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void c36WeChatMiniProgramAnswersThePage() throws Exception {
        WebViewActivity web = web();
        jump(web, "{\"type\":26,\"wechatmini\":{\"userName\":\"gh_36\",\"path\":\"pages/index\",\"callback\":\"onMini\",\"passthroughData\":\"p36\"}}");
        ShadowActivity.IntentForResult open = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(2001, open.requestCode);
        Activity entry = Robolectric.buildActivity((Class<Activity>) Class.forName(target(open.intent)), open.intent).setup().get();
        assertTrue(entry.isFinishing());
        ShadowActivity entryShadow = Shadows.shadowOf(entry);
        assertEquals(Activity.RESULT_OK, entryShadow.getResultCode());
        Shadows.shadowOf(web).receiveResult(open.intent, entryShadow.getResultCode(), entryShadow.getResultIntent());
        idle(10);
        assertEquals("javascript:onMini(\"-5\",\"p36\")", webShadow(web).getLastLoadedUrl());
    }

    @Test
    public void c2NoContactsAppStillAnswersThePage() {
        WebViewActivity web = web();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        jump(web, "{\"type\":1024,\"callback\":\"onContact\"}");
        assertEquals("无法打开系统通讯录", ShadowToast.getTextOfLatestToast());
        String js = webShadow(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:onContact('{") && js.contains("\"code\":1"));
    }

    @Test
    public void c35AlbumItemWithoutFilePathShowsSaveFailure() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        installGallery();
        WebViewActivity web = web();
        jump(web, "{\"type\":9,\"object_id\":\"R36\"}");
        LinearLayout items = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.fw_sheet_content);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && "从相册选择".equals(((TextView) item).getText().toString())) {
                tap(item);
                break;
            }
        }
        // a picked item whose provider gives no file path
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(web).getNextStartedActivityForResult();
        Shadows.shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.gallery/photo/36")));
        idle(10);
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c35CameraGetsThePhotoFileThroughTheProvider() {
        installCamera();
        WebViewActivity web = web();
        jump(web, "{\"type\":9,\"object_id\":\"R37\"}");
        tap(findText(ShadowDialog.getLatestDialog().findViewById(R.id.fw_sheet_content), "拍摄照片"));
        Intent capture = Shadows.shadowOf(web).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(web.getPackageName() + ".fileprovider", output.getAuthority());
    }
}
