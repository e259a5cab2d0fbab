/*
 * Lets the user pick a target jar for each jar in a list passed in by start(), then sends those
 * choices to the server in one JSON request. start() puts the list into the intent under "data",
 * and onCreate reads it back and shows it through FinalizedAdapter. The submit button calls
 * submitFinalized() with that same list, whose jar check flags decide what is sent. On success a
 * package-local refresh broadcast is sent and the screen finishes; pending requests are disposed
 * in onDestroy().
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.FinalizedAdapter;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.Finalized;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CompositeDisposable;
import unnamed.ActivityFinalizedBinding;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import es.dmoral.toasty.Toasty;

public class FinalizedActivity extends BaseActivity {

    FinalizedAdapter adapter;

    /**
     * The same list is given to the adapter and read again on submit, so check flags set on its
     * jars count when submitting.
     */
    private List<Finalized> finalizedList;
    private MoneyOiApiService apiService;
    ActivityFinalizedBinding binding;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only items with a checked jar go into "balances". isChecked is true only when every item
     * has a checked jar, and false from it stops the submit.
     */
    private boolean submitFinalized(List<Finalized> finalizedList) {
        // Request body: {"balances": [{"jarId": ..., "targetJarId": ...}, ...]}

        JSONObject object = new JSONObject();

        JSONArray balances = new JSONArray();

        boolean isChecked = false;

        try {
            // An empty list starts as unchecked, so the method returns false and nothing is sent.
            isChecked = !finalizedList.isEmpty();
            for(Finalized item: finalizedList){
                JSONObject balance = new JSONObject();
                boolean itemChecked = false;
                // jarId is sent as a string through concatenation, while targetJarId keeps the
                // type getJarId() returns. For item 5 whose jars are A (unchecked) and B
                // (checked), the entry gets jarId "5" and B's id as targetJarId.
                balance.put("jarId", item.getJarId() + "");
                for(Jar jar: item.getJarList()){
                    // Only the first checked jar of an item is used; the break skips any later
                    // ones.
                    if(jar.isCheck()){
                        balance.put("targetJarId", jar.getJarId());
                        balances.put(balance);
                        itemChecked = true;
                        break;
                    }
                }
                // An item with no checked jar adds no entry and makes the whole submit fail, even
                // when other items were checked.
                if(!itemChecked) isChecked = false;
            }

            object.put("balances", balances);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(!isChecked) return false;

        String token = AppHelper.getStringPref("token", FinalizedActivity.this, "code_pin");
        // When the network check fails the method still returns true, so the caller shows no
        // jar-choice error and nothing is sent.
        if (AppHelper.checkNetworkOrShowError(this)) {
            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            object.toString());
            apiService = ApiClient.getClient(FinalizedActivity.this).create(MoneyOiApiService.class);
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onError(Throwable e) {
                    Toasty.error(FinalizedActivity.this, getResources().getString(R.string.st_error),
                            Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(CommonReponse data) {
                    if (data.success) {
                        // Restricting the broadcast to this app's package means only its own
                        // receivers for this action are notified before the screen closes.
                        Intent intent=new Intent("action.refresh.filter");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);

                        finish();

                    } else {
                        Toasty.error(FinalizedActivity.this, getResources().getString(R.string.st_error),
                                Toast.LENGTH_SHORT, true).show();
                    }
                }
            };
            apiService.finalizeJarBalances("Bearer " + token, body, "YOUR_APP_KEY", "android")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            disposables.add(observer);
        }
        return true;
    }

    public static void start(Activity activity, List<Finalized> finalizedList){
        Intent intent = new Intent(activity, FinalizedActivity.class);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) finalizedList);
        activity.startActivity(intent);
        AppHelper.slideInTransition(activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finalized);

        try {
            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
            // Failures while reading the extra or building the adapter are only printed, and the
            // screen stays open.
            finalizedList = getIntent().getParcelableArrayListExtra("data");
            adapter = new FinalizedAdapter(this, (ArrayList<Finalized>) finalizedList);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result means the list is empty or some item has no chosen jar, so the
                // user is asked to choose one.
                if(!submitFinalized(finalizedList)){
                    Toasty.error(FinalizedActivity.this, getResources().getString(R.string.st_choose_jar),
                            Toast.LENGTH_SHORT, true).show();
                }
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
