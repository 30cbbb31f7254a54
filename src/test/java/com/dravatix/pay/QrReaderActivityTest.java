/*
 * Robolectric tests of the ways into the QR reader and of what the reader does with a camera
 * frame. The scanQrCode button and a scanqr: link in the WebView must both start QrReaderActivity,
 * and the link does so only after the camera permission is granted. The last test builds NV21
 * frames from ZXing matrices and feeds them to the shadow camera's preview callback. It then
 * follows the result dialog through copy and close, and checks that the camera is released on
 * pause.
 */
package com.dravatix.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravatix.pay.activity.MainActivity;
import com.dravatix.pay.activity.QrReaderActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QrReaderActivityTest {
    /**
     * Width and height in pixels of every test frame: the camera preview size, the QR matrix and
     * the NV21 buffer all use it, so changing it keeps the three in step.
     */
    private static final int SIZE = 320;

    /**
     * Takes the next intent off the activity's started-activity queue, so a second call checks a
     * newer start rather than the same one again.
     */
    private static void assertReaderOpened(MainActivity main) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QrReaderActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void scanButtonOpensTheReader() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.scanQrCode).performClick();
        assertReaderOpened(main);
    }

    @Test
    public void scanLinkAsksForTheCameraFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = main.findViewById(R.id.modifiedxwalkview);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "scanqr:"));
        // Robolectric grants no permission by default, so the camera is asked for first; the same
        // code 123 is passed back in both results below.
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main).getNextStartedActivity(); // the system's permission prompt
        String[] camera = {Manifest.permission.CAMERA};

        // On denial a toast gives the reason and no reader starts; the null below means nothing
        // was started after the permission prompt that was taken off the queue above.
        main.onRequestPermissionsResult(123, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Kamera wird benötigt, um QR-Codes zu scannen.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The grant is recorded in the shadow application as well, so any camera permission check
        // made while the result is handled agrees with the result passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(123, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertReaderOpened(main);
    }

    /** An NV21 preview frame: the luminance of the matrix, then neutral colour. */
    private static byte[] frame(BitMatrix matrix) {
        // SIZE*SIZE luminance bytes followed by half as many colour bytes: for 320 that is 102400
        // plus 51200, 153600 in all.
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Row-major, so pixel (x, y) sits at y*SIZE + x; (5, 2) is byte 645. A set module
                // becomes black 0 and a clear one white 255, and only this plane is overwritten.
                frame[y * SIZE + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void previewFrameWithACodeShowsItsText() throws Exception {
        ActivityController<QrReaderActivity> controller = Robolectric.buildActivity(QrReaderActivity.class).setup();
        QrReaderActivity activity = controller.get();
        // Reads the private field named camera by reflection, so renaming that field breaks this
        // test; setup() must already have opened the camera.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);

        shadowOf(camera).invokePreviewCallback(frame(new BitMatrix(SIZE)));
        assertNull(ShadowAlertDialog.getLatestDialog());

        String text = "Orbita 42";
        // QRCodeWriter scales the code, quiet zone included, to fill the 320 by 320 matrix, so it
        // lines up pixel for pixel with the frame.
        shadowOf(camera).invokePreviewCallback(frame(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text, ((TextView) dialog.findViewById(R.id.contentBody)).getText().toString());

        dialog.findViewById(R.id.actionCopy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());

        // Only pause is run, so the activity must let go of the camera by onPause.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }
}
