/*
 * Custom ConstraintLayout that shows one ad as a banner inside its own view tree. Each constructor
 * inflates the banner layout into this view. setAds then loads the image, sizes it, wires the
 * click and close handlers, and reports an impression through the optional AdsInteface callback. A
 * click opens the ad's target and hides the banner; a close hides it and asks the callback to save
 * the ad. The callback has to be set before setAds, or neither the impression nor later clicks are
 * reported.
 */
package com.landeria.library.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.landeria.library.R;
import com.landeria.library.databinding.LayoutAdsBannerBinding;
import com.landeria.library.image.ImageHelper;

public class AdsView extends ConstraintLayout {
    LayoutAdsBannerBinding binding;
    AdsInteface onClick;

    public AdsView(Context context) {
        super(context);
        initView(context);
    }

    public AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this view and no separate
        // root has to be added.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ads_banner, this, true);
    }

    public void setAds(Ads ads, int widthScreen, int widthBuget, String lang) {

        try {
            // The Vietnamese image is used only when lang is exactly "vi" and image_vi is not
            // empty; in every other case the default image is loaded.
            if (lang != null && lang.equals("vi") && !TextUtils.isEmpty(ads.getImage_vi())) {
                ImageHelper.loadImage(getContext(), binding.imgAds, ads.getImage_vi());
            }else{
                ImageHelper.loadImage(getContext(), binding.imgAds, ads.getImage());
            }

            binding.layoutAds.setVisibility(View.VISIBLE);
            // Height is the available width divided by the ad's aspect ratio: with a screen of
            // 1080, a width budget of 40 and a 600x300 ad, the ratio is 2.0 and the height is 1040
            // / 2 = 520. The cast truncates any fraction.
            binding.imgAds.getLayoutParams().height = (int) ((widthScreen - widthBuget) / (ads.getWidth() / ads.getHeight()));
            ((LayoutParams) binding.imgAds.getLayoutParams()).dimensionRatio = ads.getWidth() + ":" + ads.getHeight();
            binding.layoutAds.setOnClickListener((view) -> {
                try {
                    String url = "";
                    // If contentType is neither URL nor FACEBOOK, url stays empty. Any exception
                    // from building or starting the intent is printed, and the finally block still
                    // runs.
                    if (ads.getContentType().equalsIgnoreCase(Ads.URL)) {
                        url = ads.getContent();

                    } else if (ads.getContentType().equalsIgnoreCase(Ads.FACEBOOK)) {
                        url = "https://www.facebook.com/" + ads.getContent();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    // The banner is hidden and the click tracked even when no activity was opened.
                    // Unlike the close button, a click does not call saveAdsLocal.
                    binding.layoutAds.setVisibility(View.GONE);
                    if (onClick != null) {
                        onClick.trackView(Ads.getAdsTrack(getContext(), ads, true));
                    }
                }
            });

            binding.icClose.setOnClickListener((view) -> {
                binding.layoutAds.setVisibility(View.GONE);
                if (onClick != null) {
                    onClick.saveAdsLocal(ads);
                }
            });

            // One impression is reported for each call to setAds, so calling it again for the same
            // ad counts it again.
            if (onClick != null) {
                onClick.trackView(Ads.getAdsTrack(getContext(), ads, false));
            }

        } catch (Exception e) {
            // A failure at any earlier step leaves the banner partly set up; for example, a
            // failure while loading the image means no handlers are wired and no impression is
            // sent.
            e.printStackTrace();
        }
    }

    public AdsInteface getOnClick() {
        return onClick;
    }

    public void setOnClick(AdsInteface onClick) {
        this.onClick = onClick;
    }
}
