package com.quatelio.friend_module.ui.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 主要是给上层调用
 * 1，image的实例化；
 * 2，image对应位置的数据加载
 */

public abstract class NineGridAdapter<T> {

    /**
     * Default view is center-cropped. The grid calls this once per slot and reuses the result.
     */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 给ImageView 设置数据
     *
     * @param context   上下文
     * @param imageView 需要加载data的imageView
     * @param t         图片信息
     */
    public abstract void bindImage(Context context, ImageView imageView, T t);
}
