/*
 * Loads a remote image URL into an ImageView through Glide and asks for a thumbnail at a tenth of
 * full size. A null or empty URL shows the bundled bg_placeholder drawable instead. The two static
 * methods run the same code.
 */
package com.landeria.library.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.landeria.library.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageHelper {

    public static void loadImage(Context activity, final ImageView iv, String url) {
        if (url != null && url.length() > 0) {
            RequestBuilder<Drawable> thumb = Glide.with(activity)
                    .load(url);
            // Show a low-resolution preview while the full image loads
            thumb.thumbnail(0.1f);
            thumb.into(iv);
        } else {
            // Glide is never called for a null or empty URL, and the placeholder replaces whatever
            // image the view showed before.
            iv.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_placeholder));
        }
    }

    public static void loadImageFrame(Context activity, final ImageView iv, String url) {
        if (url != null && url.length() > 0) {
            RequestBuilder<Drawable> thumb = Glide.with(activity)
                    .load(url);
            thumb.thumbnail(0.1f);
            thumb.into(iv);
        } else {
            iv.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_placeholder));
        }
    }
}
