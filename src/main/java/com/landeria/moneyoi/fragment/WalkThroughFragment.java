/*
 * Shows one walkthrough page whose title, description and image come from its arguments.
 * newInstance packs the three values into a bundle, onCreateView inflates and binds the views, and
 * onViewCreated reads the bundle to fill them. A page therefore needs these argument keys, which
 * newInstance supplies.
 */
package com.landeria.moneyoi.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;

public class WalkThroughFragment extends Fragment {

    private View rootView;
    @BindView(R.id.image_walk)
    ImageView image_walk;
    @BindView(R.id.txt_walk_title)
    TextView txt_walk_title;
    @BindView(R.id.txt_walk_desc)
    TextView txt_walk_desc;
    private Activity activity;

    /**
     * images is a drawable resource id that is later passed straight to setImageResource.
     */
    public static WalkThroughFragment newInstance(String title, String desc, int images) {

        WalkThroughFragment fragment = new WalkThroughFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putInt("images", images);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        rootView = inflater.inflate(R.layout.fragment_walkthrough, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments returns null when no arguments were set, and then these calls throw. A
        // missing key gives null text, or 0 for the image id.
        String title = getArguments().getString("title");
        String desc = getArguments().getString("desc");
        int images = getArguments().getInt("images");

        txt_walk_title.setText(title);
        txt_walk_desc.setText(desc);
        image_walk.setImageResource(images);

    }


}
