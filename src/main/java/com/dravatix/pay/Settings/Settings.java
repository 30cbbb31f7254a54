/*
 * Keeps the user's notification choice as an int in a private preferences file. One editor is
 * created at construction and reused, and each set commits synchronously. Reads return 0 when
 * nothing has been stored yet.
 */
package com.dravatix.pay.Settings;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {

    private SharedPreferences.Editor editor = null;
    private String USER_NOTIFICATIONS = "AllowUserNotifications";

    private SharedPreferences preferences = null;

    public Settings(Context context){
        preferences = context.getSharedPreferences("DravatixPaySettings", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setNotificationsStatus(int value)
    {
        editor.putInt(USER_NOTIFICATIONS, value);
        editor.commit();
    }
    public int getNotificationsStatus()
    {
        // The 0 default makes "never set" look the same as "off"; isNotificationStatusAvailable is
        // the only way to tell them apart.
        return preferences.getInt(USER_NOTIFICATIONS,0);
    }
    public boolean isNotificationStatusAvailable()
    {
        return preferences.contains(USER_NOTIFICATIONS);
    }
}
