/*
 * Opens the PictureSelector image picker from an Activity or a Fragment with one shared look:
 * WeChat-style theme, a four-column grid, a camera entry, preview and compression. The public
 * openers only create the selector for their host and choose the selection limit or crop settings.
 * The private configure methods build the option chain and launch it with forResult, so the result
 * arrives in the host's own result callback.
 */
package com.dorrivel.tribes_module.e;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.dorrivel.lib.util.ImageEngineFactory;
import com.dorrivel.tribes_module.R;

/**
 * Static launchers for the PictureSelector gallery. All variants use CHOOSE_REQUEST, so hosts
 * must check that request code in their result callback and cannot tell the variants apart by
 * that code.
 */
public class PictureSelectorHelper {


    /**
     * Uses a limit of one image while keeping multiple-selection mode, so the picker shows its
     * multi-select screen capped at 1.
     */
    public static void openGallery(Activity activity) {
        openGalleryWithLimit(activity, 1);
    }


    public static void openGalleryWithLimit(Activity activity, int maxSelectNum) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        configureGallery(activity, pictureSelector, maxSelectNum);
    }


    /**
     * Images only, through PictureMimeType.ofImage, in MULTIPLE mode capped at maxSelectNum;
     * forResult ends the chain and launches the picker with the options set before it.
     */
    private static void configureGallery(Activity activity, PictureSelector pictureSelector, int maxSelectNum) {
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .setTitle("全部")
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .isWithVideoImage(true)
                .imageEngine(ImageEngineFactory.getEngine())
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(true)
                .sizeMultiplier(0.9f)
                .synOrAsy(false)
                .isPreviewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // Fragment相关方法
    public static void openGalleryFromFragment(Fragment fragment) {
        openGalleryFromFragmentWithLimit(fragment, 1);
    }

    /**
     * The Fragment path repeats the Activity chain option for option, so a change to one chain has
     * to be copied to the other to keep both entry points alike.
     */
    public static void openGalleryFromFragmentWithLimit(Fragment fragment, int maxSelectNum) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        configureFragmentGallery(fragment, pictureSelector, maxSelectNum);
    }

    private static void configureFragmentGallery(Fragment fragment, PictureSelector pictureSelector, int maxSelectNum) {
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .setTitle("全部")
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .isWithVideoImage(true)
                .imageEngine(ImageEngineFactory.getEngine())
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(true)
                .sizeMultiplier(0.9f)
                .synOrAsy(false)
                .isPreviewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void openCropGallery(Activity activity, int aspectRatioX, int aspectRatioY) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        // Always enables cropping and passes on the requested ratio; for example, 1 and 1 ask the
        // cropper for a square frame.
        configureCropGallery(pictureSelector, true, aspectRatioX, aspectRatioY);
    }

    /**
     * Cropping follows the flag, and withAspectRatio receives 0, 0 instead of a ratio chosen by
     * the caller.
     */
    public static void openCropGalleryWithFlag(Activity activity, boolean enableCrop) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        configureCropGallery(pictureSelector, enableCrop, 0, 0);
    }

    public static void openCropGalleryFromFragment(Fragment fragment, int aspectRatioX, int aspectRatioY) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        configureCropGallery(pictureSelector, true, aspectRatioX, aspectRatioY);
    }

    public static void openCropGalleryFromFragmentWithFlag(Fragment fragment, boolean enableCrop) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        configureCropGallery(pictureSelector, enableCrop, 0, 0);
    }


    /**
     * Uses single-selection mode, so no maxSelectNum is set. Free-style cropping is off, so the
     * crop frame is fixed, while rotation and scaling stay available. Every crop variant returns
     * through the same CHOOSE_REQUEST code as the gallery launchers.
     */
    private static void configureCropGallery(PictureSelector pictureSelector, boolean enableCrop,
                                             int aspectRatioX, int aspectRatioY) {
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .setTitle("全部")
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .isWithVideoImage(true)
                .imageEngine(ImageEngineFactory.getEngine())
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(4)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(enableCrop)
                .isCompress(true)
                .sizeMultiplier(0.9f)
                .freeStyleCropEnabled(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .synOrAsy(false)
                .isPreviewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
