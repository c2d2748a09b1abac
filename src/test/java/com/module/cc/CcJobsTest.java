package com.module.cc;

import android.content.Intent;
import android.widget.TextView;

import com.main.app.R;
import com.module.app.JobTest;
import com.module.cc.common.CCAuthSuccessActivity;

import com.common.webview.page.WebViewActivity;
import com.module.cc.credit_card.LendLimitActivity;
import com.module.cc.emergency_contact.AuthEmergencyContactActivity;
import com.module.cc.work_info.LendWorkDetailsActivity;
import com.ui.title.ToolBarTitleView;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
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
        result.findViewById(R.id.cc_auth_success_title_confirm_tv).performClick();
        assertTrue(result.isFinishing());
    }

    private static void clickSave(android.app.Activity page) {
        ((ToolBarTitleView) page.findViewById(com.data.R.id.title)).getRight_btn_tv().performClick();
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
        title.getRight_btn_tv().performClick();
        waitUntil(() -> "请先完成基础认证".equals(ShadowToast.getTextOfLatestToast()));

        server.cc().contacts(user, "张三", "13911112222", 1, "李四", "13933334444", 2);
        title.getRight_btn_tv().performClick();
        waitUntil(() -> "4000".equals(text(centre, R.id.cc_auth_header_statusTip_tv)));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.cc_auth_header_obtainEnd_ll).getVisibility());
    }

    @Test
    public void u26EmergencyContactsSaved() throws Exception {
        UserArea.User user = loginAs("13800001526");
        AuthEmergencyContactActivity page = start(AuthEmergencyContactActivity.class, new Intent());
        waitUntil(() -> server.lastCall("creditCardGetContacts") != null);
        idle(100);
        clickSave(page);
        assertEquals("请选择直系亲属紧急联系人", ShadowToast.getTextOfLatestToast());

        server.cc().contacts(user, "张三", "13911112222", 1, "李四", "13933334444", 2);
        AuthEmergencyContactActivity again = start(AuthEmergencyContactActivity.class, new Intent());
        waitUntil(() -> "母亲".equals(text(again, R.id.tv_relation) + "") || "父亲".equals(text(again, R.id.tv_relation)));
        assertEquals("李四", text(again, R.id.tv_contact_name2));
        clickSave(again);
        waitUntil(again::isFinishing);
        assertEquals("13911112222", server.lastCall("creditCardSaveContacts").str("mobile"));
    }

    @Test
    public void u28WorkInfoSavedAfterPhoneCheck() throws Exception {
        UserArea.User user = loginAs("13800001528");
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

        ((EditText) page.findViewById(R.id.et_company_phoneNum)).setText("02177779999");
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
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        first.findViewById(R.id.cc_lend_limit_item_list_limit_tag1_rl).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("amount=2000"));
        View second = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        second.findViewById(R.id.cc_lend_limit_item_list_limit_tag1_rl).performClick();
        assertEquals("暂无法提额至4000元", ShadowToast.getTextOfLatestToast());
    }

    /** The laid-out row of a list whose name text is the given one. */
    private static View rowNamed(ListView list, int nameId, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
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
        com.module.cc.person_info.PersonalDetailActivity page =
                start(com.module.cc.person_info.PersonalDetailActivity.class, new Intent());
        ListView list = (ListView) page.findViewById(R.id.cc_personal_details_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 7);
        ToolBarTitleView title = (ToolBarTitleView) page.findViewById(R.id.cc_personal_details_title);
        title.getRight_btn_tv().performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "姓名").findViewById(R.id.mod_personal_item_input_et)).setText("张三");
        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "身份证号").findViewById(R.id.mod_personal_item_input_et))
                .setText("110101199003077777");
        Thread.sleep(1100);
        title.getRight_btn_tv().performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        assertEquals("张三", server.cc().cert(user).personal.get("name"));
        assertEquals("1", server.cc().cert(user).personal.get("marriage"));
        assertEquals("*三", com.common.repository.share_preference.SPApi.user().getLoginRealName());
    }

    @Test
    public void u38PartnerPersonalInfoSaved() throws Exception {
        UserArea.User user = loginAs("13800001538");
        android.app.Activity page = start(com.module.openplatform.personal.OpenApiPersonalDetailActivity.class, new Intent()
                .putExtra(com.common.router.command.cc.PersonalCommand.extParamsKey, "partner=p01&order_no=9001"));
        ListView list = (ListView) page.findViewById(R.id.cc_personal_details_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 6);
        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "姓名").findViewById(R.id.mod_personal_item_input_et)).setText("李四");
        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "身份证号").findViewById(R.id.mod_personal_item_input_et))
                .setText("110101199003078888");
        ToolBarTitleView title = (ToolBarTitleView) page.findViewById(R.id.cc_personal_details_title);
        title.getRight_btn_tv().performClick();
        assertEquals("请输入月收入(元)", ShadowToast.getTextOfLatestToast());

        ((EditText) rowNamed(list, R.id.mod_personal_item_name_tv, "月收入").findViewById(R.id.mod_personal_item_input_et)).setText("8000");
        Thread.sleep(1100);
        title.getRight_btn_tv().performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        assertEquals("8000", server.cc().cert(user).partners.get("p01").get("income"));
        assertEquals("9001", server.lastCall("OpenApiSavePersonInfo").str("order_no"));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void u31HousingFundAuthorised() throws Exception {
        UserArea.User user = loginAs("13800001531");
        com.module.cc.accumulationfund.AccumulationFundActivity page =
                start(com.module.cc.accumulationfund.AccumulationFundActivity.class, new Intent());
        waitUntil(() -> server.lastCall("creditCardHouseFundLoginMethods") != null);
        idle(300);
        page.findViewById(R.id.tv_next).performClick();
        assertEquals("所在城市不能为空", ShadowToast.getTextOfLatestToast());

        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        waitUntil(() -> {
            page.findViewById(R.id.layout_choose_city).performClick();
            return app.getLatestPopupWindow() != null;
        });
        android.widget.PopupWindow picker = app.getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("上海", text(page, R.id.tv_city).replace(" ", "").substring(0, 2));
        page.findViewById(R.id.layout_choose_way).performClick();
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "公积金账号登录").performClick();
        page.findViewById(R.id.tv_next).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next =
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1110, next.requestCode);

        android.app.Activity submit = start(com.module.cc.accumulationfund.AFSubmitActivity.class, next.intent);
        ((EditText) submit.getWindow().getDecorView().findViewWithTag("username")).setText("sh12345");
        ((EditText) submit.getWindow().getDecorView().findViewWithTag("password")).setText("pw8888");
        submit.findViewById(R.id.tv_submit).performClick();
        waitUntil(submit::isFinishing);
        assertEquals("公积金授权已提交，正在采集数据", ShadowToast.getTextOfLatestToast());
        assertEquals("sh12345", server.cc().cert(user).houseFund.getString("username"));
        org.robolectric.Shadows.shadowOf(page).receiveResult(next.intent, android.app.Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void u29UploadWorkBadgePhoto() throws Exception {
        UserArea.User user = loginAs("13800001529");
        com.module.cc.common.upload_pic.UpLoadPictureActivity page = start(com.module.cc.common.upload_pic.UpLoadPictureActivity.class,
                new Intent().putExtra("uploadtype", "6"));
        android.widget.GridView grid = (android.widget.GridView) page.findViewById(com.data.R.id.gridview);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        page.findViewById(R.id.btn_upload).performClick();
        assertEquals("无新增图片", ShadowToast.getTextOfLatestToast());

        grid.getAdapter().getView(0, null, grid).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera =
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(com.module.cc.common.TakePhotoActivity.class.getName(), camera.intent.getComponent().getClassName());
        java.io.File photo = new java.io.File(page.getCacheDir(), "badge.png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        org.robolectric.Shadows.shadowOf(page).receiveResult(camera.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("imageUri", android.net.Uri.fromFile(photo).toString()));
        assertEquals(2, grid.getAdapter().getCount());
        Thread.sleep(1100);
        page.findViewById(R.id.btn_upload).performClick();
        waitUntil(() -> server.cc().cert(user).pictures.containsKey("6"));
        assertEquals(7, server.cc().cert(user).pictures.get("6").get(0).length);
        assertEquals("6", server.lastCall("creditPictureUploadImage").str("type"));
    }

    @Test
    public void u32EmailBillsThroughMoxie() throws Exception {
        UserArea.User user = loginAs("13800001532");
        CCAuthSuccessActivity host = start(CCAuthSuccessActivity.class, new Intent());
        com.common.router.CommandRouter.convert("{\"type\":4009,\"mxDataPassthrough\":\"" + user.uid + "\"}")
                .request().setPage(host).router();
        org.robolectric.shadows.ShadowActivity.IntentForResult moxie = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.moxie.client.MainActivity", moxie.intent.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(host).receiveResult(moxie.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("result", "{\"code\":-1,\"message\":\"用户取消\"}"));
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
        page.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> server.cc().cert(user).iceKreditToken != null && page.isFinishing());
        // the SDK stand-in cannot authorise, so nothing is reported and the screen ends cancelled
        assertEquals(android.app.Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(page).getResultCode());
        assertTrue(!server.cc().cert(user).alipayAuthorised);
    }
}
