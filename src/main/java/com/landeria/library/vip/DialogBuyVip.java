/*
 * Shows a bottom sheet that sells three Google Play subscriptions and turns a completed purchase
 * into a JSON payload for the host. onCreateView builds the billing client, connects, queries the
 * three subscription products and fills a horizontal list; tapping a row calls register, which
 * launches the Play purchase flow. Purchase results arrive in purchasesUpdatedListener, which
 * acknowledges each purchase and then calls getPricePurchar to reconnect, fetch the product price
 * and assemble the payload. checkVersion hands that payload to the OnClick callback and closes the
 * sheet, so setOnClick must be called before a purchase finishes or the payload is dropped and the
 * sheet stays open.
 */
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

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landeria.library.R;
import com.landeria.library.databinding.DialogBuyVipBinding;
import com.landeria.library.databinding.ItemBuyVipBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import com.google.gson.Gson;

public class DialogBuyVip extends BottomSheetDialogFragment {
    private SkuDetails skuDetails;
    /**
     * Created in onCreateView and shared by every billing call in this class, so purchase handling
     * depends on the view having been created first.
     */
    private BillingClient billingClient;
    private OnClick onClick;
    private DialogBuyVipBinding binding;

    /**
     * Takes no arguments; the caller attaches an OnClick with setOnClick before showing the sheet.
     */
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
        // Once shown, the sheet is forced to the expanded state so the product list is not left
        // partly hidden at the collapsed peek height. design_bottom_sheet is the Material
        // container that holds the content.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog)
                        .findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Play Billing calls this after launchBillingFlow. The response code in billingResult is not
     * checked, so any non-null list is processed, with one acknowledgement request per purchase.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    try {
                        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                        builder.setPurchaseToken(purchase.getPurchaseToken());
                        AcknowledgePurchaseParams ackPurchase = builder.build();
                        AcknowledgePurchaseResponseListener ackPurchaseResult = new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                try {
                                    // Response code 0 is BillingResponseCode.OK. Only a successful
                                    // acknowledgement moves on to the price lookup and the
                                    // payload; any other code ends the chain silently.
                                    if (billingResult != null && billingResult.getResponseCode() == 0) {
                                        getPricePurchar(purchase);
                                    }
                                } catch (Exception e) {
                                    // Errors inside the acknowledgement callback are only logged.
                                    e.printStackTrace();
                                }
                            }
                        };
                        // Exceptions are caught per purchase, so one failing acknowledgement does
                        // not stop the loop for the others.
                        billingClient.acknowledgePurchase(ackPurchase, ackPurchaseResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Builds the purchase payload in one of two branches, chosen by a literal text match on the
     * raw purchase JSON: only the exact text "purchaseState":1, with no space, takes the first
     * branch. Both branches reconnect, query the subscription details for the purchase's first
     * product id, and read only the formatted price from the first result.
     */
    private void getPricePurchar(Purchase purchase) {
        try {
            String res = "purchase: " + purchase.getOriginalJson();
            if (purchase.getOriginalJson().contains(String.format("\"purchaseState\":%s", "1"))) {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // Code 0 is OK; any other setup result stops here with no callback.
                        if (billingResult.getResponseCode() == 0) {
                            List<String> skuList = new ArrayList<>();
                            // Only the first product id of the purchase is looked up, so a
                            // purchase holding several ids is priced and labelled by that one.
                            skuList.add(purchase.getSkus().get(0));
                            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                            params.setSkusList(skuList);
                            // Type subs limits the query to subscriptions, so an in-app product id
                            // returns nothing and ends at the empty-list check.
                            params.setType("subs");
                            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    try {
                                        // A null or empty details list ends here with no callback
                                        // and no dismiss, which leaves the sheet open.
                                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                            boolean purchaseSubscription = false;
                                            JSONObject data = new JSONObject();
                                            // putOpt skips null values, so a missing order id
                                            // simply leaves that key out of the payload.
                                            data.putOpt("price", skuDetailsList.get(0).getPrice());
                                            data.putOpt("orderId", purchase.getOrderId());
                                            data.putOpt("productId", purchase.getSkus().get(0));
                                            data.putOpt("token", purchase.getPurchaseToken());
                                            data.putOpt("providerType", "android");
                                            // expiresIn is the calendar span from purchase time to
                                            // the end of the term, in seconds. Calendar clamps
                                            // month ends, so a oahsub1 purchase made on 31 January
                                            // of a non-leap year ends on 28 February, giving 28
                                            // days or 2419200 seconds; oahsub12 gives 365 or 366
                                            // days.
                                            long res = purchase.getPurchaseTime();
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTimeInMillis(res);
                                            // Any other product id leaves purchaseSubscription
                                            // false, and the sheet is dismissed without calling
                                            // OnClick.
                                            if (purchase.getSkus().get(0).equals("oahsub1")) {
                                                calendar.add(Calendar.MONTH, 1);
                                                purchaseSubscription = true;
                                            } else if (purchase.getSkus().get(0).equals("oahsub6")) {
                                                calendar.add(Calendar.MONTH, 6);
                                                purchaseSubscription = true;
                                            } else if (purchase.getSkus().get(0).equals("oahsub12")) {
                                                calendar.add(Calendar.YEAR, 1);
                                                purchaseSubscription = true;
                                            }
                                            if (purchaseSubscription) {
                                                long duration = calendar.getTimeInMillis() - res;
                                                Gson purchaseSerializer = new Gson();
                                                // Gson serialises the Purchase object's own fields
                                                // by reflection, and the result is nested in the
                                                // payload under iapData.
                                                String receiptData = purchaseSerializer.toJson(purchase);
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
                // Any other purchase state builds the same payload without the product-id check,
                // so every id is forwarded, with a fixed expiry.
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // Same connection and subscription query as the first branch; only the
                        // expiry and the product-id handling differ.
                        if (billingResult.getResponseCode() == 0) {
                            List<String> skuList = new ArrayList<>();
                            skuList.add(purchase.getSkus().get(0));
                            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                            params.setSkusList(skuList);
                            params.setType("subs");
                            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    try {
                                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                            JSONObject data = new JSONObject();
                                            data.putOpt("price", skuDetailsList.get(0).getPrice());
                                            data.putOpt("orderId", purchase.getOrderId());
                                            data.putOpt("productId", purchase.getSkus().get(0));
                                            data.putOpt("token", purchase.getPurchaseToken());
                                            data.putOpt("providerType", "android");
                                            purchase.getPurchaseTime();
                                            Gson purchaseSerializer = new Gson();
                                            String receiptData = purchaseSerializer.toJson(purchase);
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
            // Exceptions raised while starting either branch are logged and dropped; the
            // asynchronous callbacks catch their own.
            e.printStackTrace();
        }
    }

    /**
     * Remembers the chosen product and opens the Play purchase screen. The outcome is delivered to
     * purchasesUpdatedListener, not returned here.
     */
    private void register(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
        BillingFlowParams.Builder billingFlowParams = BillingFlowParams.newBuilder();
        billingFlowParams.setSkuDetails(skuDetails);
        BillingFlowParams billingFlowParams2 = billingFlowParams.build();
        billingClient.launchBillingFlow(getActivity(), billingFlowParams2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_buy_vip, container, false);
        // A new billing client is built each time the view is created. The library requires
        // enablePendingPurchases before build, and the listener set here receives every purchase
        // started by register.
        BillingClient.Builder billingBuilder = BillingClient.newBuilder(getActivity());
        billingBuilder.setListener(purchasesUpdatedListener);
        billingBuilder.enablePendingPurchases();
        billingClient = billingBuilder.build();

        // Builds the contact line from two separately coloured pieces: the support text in
        // color_white_lib and, after a space, the contact text in color_FF974A. Each span covers
        // its whole piece.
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

        // SPANNABLE keeps the colour spans on the stored text.
        binding.txtContact.setText(builder, TextView.BufferType.SPANNABLE);

        // Tapping does nothing until setOnClick has supplied a callback.
        binding.txtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onContact();
                }
            }
        });
        // A failed setup or a disconnection leaves the list empty, with no retry.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only on code 0 are the three subscription ids queried together in one request.
                if (billingResult.getResponseCode() == 0) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add("oahsub1");
                    skuList.add("oahsub6");
                    skuList.add("oahsub12");
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList);
                    params.setType("subs");

                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            try {
                                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                    // Products are placed in a fixed order of 1, 6 and 12 months
                                    // whatever order Play returns them in, and any missing one is
                                    // skipped. For example, a reply of oahsub12 then oahsub1 gives
                                    // the list oahsub1, oahsub12.
                                    List<SkuDetails> list = new ArrayList<>();

                                    SkuDetails month1 = null;
                                    SkuDetails month6 = null;
                                    SkuDetails month12 = null;

                                    // If Play returned the same id twice, the later entry wins.
                                    for (SkuDetails detail : skuDetailsList) {
                                        if (detail.getSku().equals("oahsub1")) {
                                            month1 = detail;
                                        } else if (detail.getSku().equals("oahsub6")) {
                                            month6 = detail;
                                        } else if (detail.getSku().equals("oahsub12")) {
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

        // The back image only closes the sheet; no purchase state changes.
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The root view is returned before any price data arrives; the list fills in later from
        // the billing callbacks.
        return binding.getRoot();
    }

    /**
     * Host callback: onClick receives the purchase payload, and onContact fires when the contact
     * line is tapped.
     */
    public interface OnClick {
        void onClick(JSONObject object);

        void onContact();
    }

    /**
     * Ignores a null payload. Without a registered OnClick nothing is forwarded, and the sheet is
     * not dismissed either.
     */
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

    /**
     * Non-static inner class, so each row tap can reach register on the enclosing dialog and its
     * billing client.
     */
    public class CategoryListAdapter extends RecyclerView.Adapter {
        private List<SkuDetails> skuDetailsList;
        private LayoutInflater mInflater;

        /**
         * Keeps the given list itself rather than a copy, and takes the inflater from the
         * activity.
         */
        public CategoryListAdapter(Activity artistActivity, List<SkuDetails> data) {
            skuDetailsList = data;
            mInflater = LayoutInflater.from(artistActivity);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if (skuDetailsList != null)
                return skuDetailsList.size();
            else
                return 0;
        }

        /**
         * The click listener is set once, when the holder is created, and reads skuDetails at tap
         * time. A tap therefore launches the product most recently bound to that row.
         */
        public class ProjectViewHolder extends RecyclerView.ViewHolder {
            ItemBuyVipBinding binding;
            SkuDetails skuDetails;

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
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                SkuDetails detail = skuDetailsList.get(position);
                ((ProjectViewHolder) holder).skuDetails = detail;
                ((ProjectViewHolder) holder).binding.txtPrice.setText(detail.getPrice());
                // The month count comes from the product id; any other id leaves whatever text the
                // recycled row showed before.
                if (detail.getSku().equals("oahsub1")) {
                    ((ProjectViewHolder) holder).binding.txtNumberMonth.setText("1");
                } else if (detail.getSku().equals("oahsub6")) {
                    ((ProjectViewHolder) holder).binding.txtNumberMonth.setText("6");
                } else if (detail.getSku().equals("oahsub12")) {
                    ((ProjectViewHolder) holder).binding.txtNumberMonth.setText("12");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the list as parent but not attached, because RecyclerView adds the
            // row itself.
            ItemBuyVipBinding binding = androidx.databinding.DataBindingUtil.inflate(mInflater, R.layout.item_buy_vip, parent, false);
            return new ProjectViewHolder(binding);
        }
    }
}
