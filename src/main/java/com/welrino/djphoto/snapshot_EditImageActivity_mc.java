/*
 * Shows one frame from frameDrawables, chosen by the "data" intent extra, over a PhotoEditorView.
 * The user can load a camera or gallery picture into that view and add brush strokes, emoji and
 * images through PhotoEditor. Text and image stickers are added separately as StickerView children
 * of overlayContainer. The dialogs call back into this activity, which forwards each choice to
 * photoEditor and updates currentToolLabel. Saving writes captureLayout's drawing cache to
 * external storage and stores its Uri in AppConstants.shareUri. The save button then passes the
 * cached bitmap to snapshot_FullViewActivity_mc through AppConstants.capturedBitmap.
 */
package com.welrino.djphoto;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dj.photo.frame.welrino.djphotoeditor.photoframe2020.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.BrushSettingsDialog;
import unnamed.EmojiDialog;
import unnamed.FontAdapter;
import unnamed.StickerAdapter;
import unnamed.StickerView;
import unnamed.ToolMenuDialog;
import unnamed.ToolType;
import unnamed.ToolsAdapter;

/**
 * Editing screen for one frame from frameDrawables. Brush, emoji, sticker and text layers go on
 * top of it, and the whole captureLayout is what gets saved.
 */
public class snapshot_EditImageActivity_mc  extends BaseActivity implements View.OnClickListener,OnPhotoEditorListener,EmojiDialog.EmojiListener,ToolMenuDialog.ToolSelectionListener,
        BrushSettingsDialog.BrushSettingsListener,ToolsAdapter.ToolItemListener {

    RelativeLayout overlayContainer;
    Gallery stickerGallery;
    private ViewGroup captureLayout;
    ImageView frameImage;
    int selectedIndex;

    private PhotoEditor photoEditor;
    private PhotoEditorView photoEditorView;

    private ToolMenuDialog toolMenuDialog;
    private EmojiDialog emojiDialog;
    private BrushSettingsDialog brushSettingsDialog;

    private TextView currentToolLabel;
    private Typeface customTypeface;

    private RecyclerView toolsRecycler;

    private int dx;
    private int dy;
    private ToolsAdapter toolsAdapter = new ToolsAdapter(this);
    private ConstraintSet constraintSet = new ConstraintSet();

 private InterstitialAd  interstitialAd;


    private AdView bannerAd;



    private static final String LOG_TAG = "snapshot_EditImageActivity_mc";

    Integer[] frameDrawables = {
            R.drawable.fc_dj3,
            R.drawable.fc_dj4,
            R.drawable.fc_dj5,
            R.drawable.fc_dj6,
            R.drawable.fc_dj7,
            R.drawable.fc_dj8,
            R.drawable.fc_dj9,
            R.drawable.fc_dj10,
            R.drawable.fc_dj1,
            R.drawable.fc_dj2
    };


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    initialize();
        // The layout must be set before loadBannerAd and bindViews, because both look up views
        // with findViewById and would get null before this call.
        setContentView(R.layout.activity_snapshot_edit_mc);

    loadInterstitialAd();
    loadBannerAd();
        // This must run before the recycler and PhotoEditor setup below, since those use the
        // toolsRecycler and photoEditorView fields that bindViews assigns.
        bindViews();



    overlayContainer=findViewById(R.id.mc_PhotoSortr);
    stickerGallery=findViewById(R.id.mc_GrideView);

    captureLayout=findViewById(R.id.relative);
    frameImage= findViewById(R.id.mc_Image);
    // With no extra the index defaults to 1, which shows fc_dj4. frameDrawables has ten entries,
    // so only 0 to 9 are valid; any other value throws ArrayIndexOutOfBoundsException here.
    selectedIndex = getIntent().getIntExtra("data", 1);
    frameImage.setImageResource(frameDrawables[selectedIndex]);

        ImageView imgSave = findViewById(R.id.mc_imgSave);
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveImage();
                showInterstitialAd();

                // saveImage turns the drawing cache off after a successful write, so it is enabled
                // again before the cached bitmap goes to the full view.
                captureLayout.setDrawingCacheEnabled(true);
                // The bitmap must be stored in AppConstants.capturedBitmap before startActivity,
                // because the full view screen reads it in its onCreate and shows a toast when it
                // is null.
                AppConstants.capturedBitmap = captureLayout.getDrawingCache();
                startActivity(new Intent(snapshot_EditImageActivity_mc.this, snapshot_FullViewActivity_mc.class));

            }
        });

        customTypeface = Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf");

        // The three dialogs are created once and reused on every open. Each one reports back to
        // this activity through the listener set just below.
        toolMenuDialog= new ToolMenuDialog();

        emojiDialog=new EmojiDialog();

        brushSettingsDialog = new BrushSettingsDialog();

        brushSettingsDialog.setBrushSettingsListener(this);
        emojiDialog.setEmojiListener(this);
        toolMenuDialog.setToolSelectionListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolsRecycler.setLayoutManager(layoutManager);
        toolsRecycler.setAdapter(toolsAdapter);

        // Text added through photoEditor can be resized with a pinch. Add, remove and view-change
        // events come back to the onXxxListener methods below, which only log them.
        photoEditor = new PhotoEditor.Builder(this, photoEditorView).setPinchTextScalable(true).build();
        photoEditor.setOnPhotoEditorListener(this);

        // The drag listener moves photoEditorView itself by changing its layout margins (see
        // createDragListener).
        photoEditorView.setOnTouchListener(createDragListener());

        // Tapping empty space in the sticker container deselects every sticker and hides the
        // sticker strip.
        overlayContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearStickerSelection();
                stickerGallery.setVisibility(View.GONE);
            }
        });
}

    /**
     * Looks up the editor views and sends clicks on the six toolbar icons to onClick.
     */
    private void bindViews() {
        photoEditorView = findViewById(R.id.photoEditorView);
        currentToolLabel = findViewById(R.id.mc_txtCurrentTool);
        toolsRecycler = findViewById(R.id.rvConstraintTools);
        ImageView imgUndo = findViewById(R.id.mc_imgUndo);
        ImageView imgRedo =  findViewById(R.id.mc_imgRedo);
        ImageView imgCamera =  findViewById(R.id.imgCamera_mc);
        ImageView imgGallery =  findViewById(R.id.imgGallery_mc);
        ImageView imgSave =  findViewById(R.id.mc_imgSave);
        ImageView imgClose =  findViewById(R.id.mc_imgClose);

        imgUndo.setOnClickListener(this);
        imgRedo.setOnClickListener(this);
        imgCamera.setOnClickListener(this);
        imgGallery.setOnClickListener(this);
        imgSave.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    /**
     * The four view callbacks below only write debug logs.
     */
    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(LOG_TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(LOG_TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d(LOG_TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d(LOG_TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
    }

    /**
     * Request codes 52 (camera) and 53 (gallery) must match the cases in onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCamera_mc:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // ACTION_IMAGE_CAPTURE is sent without an output Uri, so the result comes back as
                // a small bitmap in the "data" extra.
                startActivityForResult(cameraIntent, 52);
                break;
            case R.id.imgGallery_mc:
                showInterstitialAd();
                 Intent intent = new Intent();
                 intent.setType("image/*");
                 intent.setAction(Intent.ACTION_GET_CONTENT);
                 startActivityForResult(Intent.createChooser(intent, "Select Picture"), 53);
                 break;
            case R.id.mc_imgSave:
                saveImage();
                showInterstitialAd();
                break;
            case R.id.mc_imgClose:
                onBackPressed();
                break;
            case R.id.mc_imgUndo:
                photoEditor.undo();
                break;
            case R.id.mc_imgRedo:
              photoEditor.redo();
                break;
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the editor as it was. Both sources
     * clear every editor layer before the new picture replaces the source image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Bitmap bitmap;
            switch (requestCode) {
                case 52:
                   photoEditor.clearAllViews();
                    bitmap = (Bitmap) data.getExtras().get("data");
                    photoEditorView.getSource().setImageBitmap(bitmap);
                    break;
                case 53:
                    try {
                    // clearAllViews runs before getBitmap, so if loading throws IOException the
                    // layers are already gone while the old source image stays.
                    photoEditor.clearAllViews();
                    Uri uri = data.getData();
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    photoEditorView.getSource().setImageBitmap(bitmap);
                    } catch (IOException e) {
                    e.printStackTrace();
                  }
                    break;
            }
        }
    }


    /**
     * The three brush callbacks each forward one setting to photoEditor and show the brush label.
     */
    @Override
    public void onBrushColorChanged(int color) {
      photoEditor.setBrushColor(color);
        currentToolLabel.setText(R.string.label_brush);
    }

    @Override
    public void onOpacityChanged(int opacity) {

     photoEditor.setOpacity(opacity);
        currentToolLabel.setText(R.string.label_brush);
    }

    @Override
    public void onBrushSizeChanged(int brushSize) {
       photoEditor.setBrushSize(brushSize);
        currentToolLabel.setText(R.string.label_brush);
    }


    @Override
    public void onEmojiSelected(String emoji) {
      photoEditor.addEmoji(emoji);
        currentToolLabel.setText(R.string.label_emoji);
    }

    @Override
    public void onStickerSelected(Bitmap bitmap) {
       photoEditor.addImage(bitmap);
        currentToolLabel.setText(R.string.label_sticker);
    }

    /**
     * textInput and textColorButton are reassigned each time the text dialog opens. textColor,
     * which starts as white, persists between dialogs and is the colour new text stickers are
     * drawn in.
     */
    EditText textInput ;
    Button textColorButton ;
    int textColor = Color.WHITE;

    /**
     * Routes a tool from the tools strip: BRUSH turns on drawing mode and opens toolMenuDialog,
     * TEXT opens the text dialog, ERASER switches the brush to erasing, EMOJI opens the emoji
     * picker and STICKER shows or hides the sticker strip.
     */
    @Override
    public void onToolSelected(ToolType toolType) {
        switch (toolType) {
            case BRUSH:
           photoEditor.setBrushDrawingMode(true);
                currentToolLabel.setText(R.string.label_brush);
                toolMenuDialog.show(getSupportFragmentManager(), toolMenuDialog.getTag());
                break;
            case TEXT:
                showTextDialog();
                stickerGallery.setVisibility(View.GONE);
                break;
            case ERASER:
            photoEditor.brushEraser();
                currentToolLabel.setText(R.string.label_eraser);

                break;
            case EMOJI:
                emojiDialog.show(getSupportFragmentManager(), emojiDialog.getTag());
                break;
            case STICKER:
                showStickerGallery();
                // Pressing sticker again flips the strip between GONE and VISIBLE. A new adapter
                // is built on each press.
                if (stickerGallery.getVisibility() == View.GONE) {
                    showStickerGallery();
                    stickerGallery.setVisibility(View.VISIBLE);
                }
                else {
                    stickerGallery.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * Opens a full-screen translucent dialog with a text field, a colour button and a grid of
     * fonts. Tapping a font draws the text in that font as a sticker and closes the dialog. If
     * building the dialog throws, the exception is caught and no dialog appears.
     */
    private void showTextDialog()
    {
        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.texts_snapshot_textdialog_mc);

            textInput = dialog.findViewById(R.id.mc_Edits_Text);
            textColorButton = dialog.findViewById(R.id.mc_Text_Colors);

            // The field starts in the last colour picked, so the preview matches what
            // addTextSticker will draw.
            textInput.setTextColor(textColor);

            textColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTextColorPicker();
                }
            });

            // The adapter is built from fontFiles, so grid position N is the font at fontFiles[N].
            FontAdapter fontAdapter = new FontAdapter(this, fontFiles);

            GridView gridview = dialog.findViewById(R.id.mc_Lists_item11);

            gridview.setAdapter(fontAdapter);

            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    if(textInput.getText().toString().equals(""))
                    {
                        Toast.makeText(snapshot_EditImageActivity_mc.this, "Add Text", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The grid position is used directly as an index into fontFiles.
                        addTextSticker(textInput.getText().toString(), position);
                    }
                    // The overlay is made visible and the dialog closed even when the text was
                    // empty and no sticker was added.
                    if (overlayContainer.getVisibility() == View.GONE){
                        overlayContainer.setVisibility(View.VISIBLE);
                    }
                    dialog.cancel();
                }
            });

            dialog.show();

        } catch (Exception e) {
        }
    }
    /**
     * Asset font names for the text dialog. Their order must match the grid positions, because
     * addTextSticker indexes this array with the tapped position.
     */
    String[] fontFiles = {
            "f.ttf",
            "b.ttf",
            "c.ttf",
            "n.OTF",
            "o.TTF",
            "j.TTF",
            "e.TTF",
            "g.TTF",
            "h.TTF",
            "k.TTF",
            "m.TTF",
            "d.TTF",
            "l.TTF",
            "a.ttf"
    };


    /**
     * Each text or image sticker takes the next id from this counter, so the ids run 1000, 1001
     * and so on in order of adding.
     */
    int nextViewId = 1000;

    /**
     * Draws the text into a bitmap just large enough to hold it and adds it as a new StickerView.
     * For example, with measureText 240.3, ascent −92.8 and descent 24.4, the width is 240, the
     * baseline is 93 and the height is (int)(93 + 24.4 + 50) = 167, which leaves 50 spare pixels
     * below. An empty string would give a width of 0, and createBitmap throws on that; the catch
     * stops it from escaping.
     */
    private void addTextSticker(String text, int pos)
    {
        try {

            Typeface typeFace = Typeface.createFromAsset(getAssets(), fontFiles[pos]);
            Paint textPaint = new Paint();
            textPaint.setTextSize(100);
            textPaint.setTypeface(typeFace);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(textColor);
            int textWidth = (int) (textPaint.measureText(text) + 0.5f); // round
            // The baseline is rounded to a whole pixel before being stored as a float, so the
            // glyphs sit at an integer y.
            float baseline = (int) (-textPaint.ascent() + 0.5f); // ascent() is negative
            int height = (int) (baseline + textPaint.descent() + 50f);

            Bitmap image = Bitmap.createBitmap(textWidth, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(image);
            canvas.drawText(text, 0, baseline, textPaint);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), image);

            if (overlayContainer.getVisibility() == View.GONE)
            {
                overlayContainer.setVisibility(View.VISIBLE);
            }

            final StickerView stickerView = new StickerView(snapshot_EditImageActivity_mc.this);

            // The drawable is set through StickerView's static stickerImageView field, after the
            // new instance exists and before it is added to the container.
            StickerView.stickerImageView.setImageDrawable(drawable);

            overlayContainer.addView(stickerView);

            stickerView.setId(nextViewId++);

            stickerView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    stickerGallery.setVisibility(View.GONE);
                }
            });

        } catch (Exception e)
        {
        }
    }
    /**
     * The picker starts at the current textColor. OK updates both the stored colour and the open
     * dialog's field; cancel changes nothing.
     */
    public void openTextColorPicker()
    {

        final AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(snapshot_EditImageActivity_mc.this, textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                textInput.setTextColor(color);
                textColor = color;
            }
        });
        colorPickerDialog.show();
    }
    /**
     * A position in the strip indexes AppConstants.stickerResources, the same array the adapter is
     * built from.
     */
    private void showStickerGallery()
    {
        // A new adapter over the same stickerResources array is built on every call.
        final StickerAdapter stickerAdapter = new StickerAdapter(snapshot_EditImageActivity_mc.this, AppConstants.stickerResources);

        stickerGallery.setAdapter(stickerAdapter);

        stickerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The overlay is made visible first, so a sticker added while it was hidden can be
                // seen.
                if (overlayContainer.getVisibility() == View.GONE) {
                    overlayContainer.setVisibility(View.VISIBLE);
                }

                final StickerView stickerView = new StickerView(snapshot_EditImageActivity_mc.this);

                StickerView.stickerImageView.setImageResource(AppConstants.stickerResources[position]);

                overlayContainer.addView(stickerView);

                stickerView.setId(nextViewId++);
                stickerView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        stickerGallery.setVisibility(View.GONE);
                    }
                });
            }
        });
    }


    /**
     * Only StickerView children are deselected; any other child type is skipped.
     */
    public void clearStickerSelection() {
        for (int i = 0; i < overlayContainer.getChildCount(); i++) {

            if (overlayContainer.getChildAt(i) instanceof StickerView) {

                ((StickerView) overlayContainer.getChildAt(i)).deselect();
            }
        }
    }

    /**
     * Writes the current captureLayout drawing cache to external storage, in a folder named after
     * AppConstants.appName. It then records the file's Uri in AppConstants.shareUri and asks the
     * media scanner to index the file. An OutOfMemoryError from caching or compressing shows a
     * toast instead of crashing.
     */
    private void saveImage()
    {
        try {
            captureLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = captureLayout.getDrawingCache();
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/"+AppConstants.appName);
            myDir.mkdirs();
            // The millisecond timestamp makes each name distinct. If a file with the same name
            // already exists, it is deleted and created again.
            File mediaFile = new File(myDir, "Cake "+System.currentTimeMillis()+".jpg");
            if (mediaFile.exists()) {
                mediaFile.delete();
            }

            try {
                if (!mediaFile.exists()) {
                    mediaFile.createNewFile();
                }
                try (FileOutputStream oStream = new FileOutputStream(mediaFile)) {
                    // compress ignores the quality value 10 for PNG, so the pixels are stored
                    // lossless whatever this number is.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, oStream);
                }
                Toast.makeText(getApplicationContext(),"Save Successfully", Toast.LENGTH_LONG).show();
                // The cache is turned off only after a successful write; after a failure it stays
                // enabled.
                captureLayout.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),"Save Failed", Toast.LENGTH_LONG).show();
            }

            // The scan broadcast and shareUri run whether or not the write succeeded, so shareUri
            // always points at the newest file name.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(mediaFile);
            AppConstants.shareUri = contentUri.toString();
            scanIntent.setData(contentUri);
            sendBroadcast(scanIntent);

        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(),"Out Of Memory",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Drags a view by its RelativeLayout margins. On DOWN it stores the finger-to-margin offset in
     * dx and dy; on MOVE it sets the margins to the finger position minus that offset. For
     * example, touching at raw (300, 500) with margins (40, 60) gives dx=260 and dy=440, and
     * moving to (350, 520) sets the margins to (90, 80). The view's params must be
     * RelativeLayout.LayoutParams or the cast throws. Every event is consumed and captureLayout is
     * redrawn.
     */
    private View.OnTouchListener  createDragListener() {
        return new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                RelativeLayout.LayoutParams layoutParams;
                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        layoutParams = (RelativeLayout.LayoutParams) view
                                .getLayoutParams();
                        dx = X - layoutParams.leftMargin;
                        dy = Y - layoutParams.topMargin;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        layoutParams = (RelativeLayout.LayoutParams) view
                                .getLayoutParams();
                        layoutParams.leftMargin = X - dx;
                        layoutParams.topMargin = Y - dy;
                        // The right and bottom margins are set to zero so that only left and top
                        // position the view.
                        layoutParams.rightMargin = 0;
                        layoutParams.bottomMargin = 0;
                        view.setLayoutParams(layoutParams);
                        break;
                }

                captureLayout.invalidate();
                return true;
            }
        };
    }

    /**
     * Does nothing when no ad has finished loading, so callers can call it at any time.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Requests an interstitial ad. After each dismissal a new one is loaded, so a later
     * showInterstitialAd has one ready; errors are only logged.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("Interstitial Error:: ",adError.getErrorMessage()+" "+adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // The ads are destroyed before super.onDestroy.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * Adds a 90-high banner AdView to banner_container and loads it. This needs the content view
     * to be set already; load errors are only logged.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_90);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(bannerAd);

        // Set the listener for the ad
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("Banner Error:: ",adError.getErrorMessage()+" "+adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        bannerAd.setAdListener(adListener);
        bannerAd.loadAd();
    }

    @Override
    public void onResult(boolean success, String message) {
    }
}
