// Stand-in for the Intercom messaging SDK (served only as an AAR, and a remote service): no network.
// It keeps what it is given and logs each call, so a run can see it.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final String TAG = "Intercom";
    private static Intercom client;

    public enum Visibility { GONE, VISIBLE }

    private Visibility inAppMessageVisibility = Visibility.VISIBLE;
    private String registeredUserId;
    private boolean loggedOut;

    /**
     * The application and apiKey are ignored in this stub; the real SDK uses both to set itself
     * up.
     */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        Log.i(TAG, "initialize " + appId);
        client = new Intercom();
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom.initialize was not called");
        }
        return client;
    }

    public void setInAppMessageVisibility(Visibility visibility) {
        Log.i(TAG, "setInAppMessageVisibility " + visibility);
        inAppMessageVisibility = visibility;
    }

    public void registerIdentifiedUser(Registration registration) {
        Log.i(TAG, "registerIdentifiedUser " + registration.getUserId());
        registeredUserId = registration.getUserId();
        loggedOut = false;
    }

    public void logout() {
        Log.i(TAG, "logout");
        registeredUserId = null;
        loggedOut = true;
    }

    public Visibility getInAppMessageVisibility() {
        return inAppMessageVisibility;
    }

    public String getRegisteredUserId() {
        return registeredUserId;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }
}
