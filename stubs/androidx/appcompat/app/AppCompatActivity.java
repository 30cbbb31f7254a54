// Stand-in for AndroidX AppCompat's AppCompatActivity (served only as an AAR): the support action
// bar is the framework's, set from the toolbar through Activity.setActionBar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Extends Activity in this stub; AndroidX's AppCompatActivity extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
