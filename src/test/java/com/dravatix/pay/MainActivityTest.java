/*
 * Drives MainActivity through Robolectric and checks what its web view loads and which dialogs it
 * shows. The tests cover launch settings, deep links, connection errors, back navigation, the file
 * chooser round trip and product links. Every test starts through launch, which stores the
 * activity and its web view for the assertions.
 */
package com.dravatix.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravatix.pay.activity.MainActivity;

import io.intercom.android.sdk.Intercom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String BASE = MainActivity.DRAVATIX_BASE_URL;

    private MainActivity activity;
    private WebView webView;

    /**
     * Returns the controller so a test can later deliver new intents to the same running activity.
     */
    private ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.modifiedxwalkview);
        return controller;
    }

    private ShadowWebView web() {
        return shadowOf(webView);
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void launcherOpensTheWebAppAndInitialisesIntercom() {
        Context context = RuntimeEnvironment.getApplication();
        launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.scanQrCode).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.generateQrCode).getVisibility());
        assertEquals(BASE, web().getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getUserAgentString().endsWith(" Orbita.Android/1.0.2"));
        assertEquals(Intercom.Visibility.GONE, Intercom.client().getInAppMessageVisibility());
    }

    @Test
    public void deepLinkHostBecomesTheAppLink() {
        // Only the link's host becomes the _app_link query value, so "ABC12" is appended to the
        // base URL.
        ActivityController<MainActivity> controller = launch(link("orbita://ABC12"));
        assertEquals(BASE + "?_app_link=ABC12", web().getLastLoadedUrl());

        // newIntent reaches onNewIntent on the running activity; the path and query are dropped
        // and only the host "XYZ9" is used.
        controller.newIntent(link("orbita://XYZ9/ignored?x=1"));
        assertEquals(BASE + "?_app_link=XYZ9", web().getLastLoadedUrl());

        // A link with the scheme only has no host, so nothing new is loaded and the previous URL
        // stays.
        controller.newIntent(link("orbita:"));
        assertEquals(BASE + "?_app_link=XYZ9", web().getLastLoadedUrl());
    }

    /**
     * Builds a connect error by hand and feeds it to the client with a null request, as the web
     * view would report a failed connection.
     */
    private void receiveConnectError() {
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "connect";
            }
        };
        web().getWebViewClient().onReceivedError(webView, null, error);
    }

    private static void click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work that the click posted, such as a reload or finish,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectionErrorShowsBlankPageAndRetryDialog() {
        // No intent, so no deep link applies and the base URL is loaded.
        launch(null);
        receiveConnectError();
        assertEquals("about:blank", web().getLastLoadedUrl());
        // The positive button retries by loading the base URL again; the negative one finishes the
        // activity.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(BASE, web().getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        receiveConnectError();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesThroughHistoryThenAsksToClose() {
        launch(null);
        // With history, back only calls goBack. Without it, back asks first: the negative button
        // keeps the activity open, the positive one finishes it.
        web().setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web().getGoBackInvocations());

        web().setCanGoBack(false);
        activity.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // The count is still 1, so the confirm dialog path never called goBack.
        assertEquals(1, web().getGoBackInvocations());
    }

    @Test
    public void fileChosenForThePageComesBackThroughTheActivity() {
        launch(null);
        // A one-slot array lets the lambda below store the value that the page would receive.
        final Uri[][] received = new Uri[1][];
        final Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return chooser; }
        };
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        // Calls the chrome client that ModifiedXWalkView installed, the way a page's file input
        // would.
        assertTrue(web().getWebChromeClient().onShowFileChooser(webView, callback, params));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(chooser, started.intent);
        Uri file = Uri.parse("content://files/1");
        // receiveResult goes through the activity's onActivityResult, so the URI reaching the
        // callback shows that the activity forwards results to the view.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, received[0]);
    }

    @Test
    public void productPageOpensItsMenu() {
        launch(null);
        // The product id goes into a path under the base URL, followed by a fixed fragment.
        activity.loadProductUrl("42");
        assertEquals(BASE + "/product/42#openPMenu", web().getLastLoadedUrl());
    }
}
