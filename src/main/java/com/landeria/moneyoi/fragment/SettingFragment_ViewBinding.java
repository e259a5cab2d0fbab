/*
 * Binds the ten SettingFragment view fields to views in an inflated layout and later releases
 * them. The constructor resolves each id and casts it to the field's type, and unbind sets the
 * same ten fields back to null. SettingFragment's setupListeners reads these fields, so binding
 * must come first, as it does in onCreateView.
 */
package com.landeria.moneyoi.fragment;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    /**
     * Any id that is missing from source, or that points to a view of another type, makes the
     * lookup throw with the field named in the message. Fields assigned before that point stay
     * set.
     */
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", ConstraintLayout.class);
        target.switch_pin = Utils.findRequiredViewAsType(source, R.id.switch_pin, "field 'switch_pin'", SwitchCompat.class);
        target.switch_noty = Utils.findRequiredViewAsType(source, R.id.switch_noty, "field 'switch_noty'", SwitchCompat.class);
        target.layout_pin = Utils.findRequiredViewAsType(source, R.id.layout_pin, "field 'layout_pin'", ConstraintLayout.class);
        target.layout_everyday = Utils.findRequiredViewAsType(source, R.id.layout_everyday, "field 'layout_everyday'", ConstraintLayout.class);
        target.layout_trans = Utils.findRequiredViewAsType(source, R.id.layout_trans, "field 'layout_trans'", ConstraintLayout.class);
        target.layout_about = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'layout_about'", ConstraintLayout.class);
        target.layout_rate = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'layout_rate'", ConstraintLayout.class);
        target.layout_choose_type = Utils.findRequiredViewAsType(source, R.id.layout_choose_type, "field 'layout_choose_type'", ConstraintLayout.class);
        target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing again. Afterwards the fragment holds no references to these views.
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_setting = null;
        target.switch_pin = null;
        target.switch_noty = null;
        target.layout_pin = null;
        target.layout_everyday = null;
        target.layout_trans = null;
        target.layout_about = null;
        target.layout_rate = null;
        target.layout_choose_type = null;
        target.guide = null;
    }
}
