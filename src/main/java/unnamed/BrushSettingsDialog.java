/*
 * Builds the brush panel in code: a row of seven colour swatches over two seek bars, with each
 * click or bar change sent straight to the listener. Nothing is kept here, so the listener holds
 * the current brush. The layout order is swatch row, then opacity bar, then size bar, and callers
 * find the children at those indexes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Brush settings: a row of colours, then opacity and size bars. Each choice reaches the listener
 * as it is made.
 */
public class BrushSettingsDialog extends DialogFragment {

    public interface BrushSettingsListener {
        void onBrushColorChanged(int color);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int brushSize);
    }

    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA};

    /**
     * Must be set before the dialog is shown, because every swatch and bar calls it directly.
     */
    private BrushSettingsListener listener;

    public void setBrushSettingsListener(BrushSettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout colors = new LinearLayout(context);
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBrushColorChanged(color);
                }
            });
            // Width 0 with weight 1 splits the row equally among the swatches; the height is 48 dp
            // in pixels, e.g. 96 px at density 2.
            colors.addView(swatch, new LinearLayout.LayoutParams(0, (int) (48 * context.getResources().getDisplayMetrics().density), 1));
        }
        layout.addView(colors);
        // The opacity bar is child 1 of the layout and the size bar is child 2.
        layout.addView(seekBar(context, true));
        layout.addView(seekBar(context, false));
        return layout;
    }

    /** Opacity in percent (the editor's default 100), or brush size (its default 25). */
    private SeekBar seekBar(Context context, final boolean opacity) {
        SeekBar seekBar = new SeekBar(context);
        // Both bars run from 0 to 100, so opacity is a percent and brush size is at most 100.
        seekBar.setMax(100);
        // Set before the change listener is attached, so the starting value is not sent on.
        seekBar.setProgress(opacity ? 100 : 25);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser is not checked, so a setProgress from code also reaches the listener.
                if (opacity) {
                    listener.onOpacityChanged(progress);
                } else {
                    listener.onBrushSizeChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return seekBar;
    }
}
