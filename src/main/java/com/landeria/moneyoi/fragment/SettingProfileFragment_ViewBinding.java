/*
 * Binds the nineteen view fields of SettingProfileFragment to views of an inflated layout and
 * clears them again. The constructor resolves each id with a typed required lookup: four text
 * views, two image views and thirteen constraint layouts. unbind reverses the constructor field by
 * field, and each binding can be unbound only once.
 */
package com.landeria.moneyoi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class SettingProfileFragment_ViewBinding implements Unbinder {
    private SettingProfileFragment target;

    /**
     * Every lookup is required, so the layout must contain all nineteen ids with matching view
     * types. Otherwise construction throws at the first missing one, and fields bound before it
     * stay set.
     */
    public SettingProfileFragment_ViewBinding(SettingProfileFragment target, View source) {
        this.target = target;

        target.txtNameUser = Utils.findRequiredViewAsType(source, R.id.txt_name_user, "field 'txtNameUser'", TextView.class);
        target.txtVipType = Utils.findRequiredViewAsType(source, R.id.txt_vip_type, "field 'txtVipType'", TextView.class);
        target.txt_expired = Utils.findRequiredViewAsType(source, R.id.txt_expired, "field 'txt_expired'", TextView.class);
        target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txt_referral_code, "field 'txtReferralCode'", TextView.class);
        // The layout_trans id fills the field named layoutTrans here, while the settings binding
        // stores the same id in layout_trans. Field names differ per fragment, but each fragment
        // looks the id up only in its own inflated view.
        target.layoutTrans = Utils.findRequiredViewAsType(source, R.id.layout_trans, "field 'layoutTrans'", ConstraintLayout.class);
        target.layout_excel_common = Utils.findRequiredViewAsType(source, R.id.layout_excel_common, "field 'layout_excel_common'", ConstraintLayout.class);
        target.layout_excel_person = Utils.findRequiredViewAsType(source, R.id.layout_excel_person, "field 'layout_excel_person'", ConstraintLayout.class);
        target.layout_comunity_compare = Utils.findRequiredViewAsType(source, R.id.layout_comunity_compare, "field 'layout_comunity_compare'", ConstraintLayout.class);
        target.layout_intro_code = Utils.findRequiredViewAsType(source, R.id.layout_intro_code, "field 'layout_intro_code'", ConstraintLayout.class);
        target.layout_rank = Utils.findRequiredViewAsType(source, R.id.layout_rank, "field 'layout_rank'", ConstraintLayout.class);
        // layout_setting and layout_about share their ids with SettingFragment's binding. Each
        // lookup searches only the source view passed to this constructor.
        target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", ConstraintLayout.class);
        target.layout_vip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layout_vip'", ConstraintLayout.class);
        target.layout_register = Utils.findRequiredViewAsType(source, R.id.layout_register, "field 'layout_register'", ConstraintLayout.class);
        target.layout_code_input = Utils.findRequiredViewAsType(source, R.id.layout_code_input, "field 'layout_code_input'", ConstraintLayout.class);
        target.layout_about = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'layout_about'", ConstraintLayout.class);
        // Both image fields are typed as ImageView, so any ImageView subclass in the layout passes
        // the cast.
        target.imageProfile = Utils.findRequiredViewAsType(source, R.id.image_profile, "field 'imageProfile'", ImageView.class);
        target.image_circle_avatar = Utils.findRequiredViewAsType(source, R.id.image_circle_avatar, "field 'image_circle_avatar'", ImageView.class);
        target.layout_profile = Utils.findRequiredViewAsType(source, R.id.layout_profile, "field 'layout_profile'", ConstraintLayout.class);
        target.layout_expert = Utils.findRequiredViewAsType(source, R.id.layout_expert, "field 'layout_expert'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target and then nulls it before clearing the nineteen fields, so a repeated call
        // throws IllegalStateException.
        SettingProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtNameUser = null;
        target.txtVipType = null;
        target.txt_expired = null;
        target.txtReferralCode = null;
        target.layoutTrans = null;
        target.layout_excel_common = null;
        target.layout_excel_person = null;
        target.layout_comunity_compare = null;
        target.layout_intro_code = null;
        target.layout_rank = null;
        target.layout_setting = null;
        target.layout_vip = null;
        target.layout_register = null;
        target.layout_code_input = null;
        target.layout_about = null;
        target.imageProfile = null;
        target.image_circle_avatar = null;
        target.layout_profile = null;
        target.layout_expert = null;
    }
}
