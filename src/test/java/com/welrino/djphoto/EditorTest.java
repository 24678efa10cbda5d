/*
 * Robolectric tests that launch the app's launcher activity and drive the editor through its real
 * views: taps on the tools strip, dialog fragments and dialogs, touches and activity results. The
 * static helpers find views by id and idle the main looper after each click, so posted work such
 * as showing a dialog has run before the assertions. Drawing checks render the photo view into a
 * bitmap and read its pixels, which is why native graphics mode is used. FullViewTest reuses click
 * from here.
 */
package com.welrino.djphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dj.photo.frame.welrino.djphotoeditor.photoframe2020.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import unnamed.AppConstants;
import unnamed.StickerView;
import unnamed.ToolType;

/** The editor's jobs, driven as a user would from the app's launcher intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Launches with no "data" extra, the case the first test finds opening on frame fc_dj4.
     */
    static snapshot_EditImageActivity_mc editor() throws Exception {
        return Start.launch(Start.launcherIntent());
    }

    /**
     * Taps the strip item at the tool's ordinal, relying on the adapter's mapping from position to
     * ordinal; a holder is found only for an item that is already laid out.
     */
    static void tool(Activity editor, ToolType toolType) {
        RecyclerView tools = editor.findViewById(R.id.rvConstraintTools);
        tools.findViewHolderForAdapterPosition(toolType.ordinal()).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Down and event times are 0, and x, y are relative to the view, which dispatches the event as
     * a real touch.
     */
    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * One down, then moves every 10 px from x1 to x2 inclusive, then an up; e.g. 40 to 200 sends
     * 17 moves.
     */
    static void stroke(View view, float x1, float x2, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y);
        for (float x = x1; x <= x2; x += 10) {
            touch(view, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(view, MotionEvent.ACTION_UP, x2, y);
    }

    /**
     * The view must be laid out, because a zero width or height makes createBitmap throw.
     */
    static Bitmap picture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The editor's current-tool label, which each tool tap sets.
     */
    static String label(Activity editor) {
        return ((TextView) editor.findViewById(R.id.mc_txtCurrentTool)).getText().toString();
    }

    /**
     * Assumes the dialog fragment on show is the first fragment; its root view is the dialog's
     * content.
     */
    static ViewGroup shownDialog(snapshot_EditImageActivity_mc editor) {
        return (ViewGroup) editor.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Hands the camera result back to the editor as a whole-screen photo of the given colour. */
    static PhotoEditorView takePhoto(snapshot_EditImageActivity_mc editor, int color) {
        // The camera button must start an image-capture request for a result.
        click(editor, R.id.imgCamera_mc);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // A solid 320 by 278 bitmap, returned as the "data" extra the way a camera app returns its
        // thumbnail.
        Bitmap photo = Bitmap.createBitmap(320, 278, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        ShadowLooper.idleMainLooper();
        PhotoEditorView photoView = editor.findViewById(R.id.photoEditorView);
        // The very same bitmap object must become the photo's source.
        assertEquals(photo, ((BitmapDrawable) photoView.getSource().getDrawable()).getBitmap());
        return photoView;
    }

    @Test
    public void opensOnTheFrameOfItsIndex() throws Exception {
        // Extra 8 shows fc_dj1 while no extra shows fc_dj4; the mapping lives in the editor.
        snapshot_EditImageActivity_mc editor = Start.launch(Start.launcherIntent().putExtra("data", 8));
        ImageView frame = editor.findViewById(R.id.mc_Image);
        assertEquals(R.drawable.fc_dj1, shadowOf(frame.getDrawable()).getCreatedFromResId());
        frame = editor().findViewById(R.id.mc_Image);
        assertEquals(R.drawable.fc_dj4, shadowOf(frame.getDrawable()).getCreatedFromResId());
        // The strip has one item per ToolType.
        assertEquals(ToolType.values().length, ((RecyclerView) editor.findViewById(R.id.rvConstraintTools)).getAdapter().getItemCount());
    }

    @Test
    public void brushDrawsWithTheDialogsSettingsAndTheEraserErases() throws Exception {
        snapshot_EditImageActivity_mc editor = editor();
        PhotoEditorView photoView = takePhoto(editor, Color.WHITE);
        tool(editor, ToolType.BRUSH);
        assertEquals("Brush", label(editor));
        ViewGroup settings = shownDialog(editor);
        ((ViewGroup) settings.getChildAt(0)).getChildAt(2).performClick();
        ((SeekBar) settings.getChildAt(1)).setProgress(50);
        ((SeekBar) settings.getChildAt(2)).setProgress(60);
        // A horizontal stroke along y = 100.
        stroke(photoView, 40, 200, 100);
        Bitmap drawn = picture(photoView);
        // Red at 50% over white: green and blue become 255 × 0.5 = 127.5, stored as 128, while red
        // stays 255.
        assertEquals(Color.rgb(255, 128, 128), drawn.getPixel(120, 100));
        // y = 125 is 25 px from the stroke line, inside half of the 60 px size; y = 140 is 40 px
        // away and stays white.
        assertEquals(Color.rgb(255, 128, 128), drawn.getPixel(120, 125));
        assertEquals(Color.WHITE, drawn.getPixel(120, 140));

        // The eraser stroke, from 20 to 220, covers the whole brush stroke, so the white photo
        // shows again at (120, 100).
        tool(editor, ToolType.ERASER);
        assertEquals("Eraser", label(editor));
        stroke(photoView, 20, 220, 100);
        assertEquals(Color.WHITE, picture(photoView).getPixel(120, 100));
    }

    @Test
    public void anEmojiIsAddedThenUndoneAndRedone() throws Exception {
        snapshot_EditImageActivity_mc editor = editor();
        PhotoEditorView photoView = editor.findViewById(R.id.photoEditorView);
        // The count before, since the photo view already holds children of its own.
        int views = photoView.getChildCount();
        tool(editor, ToolType.EMOJI);
        GridView emojis = (GridView) shownDialog(editor);
        // Taps cell 0, the emoji U+1F600.
        emojis.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // The dialog dismisses itself, leaving no fragment.
        assertTrue(editor.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("Emoji", label(editor));
        assertEquals(views + 1, photoView.getChildCount());
        // The added view is the last child, and its text view holds the emoji.
        TextView emoji = photoView.getChildAt(views).findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        assertEquals(new String(Character.toChars(0x1F600)), emoji.getText().toString());

        // Undo removes the added view and redo puts it back, as the child count shows.
        click(editor, R.id.mc_imgUndo);
        assertEquals(views, photoView.getChildCount());
        click(editor, R.id.mc_imgRedo);
        assertEquals(views + 1, photoView.getChildCount());
    }

    @Test
    public void textIsAddedInTheChosenFontAndColour() throws Exception {
        snapshot_EditImageActivity_mc editor = editor();
        tool(editor, ToolType.TEXT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView fonts = dialog.findViewById(R.id.mc_Lists_item11);
        // A font tapped before any text is typed: the editor toasts "Add Text" and the overlay
        // stays empty.
        fonts.performItemClick(null, 0, 0);
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        RelativeLayout overlay = editor.findViewById(R.id.mc_PhotoSortr);
        assertEquals(0, overlay.getChildCount());

        tool(editor, ToolType.TEXT);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mc_Edits_Text)).setText("Hi");
        dialog.findViewById(R.id.mc_Text_Colors).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View satVal = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // A down and up at the top-right corner of the saturation and brightness square picks both
        // at full for the picker's current hue; the test then expects red text.
        touch(satVal, MotionEvent.ACTION_DOWN, satVal.getWidth(), 0);
        touch(satVal, MotionEvent.ACTION_UP, satVal.getWidth(), 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((GridView) dialog.findViewById(R.id.mc_Lists_item11)).performItemClick(null, 7, 7);
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The text arrives as a sticker on the overlay, with a bitmap of the text as its image.
        StickerView sticker = (StickerView) overlay.getChildAt(0);
        Bitmap text = ((BitmapDrawable) ((ImageView) sticker.getChildAt(0)).getDrawable()).getBitmap();
        Paint paint = new Paint();
        paint.setTextSize(100);
        paint.setTypeface(Typeface.createFromAsset(editor.getAssets(), editor.fontFiles[7]));
        // The width of "Hi" at text size 100 in font 7, rounded to the nearest pixel by adding 0.5
        // and truncating; font 0 measures differently, so the bitmap cannot have been drawn in
        // font 0.
        assertEquals((int) (paint.measureText("Hi") + 0.5f), text.getWidth());
        paint.setTypeface(Typeface.createFromAsset(editor.getAssets(), editor.fontFiles[0]));
        assertNotEquals((int) (paint.measureText("Hi") + 0.5f), text.getWidth());
        // x = 12 at mid height is expected to fall inside the first letter's stroke.
        assertEquals(Color.RED, text.getPixel(12, text.getHeight() / 2));
    }

    @Test
    public void theStickerStripAddsStickersToSelectAndDrag() throws Exception {
        snapshot_EditImageActivity_mc editor = editor();
        Gallery strip = editor.findViewById(R.id.mc_GrideView);
        tool(editor, ToolType.STICKER);
        // Each STICKER tap flips the strip between shown and gone.
        assertEquals(View.VISIBLE, strip.getVisibility());
        tool(editor, ToolType.STICKER);
        assertEquals(View.GONE, strip.getVisibility());
        tool(editor, ToolType.STICKER);
        // Two stickers are picked, position 2 then 0, and the overlay's first child comes from
        // position 2.
        strip.performItemClick(null, 2, 2);
        strip.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();

        RelativeLayout overlay = editor.findViewById(R.id.mc_PhotoSortr);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        StickerView sticker = (StickerView) overlay.getChildAt(0);
        ImageView image = (ImageView) sticker.getChildAt(0);
        assertEquals(AppConstants.stickerResources[2], shadowOf(image.getDrawable()).getCreatedFromResId());
        // A down at (10, 10) and a move to (40, 50) give a translation of (30, 40), from
        // StickerView's raw-position delta.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 40, 50);
        touch(sticker, MotionEvent.ACTION_UP, 40, 50);
        assertEquals(30f, sticker.getTranslationX(), 0);
        assertEquals(40f, sticker.getTranslationY(), 0);
        // The down set the border, and by now the strip is gone.
        assertNotNull(sticker.getBackground());
        assertEquals(View.GONE, strip.getVisibility());

        tool(editor, ToolType.STICKER);
        // With the strip shown again, a click on the overlay clears the border and hides the
        // strip.
        overlay.performClick();
        assertNull(sticker.getBackground());
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void cameraAndGalleryReplaceThePhotoAndClearItsViews() throws Exception {
        snapshot_EditImageActivity_mc editor = editor();
        PhotoEditorView photoView = takePhoto(editor, Color.BLUE);
        Bitmap camera = ((BitmapDrawable) photoView.getSource().getDrawable()).getBitmap();
        int views = photoView.getChildCount();
        // Adds a child to the photo view directly, without the dialog.
        editor.onEmojiSelected("A");

        click(editor, R.id.imgGallery_mc);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The gallery button starts a chooser for a result.
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        // A cancel keeps the camera photo and the added child.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(camera, ((BitmapDrawable) photoView.getSource().getDrawable()).getBitmap());
        assertEquals(views + 1, photoView.getChildCount());

        // The same request answered OK with a content Uri replaces the photo and brings the child
        // count back to what it was before the emoji.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertNotEquals(camera, ((BitmapDrawable) photoView.getSource().getDrawable()).getBitmap());
        assertEquals(views, photoView.getChildCount());
    }

    @Test
    public void thePhotoIsDraggedByTouchWhenTheBrushIsOff() throws Exception {
        snapshot_EditImageActivity_mc editor = editor();
        PhotoEditorView photoView = takePhoto(editor, Color.WHITE);
        // With no tool chosen, a down at (100, 100) and a move to (130, 150) shift the photo by
        // (30, 50) through its layout margins.
        touch(photoView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photoView, MotionEvent.ACTION_MOVE, 130, 150);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
        assertEquals(30, params.leftMargin);
        assertEquals(50, params.topMargin);
        touch(photoView, MotionEvent.ACTION_UP, 130, 150);
        // The drag's up shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void closeBacksOutOfTheEditor() throws Exception {
        snapshot_EditImageActivity_mc editor = editor();
        // Close finishes the editor activity.
        click(editor, R.id.mc_imgClose);
        assertTrue(editor.isFinishing());
    }
}
