/*
 * The same panel as BrushSettingsDialog under another listener name; it adds no behaviour.
 */
package unnamed;

/**
 * The dialog the BRUSH tool opens: the brush settings, handed to a ToolSelectionListener.
 */
public class ToolMenuDialog extends BrushSettingsDialog {

    public interface ToolSelectionListener extends BrushSettingsListener {
    }

    /**
     * Stores the listener in the parent's field.
     */
    public void setToolSelectionListener(ToolSelectionListener listener) {
        setBrushSettingsListener(listener);
    }
}
