/*
 * Lets the user type text, draw it as a QR bitmap and then save or share that image. The button
 * panel and image are made visible only once a code has been generated. Saving and sharing both
 * need storage write permission, checked with request code 112. shareCommand records which button
 * asked, so the permission callback can resume the right action.
 */
package com.dravatix.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravatix.pay.R;
import com.dravatix.pay.core.QRCodeUtils;
import com.dravatix.pay.data.constant.AppConstants;
import com.dravatix.pay.utils.PermissionUtils;
import com.dravatix.pay.utils.Utils;

public class QRGeneratorActivity extends BaseActivity {
    private Context mContext;
    private Activity mActivity;
    private LinearLayout bottomButtonPanel;

    private ImageView imageView;
    private EditText inputText;

    private Button generateButton;
    private Button saveButton;
    private Button shareButton;
    /**
     * True when the last save/share tap was share; it is read only after a permission result with
     * code 112 comes back.
     */
    private boolean shareCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initFunctionality();
        initListeners();
    }

    private void initVar() {
        mActivity = this;
        mContext = getApplicationContext();
    }

    private void initView() {
        setContentView(R.layout.activity_qr_generator);
        initToolbar();
        enableBackButton();
        setToolbarTitle(getString(R.string.generate));

        imageView = findViewById(R.id.qrCode);
        inputText = findViewById(R.id.inputText);
        generateButton = findViewById(R.id.generateButton);
        saveButton = findViewById(R.id.saveButton);
        shareButton = findViewById(R.id.shareButton);
        bottomButtonPanel = findViewById(R.id.bottomButtonPanel);
    }

    private void initFunctionality() {
        // The keyboard opens on launch so the user can type at once.
        showKeyboard(inputText);

    }

    private void initListeners() {
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateCode(inputText.getText().toString());
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCommand = false;
                // If the check fails, nothing more happens here; the save resumes only in
                // onRequestPermissionsResult if a grant for code 112 arrives.
                if (PermissionUtils.isPermissionGranted(mActivity,
                        PermissionUtils.SD_WRITE_PERMISSIONS,
                        112)) {
                    saveImage(true);
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCommand = true;
                if (PermissionUtils.isPermissionGranted(mActivity,
                        PermissionUtils.SD_WRITE_PERMISSIONS,
                        112)) {
                    saveAndShareImage();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            // A denied result does nothing and shows no message.
            if (PermissionUtils.isPermissionResultGranted(grantResults)) {
                if (shareCommand) {
                    saveAndShareImage();
                } else {
                    saveImage(true);
                }

            }
        }
    }

    /**
     * Null or empty input shows a toast instead. Encoding errors are caught and only printed,
     * which leaves the previous image and panel as they were.
     */
    private void generateCode(String data) {
        try {
            if (data != null && !data.isEmpty()) {
                QRCodeUtils qrCodeUtils = new QRCodeUtils();
                Bitmap bitmap = qrCodeUtils.encodeAsBitmap(data);
                imageView.setImageBitmap(bitmap);
                hideKeyboard(inputText);

                imageView.setVisibility(View.VISIBLE);
                bottomButtonPanel.setVisibility(View.VISIBLE);
            } else {
                Utils.showToast(mContext, getString(R.string.inputPlease));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The toast shows before the file is written, so it appears even if saving fails. The image
     * view must hold a BitmapDrawable, meaning a code was generated, or the cast fails. The
     * current input text is passed with the bitmap, and it may differ from the text that was
     * encoded if the user edited it afterwards.
     */
    private String saveImage(boolean displayMessage) {
        if (displayMessage) {
            Utils.showToast(mContext, "Saved to '" + AppConstants.PARENT_DIRECTORY + "' directory");
        }
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        return Utils.saveImageFile(drawable.getBitmap(), inputText.getText().toString());
    }

    /**
     * Saves without a toast and hands the returned path to the share helper, passing the third
     * argument as null.
     */
    private void saveAndShareImage() {
        String path = saveImage(false);
        Utils.shareImage(mActivity, path, null);
    }
}
