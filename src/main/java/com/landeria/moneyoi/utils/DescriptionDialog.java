/*
 * Shows a non-cancelable, untitled popup from custom_dialog that displays an optional description
 * text.
 */
package com.landeria.moneyoi.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.landeria.moneyoi.R;

public class DescriptionDialog extends Dialog {
    private String description;

    /**
     * Leaves description null, so onCreate hides the text view.
     */
    public DescriptionDialog(Context context) {
        super(context);
    }

    public DescriptionDialog(Context context, String description) {
        super(context);
        this.description = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(false);
        setContentView(R.layout.custom_dialog);

        TextView textView = (TextView) findViewById(R.id.tx_desc);
        // A null or empty description hides the view with GONE so it takes no space; findViewById
        // called on the TextView returns that same view because its id matches.
        if (description != null && description.length() > 0) {
            textView.findViewById(R.id.tx_desc).setVisibility(View.VISIBLE);
            textView.setText(this.description);
        } else {
            textView.findViewById(R.id.tx_desc).setVisibility(View.GONE);
        }
    }

}
