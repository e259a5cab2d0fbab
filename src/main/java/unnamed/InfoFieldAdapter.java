/*
 * Shows InfoField items in a RecyclerView and keeps at most one selected by position.
 * onCreateViewHolder inflates one item binding per row. onBindViewHolder records the row's index
 * in its holder, picks the Vietnamese or English name from a stored language preference and shows
 * the check mark only on the selected row. A row click toggles selectedPosition, redraws every row
 * and then passes the chosen field, or null, to the listener given at construction. setData resets
 * the selection so an old index never refers to a row of the new list.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.expert.InfoField;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of expertise as a single-choice list. Tapping a field selects it; tapping the
 * selected one again clears the choice and reports null.
 */
public class InfoFieldAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Called on every tap without a null check, so the constructor needs a non-null listener.
     */
    private OnFieldSelectedListener listener;
    private List<InfoField> fields = new ArrayList<>();
    /**
     * -1 means no field is selected.
     */
    private int selectedPosition = -1;

    public interface OnFieldSelectedListener {
        void onFieldSelected(InfoField field);
    }

    public class FieldViewHolder extends RecyclerView.ViewHolder {
        AbstractCategoryItemBinding binding;
        /**
         * Rewritten on every bind, so a recycled holder reports its current row when clicked.
         */
        int position;
        public FieldViewHolder(AbstractCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the selection: with row 2 selected, tapping row 2 gives -1 and
                    // tapping row 4 gives 4.
                    selectedPosition = selectedPosition == position ? -1 : position;
                    // A full refresh lets the old row hide its check mark and the new row show it.
                    notifyDataSetChanged();
                    listener.onFieldSelected(selectedPosition == -1 ? null : fields.get(selectedPosition));
                }
            });
        }
    }

    public InfoFieldAdapter(Activity activity, OnFieldSelectedListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    /**
     * Replaces the fields and clears the selection.
     */
    public void setData(List<InfoField> fields) {
        if (this.fields != null) {
            this.fields.clear();
            // A null argument leaves the list empty.
            if (fields != null) {
                this.fields.addAll(fields);
            }
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.fields != null ? this.fields.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception, such as a field with no locales, stops this row's bind and is printed
        // instead of crashing the list.
        try {
            // onCreateViewHolder only makes FieldViewHolder instances, so this check passes for
            // every row.
            if (holder instanceof FieldViewHolder) {
                InfoField field = this.fields.get(position);
                ((FieldViewHolder) holder).position = position;
                // The name follows the app language, as AppHelper.joinLocalizedNames does.
                String lang = AppHelper.getStringPref("lang_value", this.activity, "code_pin");
                ((FieldViewHolder) holder).binding.txtName.setText(lang.equals("vi") ? field.getLocales().getVi() : field.getLocales().getEn());
                ((FieldViewHolder) holder).binding.imgCheck.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout, and viewType is not used.
        return new FieldViewHolder((AbstractCategoryItemBinding) DataBindingUtil.inflate(this.inflater, R.layout.layout_expert_category_item, parent, false));
    }
}
