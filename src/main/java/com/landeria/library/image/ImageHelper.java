package com.landeria.library.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.landeria.library.R;

import unnamed.hd;
import unnamed.nd;

public class ImageHelper {

    public static void loadImage(Context activity, final ImageView iv, String url) {
        if (url != null && url.length() > 0) {
            nd<Drawable> thumb = hd.t(activity)
                    .q(url);
            // Show a low-resolution preview while the full image loads
            thumb.r(0.1f);
            thumb.k(iv);
        } else {
            iv.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_placeholder));
        }
    }

    public static void loadImageFrame(Context activity, final ImageView iv, String url) {
        if (url != null && url.length() > 0) {
            nd<Drawable> thumb = hd.t(activity)
                    .q(url);
            thumb.r(0.1f);
            thumb.k(iv);
        } else {
            iv.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_placeholder));
        }
    }
}
