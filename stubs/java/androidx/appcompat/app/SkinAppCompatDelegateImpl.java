// Stand-in for skin-support 4.x (androidx.appcompat.app.SkinAppCompatDelegateImpl), which no registry serves: the normal
// AppCompat delegate of an activity (one per activity), whose view creation first asks the SkinLayoutInflaters added
// to SkinCompatManager for each tag.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;

/**
 * Delegates stay in a weak map keyed by activity until onDestroy removes them; onCreate sets up
 * SkinCompatResources before AppCompat's own setup, and createView returns the first non-null view
 * an inflater gives, else AppCompat's, also when no manager exists.
 */
public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> sDelegates = new WeakHashMap<>();

    private final Activity mActivity;

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        mActivity = activity;
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (sDelegates) {
            AppCompatDelegate delegate = sDelegates.get(activity);
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                sDelegates.put(activity, delegate);
            }
            return delegate;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkinCompatResources.init(mActivity); // when the app did not init SkinCompatManager
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager != null) {
            for (SkinLayoutInflater inflater : manager.getInflaters()) {
                View view = inflater.createView(context, name, attrs);
                if (view != null) return view;
            }
        }
        return super.createView(parent, name, context, attrs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (sDelegates) {
            sDelegates.remove(mActivity);
        }
    }
}
