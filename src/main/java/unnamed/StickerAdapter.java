/*
 * Adapter for a Gallery strip of sticker drawables; a position is the index into stickerResources,
 * which callers also use to find the chosen sticker.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/** The sticker strip: each item the image of one sticker drawable. */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    private final int[] stickerResources;

    public StickerAdapter(Context context, int[] stickerResources) {
        this.context = context;
        this.stickerResources = stickerResources;
    }

    @Override
    public int getCount() {
        return stickerResources.length;
    }

    @Override
    public Object getItem(int position) {
        // The boxed drawable id.
        return stickerResources[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // Each cell is a square as tall as the strip, so the strip's height sets the size; a strip
        // not yet laid out has height 0.
        int size = parent.getHeight();
        view.setLayoutParams(new Gallery.LayoutParams(size, size));
        // FIT_CENTER keeps the sticker's aspect ratio inside the square.
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(stickerResources[position]);
        return view;
    }
}
