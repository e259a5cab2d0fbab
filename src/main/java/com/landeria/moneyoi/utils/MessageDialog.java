/*
 * Shows a single-button message popup from popup_cancel and reports the tap to an OnOkListener.
 * Back and outside touches are ignored, so the button is the only way out.
 */
package com.landeria.moneyoi.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.landeria.moneyoi.R;

public class MessageDialog extends Dialog {
    private String message;
    /**
     * Must not be null, since the OK click calls it directly; the dialog never dismisses itself,
     * so closing it is left to this listener.
     */
    private OnOkListener callback;

    public interface OnOkListener {
        void onOk();
    }

    public MessageDialog(Context context, String message, String title, OnOkListener callback) {
        super(context);
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.MyAnimation_Window;
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        setContentView(R.layout.popup_cancel);

        TextView text = (TextView) findViewById(R.id.tv_dialog_content);
        text.setText(message);

        TextView dialogButton = (TextView) findViewById(R.id.btn_dialog_note_ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onOk();
            }
        });
     }
}
