/*
 * Queries the device's external image store through a CursorLoader, asking for a fixed column list
 * in newest-first order so a caller gets one cursor over all images from a background load. The
 * public constructor builds the projection first, then sets it, the image URI and the sort order
 * on the base loader before any load starts.
 */
package com.dorrivel.iacu.data.loader.cursorLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotosLoader extends CursorLoader {
    public PhotosLoader(Context context) {
        super(context);
        String[] IMAGE_PROJECTION = getImageProjection();
        setProjection(IMAGE_PROJECTION);
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // DATE_ADDED descending puts the most recently added image in the first cursor row.
        setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /**
     * 图片内容提供器的字段数组<br/>
     */
    private String[] getImageProjection() {
        List<String> projection = new ArrayList<>();
        projection.add(MediaStore.Images.Media._ID);
        projection.add(MediaStore.Images.Media.DATA);
        projection.add(MediaStore.Images.Media.BUCKET_ID);
        projection.add(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        projection.add(MediaStore.Images.Media.DATE_ADDED);
        projection.add(MediaStore.Images.Media.TITLE);
        projection.add(MediaStore.Images.Media.MIME_TYPE);
        projection.add(MediaStore.Images.Media.DATE_MODIFIED);
        projection.add(MediaStore.Images.Media.LATITUDE);
        projection.add(MediaStore.Images.Media.LONGITUDE);
        projection.add(MediaStore.Images.Media.ORIENTATION);
        projection.add(MediaStore.Images.Media.SIZE);
        // Width and height are only requested on API 16 and above, so the cursor has 12 columns on
        // older platforms and 14 from Jelly Bean on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            projection.add(MediaStore.Images.ImageColumns.WIDTH);
            projection.add(MediaStore.Images.ImageColumns.HEIGHT);
        }
        // Callers should read columns by name, since the column count varies by platform.
        return projection.toArray(new String[projection.size()]);
    }

    private PhotosLoader(Context context, Uri uri, String[] projection,
                         String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

}
