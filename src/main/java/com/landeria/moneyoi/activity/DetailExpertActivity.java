/*
 * Shows an expert's profile: it reads expertId and fullname from the launching intent, hands them
 * to ExpertPagerAdapter for the tabbed pages, and fills the header when bindExpert receives a
 * Financier. The follow button picks followExpert or unfollowExpert from the stored expert's
 * isFollowed, and each one changes the icon and flag only after a successful response. Pending
 * follow requests sit in disposables and are cancelled in onDestroy. A tap outside a focused
 * EditText closes the keyboard.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.expert.Financier;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import unnamed.ActivityDetailExpertBinding;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import unnamed.ExpertInfoFragment;
import unnamed.ExpertPagerAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DetailExpertActivity extends AppCompatActivity implements ExpertInfoFragment.OnFragmentInteractionListener {
    /**
     * Extra keys shared by start and onCreate; changing one side alone makes onCreate read null.
     */
    private static final String KEY_EXPERT_ID = "expertId";
    private static final String KEY_FullName = "fullname";

    private ActivityDetailExpertBinding binding;
    private String expertId;
    private String fullname;
    private MoneyOiApiService apiService;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null until bindExpert runs; the follow button ignores taps while it is null.
     */
    private Financier expert;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        expertId = getIntent().getStringExtra(KEY_EXPERT_ID);
        fullname = getIntent().getStringExtra(KEY_FullName);
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

        // The binding must exist before setupViewPager and setupListeners, which both reach views
        // through it.
        binding = (ActivityDetailExpertBinding) DataBindingUtil.setContentView(this, R.layout.activity_detail_expert);
        setupViewPager();
        setupListeners();
    }

    /**
     * Page 0 shows layoutPageFirst, pages 1 and 2 show layoutPageOther, and any other index leaves
     * both unchanged. It runs only from onPageSelected, so the layout decides what shows before
     * the first page change.
     */
    private void updatePageControls(int position) {
        switch (position) {
            case 0:
                binding.layoutPageOther.setVisibility(View.GONE);
                binding.layoutPageFirst.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.layoutPageOther.setVisibility(View.VISIBLE);
                binding.layoutPageFirst.setVisibility(View.GONE);
                break;
            case 2:
                binding.layoutPageOther.setVisibility(View.VISIBLE);
                binding.layoutPageFirst.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void setupViewPager() {
        // setupWithViewPager then builds the tabs from this adapter's pages, so the adapter must
        // be set first.
        binding.viewPager.setAdapter(new ExpertPagerAdapter(this, getSupportFragmentManager(), expertId, fullname));
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int page) {
                updatePageControls(page);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void setupListeners() {
        binding.imgFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current isFollowed state picks which request to send.
                if (expert != null) {
                    if (expert.isFollowed) {
                        unfollowExpert();
                    } else {
                        followExpert();
                    }
                }
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onFragmentInteraction() {

    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the tapped
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-based, matching the rect filled by
                // getGlobalVisibleRect.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Stores the expert for the follow button and fills both name fields and both avatars from it;
     * expert must not be null.
     */
    public void bindExpert(Financier expert) {
        this.expert = expert;
        binding.txtName.setText(expert.getName());
        binding.txtTitle.setText(expert.getName());
        if (expert.isFollowed) {
            binding.imgFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_checked));
        } else {
            binding.imgFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart));
        }
        AppHelper.loadImage(this, binding.imgAvatar, expert.getAvatar());
        AppHelper.loadImage(this, binding.imgHeaderAvatar, expert.getAvatar());
        binding.txtFields.setText(AppHelper.joinLocalizedNames(this, expert.getFields()));
        // Concatenation gives setText a String, so it shows the count rather than treating a
        // number as a resource id.
        binding.txtNumRating.setText("" + expert.getNumRating());
        // intValue truncates toward zero, so an average of 4.8 shows as 4.
        binding.txtAvgRating.setText("" + Double.valueOf(expert.getAvgRating()).intValue());
    }

    private void followExpert() {
        // Runs only when checkNetworkOrShowError returns true. onError is empty, so a failed call
        // leaves the icon and isFollowed unchanged, as does a response whose success is false.
        if (AppHelper.checkNetworkOrShowError(this)) {
            String access_token = AppHelper.getStringPref("token", this, "code_pin");
            AppHelper.logDebug("jdoe", "TokenHome: ***");


            DisposableSingleObserver o = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onSuccess(CommonReponse reponse) {
                    // Icon and flag change only after the server reports success, so the button
                    // shows the confirmed state.
                    if (reponse.success){
                        binding.imgFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_checked));
                        expert.isFollowed = true;
                    }
                }
            };
            // The request runs on io and the callback on the main thread, because it changes the
            // image view.
            Single<CommonReponse> single = apiService.followFinancier("Bearer " + access_token,
                    "YOUR_APP_ID",
                    "android", expertId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            single.subscribe(o);
            // Added to disposables so onDestroy cancels it if the screen closes first.
            disposables.add(o);
        }
    }

    /**
     * Mirrors followExpert but calls unfollowFinancier and, on success, shows the plain heart and
     * sets isFollowed false.
     */
    private void unfollowExpert(){
        if (AppHelper.checkNetworkOrShowError(this)) {
            String access_token = AppHelper.getStringPref("token", this, "code_pin");
            AppHelper.logDebug("jdoe", "TokenHome: ***");


            DisposableSingleObserver o = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onSuccess(CommonReponse reponse) {
                    if (reponse.success){
                        binding.imgFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart));
                        expert.isFollowed = false;
                    }
                }
            };
            Single<CommonReponse> single = apiService.unfollowFinancier("Bearer " + access_token,
                    "YOUR_APP_ID",
                    "android", expertId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            single.subscribe(o);
            disposables.add(o);
        }
    }



    /**
     * Both values go in under the keys onCreate reads; the slide-in transition is applied to the
     * calling activity right after startActivity.
     */
    public static void start(Activity context, String expertId, String fullname) {
        Intent intent = new Intent(context, DetailExpertActivity.class);
        intent.putExtra(KEY_EXPERT_ID, expertId);
        intent.putExtra(KEY_FullName, fullname);
        context.startActivity(intent);
        AppHelper.slideInTransition(context);
    }
}
