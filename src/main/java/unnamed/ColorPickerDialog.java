package unnamed;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

/** A colour picker, handed on to the ambilwarna dialog. */
public class ColorPickerDialog {

    public interface ColorPickerListener {
        void onCancel(ColorPickerDialog dialog);

        void onColorChanged(ColorPickerDialog dialog, int color);
    }

    private final AmbilWarnaDialog dialog;

    public ColorPickerDialog(Context context, int initialColor, final ColorPickerListener listener) {
        dialog = new AmbilWarnaDialog(context, initialColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog d) {
                listener.onCancel(ColorPickerDialog.this);
            }

            @Override
            public void onOk(AmbilWarnaDialog d, int color) {
                listener.onColorChanged(ColorPickerDialog.this, color);
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
