/*
 * Compound row that inflates a fixed layout into itself to show a color bar, a type name, a limit
 * and a rate, each with a label. The bar color and tag text come from XML attributes in the
 * constructor. The setters can replace them and write straight into the child views that initViews
 * looks up once, so they need the constructor to have finished.
 */
package com.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.main.app.R;

/**
 * 额度信息展示视图
 */
public class CreditLimitView extends LinearLayout {
    
    View view_color;
    TextView tv_type_name;
    TextView tv_limit;
    TextView tv_limit_tag;
    TextView tv_rate;
    TextView tv_rate_tag;
    
    private int vColor;
    private CharSequence tagText;
    
    public CreditLimitView(Context context) {
        this(context, null);
    }
    
    public CreditLimitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public CreditLimitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_credit_limit_info, this, true);
        
        TypedArray attributesArray = context.obtainStyledAttributes(
                attrs, R.styleable.CreditLimitView, defStyle, 0);
        // Styleable index 0 is the bar color, transparent if absent; index 1 is the tag text, null
        // if absent, which keeps the layout's own type name and limit label.
        vColor = attributesArray.getColor(0, Color.TRANSPARENT);
        tagText = attributesArray.getText(1);
        attributesArray.recycle();
        
        initViews();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
    
    /**
     * Initializes the widget views
     */
    private void initViews() {
        view_color = findViewById(R.id.view_color);
        tv_type_name = (TextView)findViewById(R.id.tv_type_name);
        tv_limit = (TextView) findViewById(R.id.tv_limit);
        tv_limit_tag = (TextView) findViewById(R.id.tv_limit_tag);
        tv_rate = (TextView) findViewById(R.id.tv_rate);
        tv_rate_tag = (TextView) findViewById(R.id.tv_rate_tag);
        
        view_color.setBackgroundColor(vColor);
        if (tagText != null) {
            tv_type_name.setText(tagText);
            // The limit label is the tag plus 额度, e.g. tag X gives X额度; the rate label stays fixed
            // here regardless of the tag.
            tv_limit_tag.setText(tagText + "额度");
        }
        tv_rate_tag.setText("服务费");
    }
    
    public void setViewColor(int color) {
        // A single-color list returns that same color for every state, so the bar simply gets the
        // passed color.
        vColor = ColorStateList.valueOf(color).getColorForState(
                getDrawableState(), 0);
        view_color.setBackgroundColor(vColor);
    }
    
    /**
     * 
     * @param color
     *            The resource id of the new view color.
     * @see View#setBackgroundColor(int)
     */
    public void setViewColorResource(int color) {
        // Takes a color resource id, which is resolved through the resources before painting.
        vColor = getResources().getColor(color);
        view_color.setBackgroundColor(vColor);
    }
    
    public void setTextColor(ColorStateList colors) {
        if (colors == null) {
            throw new NullPointerException();
        }
        // The list is resolved against this view's current drawable state with 0 as fallback, and
        // the result paints the color bar, not any text.
        vColor = colors.getColorForState(getDrawableState(), 0);
        view_color.setBackgroundColor(vColor);
    }
    
    public void setTagText(CharSequence tagText) {
        this.tagText = tagText;
        if (tagText != null) {
            tv_type_name.setText(tagText);
            tv_limit_tag.setText(tagText + "额度");
            // Unlike initViews, this also rewrites the rate label as tag plus 利率; a null tag is
            // stored but changes no label.
            tv_rate_tag.setText(tagText + "利率");
        }
    }
    
    public void setLimit(CharSequence text) {
        tv_limit.setText(text);
    }
    
    public void setRate(CharSequence text) {
        tv_rate.setText(text);
    }
}
