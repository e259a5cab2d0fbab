/*
 * Shows a modal two-button popup from popup_confirm and forwards each tap to a ConfirmListener.
 * The constructor only stores the texts and the listener, and views are found and filled in
 * onCreate. The dialog never dismisses itself and ignores back and outside touches, so what
 * follows a tap is up to the listener.
 */
package com.landeria.moneyoi.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.landeria.moneyoi.R;

public class ConfirmDialog extends Dialog {
    private String message;
    private String title;
    private String okText;
    private String cancelText;
    /**
     * Must not be null, since both click handlers call it without a check.
     */
    private ConfirmListener listener;
    private Context context;

    public interface ConfirmListener {
        void onCancel();
        void onConfirm();
    }

    public ConfirmDialog(Context context, String message, String okText, String cancelText, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.message = message;
        this.listener = listener;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.MyAnimation_Window;
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        setContentView(R.layout.popup_confirm);

        TextView text = (TextView) findViewById(R.id.tv_dialog_title);
        // The constructor never assigns title, so this shows the st_alert string resource.
        text.setText(title == null ? context.getResources().getString(R.string.st_alert) : title);

        TextView content = (TextView) findViewById(R.id.tv_dialog_content);
        content.setText(message);

        TextView okButton = (TextView) findViewById(R.id.btn_dialog_note_ok);
        TextView cancelButton = (TextView) findViewById(R.id.btn_dialog_note_cancel);

        // A null okText or cancelText keeps the label defined in the layout.
        if (okText != null) {
            okButton.setText(okText);
        }
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }
}
