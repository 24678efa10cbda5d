/*
 * Enum of editor tools, where each tool's ordinal is the position of its item in the tools strip.
 */
package unnamed;

import com.dj.photo.frame.welrino.djphotoeditor.photoframe2020.R;

/** The editor's tools, in the order of the tools strip, each with its label. */
public enum ToolType {
    BRUSH(R.string.label_brush),
    TEXT(R.string.label_text),
    ERASER(R.string.label_eraser),
    EMOJI(R.string.label_emoji),
    STICKER(R.string.label_sticker);

    /**
     * A string resource id, shown as the item's text in the strip.
     */
    final int label;

    ToolType(int label) {
        this.label = label;
    }
}
