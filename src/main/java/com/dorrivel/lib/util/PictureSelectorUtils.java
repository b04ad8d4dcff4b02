/*
 * Opens the PictureSelector image picker in one shared style, with a fixed set of options, in two
 * modes. The multi-select path (openGallery with a count) builds its request in configureGallery
 * and always reports under PictureConfig.CHOOSE_REQUEST. The single-select crop path funnels every
 * Activity and Fragment overload into openGalleryWithOptions, which can also report under a
 * caller-chosen request code. Results return to the onActivityResult of the Activity or Fragment
 * passed to PictureSelector.create, so that request code is what callers must check.
 */
package com.dorrivel.lib.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.dorrivel.lib.R;

public class PictureSelectorUtils {

    //region多选单选图片
    public static void openGallery(Activity activity) {
        // Defaults to a limit of one image, but the selection mode stays MULTIPLE, unlike the crop
        // path, which uses SINGLE.
        openGallery(activity, 1);
    }

    public static void openGallery(Activity activity, int maxSelectNum) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        configureGallery(activity,pictureSelector,maxSelectNum);
    }

    /**
     * Lists only images, in a four-column grid with a camera entry, preview and compression turned
     * on; maxSelectNum caps how many can be picked. Keep this chain in step with the Fragment
     * overload below, which sets identical options.
     */
    private static void configureGallery(Activity activity,PictureSelector pictureSelector,int maxSelectNum){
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

    public static void openGallery(Fragment fragment){
        openGallery(fragment, 1);
    }

    public static void openGallery(Fragment fragment,int maxSelectNum){
        PictureSelector pictureSelector=PictureSelector.create(fragment);
        configureGallery(fragment,pictureSelector, maxSelectNum);
    }

    /**
     * Same option chain as the Activity version. The Fragment matters only through the
     * PictureSelector it was created with, which makes results return to that Fragment.
     */
    private static void configureGallery(Fragment fragment,PictureSelector pictureSelector,int maxSelectNum) {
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
    //endregion

     //region 裁剪
     public static void openCropGallery(Activity activity,int aspectRatioX,int aspectRatioY){
         PictureSelector pictureSelector=PictureSelector.create(activity);
         openGalleryWithCrop(pictureSelector,true,aspectRatioX,aspectRatioY);
     }

     public static void openCropGallery(Activity activity,int aspectRatioX,int aspectRatioY,int returnRequest){
         PictureSelector pictureSelector=PictureSelector.create(activity);
         openGalleryWithOptions(pictureSelector,true,aspectRatioX,aspectRatioY,returnRequest);
     }

     /**
      * Mind the overload split: openGallery(activity, 3) is a multi-select of up to three images,
      * whereas openGallery(activity, true) is a single pick with cropping, with the aspect ratio
      * passed as 0 by 0.
      */
     public static void openGallery(Activity activity,boolean isCrop){
         PictureSelector pictureSelector=PictureSelector.create(activity);
         openGalleryWithCrop(pictureSelector,isCrop,0,0);
     }

     /**
      * Lets the caller choose the request code, so several pickers on one screen can be told apart
      * in onActivityResult.
      */
     public static void openGallery(Activity activity,boolean isCrop,int returnRequest){
         PictureSelector pictureSelector=PictureSelector.create(activity);
         openGalleryWithOptions(pictureSelector,isCrop,0,0,returnRequest);
     }

     public static void openCropGallery(Fragment fragment,int aspectRatioX,int aspectRatioY){
         PictureSelector pictureSelector=PictureSelector.create(fragment);
         openGalleryWithCrop(pictureSelector,true,aspectRatioX,aspectRatioY);
     }

     public static void openGallery(Fragment fragment,boolean isCrop){
         PictureSelector pictureSelector=PictureSelector.create(fragment);
         openGalleryWithCrop(pictureSelector,isCrop,0,0);
     }

     /**
      * Public entry for callers that created their own PictureSelector. It fixes the request code
      * to CHOOSE_REQUEST, the same code the multi-select path uses, so a screen using both paths
      * cannot tell their results apart by code alone.
      */
     public static void openGalleryWithCrop(PictureSelector pictureSelector,boolean isCrop,int aspectRatioX,int aspectRatioY){
         openGalleryWithOptions(pictureSelector,isCrop,aspectRatioX,aspectRatioY, PictureConfig.CHOOSE_REQUEST);
     }

     /**
      * Single selection with optional cropping. The crop settings below (quality 80, no free-style
      * frame, rotate and scale on, the given aspect ratio) are set whatever isCrop is, and
      * isEnableCrop alone switches cropping on or off.
      */
     public static void openGalleryWithOptions(PictureSelector pictureSelector, boolean isCrop, int aspectRatioX, int aspectRatioY, int returnRequest){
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
                 .isEnableCrop(isCrop)
                 .isCompress(true)
                 .cutOutQuality(80)
                 .sizeMultiplier(0.9f)
                 .freeStyleCropEnabled(false)
                 .rotateEnabled(true)
                 .scaleEnabled(true)
                 .withAspectRatio(aspectRatioX,aspectRatioY)
                 .synOrAsy(false)
                 .isPreviewEggs(true)
                 .forResult(returnRequest);
     }
     //endregion
}
