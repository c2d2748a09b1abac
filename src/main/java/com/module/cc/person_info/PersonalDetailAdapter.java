/*
 * The page fills the adapter with setRealData, and getView binds each row through a reused
 * RowHolder. Typed text, list or city picks and picture results are all written back into the item
 * styles and mostly set change. The face/card holder is created only when it is first needed, and
 * the page must pass its onActivityResult through so that picture results come back.
 * setRealVerifyStatus does not refresh the list, so the lock on name and ID and on pictures
 * applies from the next bind.
 */
package com.module.cc.person_info;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.dialog.DialogManager;
import com.common.dialog.city.SelectorCityDialog;
import com.common.repository.http.entity.cc.personal.PersonalV2Bean;
import com.common.repository.http.param.cc.personal.PersonCommSelectLisenter;
import com.framework.page.Page;
import com.main.app.R;
import com.module.cc.person_info.ocr.BaseFaceCardViewHolder;
import com.module.cc.person_info.ocr.FaceIdCardViewHolder;
import com.module.cc.person_info.ocr.WBFaceIdCardViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the personal info form, one per item style: 3/5 typed input, 4 choice (list picker, or
 * the city picker for an address), 1140/1141/1142 face and ID card pictures taken through the
 * face/OCR holder (WeBank when wBOcr), anything else a section title. Edits go straight into the
 * item styles, which the page reads back to save.
 */
public class PersonalDetailAdapter extends BaseAdapter {

    /**
     * These type codes must match PersonStyleBean.getType(); any code not listed here is shown as
     * a title row with only the name.
     */
    private static final int TYPE_INPUT = 3;
    private static final int TYPE_SELECT = 4;
    private static final int TYPE_INPUT_HINT = 5;
    private static final int TYPE_FACE = 1140;
    private static final int TYPE_ID_FRONT = 1141;
    private static final int TYPE_ID_BACK = 1142;
    /**
     * Request params filled from the ID card front; locked once the user is verified.
     */
    private static final String PARAM_NAME = "name";
    private static final String PARAM_ID_NUMBER = "id_number";

    private final Page page;
    private final List<PersonalV2Bean.PersonItemBean> datas = new ArrayList<>();
    /**
     * Created lazily by getFaceCardViewHolder and dropped by setWBOcr when the OCR kind changes.
     */
    private BaseFaceCardViewHolder faceCardViewHolder;
    /**
     * Kept after first use, so the city dialog is built only once per adapter.
     */
    private SelectorCityDialog cityDialog;
    private boolean wbOcr;
    /**
     * A value of 1 means verified (see isVerified); any other value leaves every row editable.
     */
    private int realVerifyStatus;
    private boolean change;

    public PersonalDetailAdapter(Page page) {
        this.page = page;
    }

    /**
     * Switching the OCR kind drops the current holder so the next use builds the matching one. For
     * example, going from false to true drops a FaceIdCardViewHolder, and the next picture row
     * gets a WBFaceIdCardViewHolder. Setting the same value keeps the holder.
     */
    public void setWBOcr(boolean wbOcr) {
        if (this.wbOcr != wbOcr) {
            faceCardViewHolder = null;
        }
        this.wbOcr = wbOcr;
    }

    public void setRealVerifyStatus(int realVerifyStatus) {
        this.realVerifyStatus = realVerifyStatus;
    }

    /**
     * The list is copied into datas, so later changes to the caller's list do not affect the rows;
     * null clears all rows.
     */
    public void setRealData(List<PersonalV2Bean.PersonItemBean> items) {
        datas.clear();
        if (items != null) {
            datas.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * This returns the live list whose styles the rows have edited, which is what the page reads
     * to save.
     */
    public List<PersonalV2Bean.PersonItemBean> getDatas() {
        return datas;
    }

    /**
     * True once a typed value or a picture was changed on this page.
     */
    public boolean isChange() {
        return change;
    }

    /**
     * Results arrive only after a picture row has been bound or tapped, since the holder exists
     * only from then on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (faceCardViewHolder != null) {
            faceCardViewHolder.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public PersonalV2Bean.PersonItemBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        // Rows are reused: a new row is inflated only when there is no view to recycle, and its
        // RowHolder is kept in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(page.context()).inflate(R.layout.mod_personal_detail_item, parent, false);
            holder = new RowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        // bind fully resets the row each time, because a recycled view may still show another
        // type's controls.
        holder.bind(getItem(position).getStyle());
        return convertView;
    }

    private boolean isVerified() {
        return realVerifyStatus == 1;
    }

    /**
     * All three success callbacks are set once, when the holder is created, and each one writes
     * the result back into the matching rows.
     */
    private BaseFaceCardViewHolder getFaceCardViewHolder() {
        if (faceCardViewHolder == null) {
            faceCardViewHolder = wbOcr ? new WBFaceIdCardViewHolder(page) : new FaceIdCardViewHolder(page);
            faceCardViewHolder.setFaceSuccess(new BaseFaceCardViewHolder.FaceSuccess() {
                @Override
                public void onFaceSuccess(String facePic) {
                    setValueByType(TYPE_FACE, facePic);
                }
            });
            faceCardViewHolder.setIdCardFrontSuccess(new BaseFaceCardViewHolder.IdCardFrontSuccess() {
                @Override
                public void onFaceSuccess(String idCardFront, String name, String idcardNumber) {
                    setValueByType(TYPE_ID_FRONT, idCardFront);
                    setValueByParam(PARAM_NAME, name);
                    setValueByParam(PARAM_ID_NUMBER, idcardNumber);
                }
            });
            faceCardViewHolder.setIdCardBackSuccess(new BaseFaceCardViewHolder.IdCardBackSuccess() {
                @Override
                public void onFaceSuccess(String idCardBack) {
                    setValueByType(TYPE_ID_BACK, idCardBack);
                }
            });
        }
        return faceCardViewHolder;
    }

    /**
     * Every item whose style has this type gets the value, so duplicates are all updated. change
     * is set and the list refreshed even when no item matched.
     */
    private void setValueByType(int type, String value) {
        for (PersonalV2Bean.PersonItemBean item : datas) {
            if (item.getStyle() != null && item.getStyle().getType() == type) {
                item.getStyle().setValue(value);
            }
        }
        change = true;
        notifyDataSetChanged();
    }

    /**
     * Empty OCR values are skipped so they do not wipe what was typed. This method neither sets
     * change nor refreshes the list; its one caller runs it right after setValueByType, which does
     * both.
     */
    private void setValueByParam(String requestParam, String value) {
        if (TextUtils.isEmpty(value)) return;
        for (PersonalV2Bean.PersonItemBean item : datas) {
            if (item.getStyle() != null && requestParam.equals(item.getStyle().getRequestParam())) {
                item.getStyle().setValue(value);
            }
        }
    }

    private void select(final PersonalV2Bean.PersonStyleBean style) {
        if (style.isAddress()) {
            if (cityDialog == null) {
                cityDialog = DialogManager.initCityDialog(page.context());
            }
            // For an address, the picked text becomes both the shown value and the real value.
            DialogManager.showSelectCityDialog(cityDialog, new SelectorCityDialog.SelectCityEvent() {
                @Override
                public void onSelectCity(String address) {
                    style.setValue(address);
                    style.setRealValue(address);
                    notifyDataSetChanged();
                }
            });
        } else {
            // Other choices open a list dialog headed "请选择" plus the name, with the current value
            // passed in. The pick stores the shown name and its id, but unlike typing and pictures
            // it does not set change.
            DialogManager.showPersonCommonListDialog(page.context(), "请选择" + style.getName(), style.getValue(), style.getList(), new PersonCommSelectLisenter() {
                @Override
                public void onSelect(PersonalV2Bean.PersonSelectBean bean) {
                    style.setValue(bean.getSelectName());
                    style.setSelectId(bean.getSelectId());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Only the three picture types start a capture; any other type is ignored. The face check is
     * given the current face value.
     */
    private void takePicture(PersonalV2Bean.PersonStyleBean style) {
        switch (style.getType()) {
            case TYPE_FACE:
                getFaceCardViewHolder().toFaceLiveness(style.getValue());
                break;
            case TYPE_ID_FRONT:
                getFaceCardViewHolder().toIdCardFront();
                break;
            case TYPE_ID_BACK:
                getFaceCardViewHolder().toIdCardBack();
                break;
        }
    }

    /**
     * Each row keeps the views looked up once. Its listeners, made in the constructor, act on
     * whatever style the row is currently bound to.
     */
    private class RowHolder {
        final TextView nameText;
        final EditText inputEdit;
        final TextView valueText;
        final ImageView pictureImage;
        /**
         * This is null while bind runs and for rows with no style, so the listeners ignore the
         * setText in bind and taps on empty rows.
         */
        PersonalV2Bean.PersonStyleBean style;

        RowHolder(View root) {
            nameText = (TextView) root.findViewById(R.id.mod_personal_item_name_tv);
            inputEdit = (EditText) root.findViewById(R.id.mod_personal_item_input_et);
            valueText = (TextView) root.findViewById(R.id.mod_personal_item_value_tv);
            pictureImage = (ImageView) root.findViewById(R.id.mod_personal_item_iv);
            // The text box's listener is added once per row view, not once per bind, so it never
            // stacks on recycled rows.
            inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // style is null while bind() fills the box, so that text is not an edit.
                    if (style != null && !s.toString().equals(style.getValue() == null ? "" : style.getValue())) {
                        // The value is stored trimmed, but it is compared untrimmed. For example,
                        // a value of "Li" with the box showing "Li " counts as an edit, stores
                        // "Li" and sets change.
                        style.setValue(s.toString().trim());
                        change = true;
                    }
                }
            });
            valueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (style != null) {
                        select(style);
                    }
                }
            });
            pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pictures cannot be retaken once the user is verified.
                    if (style != null && !isVerified()) {
                        takePicture(style);
                    }
                }
            });
        }

        void bind(PersonalV2Bean.PersonStyleBean bindStyle) {
            // style is cleared first so that the setText below does not count as an edit of the
            // new row's style.
            style = null;
            inputEdit.setVisibility(View.GONE);
            valueText.setVisibility(View.GONE);
            pictureImage.setVisibility(View.GONE);
            // A row with no style shows only an empty name, and every tap on it is ignored.
            if (bindStyle == null) {
                nameText.setText("");
                return;
            }
            nameText.setText(bindStyle.getName());
            switch (bindStyle.getType()) {
                case TYPE_INPUT:
                case TYPE_INPUT_HINT:
                    inputEdit.setVisibility(View.VISIBLE);
                    inputEdit.setText(bindStyle.getValue());
                    // Without a server hint, the hint falls back to "请输入" plus the row name.
                    inputEdit.setHint(TextUtils.isEmpty(bindStyle.getHint()) ? "请输入" + bindStyle.getName() : bindStyle.getHint());
                    // Once verified, only the name and ID-number inputs are disabled; other typed
                    // rows stay editable.
                    boolean locked = isVerified() && (PARAM_NAME.equals(bindStyle.getRequestParam())
                            || PARAM_ID_NUMBER.equals(bindStyle.getRequestParam()));
                    inputEdit.setEnabled(!locked);
                    break;
                case TYPE_SELECT:
                    valueText.setVisibility(View.VISIBLE);
                    // An empty value shows the "请选择" placeholder.
                    valueText.setText(TextUtils.isEmpty(bindStyle.getValue()) ? "请选择" : bindStyle.getValue());
                    break;
                case TYPE_FACE:
                case TYPE_ID_FRONT:
                case TYPE_ID_BACK:
                    pictureImage.setVisibility(View.VISIBLE);
                    // Binding a picture row creates the face/card holder if needed, and the holder
                    // draws the stored value into the image view.
                    getFaceCardViewHolder().setImageView(pictureImage, bindStyle.getValue(), bindStyle.getType());
                    break;
                default:
                    break;
            }
            // style is set only after the views are filled, which turns the listeners back on for
            // this row.
            style = bindStyle;
        }
    }
}
