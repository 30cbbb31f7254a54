/*
 * Gives subclass activities shared toolbar and soft-keyboard helpers. The content view must be set
 * before initToolbar or getToolbar is called, because both look up R.id.toolbar in it and install
 * it as the action bar. Title and back-button calls then act on that action bar. The home/up item
 * finishes the activity, and the keyboard show and hide requests run 100 ms later on the given
 * view's message queue.
 */
package com.dravatix.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravatix.pay.R;

public class BaseActivity extends AppCompatActivity {

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
    }


    /**
     * Does the same lookup as initToolbar on first use, so it works even if initToolbar was never
     * called. getToolBar below returns the field as it is, which is null until one of these two
     * has run.
     */
    public Toolbar getToolbar(){
        if(mToolbar == null){
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
        }
        return mToolbar;
    }


    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public Toolbar getToolBar() {
        return mToolbar;
    }

    /**
     * Needs an action bar to exist already, so call it after initToolbar or getToolbar;
     * getSupportActionBar is not null-checked here, unlike in setToolbarTitle.
     */
    public void enableBackButton(){
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The super call below still runs after finish, so the item also reaches the default
            // handling.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    public void showKeyboard(final View view) {
        // Posting with a 100 ms delay runs the request on the UI thread after the view's pending
        // work, rather than at once.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        }, 100);
    }

    public void hideKeyboard(final View view){
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }
}
