/*
 * Configures CommonDialog with the privacy-policy layout and the view ids tv_agree, tv_exit,
 * tv_agreement and tv_policy.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import com.garnevel.address.R;
import com.garnevel.address.common.utils.CommonDialog;

import java.util.function.BiConsumer;

/**
 * The first-run consent dialog: the single-stage form of CommonDialog. The listener gets the
 * check box state and the clicked view.
 */
public class PrivacyPolicyDialog extends CommonDialog {

    public PrivacyPolicyDialog(Activity activity, BiConsumer<Boolean, View> listener) {
        // The stage argument is dropped before the call reaches the caller's two-argument
        // listener.
        super(activity, R.layout.dialog_privacy_policy, (stage, accepted, view) -> listener.accept(accepted, view),
                R.id.tv_agree, R.id.tv_exit, R.id.tv_agreement, R.id.tv_policy);
    }
}
