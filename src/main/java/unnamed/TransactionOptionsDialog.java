package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landeria.moneyoi.R;

/**
 * The edit / delete menu of a history entry (dialog_edit_history), shown as a bottom sheet. A
 * choice closes the sheet, then reaches the listener.
 */
public class TransactionOptionsDialog extends BottomSheetDialogFragment {

    public interface Listener {
        void onEdit();

        void onDelete();
    }

    private Listener listener;

    public static TransactionOptionsDialog newInstance() {
        return new TransactionOptionsDialog();
    }

    /**
     * Must be set before a row is tapped. It is not kept in the arguments, so a recreated sheet
     * has none.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_history, container, false);
        view.findViewById(R.id.txt_edit_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onEdit();
                }
            }
        });
        view.findViewById(R.id.txt_delete_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
            }
        });
        view.findViewById(R.id.txt_cancel_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
