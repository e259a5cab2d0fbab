package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.landeria.library.vip.DialogBuyVip;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.fragment.SettingFragment;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import org.json.JSONObject;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The VIP offer that AppHelper shows on a VIP gate: the library's DialogBuyVip, joined to the
 * app's server. A purchase it reports is sent to user/change-account-type, and a success makes
 * the profile reload (action.refresh.profile), which sets the VIP flags from the server's answer.
 */
public class AppBottomSheet extends DialogBuyVip implements DialogBuyVip.OnClick {

    public static AppBottomSheet newInstance() {
        return new AppBottomSheet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnClick(this);
    }

    /**
     * DialogBuyVip dismisses itself right after this call, so the request keeps the application
     * context and is not tied to the sheet.
     */
    @Override
    public void onClick(JSONObject object) {
        sendPurchase(getActivity(), object);
    }

    /**
     * Sends a purchase that the billing code reported (the sheet, or VipChecking on start).
     */
    public static void sendPurchase(Context from, JSONObject object) {
        final Context context = from.getApplicationContext();
        String token = AppHelper.getStringPref("token", context, "code_pin");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        ApiClient.getClient(context).create(MoneyOiApiService.class)
                .accountTypeChange("Bearer " + token, "YOUR_API_KEY", "android", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<CommonReponse>() {
                    @Override
                    public void onSuccess(CommonReponse response) {
                        if (response.success) {
                            Intent intent = new Intent("action.refresh.profile");
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        } else {
                            Toasty.error(context, context.getString(R.string.error)).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(context, context.getString(R.string.error)).show();
                    }
                });
    }

    /**
     * "Trouble paying? Contact us now": the support page that ConnectUsActivity opens too.
     */
    @Override
    public void onContact() {
        startActivity(SettingFragment.getFacebookIntent(getActivity(), "100000000000000"));
    }
}
