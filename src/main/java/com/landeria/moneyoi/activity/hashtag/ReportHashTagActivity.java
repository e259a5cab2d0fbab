/*
 * Shows transactions grouped by hashtag, both as a list and as a treemap chart, filtered by jar
 * and by the all, income or expense tab. Tab clicks, jar picks, Retry and pull-to-refresh all lead
 * to reloadData, which either sends a request through the API service or marks a lost connection.
 * The RxJava result arrives on the main thread in handleResponse, which fills fetchedItems and the
 * error flags. refreshView then chooses showRefreshResult or showTransactions by isRefreshing. The
 * shared flags and lists are the only link between a request and the rendering, and onDestroy
 * disposes every subscription held in the CompositeDisposable.
 */
package com.landeria.moneyoi.activity.hashtag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.hastag.ListHashTagTransactionReponse;
import com.landeria.moneyoi.model.hastag.TransactionHashtag;
import com.landeria.moneyoi.treemap.MapLayoutView;
import com.landeria.moneyoi.treemap.TreeMapItem;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TreeNode;
import unnamed.BaseJarHistoryBinding;
import unnamed.ChooseJarDialog;
import unnamed.HashtagReportAdapter;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CompositeDisposable;

/**
 * Opened through start or startWithJar; both play the slide-in transition, and only startWithJar
 * passes a jar id, which onCreate reads from the "jarId" extra.
 */
public class ReportHashTagActivity extends AppCompatActivity {
    private BaseJarHistoryBinding binding;
    /**
     * Per updateChartVisibility and applyChartVisibility, true means the treemap is the visible
     * view and false means the list is; it starts false, so the list shows first.
     */
    private boolean isChartHidden;
    private ChooseJarDialog jarPickerDialog;
    private HashtagReportAdapter adapter;
    // Id của sổ
    private int jarId;
    // kiểu giao dịch
    private String transactionType;
    private LinearLayoutManager layoutManager;
    /**
     * Request state written by reloadData, handleResponse and the observer, and read by the show
     * methods; hasError picks the message layout, and the other flags pick which message text
     * appears.
     */
    private boolean hasError, noData, isRefreshing, skipRefresh, unauthenticated, noConnection;
    private int page;
    /**
     * fetchedItems holds the latest response and is cleared at the start of every handleResponse;
     * displayedItems is a copy of it made only when rendering succeeds.
     */
    private ArrayList<TransactionHashtag> displayedItems;
    private ArrayList<TransactionHashtag> fetchedItems;

    private MoneyOiApiService apiService;
    /**
     * Holds each request observer so that onDestroy can cancel delivery to a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Maps hashtag content to its transactions; being a LinkedHashMap, it keeps the order in which
     * each hashtag first appears in the response, which the adapter receives as is.
     */
    Map<String, List<TransactionHashtag>> transactionsByContent = new LinkedHashMap<>();

    // Hiện tại đang chọn sổ nào
    // 0: sổ 0
    // x: sổ x (x > 0)
    public ReportHashTagActivity() {
        // Only initial values; onCreate replaces jarId from the intent, and selectTypeTab replaces
        // transactionType before any request.
        jarId = 0;
        transactionType = "";
    }

    public static void start(Activity activity) {
        Intent i = new Intent(activity, ReportHashTagActivity.class);
        activity.startActivity(i);
        AppHelper.slideInTransition(activity);
    }

    public static void startWithJar(Activity activity, int jarId) {
        Intent i = new Intent(activity, ReportHashTagActivity.class);
        i.putExtra("jarId", jarId);
        activity.startActivity(i);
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
        // A missing extra gives 0, which loadJarBackground and fetchHashtags treat as jar 0, so no
        // jarId is sent in the request body.
        jarId = getIntent().getIntExtra("jarId", 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_hashtag);
        binding.toolbar.titleText.setText(getResources().getString(R.string.st_report_hashtag));
        // The service must exist before selectTypeTab(1) below, because that call starts the first
        // fetch.
        apiService = ApiClient.getClient(ReportHashTagActivity.this).create(MoneyOiApiService.class);
        displayedItems = new ArrayList<>();
        fetchedItems = new ArrayList<>();
        // Kiểm tra nền nếu có jarid thì sẽ lấy nền sổ
        loadJarBackground(jarId);
        adapter = new HashtagReportAdapter(this, new HashtagReportAdapter.HashtagListener() {
        });
        layoutManager = new LinearLayoutManager(this);
        binding.rvHashtag.setLayoutManager(layoutManager);
        binding.rvHashtag.setAdapter(adapter);
        // Must come after the adapter, the lists and apiService are set up: choosing the All tab
        // sets an empty type and immediately calls reloadData.
        selectTypeTab(1);
        setupListeners();
    }

    private void setupListeners() {
        // Khi bấm toolbar trở về sau
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Khi bấm tab thu nhập
        binding.tabIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTypeTab(2);
            }
        });

        // Khi bấm tab chi tiêu
        binding.tabExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTypeTab(3);
            }
        });

        // Khi bấm tab tất cả
        binding.tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTypeTab(1);
            }
        });
        // Khi bấm toggle tắt mở biểu đồ
        binding.btnToggleChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChartView();
            }
        });

        // Khi bấm dropbox chọn sổ
        binding.layoutChooseJar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJarPicker();
            }
        });

        // Khi bấm toolbar trở về sau
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Retry clears the connection and error flags, so the next rendering depends only on the
        // new response.
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the last response had no items, noData is true and tapping Retry does
                // nothing; noData is reset only by fetchHashtags.
                if (!noData) {
                    hasError = false;
                    noConnection = false;
                    binding.tvMessage.setVisibility(View.GONE);
                    binding.btnRetry.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    reloadData();
                }
            }
        });
        // Thiết lập cuộn và cập nhật
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh needs a stored token; without one the spinner is stopped and no request
                // is made.
                String token = AppHelper.getStringPref("token", ReportHashTagActivity.this, "code_pin");
                if (token == null || token.length() <= 0) {
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    // isRefreshing routes the coming response to showRefreshResult, which clears
                    // this flag and the spinner in its finally block.
                    isRefreshing = true;
                    skipRefresh = false;
                    page = 1;
                    binding.swipeRefresh.setRefreshing(true);
                    reloadData();
                }
            }
        });
    }

    private void showTransactions() {
        try {
            // Message order: a lost connection wins over no data, then unauthenticated, then the
            // generic error; in every case the list and the chart are hidden and Retry is shown.
            if (hasError) {
                if (noConnection) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                } else if (unauthenticated) {
                    binding.tvMessage.setText(getResources().getString(R.string.st_unauthenticated));
                } else {
                    // đã có lỗi khi lấy dữ liệu
                    binding.tvMessage.setText(getResources().getString(R.string.error));
                }
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.rvHashtag.setVisibility(View.GONE);
                binding.layoutChart.setVisibility(View.GONE);
            } else {
                // The grouping below appends to transactionsByContent. Each group holds only the
                // current response's items because the map is cleared just before grouping.
                if (fetchedItems.size() > 0) {
                    // load dữ liệu
                    displayedItems.clear();
                    displayedItems.addAll(fetchedItems);
                    transactionsByContent.clear();
                    // gom giao dịch theo nội dung hashtag
                    for (TransactionHashtag item : displayedItems) {
                        // Transactions whose content is equal are merged into one group, whatever
                        // their type; a response with the contents a, b, a gives two groups, a
                        // with two items and b with one.
                        if (transactionsByContent.containsKey(item.getContent())) {
                            // nếu đã tồn tại hashtag này
                            transactionsByContent.get(item.getContent()).add(item);
                        } else {
                            List<TransactionHashtag> s = new ArrayList<>();
                            s.add(item);
                            transactionsByContent.put(item.getContent(), s);
                        }
                    }
                    adapter.setGroups(transactionsByContent);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.tvMessage.setVisibility(View.GONE);
                    binding.btnRetry.setVisibility(View.GONE);

                    // total adds every amount of every hashtag and becomes the size of the root
                    // node, so it equals the sum of the child sizes.
                    double total = 0;
                    List<String> hashtags = new ArrayList<>(transactionsByContent.keySet());
                    List<TreeNode> categories = new ArrayList<>();
                    for (int i = 0; i < hashtags.size(); i++) {
                        double totalIncome, totalExpense;
                        totalIncome = totalExpense = 0;
                        double totalHashCahrt = 0;
                        long totalTransaction = 0;
                        TreeNode e;
                        for (TransactionHashtag t : transactionsByContent.get(hashtags.get(i))) {
                            // Only "income" and "expense" affect the net value on the label; a
                            // transaction of any other type still counts toward the tile size and
                            // the transaction count.
                            if (t.getTransactionType().equals("income")) {
                                totalIncome += t.getTotalAmount();
                            } else if (t.getTransactionType().equals("expense")) {
                                totalExpense += t.getTotalAmount();
                            }
                            total += t.getTotalAmount();
                            totalHashCahrt += t.getTotalAmount();
                            totalTransaction += t.getTotalTransaction();
                        }
                        double totalI = 0;
                        // The label shows income minus expense, and the colour depends on its
                        // sign; for income 500 and expense 200 the tile has size 700, the label
                        // 300 and the income colour, while a net of 0 or less uses the expense
                        // colour.
                        if (totalIncome - totalExpense > 0) {
                            totalI = totalIncome - totalExpense;
                            e = new TreeNode(new TreeMapItem(totalHashCahrt, hashtags.get(i), AppHelper.formatMoneyPlain(totalI, ReportHashTagActivity.this), totalTransaction, getResources().getColor(R.color.income)));
                        } else {
                            totalI = totalIncome - totalExpense;
                            e = new TreeNode(new TreeMapItem(totalHashCahrt, hashtags.get(i), AppHelper.formatMoneyPlain(totalI, ReportHashTagActivity.this), totalTransaction, getResources().getColor(R.color.expensive)));
                        }
                        categories.add(e);
                    }
                    // The previous treemap is removed so that each load leaves exactly one chart
                    // in the container.
                    binding.layoutChart.removeAllViews();
                    binding.layoutChart.invalidate();
                    // Sorted by size before being attached, so the root's children run from the
                    // largest hashtag to the smallest.
                    Collections.sort(categories, new AmountComparator());
                    // nút gốc chứa tất cả hashtag
                    TreeMapItem tm = new TreeMapItem(total, "");
                    TreeNode holder = new TreeNode(tm);
                    for (TreeNode cate : categories) {
                        holder.addChild(cate);
                    }
                    // Khởi tạo constraint set để thêm view vào container
                    ConstraintSet constraintSet = new ConstraintSet();

                    // Khởi tạo view treemap
                    MapLayoutView mapLayoutView = new MapLayoutView(this, holder);
                    // ConstraintSet refers to views by id, so the new view needs an id before it
                    // is cloned and connected.
                    mapLayoutView.setId(View.generateViewId());
                    // Inserted at index 0, so any existing children of the container are drawn
                    // above the chart.
                    binding.layoutChart.addView(mapLayoutView, 0);
                    constraintSet.clone(binding.layoutChart);
                    // In ConstraintSet, side 3 is TOP: the chart's top is tied to the container's
                    // top with a margin of 60.
                    constraintSet.connect(mapLayoutView.getId(), 3, binding.layoutChart.getId(), 3, 60);
                    constraintSet.applyTo(binding.layoutChart);
                    // cập nhật hiển thị biểu đồ
                    updateChartVisibility();
                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    binding.btnRetry.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.rvHashtag.setVisibility(View.GONE);
                    binding.layoutChart.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    private void handleResponse(ListHashTagTransactionReponse response) {
        try {
            // Cleared first, so items from an earlier request can't be shown after a failed or
            // empty one.
            fetchedItems.clear();
            if (response.isSuccess()) {
                // A successful response with null data, null items or an empty list is treated as
                // an error with noData set, which shows the no-data message.
                if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                    fetchedItems.addAll(response.getData().getItems());
                    hasError = false;
                } else {
                    // không có dữ liệu
                    hasError = true;
                    noData = true;
                }
            } else {
                // An unsuccessful response sets only hasError, so the generic error text is shown
                // unless noConnection is still set from an earlier offline attempt.
                hasError = true;
            }
        } catch (Exception e) {
            hasError = true;
        } finally {
            // Runs on success, on failure and on any exception, so the progress or refresh state
            // is always settled by a render.
            refreshView();
        }
    }

    private void showRefreshResult() {
        try {
            // Unlike showTransactions, there is no unauthenticated message here; a refresh error
            // shows the connection, no-data or generic text.
            if (hasError) {
                // Nếu có lỗi thì hiển thị
                if (noConnection) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                } else {
                    // đã có lỗi khi lấy dữ liệu
                    binding.tvMessage.setText(getResources().getString(R.string.error));
                }
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.rvHashtag.setVisibility(View.GONE);
                binding.layoutChart.setVisibility(View.GONE);
            } else {
                // Nếu không có lỗi
                if (fetchedItems.size() > 0) {
                    // load dữ liệu
                    displayedItems.clear();
                    displayedItems.addAll(fetchedItems);
                    adapter.notifyDataSetChanged();
                    binding.progressBar.setVisibility(View.GONE);
                    // The list items are copied again and then rendered by showTransactions, which
                    // regroups them and rebuilds the chart with the same rules as a normal load.
                    showTransactions();

                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    binding.btnRetry.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.rvHashtag.setVisibility(View.GONE);
                    binding.layoutChart.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        } finally {
            // Runs even if rendering throws, so the spinner always stops and the next response
            // goes back to showTransactions.
            binding.swipeRefresh.setRefreshing(false);
            isRefreshing = false;
        }
    }

    /**
     * Chọn 1 tab lấy type giao dịch
     */
    private void selectTypeTab(int tab) {
        // 1 means all types (empty type), 2 means income and 3 means expense; the chosen tab gets
        // the highlight drawable, and the other two become transparent.
        switch (tab) {
            // Nếu là tất cả
            case 1: {
                transactionType = "";
                // hiện 3 tab và chỉ tab này đổi màu
                binding.tabAll.setBackground(getResources().getDrawable(R.drawable.bg_tab_income));
                binding.tabIncome.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.tabExpense.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            }
            // Nếu chọn thu nhập
            case 2: {
                transactionType = "income";
                // hiện 3 tab và chỉ tab này đổi màu
                binding.tabAll.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.tabIncome.setBackground(getResources().getDrawable(R.drawable.bg_tab_income));
                binding.tabExpense.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            }
            // Nếu là chi tiêu
            case 3: {
                transactionType = "expense";
                // hiện 3 tab và chỉ tab này đổi màu
                binding.tabAll.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.tabIncome.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.tabExpense.setBackground(getResources().getDrawable(R.drawable.bg_tab_income));
                break;
            }
            // Any other value changes nothing and sends no request.
            default:
                return;
        }
        // lấy lại dữ liêu của tab đang chọn
        reloadData();
    }

    private void loadJarBackground(int jarId) {
        // Only a positive id gets a tinted background and a looked-up name; 0 or a negative id
        // shows the jar 0 background and name.
        if (jarId > 0) {
            String code = AppHelper.getJarKey(jarId);
            Drawable localBg = getResources().getDrawable(R.drawable.bg_dark_jar);
            Drawable bg;
            // The bg_dark_jar drawable is tinted with the colour found from the jar's key; if
            // tintDrawable returns null, the current background stays.
            bg = AppHelper.tintDrawable(localBg, AppHelper.getColorId(ReportHashTagActivity.this, code), this);
            if (bg != null) {
                binding.layoutJarBackground.setBackground(bg);
            }
            AppHelper.setJarNameById(this, jarId, binding.tvJarName);
        } else {
            Drawable localBg = getResources().getDrawable(R.drawable.bg_dark_jar_0);
            binding.layoutJarBackground.setBackground(localBg);
            binding.tvJarName.setText(getString(R.string.jar0));
        }
    }

    private void reloadData() {
        // tải lại dữ liệu nếu có mạng, nếu không thì báo mất kết nối
        if (AppHelper.isNetworkConnected(this)) {
            fetchHashtags();
        } else {
            hasError = true;
            noConnection = true;
            refreshView();
        }

    }

    private void showJarPicker() {
        // The same tap closes a dialog that is already open instead of opening a second one.
        if (dismissJarPicker()) {
            return;
        }
        jarPickerDialog = ChooseJarDialog.newInstance(true);
        jarPickerDialog.setListener(new ChooseJarDialog.OnJarPickedListener() {
            @Override
            public void onJarPicked(Jar jar) {
                try {
                    // After a pick, the background, the name and the data all follow the new jar;
                    // the current type tab is kept.
                    jarId = jar.getJarId();
                    loadJarBackground(jarId);
                    reloadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        jarPickerDialog.show(getSupportFragmentManager(), "");
    }

    private void updateChartVisibility() {
        if (isChartHidden) {
            binding.rvHashtag.setVisibility(View.GONE);
            binding.layoutChart.setVisibility(View.VISIBLE);
        } else {
            binding.rvHashtag.setVisibility(View.VISIBLE);
            binding.layoutChart.setVisibility(View.GONE);
        }
    }

    private void applyChartVisibility() {
        // Shows the view that updateChartVisibility would hide for the current flag;
        // toggleChartView then flips the flag, so the two methods agree after every toggle.
        if (!isChartHidden) {
            binding.rvHashtag.setVisibility(View.GONE);
            binding.layoutChart.setVisibility(View.VISIBLE);
        } else {
            binding.rvHashtag.setVisibility(View.VISIBLE);
            binding.layoutChart.setVisibility(View.GONE);
        }
    }

    private void toggleChartView() {
        // Must run before the flag is flipped; if the order is reversed, the toggle shows the view
        // that is already visible.
        applyChartVisibility();
        isChartHidden = !isChartHidden;
    }

    private boolean dismissJarPicker() {
        if (jarPickerDialog != null && jarPickerDialog.isAdded()) {
            jarPickerDialog.dismiss();
            return true;
        }
        return false;
    }

    private void refreshView() {
        // Chooses the renderer by whether this request came from pull-to-refresh.
        if (isRefreshing) {
            showRefreshResult();
        } else {
            showTransactions();
        }
    }

    // Hàm thực thi GetHashTags
    private void fetchHashtags() {
        // Grouping and noData are reset before every request, so a new response is never merged
        // with the previous one.
        transactionsByContent.clear();
        noData = false;
        String transactionType;
        transactionType = this.transactionType;
        String token = AppHelper.getStringPref("token", this, "code_pin");
        Map<String, Object> body = new HashMap<>();
        // Parameters are added only when set: an empty type (the All tab) and jar id 0 are left
        // out of the body.
        if (transactionType != null && transactionType.length() > 0) {
            body.put("type", transactionType);
        }
        if (jarId != 0) {
            body.put("jarId", jarId);
        }
        DisposableSingleObserver<ListHashTagTransactionReponse> observer = new DisposableSingleObserver<ListHashTagTransactionReponse>() {
            @Override
            public void onError(Throwable e) {
                hasError = true;
                refreshView();
            }

            @Override
            public void onSuccess(ListHashTagTransactionReponse reponse) {
                handleResponse(reponse);
            }
        };
        // The request runs on the IO scheduler, and its result is delivered on the main thread,
        // where the observer calls handleResponse or refreshView to update the views.
        apiService.getHashtagStats("Bearer " + token, "YOUR_APP_ID", "android", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // observer cũng là disposable, lưu lại để quản lý
        disposables.add(observer);
    }

    // So sáng giá trị của số
    public class AmountComparator implements java.util.Comparator<TreeNode> {

        @Override
        public int compare(TreeNode a, TreeNode b) {
            // Both casts hold for the nodes built in showTransactions, since each one wraps a
            // TreeMapItem.
            TreeMapItem ai = (TreeMapItem) a.getItem();
            TreeMapItem bi = (TreeMapItem) b.getItem();
            // This sorts by size from largest to smallest, so the biggest hashtags come first in
            // the treemap. For sizes 120 and 80 it returns a negative value, putting 120 first.
            return Double.compare(bi.getSize(), ai.getSize());
        }
    }

}
