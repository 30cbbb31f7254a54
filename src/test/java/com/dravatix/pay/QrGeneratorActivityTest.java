/*
 * Drives QRGeneratorActivity. A typed text becomes a code image that decodes back to the same
 * text, and empty input is refused. Save writes a PNG into the shared folder, and share saves
 * first and then offers that file. A storage request is granted, denied or resumed, and the
 * toolbar's up arrow closes the screen. Most tests start through generate, which opens the screen
 * from the main screen's button.
 */
package com.dravatix.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dravatix.pay.activity.MainActivity;
import com.dravatix.pay.activity.QRGeneratorActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QrGeneratorActivityTest {
    private static final String TEXT = "https://app.orbita.example/pay?to=42";

    /** Opens the generator from the main screen's button, types TEXT and generates its code. */
    private QRGeneratorActivity generate() {
        // Opening through MainActivity's button uses the exact intent the app builds, not one made
        // by the test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.generateQrCode).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        QRGeneratorActivity activity = Robolectric.buildActivity(QRGeneratorActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.inputText)).setText(TEXT);
        activity.findViewById(R.id.generateButton).performClick();
        return activity;
    }

    /**
     * Granted at application level, so the activity's permission check passes without a request.
     */
    private static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void generatesACodeThatDecodesToTheText() throws Exception {
        QRGeneratorActivity activity = generate();
        ImageView qrCode = activity.findViewById(R.id.qrCode);
        assertEquals(View.VISIBLE, qrCode.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomButtonPanel).getVisibility());

        // Round trip: the ARGB pixels go back through ZXing's reader, so the assertion checks the
        // content and not just that an image appeared.
        Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(TEXT, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void emptyTextOnlyAsksForInput() {
        // Opened directly with no text entered.
        QRGeneratorActivity activity = Robolectric.buildActivity(QRGeneratorActivity.class).setup().get();
        activity.findViewById(R.id.generateButton).performClick();
        assertEquals(activity.getString(R.string.inputPlease), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.qrCode).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomButtonPanel).getVisibility());
    }

    @Test
    public void saveWritesThePngNamedFromTheText() {
        grantStorage();
        QRGeneratorActivity activity = generate();
        activity.findViewById(R.id.saveButton).performClick();
        // The toast names the folder that AppConstants.PARENT_DIRECTORY holds.
        assertEquals("Saved to 'Orbita' directory", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStorageDirectory(), "Orbita");
        String[] saved = dir.list();
        assertEquals(1, saved.length);
        // The name keeps "42" because the file name is cleaned only of characters outside letters,
        // digits, dot, dash and underscore.
        assertTrue(saved[0].endsWith(".png") && saved[0].contains("42"));
    }

    private static void assertSharedImage(QRGeneratorActivity activity) {
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The streamed file exists, so sharing saved the image first.
        assertTrue(new File(image.getPath()).isFile());
    }

    @Test
    public void shareSavesThenOffersTheImage() {
        grantStorage();
        QRGeneratorActivity activity = generate();
        activity.findViewById(R.id.shareButton).performClick();
        assertSharedImage(activity);
    }

    @Test
    public void withoutPermissionTheGrantResumesTheSameAction() {
        QRGeneratorActivity activity = generate();
        activity.findViewById(R.id.shareButton).performClick();
        // Without the grant, the click asks for storage with request code 112 instead of sharing.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Drained so that the null check below sees only what the activity itself starts.
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // A denial starts nothing.
        activity.onRequestPermissionsResult(112, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        grantStorage();
        // A later grant with the same code reruns the share that was waiting.
        activity.onRequestPermissionsResult(112, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSharedImage(activity);
    }

    @Test
    public void toolbarUpArrowClosesTheScreen() {
        // The screen uses the platform Toolbar as its action bar; the up arrow is the toolbar's
        // only ImageButton child, so clicking it must finish the activity.
        QRGeneratorActivity activity = Robolectric.buildActivity(QRGeneratorActivity.class).setup().get();
        assertEquals(activity.getString(R.string.generate), activity.getActionBar().getTitle());
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
