/*
 * Builds a non-cancelable dialog from the code confirmation layout, shows a random four-digit code
 * and checks the typed input against it. The code is fixed when the object is created, so showing
 * the same instance again shows the same code. A match calls onConfirm, a mismatch clears the
 * field, and Cancel calls onCancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;

import java.util.Random;

/**
 * Confirmation for the factory reset (dialog_confirm_factory): it shows a short code, and OK
 * confirms only once that code has been typed back. Neither button dismisses; the listener does.
 */
public class ConfirmDialog extends Dialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final Listener listener;
    private final String code;

    public ConfirmDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        // 1000 + nextInt(9000) spans 1000 to 9999, so the code always has four digits; a draw of
        // 234 gives "1234".
        this.code = String.valueOf(1000 + new Random().nextInt(9000));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, because the platform requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps do nothing, so the two buttons are the only way to act on
        // the dialog.
        setCancelable(false);
        final CodeDialogBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_confirm_factory, null, false);
        setContentView(binding.getRoot());
        binding.tvCode.setText(code);
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces around the input are trimmed, so " 1234 " matches "1234".
                if (code.equals(binding.editCode.getText().toString().trim())) {
                    listener.onConfirm();
                } else {
                    // A wrong entry is erased and the dialog stays open for another try.
                    binding.editCode.setText("");
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }
}
