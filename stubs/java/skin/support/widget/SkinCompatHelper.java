// Stand-in for skin-support 4.x (widget.SkinCompatHelper), which no registry serves: tells which resource ids can be skinned.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** The id itself, or INVALID_ID for ids of the Android framework (package 0x01), which skins never replace. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }

    public abstract void applySkin();
}
