/*
 * Base for the editor screen, giving it a full-screen window with no title and an onResult
 * callback that each subclass must define.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the editor screen. initialize() must run before setContentView.
 */
public abstract class BaseActivity extends FragmentActivity {

    /** Full screen, with no title bar. */
    protected void initialize() {
        // Window features can only be requested before content is added; Android throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public abstract void onResult(boolean success, String message);
}
