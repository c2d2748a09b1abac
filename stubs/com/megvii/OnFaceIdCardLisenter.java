// Stand-in for the Megvii (Face++) face/ID-card SDK wrapper's listener (not served): gets the
// captured image path, or a failure.
package com.megvii;

public interface OnFaceIdCardLisenter {
    void onSuccess(String imagePath);

    void onFail();
}
