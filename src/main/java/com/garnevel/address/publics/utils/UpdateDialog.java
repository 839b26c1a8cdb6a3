/*
 * Shows an update prompt built from a custom layout. The bean overloads copy code, version,
 * message and url into an AddressEntity and hand it to the entity overload. That overload fills
 * the version and message views and wires the close and update buttons. The update button opens
 * the url through an app chooser, or shows a toast explaining why it cannot.
 */
package com.garnevel.address.publics.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.ContactUpdateBean;
import com.garnevel.address.bean.UpdateEntity;
import com.garnevel.address.publics.view.ToastUtils;

import java.util.Locale;

public class UpdateDialog implements Constant {

    public static void show(final Activity activity, final AddressEntity entity){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update,null,false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Back presses and outside touches do not close it; only the close icon dismisses the
        // dialog, and pressing update leaves it open.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // The dialog is shown before its window content is replaced, and the views are looked up
        // only after setContentView, because they exist only in the custom layout attached at that
        // point.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tv_version = dialog.findViewById(R.id.tv_version);
        final TextView tv_message = dialog.findViewById(R.id.tv_message);
        final View tv_update = dialog.findViewById(R.id.tv_update);

        View iv_clear = dialog.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(v -> dialog.dismiss());

        // Lets a long message scroll inside the text view instead of being cut off.
        tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The version is put into a string resource pattern, so a pattern like "Version %s" with
        // "2.1" would give "Version 2.1".
        tv_version.setText(String.format(Locale.getDefault(), activity.getString(R.string.text_update_version), entity.getVersion()));
        tv_message.setText(entity.getMessage());
        tv_update.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // A null or empty url shows the "none" error. Otherwise resolveActivity first checks
            // that some app can view the url, so the chooser is started only when there is a
            // handler.
            if (!TextUtils.isEmpty(entity.getUrl())){
                intent.setData(Uri.parse(entity.getUrl()));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.text_update_choose)));
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.error_update_resolve));
                }
            } else {
                ToastUtils.show(activity, activity.getString(R.string.error_update_none));
            }
        });
    }

    /**
     * The same dialog for the update beans of the index and mine screens.
     */
    public static void show(Activity activity, UpdateEntity bean) {
        show(activity, toEntity(bean.code, bean.version, bean.message, bean.url));
    }

    public static void show(Activity activity, ContactUpdateBean bean) {
        show(activity, toEntity(bean.code, bean.version, bean.message, bean.url));
    }

    /**
     * Only these four fields are copied; any other AddressEntity field keeps its default.
     */
    private static AddressEntity toEntity(int code, String version, String message, String url) {
        AddressEntity entity = new AddressEntity();
        entity.setCode(code);
        entity.setVersion(version);
        entity.setMessage(message);
        entity.setUrl(url);
        return entity;
    }
}
