/*
 * Lets the user set two emergency contacts, a lineal relative and another contact, each with a
 * name and phone taken from the system contacts picker and a relation type picked from lists the
 * server supplies. loadData calls getRelation, which stores the server bean and both relation
 * lists, prefills the screen through setData, and only then attaches the save handler through
 * initLisenters. Picking a contact starts ACTION_PICK with request code 110 or 111.
 * onActivityResult reads the contact row, then all of its phone rows, and joins the valid numbers
 * with colons into the slot's select_* fields, unless the pick repeats the other slot. curPos and
 * curPos2 index into the two relation lists, and saveEmergeencyContact reads them to build the
 * save request.
 */
package com.module.cc.emergency_contact;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.dialog.DialogManager;
import com.common.dialog.PickerDiaog;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.cc.contact.GetRelationResponseBean;
import com.common.repository.http.entity.cc.contact.MyRelationBean;
import com.common.repository.http.entity.cc.contact.RelationBean;
import com.common.repository.http.param.cc.contact.GetRelationRequestBean;
import com.common.repository.http.param.cc.contact.SaveEmergencyContactRequestBean;
import com.common.repository.share_preference.SPApi;
import com.common.upload.UploadContactService;
import com.common.upload.UploadLocationService;
import com.common.webview.page.WebViewActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.ui.title.ToolBarTitleView;
import com.util.CommonPopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证紧急联系人
 */

public class AuthEmergencyContactActivity extends BaseActivity {
    /** 直系亲属关系View */
    RelativeLayout rl_relation;
    /** 其他联系人关系View */
    RelativeLayout rl_relation2;
    /** 直系亲属名称选择 */
    RelativeLayout rl_getcontact;
    /** 其他联系人名称选择 */
    RelativeLayout rl_getcontact2;
    /** 紧急联系人关系View1 */
    TextView tv_relation;
    /** 紧急联系人姓名View */
    TextView tv_contact_name;
    /** 紧急联系人2关系View */
    TextView tv_relation2;
    /** 紧急联系人姓名View2 */
    TextView tv_contact_name2;
    /** 关系数据 */
    MyRelationBean bean = null;
    /**
     * Stays null until getRelation succeeds. saveEmergeencyContact and chooseRelation both check
     * for null to see whether loading has happened.
     */
    List<RelationBean> relations = null;        //直系亲属关系
    List<RelationBean> relations2 = null;       //其他联系人关系

    /** 直系亲属 */
    private int CODE_GET_CONTACT = 110;
    /** 其他 */
    private int CODE_GET_CONTACT2 = 111;
    /** 选中直系姓名 */
    private String select_contact_name = "";
    /** 选中直系电话 */
    private String select_contact_phone = "";
    /** 选中其他姓名 */
    private String select_contact_name2 = "";
    /** 选中其他电话 */
    private String select_contact_phone2 = "";

    /**
     * setData sets these from the server's saved relation, and the picker sets them from the
     * user's choice. saveEmergeencyContact uses them as indexes into relations and relations2.
     */
    int curPos=0, curPos2=0;                 //当前选择的下标

    /** toobar标题 */
    private ToolBarTitleView toolBarTitleView;


    @Override
    protected void onResume() {
        super.onResume();
        // Sends this analytics event on every resume, not only on first creation.
        BuriedPointCount.sendEvent(R.array.bpc_EmergInfor_emerg);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.cc_auth_contact_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title view's id comes from the com.data R class, not the app's own R.
        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
        tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
        tv_relation = (TextView) findViewById(R.id.tv_relation);
        tv_contact_name2 = (TextView) findViewById(R.id.tv_contact_name2);
        tv_relation2 = (TextView) findViewById(R.id.tv_relation2);
        rl_getcontact = (RelativeLayout) findViewById(R.id.rl_getcontact);
        rl_relation = (RelativeLayout) findViewById(R.id.rl_relation);
        rl_getcontact2 = (RelativeLayout) findViewById(R.id.rl_getcontact2);
        rl_relation2 = (RelativeLayout) findViewById(R.id.rl_relation2);
        // Only the label is set here. The save click handler is attached later, in initLisenters,
        // after the relation data has loaded.
        toolBarTitleView.setRightButtonText("保存");
    }

    /**
     * The relation rows and the contact rows share two request codes, CODE_GET_CONTACT and
     * CODE_GET_CONTACT2, which tell chooseRelation and getSelfContact which slot to work on.
     */
    @Override
    public void initListener() {
        /** 返回按钮 */
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        rl_relation.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                chooseRelation(CODE_GET_CONTACT);
            }
        });
        rl_relation2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                chooseRelation(CODE_GET_CONTACT2);
            }
        });
        rl_getcontact.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getSelfContact(CODE_GET_CONTACT);
            }
        });
        rl_getcontact2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getSelfContact(CODE_GET_CONTACT2);
            }
        });
    }

    /**
     * 保存紧急联系人
     */
    private void saveEmergeencyContact() {
        // Operation log 3 is sent before any check, so a save attempt that fails validation is
        // still logged.
        UploadLocationService.uploadOperationLog(AuthEmergencyContactActivity.this, 3);
        // Checks run in a fixed order: lineal contact, lineal relation, other contact, other
        // relation, then loaded data. Only the first failure is shown as a toast.
        if(StringUtil.isBlank(select_contact_name) || StringUtil.isBlank(select_contact_phone)){
            showToast("请选择直系亲属紧急联系人");
            return;
        }
        if(StringUtil.isBlankEdit(tv_relation)){
            showToast("请选择直系亲属紧急联系人关系");
            return;
        }
        if(StringUtil.isBlank(select_contact_name2) || StringUtil.isBlank(select_contact_phone2)){
            showToast("请选择其他联系人");
            return;
        }
        if(StringUtil.isBlankEdit(tv_relation2)){
            showToast("请选择其他联系人关系");
            return;
        }
        // relations is assigned only after bean in getRelation, so passing this check also means
        // bean is set, which onSuccess below relies on.
        if(relations==null || relations2==null){
            showToast("加载数据异常,请稍后再试");
            return;
        }
        /** 保存 */
        SaveEmergencyContactRequestBean requestBean = new SaveEmergencyContactRequestBean();
        requestBean.setMobile(select_contact_phone.trim());
        requestBean.setName(select_contact_name.trim());
        // Relation types are sent as strings built from the list items at curPos and curPos2, not
        // from the text shown in the views.
        requestBean.setType(""+relations.get(curPos).getType());
        requestBean.setRelation_spare(""+relations2.get(curPos2).getType());
        requestBean.setMobile_spare(select_contact_phone2.trim());
        requestBean.setName_spare(select_contact_name2.trim());
        // The loading indicator is hidden in both callbacks below.
        MyApplication.loadingDefault(this);
        HttpApi.cc().saveContacts(this, requestBean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BuriedPointCount.sendEvent(R.array.bpc_EmergInfor_emerg_keep1, BuriedPointCount.resultMsg(code, msg));
                ViewUtil.hideLoading();
                // When special is 1, the dialog's button opens the bean's URL in a WebViewActivity
                // with an empty title and closes this screen. Otherwise the screen just closes.
                if(bean.getSpecial()==1){
                    new AlertDialog(AuthEmergencyContactActivity.this).builder().setCancelable(false)
                            .setMsg("资料补充完成！请等待审核结果").setPositiveBold()
                            .setPositiveColor(R.color.theme_color)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity(), WebViewActivity.class);
                                    intent.putExtra("title", "");
                                    intent.putExtra("url", bean.getUrl());
                                    startActivity(intent);
                                    finish();
                                }
                            }).show();
                } else {
                    finish();
                }
            }

            @Override
            public void onFailed(HttpError error) {
                BuriedPointCount.sendEvent(R.array.bpc_EmergInfor_emerg_keep1, BuriedPointCount.resultMsg(error));
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
            }
        });
    }

    @Override
    public void loadData() {
        // No callback is passed, so a failure only shows the no-connection popup, whose refresh
        // calls getRelation(null) again.
        getRelation(null);              //获取紧急联系人关系数据
    }

    /**
     * 获取紧急联系人关系
     * @param callBack
     */
    private void getRelation(final IGetDataCallBack callBack) {
        /** 关系数据 */
        GetRelationRequestBean requestBean = new GetRelationRequestBean();
        HttpApi.cc().getContacts(this, requestBean, new HttpCallback<GetRelationResponseBean>() {

            @Override
            public void onSuccess(int code, String msg, GetRelationResponseBean result) {
                try {
                    // A null response or a null item is handled like a network failure.
                    if(result == null || result.getItem()==null){
                        connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
                        if (callBack != null) {
                            callBack.getDataFailed("加载数据异常,请稍后再试");
                        }
                        return;
                    }
                    // The order matters. setData reads bean and both lists, and the save handler
                    // is attached only after they are in place.
                    bean = result.getItem();
                    relations = bean.getLineal_list();
                    relations2 = bean.getOther_list();
                    setData();
                    initLisenters();
                    CommonPopupWindowUtil.hidePopWin();
                } catch (Exception e) {
                    connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
                    if (callBack != null) {
                        callBack.getDataFailed("加载数据异常,请稍后再试");
                    }
                    return;
                }
                // Success is reported only after the try block finishes without an exception.
                // chooseRelation relies on this to reopen the picker.
                if (callBack != null) {
                    callBack.getDataSuccess();
                }
            }

            @Override
            public void onFailed(HttpError error) {
                // On a network failure the popup offers a retry. Any callback also receives the
                // server's error message.
                connectException(null, CommonPopupWindowUtil.TAG_POP_STYLE_NOCONNECT);
                if (callBack != null) {
                    callBack.getDataFailed(error.getErrMessage());
                }
            }
        });
    }

    private void initLisenters() {
        /** 保存 */
        toolBarTitleView.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BuriedPointCount.sendEvent(R.array.bpc_EmergInfor_emerg_keep);
                saveEmergeencyContact();
            }
        });

    }

    /**
     * 设置数据
     */
    private void setData() {
        // The server's saved name and phone are copied into the select_* fields, so saving works
        // without the user picking the contacts again.
        tv_contact_name.setText(bean.getLineal_name());            //直系亲属名称
        select_contact_name = bean.getLineal_name();               //选中直系亲属名称
        select_contact_phone = bean.getLineal_mobile();            //选中直系亲属电话
        tv_contact_name2.setText(bean.getOther_name());            //其他联系人名称
        select_contact_name2 = bean.getOther_name();               //选中其他亲属名称
        select_contact_phone2 = bean.getOther_mobile();            //选中其他亲属电话

        // When several items share the saved type, the last one wins. When none match, curPos
        // keeps its old value, starting at 0, and the relation text is left unchanged.
        for(int i=0; i<relations.size(); i++){
            RelationBean item = relations.get(i);
            /** 设置数据 */
            if (bean.getLineal_relation() == item.getType()) {                  //直系亲属关系
                curPos = i;
                tv_relation.setText(item.getName());
            }
        }

        for(int i=0; i<relations2.size(); i++){
            RelationBean item = relations2.get(i);
            if (bean.getOther_relation() == item.getType()) {                  //其他联系人关系
                curPos2 = i;
                tv_relation2.setText(item.getName());
            }
        }

    }

    /**
     * 获取手机通讯录
     *
     * @param code
     */
    private void getSelfContact(int code) {
        try {
            // The request code, 110 or 111, comes back in onActivityResult and tells which slot
            // the picked contact fills.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, code);
        } catch (ActivityNotFoundException e) {
            showToast("无法打开系统通讯录");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this screen's two pick codes with RESULT_OK are handled. Other results
        // go only to the superclass.
        if ((requestCode == CODE_GET_CONTACT
                || requestCode == CODE_GET_CONTACT2)
                && resultCode == RESULT_OK) {
            /**7、获取返回的数据，里面就是内容URI*/
            Uri contactData = data.getData();
            // A missing URI or an empty query result is treated as missing contacts permission,
            // and the permission dialog is shown.
            if (contactData == null) {
                newDialog();
                return;
            }
            /**8、查询有联系人姓名的记录*/
            Cursor cursor = null;
            try {
                cursor = this.getContentResolver().query(contactData,
                        null, null, null, null);
                if (cursor == null || !cursor.moveToFirst()) {          //无结果
                    newDialog();
                    return;
                }
                // The cursor is closed here only after getContactPhoneInfo returns normally.
                getContactPhoneInfo(cursor, requestCode);           //获取联系人
                closeCurser(cursor);
            } catch (SecurityException e) {
                e.printStackTrace();
                showToast("无法获取系统通讯录");
                return;
            }
        }
    }

    /**
     * "知道了" only dismisses the dialog. "去设置" opens the system screen for managing applications.
     */
    private void newDialog() {
            new AlertDialog(AuthEmergencyContactActivity.this).builder()
                    .setMsg("未获取通讯录权限")
                    .setNegativeButton("知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveBold().setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                    startActivity(intent);
                }
            }).show();
    }

    /**
     * 获取电话
     *
     * @param cursor
     * @param requestCode
     */
    private void getContactPhoneInfo(Cursor cursor, int requestCode) {
        // A HAS_PHONE_NUMBER value of 0 or less stops the pick with a toast before the phone table
        // is queried.
        int phoneNum = -1;
        int phoneColumn = cursor
                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        phoneNum = cursor.getInt(phoneColumn);
        if (phoneNum <= 0) {
            showToast("你选择的联系人,未填写手机号");
            return;
        }
        /**9、获取联系人ID*/
        int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
        // The contact id filters the phone table, and one contact can return several phone rows.
        String contactId = cursor.getString(idColumn);
        /**10、获取联系人的电话号码,同一个联系人可能有多个电话号码*/
        Cursor phone = this.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[]{contactId}, null);
        // If there are no phone rows, the method returns with no message.
        if (phone == null || !phone.moveToFirst()) {
            return;
        }
        // These run only after phone rows were read, which shows contacts access worked. The
        // permission flag is stored and UploadContactService is reset.
        SPApi.app().setIsHaveGetContactsPermission();
        UploadContactService.reset(this);
        /**11、开始遍历	电话号码*/
        displayAndSetupNewContactInfo(cursor, requestCode, phone);
        closeCurser(phone);
    }

    /**
     * 获取联系人电话信息
     *
     * @param cursor
     * @param requestCode
     * @param phone
     */
    private void displayAndSetupNewContactInfo(Cursor cursor, int requestCode,
                                               Cursor phone) {
        // Each number is passed through StringUtil.toNum. Numbers that pass isMobileNO are
        // appended with a trailing colon, and selectName keeps the display name from the contact
        // row.
        String selectName = "";
        String selectMobles = "";
        while (!phone.isAfterLast()) {
            int index = phone
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameFieldColumnIndex = cursor
                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            String selectedContactPhone = StringUtil.toNum(phone.getString(index));
            String selectedContactName = cursor.getString(nameFieldColumnIndex);
            // An invalid number shows a toast and clears both displayed names. Later valid numbers
            // from the same contact are still collected.
            if (!StringUtil.isMobileNO(selectedContactPhone)) {
                showToast("联系人手机号不合法，请重新选择");
                tv_contact_name.setText("");
                tv_contact_name2.setText("");
            } else {
                selectName = selectedContactName;
                // Worked example: valid numbers 111 and 222 build "111:222:".
                selectMobles += selectedContactPhone + ":";
            }
            phone.moveToNext();
        }
        // Nothing is stored unless at least one number passed the check.
        if (!StringUtil.isBlank(selectMobles)) {
            if (requestCode == CODE_GET_CONTACT) {
                boolean isSameContactName = false;                       //是否有同一联系人
                // A pick counts as a duplicate when its name equals the other slot's name, or when
                // the other slot's stored phone appears anywhere in the joined string. For
                // example, if the other slot holds "222", then "111:222:" is a duplicate.
                if (!StringUtil.isBlank(selectName) && !StringUtil.isBlank(select_contact_name2) && selectName.equals(select_contact_name2)) {
                    isSameContactName = true;
                }
                boolean isSameContactPhone = false;
                if (!StringUtil.isBlank(selectMobles) && !StringUtil.isBlank(select_contact_phone2) && selectMobles.indexOf(select_contact_phone2) != -1) {
                    isSameContactPhone = true;
                }
                // On a duplicate this slot is cleared and the view shows an empty name.
                if(isSameContactName || isSameContactPhone){
                    showToast("紧急联系人号码重复");
                    select_contact_name = "";
                    select_contact_phone = "";

                } else {
                    // The trailing colon is removed, so "111:222:" is stored as "111:222". One
                    // slot's phone can therefore hold several numbers joined by colons.
                    select_contact_phone = selectMobles.substring(0, selectMobles.length() - 1);
                    select_contact_name = selectName;
                }
                tv_contact_name.setText(select_contact_name);
            } else if (requestCode == CODE_GET_CONTACT2) {
                boolean isSameContactName = false;                       //是否有同一联系人
                if (!StringUtil.isBlank(selectName) && !StringUtil.isBlank(select_contact_name) && selectName.equals(select_contact_name)) {
                    isSameContactName = true;
                }
                boolean isSameContactPhone = false;
                if (!StringUtil.isBlank(selectMobles) && !StringUtil.isBlank(select_contact_phone) && selectMobles.indexOf(select_contact_phone) != -1) {
                    isSameContactPhone = true;
                }
                if(isSameContactName || isSameContactPhone){
                    showToast("紧急联系人号码重复");
                    select_contact_name2 = "";
                    select_contact_phone2 = "";
                } else {
                    select_contact_phone2 = selectMobles.substring(0, selectMobles.length() - 1);
                    select_contact_name2 = selectName;
                }
                tv_contact_name2.setText(select_contact_name2);
            }
        }
    }

    private void closeCurser(Cursor cursor) {
        // Safe to call with a null or already-closed cursor.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * 选取联系人关系
     *
     * @param code
     */
    private void chooseRelation(final int code) {
        // If the lists are not loaded yet, they are fetched with a loading indicator, and on
        // success this method calls itself again. The lists are set by then, so the second call
        // opens the picker.
        if(relations==null || relations2==null){
            MyApplication.loadingDefault(this);
            getRelation(new IGetDataCallBack() {
                @Override
                public void getDataSuccess() {
                    ViewUtil.hideLoading();
                    chooseRelation(code);
                }

                @Override
                public void getDataFailed(String msg) {
                    ViewUtil.hideLoading();
                    showToast(msg);
                }
            });
            return;
        }
        if (code == CODE_GET_CONTACT) {
            // The picker shows the relation names in list order and preselects curPos. The chosen
            // index becomes curPos, which saveEmergeencyContact uses to read the relation type.
            ArrayList<String> items = new ArrayList<>();
            for(int i=0; i<relations.size(); i++){
                items.add(relations.get(i).getName());
            }
            DialogManager.showPickerDialg(AuthEmergencyContactActivity.this, 0, items,
                    curPos, "选择联系人", new PickerDiaog.OnValueSelectEvent() {

                        @Override
                        public void select(String value, int pos) {
                            curPos = pos;
                            tv_relation.setText(value);
                        }
                    });
        } else if (code == CODE_GET_CONTACT2) {
            // This branch mirrors the one above for the other-contact slot, using relations2 and
            // curPos2.
            ArrayList<String> items = new ArrayList<>();
            for(int i=0; i<relations2.size(); i++){
                items.add(relations2.get(i).getName());
            }
            DialogManager.showPickerDialg(AuthEmergencyContactActivity.this, 0, items,
                    curPos2, "选择联系人", new PickerDiaog.OnValueSelectEvent() {

                        @Override
                        public void select(String value, int pos) {
                            curPos2 = pos;
                            tv_relation2.setText(value);
                        }
                    });
        }
    }

    /**
     * Lets a caller of getRelation react after loading. getDataSuccess runs only after the lists
     * are set and the screen is prefilled, and getDataFailed receives a message to show.
     */
    public interface IGetDataCallBack {
        public void getDataSuccess();       //获取数据成功

        public void getDataFailed(String msg);      //获取数据失败
    }


    private void connectException(HttpError error, String style) {
        // The popup's refresh action reloads the relation data with no callback.
        CommonPopupWindowUtil.showDefaultPopWin(this, error, new CommonPopupWindowUtil.IOnTouchRefresh() {
            @Override
            public void refresh() {
                getRelation(null);
            }
        }, style);
    }

}
