package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** The editor's brush, emoji, image and undo work, handed on to the photo editor library. */
public class PhotoEditor {

    public static class PhotoEditorBuilder {
        private final ja.burhanrashid52.photoeditor.PhotoEditor.Builder builder;

        public PhotoEditorBuilder(Context context, PhotoEditorView photoEditorView) {
            builder = new ja.burhanrashid52.photoeditor.PhotoEditor.Builder(context, photoEditorView);
        }

        public PhotoEditorBuilder setPinchEnabled(boolean enabled) {
            builder.setPinchTextScalable(enabled);
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(builder.build());
        }
    }

    private final ja.burhanrashid52.photoeditor.PhotoEditor editor;

    private PhotoEditor(ja.burhanrashid52.photoeditor.PhotoEditor editor) {
        this.editor = editor;
    }

    public void setOnPhotoEditorListener(final ViewChangeListener listener) {
        editor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
            @Override
            public void onEditTextChangeListener(View rootView, String text, int colorCode) {
            }

            @Override
            public void onAddViewListener(ja.burhanrashid52.photoeditor.ViewType viewType, int numberOfAddedViews) {
                listener.onAddViewListener(ViewType.valueOf(viewType.name()), numberOfAddedViews);
            }

            @Override
            public void onRemoveViewListener(ja.burhanrashid52.photoeditor.ViewType viewType, int numberOfAddedViews) {
                listener.onRemoveViewListener(numberOfAddedViews);
                listener.onRemoveViewListener(ViewType.valueOf(viewType.name()), numberOfAddedViews);
            }

            @Override
            public void onStartViewChangeListener(ja.burhanrashid52.photoeditor.ViewType viewType) {
                listener.onStartViewChangeListener(ViewType.valueOf(viewType.name()));
            }

            @Override
            public void onStopViewChangeListener(ja.burhanrashid52.photoeditor.ViewType viewType) {
                listener.onStopViewChangeListener(ViewType.valueOf(viewType.name()));
            }

            @Override
            public void onTouchSourceImage(MotionEvent event) {
            }
        });
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        editor.setBrushDrawingMode(brushDrawingMode);
    }

    public void setBrushColor(int color) {
        editor.setBrushColor(color);
    }

    public void setOpacity(int opacity) {
        editor.setOpacity(opacity);
    }

    public void setBrushSize(int size) {
        editor.setBrushSize(size);
    }

    public void brushEraser() {
        editor.brushEraser();
    }

    public void addEmoji(String emoji) {
        editor.addEmoji(emoji);
    }

    public void addImage(Bitmap bitmap) {
        editor.addImage(bitmap);
    }

    public void undo() {
        editor.undo();
    }

    public void redo() {
        editor.redo();
    }

    public void clearAllViews() {
        editor.clearAllViews();
    }
}
