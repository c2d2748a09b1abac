/*
 * Shows a guide screen whose next button hands control to the registered BingJianGuideNext
 * listener. The host must call setBingJianNext before the button is tapped, because the click
 * calls that listener directly.
 */
package com.module.cc.bingjian;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.main.app.R;

public class BingJianUserGuideFragment extends Fragment {

	private TextView tv_next;

	private BingJianGuideNext bingJianNext;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.cc_bingjian_userguide_fragment, container, false);

		tv_next = (TextView) view.findViewById(R.id.tv_next);

		tv_next.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// NoDoubleClickListener debounces the tap, so one press advances the host once.
				bingJianNext.nextStep();
			}
		});

		return view;
	}

	public interface BingJianGuideNext{
		void nextStep();
	}

	public void setBingJianNext(BingJianGuideNext next){
		bingJianNext = next;
	}


	@Override
	public void onPause() {
		super.onPause();
	}
}
