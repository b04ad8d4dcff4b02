// Stand-in for PictureSelector 2.x (engine.ImageEngine), which no registry serves: the image loader handed to the picker.
// This stand-in's picker shows no grid, so it never calls the engine.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
