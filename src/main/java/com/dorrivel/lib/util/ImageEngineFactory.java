package com.dorrivel.lib.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The one image engine handed to PictureSelector.
 */
public class ImageEngineFactory {
    private static ImageEngine engine;

    public static ImageEngine getEngine() {
        if (engine == null) {
            engine = new ImageEngine() {
            };
        }
        return engine;
    }
}
