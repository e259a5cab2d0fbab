/*
 * Shows the user's own referral code and a list of members fetched from the referrers endpoint,
 * with copy, share, retry and pull-to-refresh controls. onCreate binds the views, builds the
 * adapter and listeners, then calls requestMembers, which checks the network and the saved token
 * before fetchMembers sends the request. The response reaches handleMemberResponse, which fills
 * fetchedUsers and sets the error flags. updateView then picks showMembersAfterRefresh when a
 * swipe refresh is in progress, or showMembers otherwise. Both display methods read the shared
 * flags and copy fetchedUsers into users, the list the adapter draws from.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.CodeUserListAdapter;
import com.landeria.moneyoi.model.ListMemberReponse;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import unnamed.LoadMoreViewHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import es.dmoral.toasty.Toasty;

public class DetailCodeActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_users)
    RecyclerView recyclerView;
    @BindView(R.id.image_back)
    ImageButton imageBack;
    @BindView(R.id.title)
    TextView tittle;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.txt_copy)
    TextView txt_copy;
    @BindView(R.id.txt_code)
    TextView txt_code;
    @BindView(R.id.txtEntry)
    Button txtEntry;
    @BindView(R.id.txt_share)
    TextView txt_share;
    @BindView(R.id.pgLoading)
    ProgressBar pgLoading;

    private LinearLayoutManager layoutManager;
    private CodeUserListAdapter userAdapter;
    /**
     * Backing list handed to CodeUserListAdapter; the display methods clear and refill it in place
     * so the adapter keeps the same reference.
     */
    private ArrayList<UserInfo> users;
    /**
     * Staging list for the latest response only; handleMemberResponse clears it before each fill,
     * so it never mixes items from two responses.
     */
    private ArrayList<UserInfo> fetchedUsers;
    /**
     * noConnection, noMember and noLogin only choose the error text. hasError decides whether any
     * error is shown. Retry clears hasError, noConnection and noMember, but nothing here clears
     * noLogin once set.
     */
    private boolean hasError, loadComplete, refreshing, noMember, noConnection, noLogin;
    private MoneyOiApiService apiService;

    /**
     * Set by loadSavedCode and read by the copy and share handlers; it stays null if no saved code
     * was parsed.
     */
    private String myCode;

    /**
     * Page number sent with each request (page size 20); set to 1 in onCreate and on every swipe
     * refresh.
     */
    private int page = 1;

    /**
     * Holds the request observers so onDestroy can cancel any still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * refreshing is set only by the swipe listener, so the refresh variant runs just for that path
     * and clears the flag itself.
     */
    private void updateView() {
        if (refreshing) {
            showMembersAfterRefresh();
        } else {
            showMembers();
        }
    }

    private void fetchMembers(String token) {
        // onError sets only hasError and leaves noConnection and noMember as they were, so the
        // error text comes from whatever flags are already set, usually the generic one.
        DisposableSingleObserver o = new DisposableSingleObserver<ListMemberReponse>() {
            @Override
            public void onError(Throwable e) {
                hasError = true;
                updateView();
            }

            @Override
            public void onSuccess(ListMemberReponse reponse) {
                handleMemberResponse(reponse);
            }
        };
        // Work runs on the io scheduler and results arrive on the main thread, which the callbacks
        // need because they change views.
        Single<ListMemberReponse> single = apiService.getReferrers("Bearer " + token, 20, page, "YOUR_APP_ID", "android", AppHelper.getAndroidId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        single.subscribe(o);
        // The cast needs DisposableSingleObserver to also be a Disposable, or it throws ClassCastException.
        // Adding it ties the request to disposables.
        disposables.add(o);
    }
    /**
     * Reads the user_info preference as JSON. Any exception, from reading or parsing, is printed
     * and leaves txt_code and myCode unchanged, as do a blank preference or a missing code.
     */
    private void loadSavedCode() {
        try {
            String user = AppHelper.getStringPref("user_info", this, "code_pin");
            if (user.length() > 0) {
                UserInfo userInfo = new Gson().fromJson(user, UserInfo.class);
                if (userInfo.getMyCode() != null) {
                    txt_code.setText(userInfo.getMyCode());
                    this.myCode = userInfo.getMyCode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners(){

        txt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Code", myCode);
                clipboard.setPrimaryClip(clip);
                Toasty.success(DetailCodeActivity.this, getString(R.string.text_copy)).show();

            }
        });

        txt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Below API 11 the older android.text.ClipboardManager is used, from 11 on the
                    // ClipData API; either way sharing also copies the code before the chooser
                    // opens.
                    if (Build.VERSION.SDK_INT < 11) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(myCode);
                    } else {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", myCode);
                        clipboard.setPrimaryClip(clip);
                    }
                    // ACTION_SEND with text/plain lets the chooser offer any app that accepts
                    // shared text; the code itself goes in EXTRA_TEXT.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = myCode;
                    String shareSub = "Subject Here";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, ""));

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });



        txtEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Retry hides the error views and shows the progress bar before requesting again.
               hasError = false;
               noConnection = false;
               noMember = false;
               txtError.setVisibility(View.GONE);
               txtEntry.setVisibility(View.GONE);
               pgLoading.setVisibility(View.VISIBLE);
               requestMembers();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting refreshing routes the next updateView to showMembersAfterRefresh, which
                // stops the swipe spinner.
                refreshing = true;
                loadComplete = false;
                page = 1;
                requestMembers();
            }
        });
    }

    /**
     * On error the text is picked in the order noConnection, noMember, noLogin, then generic, and
     * the retry button is shown. When rows exist they are copied into users and the early return
     * keeps the list visible; every other case falls through and hides the swipe layout.
     * Exceptions are swallowed, so an update stops at the failing step.
     */
    private void showMembers() {
        try {
            if (hasError) {
                if (noConnection) {
                    txtError.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    txtError.setText(getResources().getString(R.string.no_member));
                } else if (noLogin) {
                    txtError.setText(getResources().getString(R.string.no_login));
                } else {
                    txtError.setText(getResources().getString(R.string.error));
                }
                txtError.setVisibility(View.VISIBLE);
                txtEntry.setVisibility(View.VISIBLE);
                pgLoading.setVisibility(View.GONE);
            } else {
                // A successful but empty result is treated like no members: for example, success
                // with zero items shows the no_member text plus the retry button.
                if (fetchedUsers.size() > 0) {
                    users.clear();
                    users.addAll(fetchedUsers);
                    userAdapter.notifyDataSetChanged();
                    pgLoading.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                    txtEntry.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    return;
                }
                txtError.setText(getResources().getString(R.string.no_member));
                txtError.setVisibility(View.VISIBLE);
                txtEntry.setVisibility(View.VISIBLE);
                pgLoading.setVisibility(View.GONE);
            }
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } catch (Exception e) {

        }

    }

    /**
     * Success with non-null items stores the rows and sets hasError false; success with null data
     * or items sets noMember and hasError; a failed response or any exception sets hasError only.
     * The finally block runs updateView on every path, including the early return. Example:
     * success with 3 items leaves fetchedUsers at 3, and showMembers puts 3 rows in the list.
     */
    private void handleMemberResponse(ListMemberReponse response) {
        try {
            fetchedUsers.clear();
            if (response.isSuccess()) {
                if (response.getData()!= null && response.getData().getItems() != null){
                    fetchedUsers.addAll(response.getData().getItems());
                    hasError = false;
                    return;
                }else {
                    noMember = true;
                }
            }
            hasError = true;
        } catch (Exception e) {
            hasError = true;
        } finally {
            updateView();
        }
    }

    /**
     * Makes the same choices as showMembers but has no noLogin branch and leaves pgLoading alone
     * on success. The finally block always stops the spinner and clears refreshing, even after a
     * swallowed exception, so later updates go through showMembers.
     */
    private void showMembersAfterRefresh(){
        try {
            if (hasError) {
                if (noConnection) {
                    txtError.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    txtError.setText(getResources().getString(R.string.no_member));
                } else {
                    txtError.setText(getResources().getString(R.string.error));
                }
                txtError.setVisibility(View.VISIBLE);
                txtEntry.setVisibility(View.VISIBLE);
                pgLoading.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                if (fetchedUsers.size() > 0) {
                    users.clear();
                    users.addAll(fetchedUsers);
                    userAdapter.notifyDataSetChanged();
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    txtError.setText(getResources().getString(R.string.no_member));
                    txtError.setVisibility(View.VISIBLE);
                    txtEntry.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){

        }finally {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }

    }

    /**
     * The network is checked before the token, so with neither, only noConnection is set. Only a
     * non-empty token leads to a request; every other path sets flags and calls updateView
     * directly.
     */
    private void requestMembers() {
        String access_token = AppHelper.getStringPref("token", this, "code_pin");
        if (AppHelper.isNetworkConnected(this)) {
            if (access_token != null && access_token.length() > 0) {
                fetchMembers(access_token);
                return;
            } else {
                hasError = true;
                noLogin = true;
            }

        } else {
            hasError = true;
            noConnection = true;
        }
        updateView();
    }

    /**
     * Starts the screen with no extras; what it shows comes from preferences and the request.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, DetailCodeActivity.class);
        context.startActivity(starter);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels a pending request so its callbacks do not update views of
        // a finished activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_code);
        // The @BindView fields are null until this runs, so it must precede any view access below.
        ButterKnife.bind(this);
        // apiService has to exist before requestMembers, which reaches fetchMembers.
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        tittle.setText(getString(R.string.st_intro_code));
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both lists are created before the adapter, which receives users.
        users = new ArrayList<>();
        fetchedUsers = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Swaps the last item for a null entry: with 5 items, index 4 is removed and
        // notifyItemRemoved(4) uses the new size 4, then null is added at index 4 and
        // notifyItemInserted(4) is reported. It neither changes page nor starts a request.
        userAdapter = new CodeUserListAdapter(this, users, new LoadMoreViewHolder.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                hasError = false;
                users.remove(users.size() - 1);
                userAdapter.notifyItemRemoved(users.size());
                users.add(null);
                userAdapter.notifyItemInserted(users.size() - 1);
            }
        });
        recyclerView.setAdapter(userAdapter);
        setupListeners();
        page = 1;
        // loadSavedCode runs after the request starts, so the code text can fill in while members
        // are still loading.
        requestMembers();
        loadSavedCode();


    }
}
