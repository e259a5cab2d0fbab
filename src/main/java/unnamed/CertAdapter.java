/*
 * Binds a list of certificates to rows inflated from layout_expert_study_item. setCerts refills
 * the adapter's own list and redraws, onCreateViewHolder inflates a row through data binding, and
 * onBindViewHolder fills it from the certificate at that position. A tap on any row calls the
 * listener's onClick with no position or certificate, so the caller cannot tell which row was
 * tapped.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.expert.Cert;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one avatar row per certificate of an expert: name, type and the issued period. It uses
 * the same row layout as EducationAdapter.
 */
public class CertAdapter extends RecyclerView.Adapter {
    /**
     * Serves as the Context both for formatting the issued period and for loading the image.
     */
    private Activity activity;
    /**
     * Created here and afterwards only cleared and refilled, so it stays non-null.
     */
    private List<Cert> certs = new ArrayList<>();
    private LayoutInflater inflater;
    private OnCertClickListener listener;

    public class CertViewHolder extends RecyclerView.ViewHolder {
        AvatarItemBinding binding;
        public CertViewHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is attached once per holder rather than on each bind, so it
            // carries no row data.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The constructor accepts a null listener; in that case taps do nothing.
                    if (CertAdapter.this.listener != null) {
                        CertAdapter.this.listener.onClick();
                    }
                }
            });
        }
    }

    public interface OnCertClickListener {
        void onClick();
    }

    public CertAdapter(Activity context, OnCertClickListener listener) {
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setCerts(List<Cert> certs) {
        // The entries are copied into the adapter's own list.
        if (this.certs != null) {
            // Clearing before adding means a null argument leaves the list empty.
            // notifyDataSetChanged then redraws every row.
            this.certs.clear();
            if (certs != null) {
                this.certs.addAll(certs);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.certs != null ? this.certs.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while filling a row, such as a position past the list, is printed and
        // swallowed. A recycled row can then keep text from an earlier certificate.
        try {
            if (holder instanceof CertViewHolder) {
                // dateText receives the certificate type, and roleText receives the issued period
                // that AppHelper formats from the certificate's time.
                Cert cert = this.certs.get(position);
                ((CertViewHolder) holder).binding.nameText.setText(cert.getCertName());
                ((CertViewHolder) holder).binding.dateText.setText(cert.getCertType());
                ((CertViewHolder) holder).binding.roleText.setText(AppHelper.formatIssuedRange(cert.getTime(), this.activity));
                AppHelper.loadImage(this.activity, ((CertViewHolder) holder).binding.avatarImage, cert.getCertImage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated binding is cast to AvatarItemBinding, the binding class of this layout, and
        // wrapped in a new holder.
        return new CertViewHolder((AvatarItemBinding) DataBindingUtil.inflate(this.inflater, R.layout.layout_expert_study_item, parent, false));
    }
}
