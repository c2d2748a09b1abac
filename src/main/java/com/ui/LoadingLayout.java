/*
 * Frame container that stacks an empty-state view and an error view under its XML content and can
 * lay a loading overlay on top. The constructor inflates the two state layouts first, the XML
 * children follow, and onFinishInflate then hides all but the last child. The overlay is tracked
 * in loadingDialogView: each show removes the previous one before adding the new one as the top
 * child, and hide removes it, all gated by hasLoadingDialog.
 */
package com.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.main.app.R;

public class LoadingLayout extends FrameLayout {

    private int defaultShowView;
    private int loadingView;
    private int errorView;
    private int emptyView;
    private int loadingDialog;

    private boolean hasLoadingDialog;
    private View loadingDialogView;
    private OnClickListener onRetryClickListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadingLayout(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.LoadingLayout, 0, 0);
        try {

            // Styleable indexes 3 and 5 give the default view value (0 if absent) and the overlay
            // flag (true if absent); indexes 2 and 1 pick the empty and error layouts, falling
            // back to the bundled ones.
            defaultShowView = typedArray.getInt(3, 0);
            hasLoadingDialog = typedArray.getBoolean(5, true);
            emptyView = typedArray.getResourceId(2,
                    R.layout.layout_pop_norecord_style);
            errorView = typedArray.getResourceId(1,
                    R.layout.layout_pop_noconnect_style);

            LayoutInflater inflater = LayoutInflater.from(getContext());
           

            // Inflated before any XML children are added, so these two sit at child indexes 0 and
            // 1.
            inflater.inflate(emptyView, this, true);
            inflater.inflate(errorView, this, true);
        } finally {

            typedArray.recycle();
        }
    }

    public void needLoadingDialog(boolean flag) {
        hasLoadingDialog = flag;
    }

    public boolean isHasLoadingDialog() {
        return hasLoadingDialog;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Stops before the last child; with one XML child the empty and error views go GONE and
        // the content stays visible.
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(GONE);
        }

    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public enum LoadingLayoutType {
        Loading(0), Empty(1), Error(2), Content(3), LoadingDialog(4);

        private int value;

        private LoadingLayoutType(int value) {
            this.value = value;

        }

        /**
         * Maps 0 to 3 to their constants; any other value, 4 included, yields Loading.
         */
        public static LoadingLayoutType valueOf(int value) {
            LoadingLayoutType type;
            switch (value) {
                case 0:
                    type = Loading;
                    break;
                case 1:
                    type = Empty;
                    break;
                case 2:
                    type = Error;
                    break;
                case 3:
                    type = Content;
                    break;
                default:
                    type = Loading;
                    break;
            }

            return type;
        }

        public int getValue() {
            return this.value;
        }

    }
    public void setLoadingDialog(int loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public void showLoadingDialog(View  loadingDialog) {
        try {
            if (hasLoadingDialog) {
                if (loadingDialogView != null) {
                    removeView(loadingDialogView);
                }
                loadingDialogView =loadingDialog;
                // A null view or one that already has a parent makes addView throw; the exception
                // is caught and only logged, leaving loadingDialogView set to the new value.
                addView(loadingDialogView);
                if (loadingDialogView != null) {
                    loadingDialogView.setVisibility(VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("TAG","add LoadingDialog Error");
        }
    }
    public void showLoadingDialog() {
        try {
            if (hasLoadingDialog) {
                if (loadingDialogView != null) {
                    removeView(loadingDialogView);
                }
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Uses the id from setLoadingDialog; an id never set is 0, the inflate throws and
                // that is logged. Inflating against this parent without attaching gives frame
                // layout params, and addView then puts the overlay last so it draws above the
                // other children.
                loadingDialogView = inflater.inflate(loadingDialog, this, false);
                if (loadingDialogView != null) {
                    addView(loadingDialogView);
                    loadingDialogView.setVisibility(VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("TAG","add LoadingDialog Error");
        }
    }
    public void hideLoadingDialog() {
        try {
            // When the flag is false the current overlay stays attached and the field keeps
            // referring to it.
            if (hasLoadingDialog) {
                if (loadingDialogView != null) {
                    loadingDialogView.setVisibility(GONE);
                    removeView(loadingDialogView);
                }
                loadingDialogView = null;
            }
        } catch (Exception e) {
            Log.e("TAG","hide LoadingDialog Error");
        }
    }




}
