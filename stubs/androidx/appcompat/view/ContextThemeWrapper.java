// Stand-in for appcompat's ContextThemeWrapper (appcompat is not in the build). Glide's
// DrawableDecoderCompat names it; without the class the JVM's verifier rejects Glide's drawable
// loading, so Glide's error drawable (the launcher icon on the mine screens) failed. With it Glide
// finds no AppCompatResources and takes its own plain path, as on a device without appcompat.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
