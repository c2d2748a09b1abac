// Stand-in for the Megvii (Face++) face/ID-card SDK wrapper (not served): no liveness or card
// scanner exists, so every capture answers onFail on the main thread.
package com.megvii;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class FaceIdcardHelper extends IFaceIdCard {

    private static final String TAG = "FaceIdcardHelper";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnFaceIdCardLisenter onFaceLisenter;
    private OnFaceIdCardLisenter onIdCardFrontLisenter;
    private OnFaceIdCardLisenter onIdCardBackLisenter;

    /** maskResId is the drawable the scanner would lay over the camera preview. */
    public FaceIdcardHelper(Activity activity, int maskResId) {
    }

    public void setOnFaceLisenter(OnFaceIdCardLisenter onFaceLisenter) {
        this.onFaceLisenter = onFaceLisenter;
    }

    public void setOnIdCardFrontLisenter(OnFaceIdCardLisenter onIdCardFrontLisenter) {
        this.onIdCardFrontLisenter = onIdCardFrontLisenter;
    }

    public void setOnIdCardBackLisenter(OnFaceIdCardLisenter onIdCardBackLisenter) {
        this.onIdCardBackLisenter = onIdCardBackLisenter;
    }

    @Override
    public void toFaceLiveness() {
        Log.d(TAG, "toFaceLiveness: no scanner");
        fail(onFaceLisenter);
    }

    @Override
    public void toIdCrad(boolean isFrontCard) {
        Log.d(TAG, "toIdCrad front=" + isFrontCard + ": no scanner");
        fail(isFrontCard ? onIdCardFrontLisenter : onIdCardBackLisenter);
    }

    /** No scanner activity is ever started, so no result belongs to this helper. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void fail(final OnFaceIdCardLisenter listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }
}
