/*
 * Lets the user pick one emoji from a fixed list and returns it to the calling screen. onCreate
 * wraps each string from getEmojiList in an Emoij and shows them in a five-column grid through the
 * inner EmojiAdapter. The activity's selectedEmoji and selectedPosition fields hold the selection
 * state, shared by the adapter's click handling and the exit paths. Both the system back key and
 * the toolbar back button return RESULT_OK with the current selectedEmoji under "result", then
 * finish with a slide-back transition.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Emoij;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityChooseEmoijBinding;
import unnamed.LayoutItemEmoijBinding;

public class ChooseEmoijActivity extends BaseActivity {

    /**
     * Data-binding object for activity_choose_emoij, giving typed access to the toolbar views and
     * the recycler view.
     */
    ActivityChooseEmoijBinding binding;

    @Override
    public void onBackPressed() {
        // The result is set before finishing, so the caller gets the last tapped emoji, or the
        // field's initial value if none was tapped.
        Intent intent = new Intent();
        intent.putExtra("result",selectedEmoji);
        setResult(RESULT_OK,intent);
        AppHelper.slideBackTransition(this);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_choose_emoij);
        List<Emoij> emojis = new ArrayList<>();
        for (String e : getEmojiList()){
            Emoij emoij = new Emoij();
            emoij.setText(e);
            emojis.add(emoij);
        }

        binding.layoutToolbar.titleText.setText(getResources().getString(R.string.st_choose_emoij));

        EmojiAdapter adapter = new EmojiAdapter(this,emojis);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        binding.recyclerView.setAdapter(adapter);

        // Returns the same result as onBackPressed but calls finish directly instead of going
        // through onBackPressed.
        binding.layoutToolbar.backButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("result",selectedEmoji);
            setResult(RESULT_OK,intent);
            AppHelper.slideBackTransition(this);
            finish();
        });

    }

    /**
     * Written by the view holders' click listener and read when the screen closes. A
     * selectedPosition of -1 means no item has been chosen yet.
     */
    String selectedEmoji = "";
    int selectedPosition = -1;

    /**
     * Inner, non-static adapter, so its holders can read and update the activity's selection
     * fields directly.
     */
    private class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>{
        private Activity activity;
        private List<Emoij> emojis;
        private LayoutInflater inflater;

        public EmojiAdapter(Activity activity, List<Emoij> emojis) {
            this.activity = activity;
            this.emojis = emojis;
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty, so the grid shows no items.
            if (emojis != null) return emojis.size();
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiAdapter.EmojiViewHolder holder, int position) {
            try {
                Emoij emoij = emojis.get(position);
                holder.emoji = emoij;
                holder.position = position;
                holder.binding.txtEmoji.setText(emoij.getText());
                if (emoij.isCheck()) holder.binding.getRoot().setBackgroundResource(R.drawable.bg_select_emoij);
                else holder.binding.getRoot().setBackgroundResource(R.color.transparent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item is inflated with attachToRoot false, because RecyclerView attaches it
            // itself.
            LayoutItemEmoijBinding binding = DataBindingUtil.inflate(inflater,R.layout.layout_item_emoij,parent,false);
            return new EmojiViewHolder(binding);
        }

        public class EmojiViewHolder extends RecyclerView.ViewHolder{
            Emoij emoji;
            LayoutItemEmoijBinding binding;
            /**
             * Stays -1 until the holder is first bound.
             */
            int position = -1;
            public EmojiViewHolder(@NonNull LayoutItemEmoijBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                // Keeps at most one item checked. On the first tap, the tapped item is checked and
                // becomes selectedPosition. On a tap on a different item, the new item is checked
                // and the old one unchecked, and both rows are redrawn. For example, with 3
                // selected, a tap on 7 checks 7, unchecks 3 and sets selectedPosition to 7. A tap
                // on the already selected item changes no flags. selectedEmoji is updated on every
                // tap.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedPosition != -1){
                            if (selectedPosition != position){
                                emoji.setCheck(true);
                                notifyItemChanged(EmojiViewHolder.this.position);
                                emojis.get(selectedPosition).setCheck(false);
                                notifyItemChanged(selectedPosition);
                                selectedPosition = EmojiViewHolder.this.position;
                            }
                        }else {
                            selectedPosition = EmojiViewHolder.this.position;
                            emoji.setCheck(true);
                            notifyItemChanged(EmojiViewHolder.this.position);
                        }
                        selectedEmoji = emoji.getText();
                    }
                });

            }
        }


    }


    /**
     * Fixed emoji strings, some written as UTF-16 surrogate pairs. Their order here is the order
     * shown in the grid and the order of adapter positions.
     */
    private String[] getEmojiList(){
        String[] emojis = new String[] {
                "\uD83D\uDE97",
                "\uD83D\uDE95",
                "\uD83D\uDE99",
                "\uD83D\uDE8C",
                "\uD83D\uDE8E",
                "\uD83C\uDFCE",
                "\uD83D\uDE93",
                "\uD83D\uDE91",
                "\uD83D\uDE92",
                "\uD83D\uDE9B",
                "\uD83D\uDE90",
                "\uD83D\uDEB2",
                "\uD83D\uDEF5",
                "\uD83C\uDFCD",
                "\uD83D\uDE94",
                "\uD83D\uDE83",
                "✈️",
                "\uD83D\uDEF3",
                "\uD83C\uDFE0",
                "\uD83C\uDFE1",
                "\uD83C\uDFD8",
                "\uD83C\uDFDA",
                "\uD83C\uDFE2",
                "⌚️",
                "\uD83D\uDCF1",
                "\uD83D\uDCBB",
                "\uD83D\uDDA5",
                "\uD83D\uDDA8",
                "\uD83D\uDDB1",
                "⌨️",
                "☎️",
                "\uD83D\uDCF7",
                "⏱",
                "⏰",
                "\uD83D\uDD70",
                "\uD83D\uDCB0",
                "\uD83D\uDCB8",
                "\uD83D\uDCB5",
                "\uD83D\uDCB4",
                "\uD83D\uDC8E",
                "\uD83D\uDCB3",
                "\uD83D\uDCC9",
        };
        // A new array is built on each call; onCreate calls this once.
        return emojis;
    }

}
