/*
 * Reads the account's subscription status through the billing client and reports it to one
 * registered OnClick receiver. The constructor connects, queries owned subscriptions, sends each
 * one for acknowledgement and reports through checkVip whether any exist. New purchases arrive
 * through purchasesUpdatedListener and take the same acknowledgement path. Only a successful
 * acknowledgement leads on to getPricePurchar, which reconnects, looks up the product's price and
 * builds a JSON record with an expiry in seconds. checkVersion then hands that record to
 * OnClick.onClick. The receiver is read only when callbacks fire, so setOnClick must run before
 * setup finishes for the first checkVip result to arrive.
 */
package com.landeria.library.vip.utils;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import com.google.gson.Gson;

public class VipChecking {
    BillingClient billingClient;
    /**
     * Shared instance created lazily by getInstance; it keeps the billing client built for the
     * Activity passed on the first call, and later Activity arguments are ignored.
     */
    private static VipChecking instance;
    /**
     * Receiver for both results; while it is null, status and purchase records are silently
     * dropped.
     */
    private OnClick onClick;

    /**
     * Builds the client and starts connecting at once; every result arrives later on callbacks, so
     * the constructor returns before any status is known.
     */
    public VipChecking(Activity activity) {
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        // purchasesUpdatedListener is a field initializer, and those run before the constructor
        // body, so it is already non-null here.
        builder.setListener(purchasesUpdatedListener);
        // Pending purchases must be enabled before build; the library refuses to build the client
        // otherwise.
        builder.enablePendingPurchases();
        //setup
        billingClient = builder.build();
        // Start the setup.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is the billing library's OK code; on any other code neither checkVip value is
                // sent.
                if (billingResult.getResponseCode() == 0) {

                    // Queries the subscription purchases ("subs") the library knows for the
                    // signed-in account and returns them directly rather than through a callback.
                    List<Purchase> purchasesList = billingClient.queryPurchases("subs").getPurchasesList();
                    // A null or empty list is the only case reported as not VIP.
                    if(purchasesList!= null && purchasesList.size()>0){
                        for (Purchase purchase : purchasesList) {
                            // Each owned subscription is acknowledged by its purchase token.
                            AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                            builder.setPurchaseToken(purchase.getPurchaseToken());
                            AcknowledgePurchaseParams acknowledgeParams= builder.build();
                            AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                                @Override
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                    try {
                                        if (billingResult != null && billingResult.getResponseCode() == 0) {
                                            getPricePurchar(purchase);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            };
                            billingClient.acknowledgePurchase(acknowledgeParams, listener);
                            // VIP is reported as soon as each acknowledgement is sent, without
                            // waiting for its result, so checkVip(true) fires once per purchase in
                            // the list.
                            if(onClick!=null){
                                onClick.checkVip(true);
                            }
                        }
                    }else{
                        if(onClick!=null){
                            onClick.checkVip(false);
                        }
                    }

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Builds the instance on the first call only; the check is not synchronized, so it assumes
     * calls from a single thread.
     */
    public static VipChecking getInstance(Activity activity) {
        if (instance == null) {
            instance = new VipChecking(activity);
        }
        return instance;
    }

    /**
     * Handles purchases made through the purchase flow, acknowledging each in the same way as the
     * constructor, but it never calls checkVip.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    // billingResult is not inspected here; any non-null list is processed, and a
                    // null list does nothing.
                    if (purchases != null) {
                        for (Purchase purchase : purchases) {
                            AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                            builder.setPurchaseToken(purchase.getPurchaseToken());
                            AcknowledgePurchaseParams acknowledgeParams= builder.build();
                            AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                                @Override
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                    try {
                                        if (billingResult != null && billingResult.getResponseCode() == 0) {
                                            getPricePurchar(purchase);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            };
                            billingClient.acknowledgePurchase(acknowledgeParams, listener);
                        }
                    }
                }

            };

    /**
     * Picks one of two connection listeners by purchase state, then starts a new connection; the
     * price lookup runs only once that setup finishes. Exceptions anywhere are printed and
     * swallowed, so a failure yields no record and no callback.
     */
    private void getPricePurchar(Purchase purchase) {
        BillingClientStateListener listener;
        try {
            String log = "purchase: " + purchase.getOriginalJson();
            // Builds the literal text "purchaseState":1, which is matched below as a plain
            // substring of the purchase's raw JSON, not as a regular expression.
            String regex = String.format("\"purchaseState\":%s", "1");
            // Purchased: the expiry follows the subscription period of the product
            if (purchase.getOriginalJson().contains(regex)) {
                listener = new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            List<String> skuList = new ArrayList<> ();
                            // Only the first product id of the purchase is looked up and reported.
                            skuList.add(purchase.getSkus().get(0));
                            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                            params.setSkusList(skuList);
                            params.setType("subs");
                            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    try {
                                        // A null or empty details list produces no record and no
                                        // callback.
                                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                            JSONObject jsIap = new JSONObject();
                                            jsIap.putOpt("price", skuDetailsList.get(0).getPrice());
                                            jsIap.putOpt("orderId", purchase.getOrderId());
                                            jsIap.putOpt("productId", purchase.getSkus().get(0));
                                            jsIap.putOpt("token", purchase.getPurchaseToken());
                                            jsIap.putOpt("providerType", "android");
                                            // check stays false for any product id other than the
                                            // three listed, so those purchases produce no record
                                            // at all.
                                            boolean check = false;
                                            long purchaseTime = purchase.getPurchaseTime(); // Thời gian mua hàng ban đầu
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTimeInMillis(purchaseTime);
                                            if (purchase.getSkus().get(0).equals("oahsub1")) {
                                                // Calendar.add clamps the day to the target month's
                                                // length: a purchase on 31 January ends on 28 or 29
                                                // February.
                                                calendar.add(Calendar.MONTH, 1); // Thêm 1 tháng
                                                check = true;
                                            } else if (purchase.getSkus().get(0).equals("oahsub6")) {
                                                calendar.add(Calendar.MONTH, 6); // Thêm 6 tháng
                                                check = true;
                                            } else if (purchase.getSkus().get(0).equals("oahsub12")) {
                                                calendar.add(Calendar.YEAR, 1); // Thêm 1 năm
                                                check = true;
                                            }
                                            if (check) {
                                                // Length of the period in milliseconds, counted from
                                                // the purchase time rather than from now. For
                                                // example, a one-month purchase made on 15 January
                                                // ends on 15 February: 31 days, 2,678,400,000 ms,
                                                // stored below as 2,678,400 seconds.
                                                long validityPeriod = calendar.getTimeInMillis() - purchaseTime;
                                                // Serializes the whole Purchase object with Gson and
                                                // reparses it, so it can be nested as a JSONObject
                                                // under iapData.
                                                String json = new Gson().toJson(purchase);
                                                JSONObject js = new JSONObject(json);
                                                jsIap.putOpt("expiresIn", validityPeriod / 1000);
                                                jsIap.putOpt("accountType", "vip");
                                                jsIap.putOpt("iapData", js);

                                                checkVersion(jsIap);
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                };
            } else {
                // Otherwise the account is reported as VIP for one day
                listener = new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            List<String> skuList = new ArrayList<> ();
                            skuList.add(purchase.getSkus().get(0));
                            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                            params.setSkusList(skuList);
                            params.setType("subs");
                            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    try {
                                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                            JSONObject jsIap = new JSONObject();
                                            jsIap.putOpt("price", skuDetailsList.get(0).getPrice());
                                            jsIap.putOpt("orderId", purchase.getOrderId());
                                            jsIap.putOpt("productId", purchase.getSkus().get(0));
                                            jsIap.putOpt("token", purchase.getPurchaseToken());
                                            jsIap.putOpt("providerType", "android");
                                            long purchaseTime = purchase.getPurchaseTime(); // Thời gian mua hàng ban đầu
                                            String json = new Gson().toJson(purchase);
                                            JSONObject js = new JSONObject(json);
                                            // Fixed 86,400 seconds (24 × 60 × 60), whatever the
                                            // product or the purchase time.
                                            jsIap.putOpt("expiresIn", 24 * 60 * 60);
                                            jsIap.putOpt("accountType", "vip");
                                            jsIap.putOpt("iapData", js);

                                            checkVersion(jsIap);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                };
            }
            // Starts a connection using the listener chosen above; on disconnect neither listener
            // does anything, so the lookup is simply lost.
            billingClient.startConnection(listener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Forwards a non-null record to onClick; with no receiver set, the record is dropped.
     */
    private void checkVersion(JSONObject js) {
        if (js != null) {
            if (onClick != null) {
                onClick.onClick(js);
            }
        }
    }

    /**
     * onClick receives each purchase record built by getPricePurchar; checkVip receives only the
     * result of the initial query made in the constructor.
     */
    public interface OnClick {
        void onClick(JSONObject js);

        void checkVip(boolean isVip);
    }

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

}
