// Stand-in for skin-support 4.x (app.SkinLayoutInflater), which no registry serves: makes the skinnable view for a layout
// tag, or returns null to leave the tag to the normal inflater.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
