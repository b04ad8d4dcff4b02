/*
 * A Glide RequestManager whose typed requests come back as ImageRequestBuilder. as() creates that
 * builder, and asBitmap() casts the base result to it.
 */
package com.dorrivel.lib;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class ImageRequests extends RequestManager {
    public ImageRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed request starts here. glide and context are fields inherited from
        // RequestManager.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // The cast depends on the base asBitmap building its request through as(), which is
        // overridden above.
        return (ImageRequestBuilder<Bitmap>)super.asBitmap();
    }
}
