/*
 * A frame that holds one image and moves it by touch, with the border drawn in its padding;
 * whoever makes one must fill stickerImageView before another is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One sticker on the overlay. Touching it selects it (a border shows) and drags it; a touch that
 * ends also counts as a click.
 */
public class StickerView extends FrameLayout {

    /** The image of the sticker made last; its maker sets the picture right after construction. */
    public static ImageView stickerImageView;

    private final GradientDrawable border = new GradientDrawable();
    /**
     * The last raw screen position, so the drag does not depend on the view's own moving position.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        // 3 dp of padding, also used as the border's stroke width, so the border lies in the
        // padding around the image.
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        border.setStroke(padding, Color.CYAN);
        stickerImageView = new ImageView(context);
        addView(stickerImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setBackground(border);
                bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the travel since the last event; e.g. a down at (10, 10) then a move to
                // (40, 50) gives a translation of (30, 40).
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
        }
        // Updated after every action, so a down sets the start point for the moves that follow.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Consuming every event, the down included, is what makes the later moves and the up
        // arrive here.
        return true;
    }

    public void deselect() {
        setBackground(null);
    }
}
