/*
 * Shows one ad in a dialog fragment, sized from a width the caller supplies. The caller gets an
 * instance from getInstance, then sets the ad, width, language and callback through setters before
 * showing it, because nothing is passed through fragment arguments. onCreateView inflates the
 * layout, sizes the ad box from the width minus the dip40 dimension and the ad's aspect ratio,
 * loads the image, wires the click and close handlers, and reports an impression. A click and a
 * close both save the ad through the callback and dismiss the dialog.
 */
package com.landeria.library.ads;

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

public class DialogAds extends DialogFragment {

    FragmentAdsLibBinding binding;

    private AdsInteface onClick;
    private int width;

    private String lang;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setBinding(FragmentAdsLibBinding binding) {
        this.binding = binding;
    }

    public void setOnClick(AdsInteface onClick) {
        this.onClick = onClick;
    }

    public AdsInteface getOnClick() {
        return onClick;
    }

    /**
     * Returns a bare instance with no arguments bundle; all state comes from the setters called
     * afterwards.
     */
    public static DialogAds getInstance() {
        DialogAds fragment = new DialogAds();

        return fragment;
    }

    public FragmentAdsLibBinding getBinding() {
        return binding;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return this.width;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    /**
     * Null until setAds is called. If it is still null, onCreateView throws at the first ads call,
     * prints the error, and returns a view with no size, image or handlers.
     */
    Ads ads;

    public Ads getAds() {
        return ads;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a rotation, the dialog has lost its ad, width and callbacks, so it
        // closes, and the ad, not saved as seen, shows again at the next start.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ads_lib, container, false);

        try {
            // Worked example: with width 1080 and dip40 resolving to 110 px, w is 970, and a
            // 600x300 ad then gives h = 970 / 2.0 = 485.
            int w = width - getResources().getDimensionPixelSize(R.dimen.dip40);

            int h = (int) (w / (ads.getWidth() / ads.getHeight()));
            binding.layoutAds.getLayoutParams().height = h;
            binding.layoutAds.getLayoutParams().width = w;

            // Same language rule as the banner: image_vi only for "vi" with a non-empty value,
            // otherwise the default image.
            if (lang != null && lang.equals("vi") && !TextUtils.isEmpty(ads.getImage_vi())) {
                ImageHelper.loadImage(getActivity(), binding.imgAds, ads.getImage_vi());
            }else{
                ImageHelper.loadImage(getActivity(), binding.imgAds, ads.getImage());
            }

            ((ConstraintLayout.LayoutParams) binding.imgAds.getLayoutParams()).dimensionRatio = ads.getWidth() + ":" + ads.getHeight();
            // A click is tracked only if startActivity returns normally, because trackView follows
            // it inside the try. The finally block always saves the ad and dismisses, even when
            // opening the target fails.
            binding.layoutAds.setOnClickListener((view) -> {
                try {
                    String url = "";
                    if (ads.getContentType().equalsIgnoreCase(Ads.URL)) {
                        url = ads.getContent();

                    } else if (ads.getContentType().equalsIgnoreCase(Ads.FACEBOOK)) {
                        url = "https://www.facebook.com/" + ads.getContent();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    if (onClick != null) {
                        onClick.trackView(Ads.getAdsTrack(getActivity(), ads, true));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    if (onClick != null) {
                        onClick.saveAdsLocal(ads);
                    }
                    dismiss();
                }
            });

            // Closing saves the ad and dismisses without sending a click event.
            binding.icClose.setOnClickListener((view) -> {
                if (onClick != null) {
                    onClick.saveAdsLocal(ads);
                }
                dismiss();
            });

            // The impression is reported each time onCreateView runs for this instance.
            if (onClick != null) {
                onClick.trackView(Ads.getAdsTrack(getActivity(), ads, false));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The root is returned even if the setup above failed, so the dialog still appears in that
        // case.
        return binding.getRoot();
    }


}
