// Stand-in for skin-support 4.x (widget.SkinCompatSupportable), which no registry serves: a view or screen that re-reads its
// skinned resources when applySkin is called.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
