/*
 * Builds a title-less two-button dialog from one of two layouts, chosen by the calling screen's
 * class. It fills the title, message and confirm label, and sends both button clicks to a single
 * listener.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.ui.login.ContactWriteOffActivity;

/**
 * Title, message and two buttons. Both buttons go to the listener, which tells them apart by id:
 * btn_cancel/btn_confirm, or btn_add_cancel/btn_add_confirm on the Contact write-off screen,
 * whose layouts use the add_ names.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Activity activity, String title, String message, String confirmText, View.OnClickListener listener) {
        super(activity);
        // This has to precede setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        boolean add = activity instanceof ContactWriteOffActivity;
        setContentView(add ? R.layout.dialog_add_confirm : R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(title);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(message);
        // The button ids must match the layout picked above, since the other layout's ids would
        // find nothing.
        Button confirm = findViewById(add ? R.id.btn_add_confirm : R.id.btn_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(listener);
        findViewById(add ? R.id.btn_add_cancel : R.id.btn_cancel).setOnClickListener(listener);
    }
}
