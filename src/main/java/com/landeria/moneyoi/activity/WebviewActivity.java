/*
 * Shows a web page under a title bar. Callers launch it through start, which passes the URL and
 * title as intent extras that onCreate reads back after binding the views. Link navigation stays
 * inside the same WebView, the progress bar is hidden once a page finishes loading, and the back
 * image behaves like system back with a custom transition.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;

public class WebviewActivity extends BaseActivity {
    /**
     * Extra keys written by start and read by onCreate; both sides use these constants.
     */
    private static String URL_EXTRA_KEY="url";
    private static String TITLE_EXTRA_KEY="title";
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pgLoading)
    ProgressBar pgLoading;

    public static void start(String url,String title, Activity activity){

        Intent intent = new Intent(activity,WebviewActivity.class);
        intent.putExtra(URL_EXTRA_KEY,url);
        intent.putExtra(TITLE_EXTRA_KEY,title);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates; before this the view fields are null.
        ButterKnife.bind(this);
        textView.setText(getIntent().getStringExtra(TITLE_EXTRA_KEY));
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden after the first page finishes and never shown again, so later navigations
                // show no progress bar.
                pgLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });
        imageBack.setOnClickListener(v->{
            onBackPressed();
            // Called after onBackPressed so that the finishing activity uses the back-in and
            // back-out animations.
            overridePendingTransition(R.anim.anim_in_back,R.anim.anim_out_back);
        });
        webview.loadUrl(getIntent().getStringExtra(URL_EXTRA_KEY));

    }
}
