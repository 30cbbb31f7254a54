/*
 * Routes the WebView's page navigations. URLs with the app's own schemes become calls on
 * MainActivity: QR scanning, push sign-in, sign-out and config, and opening external links. Both
 * shouldOverrideUrlLoading overloads lead to one private method, so older and newer WebView
 * callbacks behave the same. Any other URL returns false and loads as normal. Connection failures
 * swap the page for a blank one with an error, and a static helper checks runtime permissions.
 */
package com.dravatix.pay.ModifiedWebView;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.dravatix.pay.activity.MainActivity;

public class ModifiedWebViewClient extends WebViewClient {

    /**
     * Receives every scheme callback and is the Context for intents and Toasts; if it is null, the
     * first matching URL throws.
     */
    private MainActivity mainActivity;

    public ModifiedWebViewClient(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return overrideUrlLoading(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Turns the request's Uri into a string so both overloads share the same prefix matching.
        return overrideUrlLoading(request.getUrl().toString());
    }

    // Handles the app's custom URL schemes; returns true when the URL was consumed here.
    private boolean overrideUrlLoading(String url) {
        boolean isDefault = true;
        boolean openExtLink = false;
        String extLinkURI = "";

        if (url.startsWith("scanqr:")) {
            mainActivity.scanQRCode();
            isDefault = false;
        } else if (url.startsWith("push:init:")) {
            // replaceFirst takes a regex, but this prefix has only letters and colons, so it drops
            // just the leading prefix: "push:init:abc" gives "abc".
            String subURL = url.replaceFirst("push:init:", "");
            mainActivity.registerPushUser(subURL, false);
            isDefault = false;
        } else if (url.startsWith("push:logout")) {
            mainActivity.logoutPushUser();
            isDefault = false;
        } else if (url.startsWith("push:setConfig:")) {
            String pushConfig = url.replaceFirst("push:setConfig:", "");
            mainActivity.pushSetConfig(pushConfig);
            isDefault = false;
        } else if (url.startsWith("push:getConfig:")) {
            String returnFunction = url.replaceFirst("push:getConfig:", "");
            mainActivity.pushGetConfig(returnFunction);
            isDefault = false;
        } else if (url.startsWith("extlink:")) {
            isDefault = false;
            openExtLink = true;
            // Strips only the scheme prefix, so "extlink:xyz" becomes "xyz", which is then parsed
            // as the Uri to view.
            extLinkURI = url.replaceFirst("extlink:", "");
        }

        // The more specific ActivityNotFoundException is caught first; any other failure to start
        // the intent gets a general Toast, and neither is passed back to the WebView.
        if (openExtLink) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(extLinkURI));
                mainActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(
                        mainActivity,
                        "No matching app found!",
                        Toast.LENGTH_LONG
                ).show();
            } catch (Exception e) {
                Toast.makeText(
                        mainActivity,
                        "Unable to open link!",
                        Toast.LENGTH_LONG
                ).show();
            }
        }

        // True for every matched prefix, even if the link failed to open, so the WebView never
        // tries to load a custom scheme itself.
        return !isDefault;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        int errorCode = error.getErrorCode();
        // Only connection failures are handled; other error codes leave the page as it is.
        if (errorCode == ERROR_CONNECT) {
            mainActivity.showBlankPage();
            mainActivity.showConnectionError(error.getErrorCode());
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    /**
     * Returns false at the first permission not granted. It returns true when the context or array
     * is null or the array is empty.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
