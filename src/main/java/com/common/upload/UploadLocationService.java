package com.common.upload;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.info.UploadLocationRequestBean;
import com.framework.http.bean.HttpError;

/**
 * Reports a user operation (type = the operation's id) with the last known location, if the app
 * may read it. Nothing is shown to the user.
 */
public final class UploadLocationService {

    private static final String TAG = "UploadLocationService";

    private UploadLocationService() {
    }

    public static void uploadOperationLog(Context context, int type) {
        OperationLogRequestBean bean = new OperationLogRequestBean();
        bean.setType(type);
        bean.setTime(System.currentTimeMillis());
        Location location = lastKnownLocation(context);
        if (location != null) {
            bean.setLongitude(String.valueOf(location.getLongitude()));
            bean.setLatitude(String.valueOf(location.getLatitude()));
        }
        HttpApi.info().uploadLocation(null, bean, new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String retMsg, String data) {
                Log.d(TAG, "operation log uploaded: " + retMsg);
            }

            @Override
            public void onFailed(HttpError error) {
                Log.w(TAG, "operation log not uploaded: " + error);
            }
        });
    }

    static Location lastKnownLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "location not readable", e);
        }
        return best;
    }

    /**
     * The operation log fields sent to creditInfoUploadLocation.
     */
    public static class OperationLogRequestBean extends UploadLocationRequestBean {
        private int type;
        private String longitude;
        private String latitude;
        private long time;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
