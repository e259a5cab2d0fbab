/*
 * Shows one flow step as a dialog. The host creates it with getInstance, hands over the step,
 * screen width, language and callbacks through the setters, then shows it. onCreateView picks the
 * Vietnamese or default image, sizes the frame from the width and the image's proportions, and
 * wires two buttons. Tapping the image opens the step's link and reports the click, while tapping
 * close only dismisses. Either way the step is passed to saveAdsLocal before the dialog closes.
 */
package com.landeria.library.flow;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.landeria.library.R;
import com.landeria.library.databinding.FragmentAdsLibBinding;
import com.landeria.library.image.ImageHelper;

import java.util.HashMap;
import java.util.Map;

public class DialogFlow extends DialogFragment {

    FragmentAdsLibBinding binding;
    ActiveStepInfo ads;
    /**
     * Full available width in pixels. The frame is this minus 40dp, so it must be set before the
     * view is created.
     */
    private int width;
    private FlowInteface onClick;

    /**
     * Only the exact value "vi" switches to the Vietnamese image and link, and only when linkVi is
     * non-empty; image_vi alone is not checked.
     */
    private String lang;

    public DialogFlow() {
        // Required empty public constructor
    }

    public static DialogFlow getInstance() {
        DialogFlow fragment = new DialogFlow();
        return fragment;
    }

    public ActiveStepInfo getAds() {
        return ads;
    }

    public FragmentAdsLibBinding getBinding() {
        return binding;
    }

    public String getLang() {
        return lang;
    }

    public FlowInteface getOnClick() {
        return onClick;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a rotation, the dialog has lost its step, width and callbacks, so it
        // closes, and the step shows again at the next start, as after a close.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ads_lib, container, false);
        // Any exception while building, such as a step that was never set, is printed and the bare
        // inflated layout is still returned, without image or click handlers.
        try {
            Image image;
            if (lang != null && lang.equals("vi") && !TextUtils.isEmpty(ads.getLinkVi())) {
                image = ads.getImage_vi();
            } else {
                image = ads.getImage();
            }

            int w = (int) (width - getResources().getDimensionPixelSize(R.dimen.dip40));
            // Height keeps the image's proportions: with a 1000x500 image and w of 960, the ratio
            // is 2 and h is 480.
            int h = (int) (w / (image.getWidth() / image.getHeight()));
            binding.layoutAds.getLayoutParams().height = h;
            binding.layoutAds.getLayoutParams().width = w;

            ImageHelper.loadImage(getActivity(), binding.imgAds, image.getUrl());
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) binding.imgAds.getLayoutParams();
            // ConstraintLayout reads this "width:height" string to keep the image view at the
            // source proportions inside the sized frame.
            params.dimensionRatio = image.getWidth() + ":" + image.getHeight();
            binding.layoutAds.setOnClickListener(new View.OnClickListener() {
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
                                // For FACEBOOK steps the stored link is a page path appended to
                                // the Facebook base address.
                                link = "https://www.facebook.com/" + ads.getLinkVi();
                            } else {
                                link = "https://www.facebook.com/" + ads.getLink();
                            }
                        }
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(browserIntent);

                        // The click is reported only after the browser intent started without
                        // throwing. The map carries the flow and step ids.
                        if (onClick != null) {
                            Map<String, Object> req = new HashMap<>();
                            req.put("flowId", ads.getFlowId());
                            req.put("stepId", ads.get_id());
                            onClick.trackClick(req);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (onClick != null) {
                            onClick.saveAdsLocal(ads);
                        }
                        dismiss();
                    }
                }
            });
            binding.icClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing stores the step the same way as a tap but reports no click.
                    if (onClick != null) {
                        onClick.saveAdsLocal(ads);
                    }
                    dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setAds(ActiveStepInfo ads) {
        this.ads = ads;
    }

    public void setBinding(FragmentAdsLibBinding binding) {
        this.binding = binding;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setOnClick(FlowInteface onClick) {
        this.onClick = onClick;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
