/*
 * Checks how MainActivity's web view client handles the custom URLs that pages open to signal the
 * app. Each test opens a URL through shouldOverrideUrlLoading and checks the return value and its
 * effects. Those are Intercom registration or logout, the notification flag read back through
 * Settings, dialogs, started intents, and JavaScript evaluated back in the page. The push: URLs
 * carry URL-encoded JSON.
 */
package com.dravatix.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravatix.pay.Settings.Settings;
import com.dravatix.pay.activity.MainActivity;

import io.intercom.android.sdk.Intercom;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageLinksTest {
    private MainActivity activity;
    private WebView webView;
    private WebViewClient client;
    private Settings settings;

    @Before
    public void launch() {
        // A fresh activity per test; the separate Settings object reads the same stored flag that
        // the activity writes.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.modifiedxwalkview);
        client = shadowOf(webView).getWebViewClient();
        settings = new Settings(activity);
    }

    /** The page opens a link: the web view hands it to its client. */
    private boolean open(String url) {
        return client.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Encodes the JSON as a page would put it in a URL. For example, {"a":1} becomes
     * %7B%22a%22%3A1%7D, which is why quotes appear as %22 below.
     */
    private static String json(String json) throws Exception {
        return URLEncoder.encode(json, "UTF-8");
    }

    /**
     * Sets the system-wide notification switch that the app sees through NotificationManager.
     */
    private static void setNotificationsEnabled(boolean enabled) {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(nm).setNotificationsEnabled(enabled);
    }

    @Test
    public void pushInitRegistersUnlessOptedOut() throws Exception {
        // A first init registers the user and stores status 1.
        assertTrue(open("push:init:" + json("{\"email\":\"a@b.de\",\"lang\":\"de\",\"userId\":\"u1\"}")));
        assertEquals("u1", Intercom.client().getRegisteredUserId());
        assertEquals(1, settings.getNotificationsStatus());

        // Once the stored flag is 0, a later init registers nothing, so the registered id stays
        // "u1".
        settings.setNotificationsStatus(0);
        open("push:init:" + json("{\"email\":\"a@b.de\",\"lang\":\"de\",\"userId\":\"u2\"}"));
        assertEquals("u1", Intercom.client().getRegisteredUserId());
    }

    @Test
    public void malformedPushInitIsOnlyLogged() throws Exception {
        // The JSON is cut off, yet the URL is still consumed: nothing is stored and no user is
        // registered.
        assertTrue(open("push:init:" + json("{\"email\":\"a@b.de\",")));
        assertFalse(settings.isNotificationStatusAvailable());
        assertNull(Intercom.client().getRegisteredUserId());
    }

    @Test
    public void setConfigOptsOutAndIn() throws Exception {
        // With status true and system notifications on, the flag becomes 1 and the user is
        // registered without any dialog, even with an empty email.
        assertTrue(open("push:setConfig:" + json("{\"email\":\"\",\"status\":true,\"lang\":\"de\",\"userId\":\"u1\"}")));
        assertEquals(1, settings.getNotificationsStatus());
        assertEquals("u1", Intercom.client().getRegisteredUserId());
        assertNull(ShadowAlertDialog.getLatestDialog());

        // Status false stores 0 and logs the user out.
        open("push:setConfig:" + json("{\"email\":\"a@b.de\",\"status\":false,\"lang\":\"de\",\"userId\":\"u1\"}"));
        assertEquals(0, settings.getNotificationsStatus());
        assertTrue(Intercom.client().isLoggedOut());
    }

    @Test
    public void setConfigWithNotificationsOffAsksToOpenSettings() throws Exception {
        // With system notifications off, enabling them asks first, and the dialog's title follows
        // the JSON's lang.
        setNotificationsEnabled(false);
        String config = "push:setConfig:" + json("{\"email\":\"a@b.de\",\"status\":true,\"lang\":\"en\",\"userId\":\"u1\"}");
        open(config);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Notifications", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The positive button opens this app's notification settings page.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals("com.dravatix.pay", started.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));

        // Swapping the encoded lang value gives the German dialog.
        open(config.replace("%22en%22", "%22de%22"));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Benachrichtigungen", shadowOf(dialog).getTitle().toString());
        // Declining stores 0 and tells the page through pushSetConfig(false).
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, settings.getNotificationsStatus());
        assertEquals("pushSetConfig(false);", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void getConfigReportsTheStoredFlagAndSystemSetting() {
        // The text after getConfig: names the page function to call. It gets true only when the
        // stored flag is 1 and system notifications are on; either one off gives false.
        settings.setNotificationsStatus(1);
        assertTrue(open("push:getConfig:pushSetConfig"));
        assertEquals("pushSetConfig(true);", shadowOf(webView).getLastEvaluatedJavascript());

        setNotificationsEnabled(false);
        open("push:getConfig:pushSetConfig");
        assertEquals("pushSetConfig(false);", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void logoutLogsOut() {
        assertTrue(open("push:logout"));
        assertTrue(Intercom.client().isLoggedOut());
    }

    @Test
    public void extlinkOpensTheUriOrSaysNoApp() {
        // After extlink:, the rest is the URI for a VIEW intent.
        assertTrue(open("extlink:https://example.org/terms"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/terms"), started.getData());

        // checkActivities makes startActivity throw when nothing handles the intent, which the app
        // turns into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open("extlink:nothing://here");
        assertEquals("No matching app found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherLinksAreLeftToTheWebView() {
        // False hands ordinary URLs back to the web view to load itself.
        assertFalse(open("https://app.orbita.example/shop"));
    }
}
