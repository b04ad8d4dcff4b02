// Stand-in for skin-support 4.x (widget.SkinCompatTextHelper), which no registry serves: remembers a TextView's text and
// hint colour resources (from its attributes or text appearance) and sets them again from the current skin (here
// always the app's own resources) on applySkin.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatTextHelper extends SkinCompatHelper {
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.textColorHint};
    private final TextView mView;
    private int mTextColorResId = INVALID_ID;
    private int mTextColorHintResId = INVALID_ID;

    private SkinCompatTextHelper(TextView view) {
        mView = view;
    }

    /**
     * In this stub, create always returns this helper, which keeps only the text and hint colours.
     * skin-support's create returns a subclass on API 17 and up, and its helpers also re-skin the
     * TextView's compound drawables.
     */
    public static SkinCompatTextHelper create(TextView textView) {
        return new SkinCompatTextHelper(textView);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = mView.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textAppearance}, defStyleAttr, 0);
        int appearance = a.getResourceId(0, INVALID_ID);
        a.recycle();
        if (appearance != INVALID_ID) readColors(context.obtainStyledAttributes(appearance, ATTRS));
        readColors(context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0));
        applySkin();
    }

    public void onSetTextAppearance(Context context, int resId) {
        readColors(context.obtainStyledAttributes(resId, ATTRS));
        applySkin();
    }

    private void readColors(TypedArray a) {
        try {
            if (a.hasValue(0)) mTextColorResId = a.getResourceId(0, INVALID_ID);
            if (a.hasValue(1)) mTextColorHintResId = a.getResourceId(1, INVALID_ID);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void applySkin() {
        mTextColorResId = checkResourceId(mTextColorResId);
        if (mTextColorResId != INVALID_ID) {
            mView.setTextColor(SkinCompatResources.getColorStateList(mView.getContext(), mTextColorResId));
        }
        mTextColorHintResId = checkResourceId(mTextColorHintResId);
        if (mTextColorHintResId != INVALID_ID) {
            mView.setHintTextColor(SkinCompatResources.getColorStateList(mView.getContext(), mTextColorHintResId));
        }
    }
}
