// Stand-in for skin-support 4.x (content.res.SkinCompatResources), which no registry serves. It serves only the default skin:
// colours, colour lists and drawables come from the app's own resources.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    private static volatile SkinCompatResources sInstance;
    private final Context mAppContext;

    private SkinCompatResources(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Called by SkinCompatManager.init (and by the skin delegate if the app did not init). */
    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatResources.class) {
                if (sInstance == null) sInstance = new SkinCompatResources(context);
            }
        }
    }

    public static SkinCompatResources getInstance() {
        if (sInstance == null) throw new IllegalStateException("SkinCompatManager.init(context) has not been called");
        return sInstance;
    }

    public int getColor(int resId) {
        return getColor(mAppContext, resId);
    }

    public ColorStateList getColorStateList(int resId) {
        return getColorStateList(mAppContext, resId);
    }

    public Drawable getDrawable(int resId) {
        return getDrawable(mAppContext, resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
