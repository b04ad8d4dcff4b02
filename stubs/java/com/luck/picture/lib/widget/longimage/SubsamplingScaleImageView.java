// Stand-in for PictureSelector 2.x (widget.longimage.SubsamplingScaleImageView), which no registry serves: a plain
// ImageView that shows the whole bitmap fitted to the view, without tiling or pinch zoom.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public final void setImage(ImageSource imageSource) {
        setImageBitmap(imageSource.getBitmap());
    }
}
