/*
 * Scans QR codes from the live camera preview. onResume opens the camera and registers this class
 * for preview frames, and the surface callbacks supply the holder to draw on. startPreview runs
 * only once both exist, so it is called from onResume and from surfaceCreated, whichever comes
 * last. Each frame is decoded until one holds a code. The scanning flag then drops frames until
 * the result dialog's close button sets it again. onPause detaches and releases the camera.
 */
package com.dravatix.pay.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravatix.pay.R;
import com.dravatix.pay.utils.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Shows the camera preview and decodes each preview frame until a QR code is found; the result
 * dialog then pauses scanning until it is closed.
 */
public class QrReaderActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "QrReaderActivity";
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Shared by the preview callback and the dialog's close button; false means frames are
     * dropped.
     */
    private boolean scanning = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_qr_reader);
        initToolbar();
        enableBackButton();
        setToolbarTitle(getString(R.string.scan));

        // The preview surface is created in code and added to content_frame; registering this
        // activity on its holder is what later fills surfaceHolder.
        SurfaceView preview = new SurfaceView(this);
        ((FrameLayout) findViewById(R.id.content_frame)).addView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Camera.open returns null when the device has no back-facing camera and throws when
            // the camera is busy, so both cases leave camera null and skip the setup below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "Could not open the camera", e);
        }
        if (camera != null) {
            // Rotates only the on-screen preview by 90 degrees; the byte frames given to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            startPreview();
        }
    }

    @Override
    public void onPause() {
        // The camera is released here so that other apps can use it while this screen is away.
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no frame is delivered for
            // a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        // Either piece may still be missing; the other callback retries once it arrives.
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Could not start the preview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that a later onResume does not attach the preview to a dead surface; it waits
        // for surfaceCreated instead.
        surfaceHolder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Preview callbacks come on the thread that opened the camera, here the main thread, so
        // this flag and the dialog are touched from one thread.
        if (!scanning) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is NV21: its first width * height bytes are the luminance that ZXing reads.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        // QRCodeReader throws a ReaderException subtype when the frame holds no readable code, so
        // most frames end in the catch below.
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Cleared before the dialog is built, so the frames that follow are dropped at the top
            // of this method.
            scanning = false;
            showResult(text);
        } catch (ReaderException e) {
            // No QR code in this frame; the next one is tried.
        }
    }

    /**
     * The dialog is not cancelable, so only the close button dismisses it, and that button is what
     * turns scanning back on.
     */
    private void showResult(final String text) {
        View view = getLayoutInflater().inflate(R.layout.dialog_output, null);
        ((TextView) view.findViewById(R.id.contentBody)).setText(text);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.result)
                .setView(view)
                .setCancelable(false)
                .create();

        view.findViewById(R.id.actionCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the decoded text as plain text, labelled with the result string.
                clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.result), text));
                Utils.showToast(getApplicationContext(), getString(R.string.copied));
            }
        });
        view.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                scanning = true;
            }
        });
        dialog.show();
    }
}
