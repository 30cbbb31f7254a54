/*
 * Connects a page's file input to an Android chooser. The chrome client set in init keeps the
 * page's callback and starts the chooser intent from the given activity. onActivityResult then
 * answers that callback once and clears it. filePathCallback is the one piece of state the two
 * paths share.
 */
package com.dravatix.pay.ModifiedWebView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dravatix.pay.activity.MainActivity;

/**
 * The web view of the main screen. A page's file input starts a chooser through the activity, and
 * the activity hands the result back through onActivityResult.
 */
public class ModifiedXWalkView extends WebView {
    /**
     * Marks the chooser's result; any other request code is ignored, so the activity can pass
     * every result here.
     */
    private static final int FILE_CHOOSER_REQUEST = 1001;
    /**
     * The page's pending callback, or null when no chooser is open; each one gets exactly one
     * answer.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public ModifiedXWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(final MainActivity activity) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                             FileChooserParams fileChooserParams) {
                // An earlier chooser still open gets null, read by the page as a cancel, so its
                // callback is never left waiting.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                activity.startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST);
                // True tells the web view that the app has taken the request and will answer the
                // callback itself.
                return true;
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) {
            return;
        }
        Uri[] result = null;
        // A cancel, a missing intent or an intent without a data URI all give null; otherwise only
        // the single URI from getData is passed on.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            result = new Uri[]{data.getData()};
        }
        filePathCallback.onReceiveValue(result);
        // Cleared so that a repeated or late result with the same code stops at the guard above.
        filePathCallback = null;
    }
}
