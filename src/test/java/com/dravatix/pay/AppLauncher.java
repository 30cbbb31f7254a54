/*
 * Starts MainActivity under Robolectric with either the launcher intent or a VIEW intent for a
 * deep link taken from a system property. setup drives it through the whole start-up lifecycle.
 * The output shows the URL the web view loaded, the user agent, and an indented tree of the
 * visible views.
 */
package com.dravatix.pay;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dravatix.pay.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start here: launches MainActivity under Robolectric as the launcher intent does, or
 * with the deep link given as -Dlink=..., and prints the URL loaded and the views shown.
 * Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        // Routes android.util.Log output to the console, so the app's own log lines appear beside
        // the printed results.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        String link = System.getProperty("link");
        // Without a link, the launcher intent is the one the home screen would send; with one, a
        // VIEW intent carries the parsed URI as a tapped link would.
        Intent intent = link == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup runs create, start, post-create, resume and visible, so the first page load has
        // already happened by the next line.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.modifiedxwalkview);
        System.out.println("Loaded URL: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("User agent: " + webView.getSettings().getUserAgentString());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // IDs whose top byte is 0x7f come from the app's own resources, so only those are looked
        // up by name. For example, 0x7f0a0012 >>> 24 gives 0x7f. NO_ID (-1) and framework IDs
        // print no name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        CharSequence description = view.getContentDescription();
        System.out.println(indent + view.getClass().getSimpleName() + id
                + (description == null ? "" : " \"" + description + "\""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
