/*
 * A stateless helper reached through one eagerly created instance. invokeActivity starts a screen
 * by its class with an explicit intent and can finish the caller after it.
 */
package com.dravatix.pay.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ActivityUtils instance = new ActivityUtils();

    public static ActivityUtils getInstance() {
        return instance;
    }

    /**
     * Starts the given activity; with shouldFinish the caller closes.
     */
    public void invokeActivity(Activity activity, Class<?> activityClass, boolean shouldFinish) {
        activity.startActivity(new Intent(activity, activityClass));
        if (shouldFinish) {
            activity.finish();
        }
    }
}
