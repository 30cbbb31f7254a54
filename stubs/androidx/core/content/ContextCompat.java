// Stand-in for AndroidX Core's ContextCompat (served only as an AAR): the framework's call.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
