/*
 * Screen that fetches the help video list from the backend and hands it to TutorialVideoAdapter.
 * onCreate calls setupViews, which creates and attaches the adapter before loadVideos starts the
 * request, so the adapter exists when the response arrives. The request runs on the io scheduler
 * and delivers on the main thread. Failure shows an error toast, and success passes the response
 * to the adapter. Video taps come back through open(Intent), and onDestroy disposes the pending
 * request.
 */
package com.landeria.moneyoi.activity.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.BaseActivity;
import com.landeria.moneyoi.model.tutorial.GetVideoTutorialResponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;
import unnamed.RecyclerSectionBinding;
import unnamed.TutorialVideoAdapter;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CompositeDisposable;

public class VideoTutorialActivity extends BaseActivity implements TutorialVideoAdapter.OnIntentListener {
    private TutorialVideoAdapter adapter;
    private ArrayList<Object> videoItems = new ArrayList<>();
    RecyclerSectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_tutorial);
        setupViews();
    }

    private void setupViews(){
        binding.headerBinding.titleText.setText(getString(R.string.st_guide));
        binding.headerBinding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must come before loadVideos, because onSuccess calls adapter.setResponse and the adapter
        // field is assigned only here.
        adapter = new TutorialVideoAdapter(this);
        binding.listView.setAdapter(adapter);

        loadVideos();
    }

    /**
     * Initialized at construction, so it is non-null both in loadVideos and in onDestroy.
     */
    CompositeDisposable disposables = new CompositeDisposable();


    public void loadVideos() {
        // The stored token is sent with a "Bearer " prefix in the authorization argument.
        String token = AppHelper.getStringPref("token", this, "code_pin");
        MoneyOiApiService apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        Single<GetVideoTutorialResponse> request = apiService.getHelpVideos("Bearer " + token, "YOUR_APP_ID", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<GetVideoTutorialResponse> observer = new DisposableSingleObserver<GetVideoTutorialResponse>() {

            @Override
            public void onError(Throwable e) {
                Toasty.error(VideoTutorialActivity.this, getResources().getString(R.string.error)).show();
            }

            @Override
            public void onSuccess(GetVideoTutorialResponse response) {
                try {
                    // Errors thrown while the adapter takes the response are printed instead of
                    // crashing the screen.
                    adapter.setResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.subscribe(observer);
        // The observer is kept in disposables so onDestroy can call dispose() on it.
        disposables.add(observer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(disposables!=null){
            // Disposing keeps a still-running request from calling back into a destroyed activity.
            disposables.dispose();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void open(Intent intent) {
        // Adapter callback, so the intent the adapter builds is started from this Activity's
        // context.
        startActivity(intent);
    }
}
