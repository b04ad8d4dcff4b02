// Stand-in for PictureSelector 2.x (compress.OnCompressListener), which no registry serves: told when compression starts,
// succeeds (with the media list) or fails.
package com.luck.picture.lib.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnCompressListener {
    void onStart();

    void onSuccess(List<LocalMedia> list);

    void onError(Throwable e);
}
