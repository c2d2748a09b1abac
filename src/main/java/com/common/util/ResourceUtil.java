package com.common.util;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.util.TypedValue;

public final class ResourceUtil {

    private ResourceUtil() {
    }

    /**
     * The number written in a dimen resource, without its unit: "18sp" gives 18.
     */
    public static int getXmlDef(Context context, @DimenRes int dimenId) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(dimenId, value, true);
        return (int) TypedValue.complexToFloat(value.data);
    }
}
