/*
 * Makes room for the status bar on API 19 and later by giving views the height returned by
 * Tool.getStatusBarHeight. initDefaultStyle shifts an activity's content down by that height and
 * inserts a background view in the gap. The initPaddingView overloads instead resize an existing
 * view with id paddingView. Below API 19 none of them change the layout.
 */
package com.common;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.util.Tool;
import com.main.app.R;

public class StatusBarStyleViewHolder {
	/**
	 * 默认的样式
	 * @param activity
	 */
	public static void initDefaultStyle(Activity activity){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			int statusBarHeight = Tool.getStatusBarHeight(activity);
			try {
				// Assumes the first child of the content frame uses FrameLayout params; any
				// failure is caught and logged, and a margin already set stays even if the filler
				// view is never added.
				FrameLayout layout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
				View rootView = layout.getChildAt(0);

				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
				params.topMargin = statusBarHeight;
				rootView.setLayoutParams(params);

				View paddingView = new View(activity);
				paddingView.setBackgroundDrawable(activity.getResources().getDrawable(com.common.R.drawable.shape_gra));
				FrameLayout.LayoutParams paddingViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
				paddingView.setLayoutParams(paddingViewLayoutParams);
				// Index 0 draws the filler beneath the content root; each call adds another filler
				// and sets the margin again.
				layout.addView(paddingView,0);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * 针对其余的几个状态栏等高的定制样式
	 * @param activity
	 */
	public static void initPaddingView(Activity activity){
        // Searches the whole activity, while the View overload searches only rootView's subtree.
        View paddingView = activity.findViewById(R.id.paddingView);
		setPaddingView(paddingView);
	}

    public static void initPaddingView(View rootView){
        View paddingView = rootView.findViewById(R.id.paddingView);
        setPaddingView(paddingView);
    }

    private static void setPaddingView(View paddingView) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // paddingView must exist and have layout params; a failure here throws, unlike
            // initDefaultStyle, which catches errors.
            ViewGroup.LayoutParams paddingViewLayoutParams = paddingView.getLayoutParams();
            paddingViewLayoutParams.height = Tool.getStatusBarHeight(paddingView.getContext());
            paddingView.setLayoutParams(paddingViewLayoutParams);
        }
    }
}
