/*
 * RecyclerView adapter over ToolType.values(): position n binds the tool with ordinal n, so the
 * item count and order follow the enum. Items are plain text views built in code, and each bind
 * attaches a click listener for its own tool.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The horizontal tools strip: one item per ToolType showing its name. A tap hands the tool on.
 */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {

    public interface ToolItemListener {
        void onToolSelected(ToolType toolType);
    }

    /**
     * Every item click calls it, so it must not be null.
     */
    private final ToolItemListener listener;

    public ToolsAdapter(ToolItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // At least 72 dp wide with 12 dp above and below, all scaled by density.
        view.setMinWidth((int) (72 * density));
        view.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ToolType toolType = ToolType.values()[position];
        ((TextView) holder.itemView).setText(toolType.label);
        // Set again at every bind, since a recycled holder may have shown another tool.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onToolSelected(toolType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ToolType.values().length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
