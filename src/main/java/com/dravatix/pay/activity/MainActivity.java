/*
 * Hosts the web app in one web view and connects it to native features. onCreate builds the layout
 * and QR buttons, sets up cookies, JavaScript, DOM storage and an extended user agent, and loads
 * the base URL. It then starts the Intercom client with in-app messages hidden and handles any
 * deep link in the launch intent. Public methods such as registerPushUser, pushGetConfig,
 * pushSetConfig, loadProductUrl and showConnectionError are hooks for other code. The push methods
 * read and write the notification flag in Settings and answer the page by evaluating JavaScript.
 * The static activityInstance exposes the live activity.
 */
package com.dravatix.pay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dravatix.pay.ModifiedWebView.ModifiedWebViewClient;
import com.dravatix.pay.ModifiedWebView.ModifiedXWalkView;
import com.dravatix.pay.R;
import com.dravatix.pay.Settings.Settings;
import com.dravatix.pay.utils.ActivityUtils;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import java.net.URLDecoder;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Deep-link loads, product pages and the connection-error retry are all built from this
     * origin.
     */
    public static final String DRAVATIX_BASE_URL = "https://app.orbita.example";
    /**
     * Holds the most recently created MainActivity. It is set in onCreate, cleared in onDestroy and
     * used as the owner of the connection error dialog.
     */
    public static MainActivity activityInstance;
    private Activity mActivity;
    private Context mContext;

    private ImageButton scanQrCode;
    private ImageButton generateQrCode;
    private ModifiedXWalkView xwalkView;
    private Settings settings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initListeners();
        xwalkView = findViewById(R.id.modifiedxwalkview);
        // The view is initialised with this activity before any setting, client or URL is applied
        // to it.
        xwalkView.init(this);
        // The cookie sync manager is created and started next to CookieManager, and third-party
        // cookies are accepted only for this web view.
        CookieSyncManager.createInstance(this);

        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(xwalkView, true);

        WebSettings webSettings = xwalkView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);

        webSettings.setDomStorageEnabled(true);


        String wvDefaultUserAgent = xwalkView.getSettings().getUserAgentString();
        // A fixed app marker and version are appended to the device's default user agent after a
        // space, so the server sees the normal browser string plus the app token.
        String wvUserAgentUpdate = wvDefaultUserAgent + " Orbita.Android/1.0.2";
        xwalkView.getSettings().setUserAgentString(wvUserAgentUpdate);

        xwalkView.setWebViewClient(new ModifiedWebViewClient(this));
        // Media may start without a user tap, while HTTP subresources on HTTPS pages are always
        // blocked.
        xwalkView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        xwalkView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        xwalkView.loadUrl(DRAVATIX_BASE_URL, null);
        Intercom.initialize(this.getApplication(), "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");

        // The messenger UI is hidden; the client is still used below for registering and logging
        // out users.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE);

        // Settings exists only from here on, after the first load has started; every push method
        // dereferences it.
        settings = new Settings(this.getApplicationContext());
        setInstance();
        // The launch intent is handled last, so a deep link replaces the base URL load started
        // above.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * For a VIEW intent, the host part of the URI is taken as the code. For example, a link whose
     * host is ABC123 loads the base URL with ?_app_link=ABC123, and appendQueryParameter encodes
     * the value. A non-VIEW intent, missing data or an empty host leaves the current page as it
     * is.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String cupon = data.getHost();
            if (cupon != null && !cupon.equals("")) {
                Uri uri = Uri.parse(DRAVATIX_BASE_URL).buildUpon()
                        .appendQueryParameter("_app_link", cupon)
                        .build();

                xwalkView.loadUrl(uri.toString(), null);
            }
        }
    }

    private void setInstance() {
        activityInstance = this;
    }

    private void initVar() {
        mActivity = this;
        mContext = getApplicationContext();
    }

    private void initView() {
        setContentView(R.layout.activity_main);

        scanQrCode = findViewById(R.id.scanQrCode);
        generateQrCode = findViewById(R.id.generateQrCode);
    }

    private void initListeners() {
        scanQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().invokeActivity(mActivity, QrReaderActivity.class, false);
            }
        });

        generateQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().invokeActivity(mActivity, QRGeneratorActivity.class, false);
            }
        });
    }

    private void sendNavigationParameters(String param) {
        String javascriptCmd = "navigateExternalParameters('" + param + "');";
        xwalkView.evaluateJavascript(javascriptCmd, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (xwalkView != null) {
            xwalkView.destroy();
        }
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back moves through the web history first. Only when there is no earlier page does it ask
        // whether to close, and only the positive button runs the real back handler; the negative
        // button just dismisses the dialog.
        if (xwalkView.canGoBack()) {
            xwalkView.goBack();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("Möchten Sie Orbita schließen?")
                    .setPositiveButton("Ja", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            switch (whichButton) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    superOnBackPressed();
                                    break;
                            }
                        }
                    })
                    .setNegativeButton("Nein", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            switch (whichButton) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    }).show();
        }
    }

    /**
     * Lets listeners and other classes run the default back behaviour without the confirmation
     * dialog in onBackPressed.
     */
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * The same dialog is shown for every error code. Retry reloads the base URL rather than the
     * page that failed; the exit button runs the default back action.
     */
    public void showConnectionError(int errorCode) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        xwalkView.loadUrl(DRAVATIX_BASE_URL, null);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        superOnBackPressed();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activityInstance);
        builder.setMessage("Keine Internetverbindung: Bitte prüfe Deine Internetverbindung und versuche es erneut.").setPositiveButton("Erneut versuchen", dialogClickListener)
                .setNegativeButton("Beenden", dialogClickListener).show();
    }

    public void showBlankPage() {
        xwalkView.loadUrl("about:blank");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed on to the web view.
        xwalkView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When CAMERA is denied, it requests the permission with code 123 and returns.
     * onRequestPermissionsResult calls this method again on a grant, and that second pass opens
     * the reader.
     */
    public void scanQRCode() {
        boolean cameraPermissionDenied = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED);
        if (cameraPermissionDenied) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA},
                    123);
        } else {
            ActivityUtils.getInstance().invokeActivity(mActivity, QrReaderActivity.class, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                // The permission is read again from the system instead of from grantResults. On a
                // grant, scanQRCode takes its else branch; otherwise a toast explains that the
                // camera is needed.
                boolean cameraPermissionGranted = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
                if (cameraPermissionGranted) {
                    scanQRCode();
                } else {
                    Toast.makeText(this, "Kamera wird benötigt, um QR-Codes zu scannen.", Toast.LENGTH_SHORT).show();
                }
        }

    }

    /**
     * Expects URL-encoded JSON that has email, lang and userId. A missing key, bad JSON or a bad
     * encoding throws, and the error is logged and otherwise ignored. A stored flag of 0 or less
     * stops here, while a missing flag is first set to 1, so users start opted in. Only userId is
     * sent with the registration.
     */
    public void registerPushUser(String data, boolean permission) {
        try {
            // For example, %7B%22userId%22%3A%2242%22%7D decodes to {"userId":"42"}, which still
            // fails below because email and lang are also read; URLDecoder also turns '+' into a
            // space.
            JSONObject json = new JSONObject(URLDecoder.decode(data, "UTF-8"));
            String userEmail = json.getString("email");
            String lang = json.getString("lang");
            String userId = json.getString("userId");

            if (settings.isNotificationStatusAvailable()) {
                if (settings.getNotificationsStatus() <= 0) {
                    return;
                }
            } else {
                settings.setNotificationsStatus(1);
            }

            if (settings.getNotificationsStatus() > 0) //user allow push
            {
                NotificationManagerCompat nm = NotificationManagerCompat.from(getApplicationContext());
                boolean pushEnabled = nm.areNotificationsEnabled();

                Registration registration = Registration.create().withUserId(userId);
                Intercom.client().registerIdentifiedUser(registration);
            }
        } catch (Throwable tx) {
            Log.e("Error", "Could not parse malformed JSON: \"" + data + "\"");
        }
    }

    public void logoutPushUser() {
        Intercom.client().logout();
    }

    public void pushGetConfig(String data) {
        // The page is told true only when the stored flag is above 0 and the system allows
        // notifications for the app. For example, a flag of 1 with system notifications off
        // reports false.
        boolean systemUserAllowed = settings.getNotificationsStatus() > 0;
        NotificationManagerCompat nm = NotificationManagerCompat.from(getApplicationContext());
        boolean pushEnabled = nm.areNotificationsEnabled();
        boolean interComAllowed = pushEnabled ? systemUserAllowed : false;

        javascriptSetPushConfig(interComAllowed);
    }

    /**
     * Builds either pushSetConfig(true); or pushSetConfig(false); and runs it in the page without
     * waiting for a result.
     */
    private void javascriptSetPushConfig(boolean permission) {
        String pCode = "false";
        if (permission) {
            pCode = "true";
        }

        String javascriptCmd = "pushSetConfig(" + pCode + ");";
        xwalkView.evaluateJavascript(javascriptCmd, null);
    }

    /**
     * Expects URL-encoded JSON with email, status, lang and userId, and any parse failure is
     * logged and ignored. Dialog texts default to German and switch to English only when lang
     * equals "en", ignoring case.
     */
    public void pushSetConfig(String data) {
        try {
            JSONObject json = new JSONObject(URLDecoder.decode(data, "UTF-8"));
            String userEmail = json.getString("email");
            boolean status = json.getBoolean("status");
            String lang = json.getString("lang");
            String userId = json.getString("userId");

            String pPositiv = "JA";
            String pNegativ = "Abbrechen";
            String pTitle = "Benachrichtigungen";
            String pMessage = "Um Benachrichtigungen zu erlabuen, musst Du die Einstellungen für die App anpassen. Möchtest Du jetzt in die App-Einstellungen wechseln?";

            if (lang.equalsIgnoreCase("en")) {
                pPositiv = "YES";
                pNegativ = "Cancel";
                pTitle = "Notifications";
                pMessage = "To allow notifications, you need to adjust the settings for the app. Do you want to switch to the app settings now?";
            }

            // Opting out logs the user out and stores 0 before anything else, so the settings
            // dialog and registration never happen on this path.
            if (status == false) {
                Intercom.client().logout();
                settings.setNotificationsStatus(0);
                return;
            }

            //set  permission on and Register User
            settings.setNotificationsStatus(1);
            // The dialog appears only when system notifications are off and the email is
            // non-empty. The stored flag stays 1 unless the user cancels.
            NotificationManagerCompat nm = NotificationManagerCompat.from(getApplicationContext());
            boolean validPermission = nm.areNotificationsEnabled();

            if (validPermission == false && userEmail.length() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(pTitle);
                builder.setMessage(pMessage);

                builder.setPositiveButton(pPositiv, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // Both the older app_package/app_uid extras and the platform
                        // EXTRA_APP_PACKAGE are set, which lets the notification settings screen
                        // find this app across Android versions.
                        intent.putExtra("app_package", MainActivity.this.getPackageName());
                        intent.putExtra("app_uid", MainActivity.this.getApplicationInfo().uid);
                        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, MainActivity.this.getPackageName());
                        startActivity(intent);
                    }
                });

                builder.setNegativeButton(pNegativ, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling resets the flag to 0 and at once reports the config back to
                        // the page, which will now be false.
                        settings.setNotificationsStatus(0);
                        pushGetConfig("");
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

            // Registration runs right after the dialog is shown, without waiting for an answer, so
            // the user is registered even if they cancel.
            Registration registration = Registration.create().withUserId(userId);
            Intercom.client().registerIdentifiedUser(registration);
        } catch (Throwable tx) {
            Log.e("Error", "Could not parse malformed JSON: \"" + data + "\"");
        }
    }

    public void loadProductUrl(String product) {
        // For example, product "abc" loads <base>/product/abc#openPMenu. The value is inserted as
        // it is, with no URL encoding.
        String url = MainActivity.DRAVATIX_BASE_URL + "/product/" + product + "#openPMenu";
        xwalkView.loadUrl(url, null);
    }
}
