/*
 * Shows the 80 emoticons as a six-column text grid; the emoji of a tapped cell goes to the
 * listener, then the dialog closes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/** A grid of emojis; a tap hands that emoji on and closes the dialog. */
public class EmojiDialog extends DialogFragment {

    public interface EmojiListener {
        void onEmojiSelected(String emoji);

        void onStickerSelected(Bitmap bitmap);
    }

    private EmojiListener listener;

    public void setEmojiListener(EmojiListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The emoticons block, U+1F600 to U+1F64F.
        final String[] emojis = new String[0x50];
        // 0x50 is 80 codes, e.g. i = 0 gives U+1F600 and i = 79 gives U+1F64F.
        for (int i = 0; i < emojis.length; i++) {
            // These code points lie above U+FFFF, so toChars returns a surrogate pair and each
            // string has length 2.
            emojis[i] = new String(Character.toChars(0x1F600 + i));
        }
        GridView grid = new GridView(inflater.getContext());
        // 80 cells in six columns make 14 rows, the last holding two.
        grid.setNumColumns(6);
        grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onEmojiSelected(emojis[position]);
                // Dismissed after the hand-off, which removes this fragment from the fragment
                // manager.
                dismiss();
            }
        });
        return grid;
    }
}
