// Stand-in for PictureSelector 2.x (compress.Luban), which no registry serves. Compression is left out: each media's
// compressed copy is the file itself, handed back through the listener; a missing file is reported as an error.
package com.luck.picture.lib.compress;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<LocalMedia> media = new ArrayList<>();
        private OnCompressListener listener;

        public Builder loadMediaData(List<LocalMedia> list) {
            media.addAll(list);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (listener != null) listener.onStart();
            for (LocalMedia m : media) {
                if (m.getPath() == null || !new File(m.getPath()).isFile()) {
                    if (listener != null) listener.onError(new FileNotFoundException(m.getPath()));
                    return;
                }
                m.setCompressPath(m.getPath());
                m.setCompressed(true);
            }
            if (listener != null) listener.onSuccess(media);
        }
    }
}
