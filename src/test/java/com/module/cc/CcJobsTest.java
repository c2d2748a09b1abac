package com.module.cc;

import android.content.Intent;
import android.widget.TextView;

import com.main.app.R;
import com.module.app.JobTest;
import com.module.cc.common.CCAuthSuccessActivity;
import com.module.cc.person_info.PersonalDetailActivity;
import com.module.openplatform.personal.OpenApiPersonalDetailActivity;
import com.common.router.CommandRouter;

import com.common.webview.page.WebViewActivity;
import com.module.cc.credit_card.LendLimitActivity;
import com.module.cc.emergency_contact.AuthEmergencyContactActivity;
import com.module.cc.work_info.LendWorkDetailsActivity;
import com.ui.title.ToolBarTitleView;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.module.cc.common.map.GDSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.UserArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

public class CcJobsTest extends JobTest {

    @Test
    public void u35CertificationResultShownAndClosed() {
        CCAuthSuccessActivity result = start(CCAuthSuccessActivity.class, new Intent()
                .putExtra(CCAuthSuccessActivity.EXTRA_TITLE, "认证结果")
                .putExtra(CCAuthSuccessActivity.EXTRA_MESSAGE, "芝麻信用认证成功"));
        assertEquals("认证结果", ((TextView) result.findViewById(R.id.ui_toolbar_title_tv)).getText().toString());
        assertEquals("芝麻信用认证成功", ((TextView) result.findViewById(R.id.cc_auth_success_msg_txt)).getText().toString());
        tap(result.findViewById(R.id.cc_auth_success_title_confirm_tv));
        assertTrue(result.isFinishing());
    }

    private static void clickSave(android.app.Activity page) {
        tap(((ToolBarTitleView) page.findViewById(com.data.R.id.title)).getRight_btn_tv());
    }

    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void u25CertificationCentreUpdatesLimit() throws Exception {
        UserArea.User user = loginAs("13800001525");
        CcActivity centre = start(CcActivity.class, new Intent().putExtra("certification_auth_type", 0));
        waitUntil(() -> server.lastCall("creditCardGetVerificationInfo") != null
                && "认证中心".equals(text(centre, R.id.ui_toolbar_title_tv)));
        ToolBarTitleView title = (ToolBarTitleView) centre.findViewById(R.id.cc_certifucation_center_title);
        tap(title.getRight_btn_tv());
        waitUntil(() -> "请先完成基础认证".equals(ShadowToast.getTextOfLatestToast()));

        server.cc().contacts(user, "张三", "13911112222", 1, "李四", "13933334444", 2);
        tap(title.getRight_btn_tv());
        waitUntil(() -> "4000".equals(text(centre, R.id.cc_auth_header_statusTip_tv)));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.cc_auth_header_obtainEnd_ll).getVisibility());
    }

    @Test
    public void u26EmergencyContactsSaved() throws Exception {
        UserArea.User user = loginAs("13800001526");
        int loads = server.calls("creditCardGetContacts").size();
        AuthEmergencyContactActivity page = start(AuthEmergencyContactActivity.class, new Intent());
        waitUntil(() -> server.calls("creditCardGetContacts").size() > loads);
        waitUntil(() -> {
            clickSave(page);
            return "请选择直系亲属紧急联系人".equals(ShadowToast.getTextOfLatestToast());
        });

        server.cc().contacts(user, "张三", "13911112222", 1, "李四", "13933334444", 2);
        AuthEmergencyContactActivity again = start(AuthEmergencyContactActivity.class, new Intent());
        waitUntil(() -> "母亲".equals(text(again, R.id.tv_relation) + "") || "父亲".equals(text(again, R.id.tv_relation)));
        assertEquals("李四", text(again, R.id.tv_contact_name2));
        tap(again.findViewById(R.id.rl_getcontact2));
        assertEquals(Intent.ACTION_PICK, Shadows.shadowOf(again).getNextStartedActivityForResult().intent.getAction());
        clickSave(again);
        waitUntil(again::isFinishing);
        assertEquals("13911112222", server.lastCall("creditCardSaveContacts").str("mobile"));
    }

    @Test
    public void u28WorkInfoSavedAfterPhoneCheck() throws Exception {
        UserArea.User user = loginAs("13800001528");
        // a phone's screen opens in touch mode, where a window gives no view focus by itself
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        LendWorkDetailsActivity fresh = start(LendWorkDetailsActivity.class, new Intent());
        waitUntil(() -> fresh.findViewById(R.id.ll_visibility_work_detail).getVisibility() == View.GONE);
        Shadows.shadowOf(fresh).setCurrentFocus(fresh.getWindow().getDecorView().findFocus());
        tap(fresh.findViewById(R.id.layout_choose_work_type));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.common.dialog.PickerDiaog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        com.alibaba.fastjson.JSONObject work = new com.alibaba.fastjson.JSONObject();
        work.put("company_worktype", 1);
        work.put("company_name", "某某科技");
        work.put("company_phone", "02166668888");
        work.put("company_address", "1号楼");
        work.put("company_address_distinct", "上海市浦东新区");
        work.put("company_payday", "10号");
        work.put("company_period", 2);
        server.cc().cert(user).work = work;
        LendWorkDetailsActivity page = start(LendWorkDetailsActivity.class, new Intent());
        waitUntil(() -> "某某科技".equals(text(page, R.id.et_company_name)));
        assertEquals("上班族", text(page, R.id.tv_work_type));
        ((EditText) page.findViewById(R.id.et_company_phoneNum)).setText("4000000000");
        clickSave(page);
        assertEquals("单位电话格式不合法", ShadowToast.getTextOfLatestToast());

        tap(page.findViewById(R.id.layout_choose_badge_pic));
        assertEquals("6", nextStarted().getStringExtra("uploadtype"));
        EditText phone = (EditText) page.findViewById(R.id.et_company_phoneNum);
        phone.setText("");
        tap(phone);
        for (char key : "02177779999".toCharArray()) {
            tap(findText(page.findViewById(R.id.llCustomerKb), String.valueOf(key)));
        }
        idle(1100);
        Thread.sleep(1100);
        clickSave(page);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        assertEquals("02177779999", server.cc().cert(user).work.getString("company_phone"));
    }

    @Test
    public void u34PickLimitOpensPageOrSaysLocked() throws Exception {
        loginAs("13800001534");
        LendLimitActivity page = start(LendLimitActivity.class, new Intent());
        ListView list = (ListView) page.findViewById(R.id.refresh);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        tap(findText(list, "2000元"));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("amount=2000"));
        tap(findText(list, "4000元"));
        assertEquals("暂无法提额至4000元", ShadowToast.getTextOfLatestToast());
    }

    /** The laid-out row of a list whose name text is the given one. */
    private static View rowNamed(ListView list, int nameId, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = (TextView) row.findViewById(nameId);
            if (label != null && name.equals(label.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void u27PersonalInfoSaved() throws Exception {
        UserArea.User user = loginAs("13800001527");
        CcActivity centre = start(CcActivity.class, new Intent());
        waitUntil(() -> findText(centre.getWindow().getDecorView(), "个人信息") != null);
        tap(findText(centre.getWindow().getDecorView(), "个人信息"));
        Intent open = nextStarted();
        assertEquals(PersonalDetailActivity.class.getName(), open.getComponent().getClassName());
        PersonalDetailActivity page = start(PersonalDetailActivity.class, open);
        ListView list = (ListView) page.findViewById(R.id.cc_personal_details_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 7);
        ToolBarTitleView title = (ToolBarTitleView) page.findViewById(R.id.cc_personal_details_title);
        tap(title.getRight_btn_tv());
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "姓名").findViewById(R.id.mod_personal_item_input_et)).setText("张三");
        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "身份证号").findViewById(R.id.mod_personal_item_input_et))
                .setText("110101199003077777");
        Thread.sleep(1100);
        tap(title.getRight_btn_tv());
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        assertEquals("张三", server.cc().cert(user).personal.get("name"));
        assertEquals("1", server.cc().cert(user).personal.get("marriage"));
        assertEquals("*三", com.common.repository.share_preference.SPApi.user().getLoginRealName());
    }

    @Test
    public void u38PartnerPersonalInfoSaved() throws Exception {
        UserArea.User user = loginAs("13800001538");
        CCAuthSuccessActivity host = start(CCAuthSuccessActivity.class, new Intent());
        CommandRouter.convert("{\"type\":1001,\"extParams\":\"partner=p01&order_no=9001\"}").request().setPage(host).router();
        Intent open = nextStarted();
        assertEquals(OpenApiPersonalDetailActivity.class.getName(), open.getComponent().getClassName());
        android.app.Activity page = start(OpenApiPersonalDetailActivity.class, open);
        ListView list = (ListView) page.findViewById(R.id.cc_personal_details_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 6);
        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "姓名").findViewById(R.id.mod_personal_item_input_et)).setText("李四");
        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "身份证号").findViewById(R.id.mod_personal_item_input_et))
                .setText("110101199003078888");
        ToolBarTitleView title = (ToolBarTitleView) page.findViewById(R.id.cc_personal_details_title);
        tap(title.getRight_btn_tv());
        assertEquals("请输入月收入(元)", ShadowToast.getTextOfLatestToast());

        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "月收入").findViewById(R.id.mod_personal_item_input_et)).setText("8000");
        Thread.sleep(1100);
        tap(title.getRight_btn_tv());
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        assertEquals("8000", server.cc().cert(user).partners.get("p01").get("income"));
        assertEquals("9001", server.lastCall("OpenApiSavePersonInfo").str("order_no"));
    }

    @Test
    public void u31HousingFundAuthorised() throws Exception {
        UserArea.User user = loginAs("13800001531");
        server.cc().cert(user).personal.put("name", "王五");
        com.module.cc.accumulationfund.AccumulationFundActivity page =
                start(com.module.cc.accumulationfund.AccumulationFundActivity.class, new Intent());
        waitUntil(() -> "王五".equals(text(page, R.id.tv_name)));
        tap(page.findViewById(R.id.layout_choose_city));
        android.widget.PopupWindow picker = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(picker.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("上海", text(page, R.id.tv_city).replace(" ", "").substring(0, 2));
        tap(page.findViewById(R.id.layout_choose_way));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "公积金账号登录"));
        tap(page.findViewById(R.id.tv_next));
        org.robolectric.shadows.ShadowActivity.IntentForResult next =
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1110, next.requestCode);

        android.app.Activity submit = start(com.module.cc.accumulationfund.AFSubmitActivity.class, next.intent);
        ((EditText) submit.getWindow().getDecorView().findViewWithTag("username")).setText("sh12345");
        ((EditText) submit.getWindow().getDecorView().findViewWithTag("password")).setText("pw8888");
        tap(submit.findViewById(R.id.tv_submit));
        waitUntil(submit::isFinishing);
        assertEquals("公积金授权已提交，正在采集数据", ShadowToast.getTextOfLatestToast());
        assertEquals("sh12345", server.cc().cert(user).houseFund.getString("username"));
        org.robolectric.Shadows.shadowOf(page).receiveResult(next.intent, android.app.Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void u29UploadWorkBadgePhoto() throws Exception {
        UserArea.User user = loginAs("13800001529");
        com.module.cc.common.upload_pic.UpLoadPictureActivity idCard = start(com.module.cc.common.upload_pic.UpLoadPictureActivity.class, new Intent());
        tap(findText(idCard.getWindow().getDecorView(), "样照"));
        View sample = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(findText(sample, "样照"));
        assertTrue(sample.findViewById(R.id.iv_sample).getHeight() > 0 && ((android.widget.ImageView) sample.findViewById(R.id.iv_sample)).getDrawable() != null);

        com.module.cc.common.upload_pic.UpLoadPictureActivity page = start(com.module.cc.common.upload_pic.UpLoadPictureActivity.class,
                new Intent().putExtra("uploadtype", "6"));
        android.widget.GridView grid = (android.widget.GridView) page.findViewById(com.data.R.id.gridview);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        tap(findText(page.getWindow().getDecorView(), "上传"));
        assertEquals("无新增图片", ShadowToast.getTextOfLatestToast());

        tap(grid.getChildAt(0));
        org.robolectric.shadows.ShadowActivity.IntentForResult camera =
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(com.module.cc.common.TakePhotoActivity.class.getName(), camera.intent.getComponent().getClassName());
        java.io.File photo = new java.io.File(page.getCacheDir(), "badge.png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        org.robolectric.Shadows.shadowOf(page).receiveResult(camera.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("imageUri", android.net.Uri.fromFile(photo).toString()));
        assertEquals(2, grid.getAdapter().getCount());
        Thread.sleep(1100);
        tap(findText(page.getWindow().getDecorView(), "上传"));
        waitUntil(() -> server.cc().cert(user).pictures.containsKey("6"));
        assertEquals(7, server.cc().cert(user).pictures.get("6").get(0).length);
        assertEquals("6", server.lastCall("creditPictureUploadImage").str("type"));
    }

    @Test
    public void u29CameraGetsThePhotoFileThroughTheProvider() throws Exception {
        installCamera();
        com.module.cc.common.TakePhotoActivity page = start(com.module.cc.common.TakePhotoActivity.class, new Intent());
        tap(findText(page.getWindow().getDecorView(), "拍照"));
        Intent capture = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        // a file:// URI handed to the camera app throws from Android 7 on with this target SDK
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(page.getPackageName() + ".fileprovider", output.getAuthority());
    }

    @Test
    public void u32EmailBillsThroughMoxie() throws Exception {
        UserArea.User user = loginAs("13800001532");
        CCAuthSuccessActivity host = start(CCAuthSuccessActivity.class, new Intent());
        com.common.router.CommandRouter.convert("{\"type\":4009,\"mxDataPassthrough\":\"" + user.uid + "\"}")
                .request().setPage(host).router();
        org.robolectric.shadows.ShadowActivity.IntentForResult moxie = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult();
        com.moxie.client.MainActivity sdk = start(com.moxie.client.MainActivity.class, moxie.intent);
        assertTrue(sdk.isFinishing());
        Shadows.shadowOf(host).receiveResult(moxie.intent, Shadows.shadowOf(sdk).getResultCode(), Shadows.shadowOf(sdk).getResultIntent());
        assertEquals("您没有进行采集操作", ShadowToast.getTextOfLatestToast());

        com.common.router.CommandRouter.convert("{\"type\":4009,\"mxDataPassthrough\":\"" + user.uid + "\"}")
                .request().setPage(host).router();
        moxie = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(host).receiveResult(moxie.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("result", "{\"code\":1,\"message\":\"导入成功\",\"taskId\":\"t-1\"}"));
        assertEquals("采集成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> Integer.valueOf(1).equals(server.cc().cert(user).moxie.get("bills")));
    }

    @Test
    public void u33IceKreditGuideFetchesTokenForSdk() throws Exception {
        UserArea.User user = loginAs("13800001533");
        com.module.cc.bingjian.IcekReditActivity page = start(com.module.cc.bingjian.IcekReditActivity.class, new Intent());
        idle(100);
        tap(page.findViewById(R.id.tv_next));
        waitUntil(() -> server.cc().cert(user).iceKreditToken != null && page.isFinishing());
        // the SDK stand-in cannot authorise, so nothing is reported and the screen ends cancelled
        assertEquals(android.app.Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(page).getResultCode());
        assertTrue(!server.cc().cert(user).alipayAuthorised);
    }

    @Test
    public void u30CompanyAddressSearchReturnsPickedPlace() throws Exception {
        PoiSearch.PLACES.add(new PoiItem("p1", new LatLonPoint(31.2, 121.5), "某某软件园", "浦东新区科苑路88号"));
        PoiSearch.PLACES.add(new PoiItem("p2", new LatLonPoint(31.3, 121.4), "人民公园", "黄浦区南京西路231号"));
        try {
            GDSearchActivity host = start(GDSearchActivity.class, new Intent().putExtra(GDSearchActivity.EXTRA_CITY_CODE, "021"));
            ListView list = (ListView) host.findViewById(R.id.lv_poi_list);
            tap(host.findViewById(R.id.cc_gd_search_btn));
            idle(100);
            assertEquals(0, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

            ((EditText) host.findViewById(R.id.cc_gd_search_et)).setText("公园");
            tap(host.findViewById(R.id.cc_gd_search_btn));
            waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
            ((EditText) host.findViewById(R.id.cc_gd_search_et)).setText("软件");
            tap(host.findViewById(R.id.cc_gd_search_btn));
            waitUntil(() -> "某某软件园".equals(((PoiItem) list.getAdapter().getItem(list.getHeaderViewsCount())).getTitle()));
            assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
            tap(findText(list, "某某软件园"));
            ShadowActivity shadow = Shadows.shadowOf(host);
            assertTrue(host.isFinishing());
            assertEquals(android.app.Activity.RESULT_OK, shadow.getResultCode());
            PoiItem picked = shadow.getResultIntent().getParcelableExtra("result");
            assertEquals("某某软件园", picked.getTitle());
            assertEquals(31.2, picked.getLatLonPoint().getLatitude(), 0);
        } finally {
            PoiSearch.PLACES.clear();
        }
    }
}
