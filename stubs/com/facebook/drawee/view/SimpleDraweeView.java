// Stand-in for Fresco's SimpleDraweeView (see Fresco.java): an ImageView whose setImageURI loads a
// network image through Glide; a local URI goes to the ImageView itself.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Glide.with(getContext().getApplicationContext()).load(uri).into(this);
        } else {
            super.setImageURI(uri);
        }
    }
}
