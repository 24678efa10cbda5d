/*
 * Robolectric tests of saving from the editor and of the full-view screen that the save opens.
 * save() launches an editor on frame 8, clicks save, takes the single file written to the app's
 * folder on external storage, and builds the full view from the exact intent the editor started.
 * The editor and the file stay in fields so the tests can inspect them. The tests check the file's
 * contents and the media-scan broadcast, the share chooser, the back broadcast, the toast shown
 * with no captured picture, and that the ad views were built.
 */
package com.welrino.djphoto;

import static com.welrino.djphoto.EditorTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dj.photo.frame.welrino.djphotoeditor.photoframe2020.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import unnamed.AppConstants;

/** Save, the full view with share and back, and the ads, from the app's launcher intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullViewTest {

    /**
     * Kept so tests can read the editor's views after the save.
     */
    private snapshot_EditImageActivity_mc editor;
    private File saved;

    /** Saves in a new editor on frame 8 (red) and opens the full view that the save starts. */
    private snapshot_FullViewActivity_mc save() throws Exception {
        editor = Start.launch(Start.launcherIntent().putExtra("data", 8));
        click(editor, R.id.mc_imgSave);
        // Exactly one file is expected, which holds only when each test starts with fresh external
        // storage.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.appName).listFiles();
        assertEquals(1, files.length);
        saved = files[0];
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(snapshot_FullViewActivity_mc.class.getName(), next.getComponent().getClassName());
        // setup runs the full view's creation, so its views are ready on return.
        return Robolectric.buildActivity(snapshot_FullViewActivity_mc.class, next).setup().get();
    }

    @Test
    public void saveWritesTheCaptureAreaAndTheFullViewShowsIt() throws Exception {
        snapshot_FullViewActivity_mc fullView = save();
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        // "Cake", a space, one or more digits, then ".jpg".
        assertTrue(saved.getName().matches("Cake \\d+\\.jpg"));
        Bitmap file = BitmapFactory.decodeFile(saved.getPath());
        View capture = editor.findViewById(R.id.relative);
        // The file has the capture view's size in pixels.
        assertEquals(capture.getWidth(), file.getWidth());
        assertEquals(capture.getHeight(), file.getHeight());
        // (5, 5) is expected on the red frame, and the centre on the white area inside it.
        assertEquals(Color.RED, file.getPixel(5, 5));
        assertEquals(Color.WHITE, file.getPixel(file.getWidth() / 2, file.getHeight() / 2));
        // Broadcast 0 must be the media-scan request for the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        Bitmap shown = ((BitmapDrawable) ((ImageView) fullView.findViewById(R.id.mc_imgefull)).getDrawable()).getBitmap();
        // sameAs compares pixels, so the full view must show the same picture as the decoded file.
        assertTrue(file.sameAs(shown));
    }

    @Test
    public void shareSendsTheSavedFile() throws Exception {
        snapshot_FullViewActivity_mc fullView = save();
        click(fullView, R.id.mc_imgesShare1);
        Intent chooser = shadowOf(fullView).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped in the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share text is built from the two AppConstants strings.
        assertEquals(AppConstants.appName + " Create By : " + AppConstants.creatorName, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backBroadcastsCloseAndFinishes() throws Exception {
        snapshot_FullViewActivity_mc fullView = save();
        fullView.onBackPressed();
        assertTrue(fullView.isFinishing());
        java.util.List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, since the save sent a media scan earlier.
        assertEquals("ACTION_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void withoutAPictureTheFullViewSaysSo() {
        // capturedBitmap is static and a save elsewhere may leave it set, so it is cleared first;
        // the full view is then built without an intent.
        AppConstants.capturedBitmap = null;
        Robolectric.buildActivity(snapshot_FullViewActivity_mc.class).setup();
        assertEquals("Image Not Loaded...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAppsAdCodeRuns() throws Exception {
        snapshot_FullViewActivity_mc fullView = save();
        assertTrue(((LinearLayout) editor.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // The interstitial is a private field, so it is read by reflection.
        Field interstitial = snapshot_EditImageActivity_mc.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        assertTrue(((InterstitialAd) interstitial.get(editor)).isAdLoaded());

        // The native ad layout is child 0 of its container.
        LinearLayout nativeAd = (LinearLayout) ((LinearLayout) fullView.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertNotNull(nativeAd.findViewById(R.id.native_ad_title));
        assertTrue(((LinearLayout) nativeAd.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
        // The call-to-action button is expected to be INVISIBLE.
        assertEquals(View.INVISIBLE, nativeAd.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }
}
