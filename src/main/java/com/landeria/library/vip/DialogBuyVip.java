package com.landeria.library.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.a;
import com.android.billingclient.api.c;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.b;
import com.landeria.library.R;
import com.landeria.library.databinding.DialogBuyVipBinding;
import com.landeria.library.databinding.ItemBuyVipBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import unnamed.wc0;

public class DialogBuyVip extends b {
    private k skuDetails;
    private c billingClient;
    private OnClick onClick;
    private DialogBuyVipBinding binding;

    public static DialogBuyVip getInstance() {
        return new DialogBuyVip();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = (Dialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = (FrameLayout) ((com.google.android.material.bottomsheet.a) dialog)
                        .findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.W(bottomSheet);
                behavior.q0(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private j purchasesUpdatedListener = new j() {
        @Override
        public void onPurchasesUpdated(g billingResult, @Nullable List<i> purchases) {
            if (purchases != null) {
                for (i purchase : purchases) {
                    try {
                        a.a_2 builder = a.b();
                        builder.b(purchase.d());
                        a ackPurchase = builder.a();
                        com.android.billingclient.api.b ackPurchaseResult = new com.android.billingclient.api.b() {
                            @Override
                            public void onAcknowledgePurchaseResponse(g billingResult) {
                                try {
                                    if (billingResult != null && billingResult.a() == 0) {
                                        getPricePurchar(purchase);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        billingClient.a(ackPurchase, ackPurchaseResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    private void getPricePurchar(i purchase) {
        try {
            String res = "purchase: " + purchase.b();
            if (purchase.b().contains(String.format("\"purchaseState\":%s", "1"))) {
                billingClient.f(new e() {
                    @Override
                    public void onBillingSetupFinished(g billingResult) {
                        if (billingResult.a() == 0) {
                            List<String> skuList = new ArrayList<>();
                            skuList.add(purchase.f());
                            l.a params = l.c();
                            params.b(skuList);
                            params.c("subs");
                            billingClient.e(params.a(), new m() {
                                @Override
                                public void onSkuDetailsResponse(g billingResult,
                                                                 List<k> skuDetailsList) {
                                    try {
                                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                            boolean purchaseSubscription = false;
                                            JSONObject data = new JSONObject();
                                            data.putOpt("price", skuDetailsList.get(0).b());
                                            data.putOpt("orderId", purchase.a());
                                            data.putOpt("productId", purchase.f());
                                            data.putOpt("token", purchase.d());
                                            data.putOpt("providerType", "android");
                                            long res = purchase.c();
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTimeInMillis(res);
                                            if (purchase.f().equals("oahsub1")) {
                                                calendar.add(Calendar.MONTH, 1);
                                                purchaseSubscription = true;
                                            } else if (purchase.f().equals("oahsub6")) {
                                                calendar.add(Calendar.MONTH, 6);
                                                purchaseSubscription = true;
                                            } else if (purchase.f().equals("oahsub12")) {
                                                calendar.add(Calendar.YEAR, 1);
                                                purchaseSubscription = true;
                                            }
                                            if (purchaseSubscription) {
                                                long duration = calendar.getTimeInMillis() - res;
                                                wc0 purchaseSerializer = new wc0();
                                                String receiptData = purchaseSerializer.r(purchase);
                                                JSONObject dataReceipt = new JSONObject(receiptData);
                                                data.putOpt("expiresIn", duration / 1000);
                                                data.putOpt("accountType", "vip");
                                                data.putOpt("iapData", dataReceipt);
                                                checkVersion(data);
                                            } else {
                                                dismiss();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                });
            } else {
                billingClient.f(new e() {
                    @Override
                    public void onBillingSetupFinished(g billingResult) {
                        if (billingResult.a() == 0) {
                            List<String> skuList = new ArrayList<>();
                            skuList.add(purchase.f());
                            l.a params = l.c();
                            params.b(skuList);
                            params.c("subs");
                            billingClient.e(params.a(), new m() {
                                @Override
                                public void onSkuDetailsResponse(g billingResult,
                                                                 List<k> skuDetailsList) {
                                    try {
                                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                            JSONObject data = new JSONObject();
                                            data.putOpt("price", skuDetailsList.get(0).b());
                                            data.putOpt("orderId", purchase.a());
                                            data.putOpt("productId", purchase.f());
                                            data.putOpt("token", purchase.d());
                                            data.putOpt("providerType", "android");
                                            purchase.c();
                                            wc0 purchaseSerializer = new wc0();
                                            String receiptData = purchaseSerializer.r(purchase);
                                            JSONObject dataReceipt = new JSONObject(receiptData);
                                            // Purchases not yet in the purchased state get a one-day expiry
                                            data.putOpt("expiresIn", 24 * 60 * 60);
                                            data.putOpt("accountType", "vip");
                                            data.putOpt("iapData", dataReceipt);
                                            checkVersion(data);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void register(k skuDetails) {
        this.skuDetails = skuDetails;
        f.a billingFlowParams = f.e();
        billingFlowParams.b(skuDetails);
        f billingFlowParams2 = billingFlowParams.a();
        billingClient.b(getActivity(), billingFlowParams2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.g.e(inflater, R.layout.dialog_buy_vip, container, false);
        c.a billingBuilder = c.c(getActivity());
        billingBuilder.c(purchasesUpdatedListener);
        billingBuilder.b();
        billingClient = billingBuilder.a();

        SpannableStringBuilder builder = new SpannableStringBuilder();

        String text1 = getString(R.string.st_support_pay);
        SpannableString spString1 = new SpannableString(text1);
        ForegroundColorSpan foreground1 = new ForegroundColorSpan(getResources().getColor(R.color.color_white_lib));
        spString1.setSpan(foreground1, 0, text1.length(), 0);
        builder.append(spString1);

        String text2 = " " + getString(R.string.st_contact_now);
        SpannableString spString2 = new SpannableString(text2);
        ForegroundColorSpan foreground2 = new ForegroundColorSpan(getResources().getColor(R.color.color_FF974A));
        spString2.setSpan(foreground2, 0, text2.length(), 0);
        builder.append(spString2);

        binding.txtContact.setText(builder, TextView.BufferType.SPANNABLE);

        binding.txtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onContact();
                }
            }
        });
        billingClient.f(new e() {
            @Override
            public void onBillingSetupFinished(g billingResult) {
                if (billingResult.a() == 0) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add("oahsub1");
                    skuList.add("oahsub6");
                    skuList.add("oahsub12");
                    l.a params = l.c();
                    params.b(skuList);
                    params.c("subs");

                    billingClient.e(params.a(), new m() {
                        @Override
                        public void onSkuDetailsResponse(g billingResult,
                                                         List<k> skuDetailsList) {
                            try {
                                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                    List<k> list = new ArrayList<>();

                                    k month1 = null;
                                    k month6 = null;
                                    k month12 = null;

                                    for (k detail : skuDetailsList) {
                                        if (detail.c().equals("oahsub1")) {
                                            month1 = detail;
                                        } else if (detail.c().equals("oahsub6")) {
                                            month6 = detail;
                                        } else if (detail.c().equals("oahsub12")) {
                                            month12 = detail;
                                        }
                                    }

                                    if (month1 != null) {
                                        list.add(month1);
                                    }
                                    if (month6 != null) {
                                        list.add(month6);
                                    }
                                    if (month12 != null) {
                                        list.add(month12);
                                    }

                                    binding.recyclerCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                    binding.recyclerCategory.setAdapter(new CategoryListAdapter(getActivity(), list));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    public interface OnClick {
        void onClick(JSONObject object);

        void onContact();
    }

    private void checkVersion(JSONObject object) {
        if (object == null) return;
        if (onClick != null) {
            onClick.onClick(object);
            dismiss();
        }
    }

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public class CategoryListAdapter extends RecyclerView.g {
        private List<k> skuDetailsList;
        private LayoutInflater mInflater;

        public CategoryListAdapter(Activity artistActivity, List<k> data) {
            skuDetailsList = data;
            mInflater = LayoutInflater.from(artistActivity);
        }

        @Override
        public int getItemCount() {
            if (skuDetailsList != null)
                return skuDetailsList.size();
            else
                return 0;
        }

        public class ProjectViewHolder extends RecyclerView.c0 {
            ItemBuyVipBinding binding;
            k skuDetails;

            public ProjectViewHolder(ItemBuyVipBinding b) {
                super(b.getRoot());
                this.binding = b;
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        register(skuDetails);
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.c0 holder, int position) {
            try {
                k detail = skuDetailsList.get(position);
                ((ProjectViewHolder) holder).skuDetails = detail;
                ((ProjectViewHolder) holder).binding.txtPrice.setText(detail.b());
                if (detail.c().equals("oahsub1")) {
                    ((ProjectViewHolder) holder).binding.txtNumberMonth.setText("1");
                } else if (detail.c().equals("oahsub6")) {
                    ((ProjectViewHolder) holder).binding.txtNumberMonth.setText("6");
                } else if (detail.c().equals("oahsub12")) {
                    ((ProjectViewHolder) holder).binding.txtNumberMonth.setText("12");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.c0 onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemBuyVipBinding binding = androidx.databinding.g.e(mInflater, R.layout.item_buy_vip, parent, false);
            return new ProjectViewHolder(binding);
        }
    }
}
