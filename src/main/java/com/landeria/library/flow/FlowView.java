/*
 * Shows a flow step as an inline banner inside a layout rather than as a dialog. The banner is
 * inflated at construction. setAds then picks the Vietnamese or default image, sizes it from the
 * given width and the image proportions, makes the banner visible and binds the tap and close
 * buttons to this step. A tap opens the step's link, hides the banner and reports the click
 * through the listener given to setOnClick, while close just hides it.
 */
package com.landeria.library.flow;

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
import com.landeria.library.ads.AdsInteface;
import com.landeria.library.databinding.LayoutAdsBannerBinding;
import com.landeria.library.image.ImageHelper;

import java.util.HashMap;
import java.util.Map;

public class FlowView extends ConstraintLayout {
    LayoutAdsBannerBinding binding;
    AdsInteface onClick;


    public FlowView(Context context) {
        super(context);
        initView(context);
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attach set to true, so the banner's views become children of this layout
        // and are ready before any setAds call.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ads_banner, this, true);
    }

    public AdsInteface getOnClick() {
        return onClick;
    }

    /**
     * Each call replaces both listeners, which capture this step and language, so the newest step
     * decides what a tap opens and reports.
     */
    public void setAds(ActiveStepInfo ads, int width, int dimen15, String lang) {
        try {
            Image image;
            if (lang != null && lang.equals("vi") && !TextUtils.isEmpty(ads.getLinkVi())) {
                image = ads.getImage_vi();
            } else {
                image = ads.getImage();
            }
            ImageHelper.loadImage(getContext(), binding.imgAds, image.getUrl());
            binding.layoutAds.setVisibility(VISIBLE);
            // Height is width minus dimen15 divided by the width-to-height ratio. For example, a
            // 1000x500 image with width 990 and dimen15 30 gives 960 / 2 = 480.
            binding.imgAds.getLayoutParams().height = (int) ((width - dimen15) / (image.getWidth() / image.getHeight()));
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) binding.imgAds.getLayoutParams();
            params.dimensionRatio = image.getWidth() + ":" + image.getHeight();
            binding.layoutAds.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String link = "";
                        if (ads.getType().equalsIgnoreCase("URL")) {
                            if (lang != null && lang.equals("vi") && !TextUtils.isEmpty(ads.getLinkVi())) {
                                link = ads.getLinkVi();
                            } else {
                                link = ads.getLink();
                            }
                        } else if (ads.getType().equalsIgnoreCase("FACEBOOK")) {
                            if (lang != null && lang.equals("vi") && !TextUtils.isEmpty(ads.getLinkVi())) {
                                link = "https://www.facebook.com/" + ads.getLinkVi();
                            } else {
                                link = "https://www.facebook.com/" + ads.getLink();
                            }
                        }
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        getContext().startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        binding.layoutAds.setVisibility(GONE);
                        if (onClick != null) {
                            Map<String, Object> req = new HashMap<>();
                            req.put("flowId", ads.getFlowId());
                            req.put("stepId", ads.get_id());
                            onClick.trackClick(req);
                        }
                    }
                }
            });
            binding.icClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close hides the banner without reporting anything or storing the step.
                    binding.layoutAds.setVisibility(GONE);
                    if (onClick != null) {

                    }
                }
            });
        } catch (Exception e) {
            // Errors while binding, such as a null step or image, are printed, and setup stops at
            // the step that failed.
            e.printStackTrace();
        }
    }

    public void setOnClick(AdsInteface onClick) {
        this.onClick = onClick;
    }
}
