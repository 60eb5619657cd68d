/*
 * Shows one stored message in a WebView, treating the message body as the URL to load. loadMessage
 * fetches the message by its pibs_id extra. If the body is empty it shows an error; otherwise it
 * marks the message read, configures the WebView, loads the body and starts listening for
 * connectivity changes. The WebViewClient toggles the progress bar, hides the page's header and
 * footer elements by script, hands http and https links to outside apps, and swaps a failed page
 * for the empty view. The content reloads on each resume and when the network comes back, and
 * onDestroy unregisters the receiver and tears down the WebView.
 */
package zalrolia.notifies;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;


import app.messages.MessageBaseActivity;
import app.messages.MessageCenter;
import app.messages.MessageDatabase;
import app.messages.MessageUtils;
import app.messages.Message;
import app.messages.EventTracker;

public class MessageDetailActivity extends MessageBaseActivity {

    /**
     * Set once in loadMessage and read by loadContent for its URL.
     */
    public Message message;

    public WebView webView;
    public ProgressBar progressBar;
    public View emptyView;
    /**
     * Stays null when the body is empty, because registerConnectivityReceiver runs only for
     * messages with content; unregisterConnectivityReceiver checks for that.
     */
    public ConnectivityReceiver connectivityReceiver;

    @Override
    public int getLayoutId() {
        return MessageUtils.getLayoutId(this, "pibs_activity_message_detail");
    }

    @Override
    public String getToolbarTitle() {
        // The title comes from the pibs_title extra and is null when the extra is missing.
        return getIntent().getStringExtra("pibs_title");
    }

    /**
     * Returns true only when there is an active network that is connected or connecting; any
     * exception during the lookup yields false.
     */
    public final boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The WebView is detached from its parent before destroy(); any exception, such as a missing
     * parent, is printed and ignored.
     */
    public final void destroyWebView() {
        try {
            if (webView == null) {
                return;
            }

            webView.removeAllViews();
            ((ViewManager) webView.getParent()).removeView(webView);
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadMessage() {
        // Uses id 0 when the pibs_id extra is absent.
        int id = getIntent().getIntExtra("pibs_id", 0);
        MessageDatabase db = MessageDatabase.getInstance();
        message = db.getMessageById(id);

        // With an empty body only the error view is shown; the WebView stays unconfigured and no
        // receiver is registered.
        if (TextUtils.isEmpty(message.getBody())) {
            showError();
        } else {
            // Save to DB
            message.setRead(true);
            db.updateReadState(message);

            // Settings and the client are applied before the first load so that they take effect
            // for it.
            configureWebView();
            loadContent();
            registerConnectivityReceiver();
        }
    }

    public final void bindViews() {
        webView = findViewById(MessageUtils.getViewId(this, "pibs_detail_wv_content"));
        progressBar = findViewById(MessageUtils.getViewId(this, "pibs_detail_pb_loading"));
        emptyView = findViewById(MessageUtils.getViewId(this, "pibs_detail_layout_empty"));
    }

    public final void configureWebView() {
        webView.setInitialScale(63);

        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(false);
        settings.setNeedInitialFocus(false);
        // Text zoom is a percentage equal to twice the system font scale, for example a font scale
        // of 1.5 gives 300.
        settings.setTextZoom((int) (getResources().getConfiguration().fontScale * 200));
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);

        // Javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        // Image
        settings.setLoadsImagesAutomatically(true);

        // Mixed-content mode exists only from Lollipop on, so older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressBar.setVisibility(View.GONE);

                view.loadUrl("javascript:(function() { document.getElementById('footer').style.display='none'; document.getElementById('header').style.display='none';})()");
                view.setVisibility(View.VISIBLE);
                view.loadUrl("javascript:(function() { document.getElementById('footer').style.display='none'; document.getElementById('header').style.display='none';})()");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Converts the request form to its URL string so both overloads share one rule.
                return shouldOverrideUrlLoading(webView, request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                Log.i("MessageDetailActivity", "onReceivedError: [2]");

                showErrorPage(view);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i("MessageDetailActivity", "onReceivedError: [1] " + error.getErrorCode() + ", " + error.getDescription());

                // On the newer overload only failures of the main page replace it, so a failed
                // image or script keeps the page shown.
                if (request.isForMainFrame()) {
                    showErrorPage(view);
                }
            }

            // Blanks the page, hides the WebView and spinner and shows the empty view; if any step
            // throws, the activity is closed instead.
            public final void showErrorPage(WebView view) {
                try {
                    view.loadUrl("about:blank");
                    view.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();

                    finish();
                }
            }
        });
    }

    /**
     * The message body is passed straight to loadUrl; an exception closes the activity.
     */
    public final void loadContent() {
        try {
            String url = message.getBody();
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();

            finish();
        }
    }

    /**
     * Reloads when online; offline it only shows the empty view and leaves the WebView as it is.
     */
    public void refreshContent() {
        if (isOnline()) {
            emptyView.setVisibility(View.GONE);
            loadContent();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackOpen();

        bindViews();
        loadMessage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterConnectivityReceiver();
        destroyWebView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.reload();
        } else {
            super.finish();
        }
    }

    /**
     * Listens for system connectivity broadcasts; a failure while registering is printed and
     * leaves the page without automatic refresh.
     */
    public final void registerConnectivityReceiver() {
        try {
            connectivityReceiver = new ConnectivityReceiver();
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty view and sets its text to the detail error string.
     */
    public final void showError() {
        emptyView.setVisibility(View.VISIBLE);
        TextView textView = findViewById(MessageUtils.getViewId(this, "pibs_detail_tv_error"));
        textView.setText(getString(MessageUtils.getStringId(this, "pibs_detail_error_message")));
    }

    /**
     * Records the same notification-open and first-open events as the message list when
     * fromNotification is set and a tracker exists.
     */
    public final void trackOpen() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        EventTracker tracker = MessageCenter.getInstance(this).getTracker();
        if (fromNotification && tracker != null) {
            tracker.trackClicked("MSC_NOTI_OPENED");
            tracker.trackFirstOpen("MSC_FIRST_OPENED");
        }
    }

    /**
     * Safe to call when nothing was registered; the null check and the catch cover that case.
     */
    public final void unregisterConnectivityReceiver() {
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each connectivity broadcast triggers refreshContent only while online, so losing the network
     * leaves the current page untouched.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isOnline()) {
                refreshContent();
            }
        }
    }
}
