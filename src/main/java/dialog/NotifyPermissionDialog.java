/*
 * Builds a title-less dialog whose layout depends on whether the caller is ContactMineActivity. No
 * views are wired here; the caller attaches its own listeners.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.garnevel.address.R;
import com.garnevel.address.ui.mine.ContactMineActivity;

/**
 * Asks the user to allow notifications. The content is set here, so callers can look up the
 * settings view (tv_settings, or tv_add_settings on the Contact mine screen) before show().
 */
public class NotifyPermissionDialog extends Dialog {

    public NotifyPermissionDialog(Activity activity) {
        super(activity);
        // This must come before the setContentView on the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(activity instanceof ContactMineActivity ? R.layout.dialog_add_notify : R.layout.dialog_notify);
    }
}
