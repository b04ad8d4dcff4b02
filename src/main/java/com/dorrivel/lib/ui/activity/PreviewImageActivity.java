/*
 * Full-screen image viewer: init reads URL lists, a mode, a start index and an optional
 * placeholder bitmap from the launching intent, then builds a ViewPager over the images with a
 * position counter. In edit mode a delete button removes the current image and records its index;
 * in other modes a long press offers saving the image. Back, by key or by the back view, returns
 * the remaining URLs and the deleted indices as the result before finishing.
 */
package com.dorrivel.lib.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.R;
import com.dorrivel.lib.adapter.PreViewImageAdapter;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.HashMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 查看大图界面
 */

public class PreviewImageActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager imagePager;
    @BindView(R.id.pager_back)
    ImageView pagerBack;
    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.delete_image)
    ImageView deleteImage;

    private PreViewImageAdapter adapter;
    private ArrayList<String> photoList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Indices as they were when each deletion happened, so removing index 1 twice yields [1, 1],
     * each relative to the list left by earlier removals.
     */
    private ArrayList<Integer> deleteIndexList = new ArrayList<>();

    /**
     * Matched against R.string.image_list_edit to select edit mode; any other value, including the
     * default 0, means view mode.
     */
    private int previewType = 0;

    private Drawable defaultImage;
    private int currentIndex = 0;
    /**
     * Set on page selection and cleared once a scroll settles at offset zero.
     */
    private boolean pageChanged = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //如果当前系统是android 4.4以及以上的版本就使用沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置透明状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // setStatusBarColor exists only from API 21, so it is guarded; the tint manager below
            // runs on every version from KitKat up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.BLACK);

            }

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.black);
        }

        //获取数据
        photoList = getIntent().getStringArrayListExtra("photo_preview_list");
        // getStringArrayListExtra returns null when an extra is absent; the delete path checks
        // thumbnailList for null before using it.
        thumbnailList = getIntent().getStringArrayListExtra("photo_thum_preview_list");
        previewType = getIntent().getIntExtra("type", 0);
        currentIndex = getIntent().getIntExtra("index", 0);
        // A failed cast is caught and only logged, leaving defaultImage null.
        try {
            HashMap hashMap = (HashMap) getIntent().getSerializableExtra("photo_preview_default_image");
            if (hashMap != null)
                defaultImage = ImageUrlUtils.bitmapToDrawable(getResources(), (Bitmap) hashMap.get("photo_preview_default_image"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (previewType != R.string.image_list_edit) {
            deleteImage.setVisibility(View.GONE);
        } else {
            deleteImage.setVisibility(View.VISIBLE);
        }

        initView();
        imagePager.setCurrentItem(currentIndex);

    }

    private void initView() {
        adapter = new PreViewImageAdapter(this, photoList, thumbnailList);
        imagePager.setAdapter(adapter);
        // Keeps up to eight pages on each side of the current one alive, so nearby images stay
        // loaded while swiping.
        imagePager.setOffscreenPageLimit(8);
        imagePager.setCurrentItem(currentIndex);
        adapter.setItemClickListener(new PreViewImageAdapter.ItemClickListener() {
            @Override
            public void onItemLongClick(View view, String url) {
                // Long press offers saving only in view mode; in edit mode it does nothing.
                if (previewType != R.string.image_list_edit) {
                    final String imageUrl = url;
                    //保存图片到本地
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    final String[] choiceList = new String[]{"保存到手机"};
                    builder.setItems(choiceList, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saving goes ahead only when both storage permissions are held;
                            // otherwise they are requested with request code 10001, and this click
                            // saves nothing.
                            if (EasyPermissions.hasPermissions(PreviewImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                ImageUrlUtils.saveImage(PreviewImageActivity.this, imageUrl);
                            } else {
                                EasyPermissions.requestPermissions(PreviewImageActivity.this, "请允许APP申请的应用权限，否则可能会影响部分功能的使用！", 10001, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onItemClick(View view) {
                // A single tap finishes without returnResult, so no deletion list is set as the
                // result on this path.
                finish();
            }
        });
        // The counter is one-based: the first page of five shows "1/5".
        hintText.setText(imagePager.getCurrentItem() + 1 + "/" + photoList.size());

        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset reaches 0 once a swipe settles on a page, so the flag drops back
                // then.
                if (positionOffset == 0 && pageChanged) {
                    pageChanged = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                pageChanged = true;
                currentIndex = position;
                hintText.setText(imagePager.getCurrentItem() + 1 + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.pager_back, R.id.delete_image})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.pager_back) {
            returnResult();
        } else if (id == R.id.delete_image) {
            // Deleting index 2 of [a, b, c, d] leaves [a, b, d] and records 2, and the counter is
            // redrawn as current position plus one over 3.
            int index = imagePager.getCurrentItem();
            photoList.remove(index);
            // Thumbnails are optional and may be fewer than photos, so their removal is guarded by
            // the null and size checks.
            if (thumbnailList != null && thumbnailList.size() > index) {
                thumbnailList.remove(index);
            }
            deleteIndexList.add(index);
            // Removing the last image returns the empty list and the deletions at once instead of
            // leaving an empty pager.
            if (photoList.size() == 0) {
                //无图片时自动关闭
                returnResult();
                return;
            }
            // The adapter was given these list objects in initView; notifying it refreshes the
            // pages after the removal.
            adapter.notifyDataSetChanged();
            hintText.setText(imagePager.getCurrentItem() + 1 + "/" + photoList.size());
        }
    }

    private void returnResult() {
        // Reuses the launching intent, so its other extras travel back with the updated list and
        // the indices, and the old photo_preview_list value is overwritten.
        Intent intent = getIntent();
        intent.putStringArrayListExtra("photo_preview_list", photoList);
        intent.putIntegerArrayListExtra("delete_image_index_list", deleteIndexList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the result and finishes; the key event still goes on to the superclass
        // afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            returnResult();
        }

        return super.onKeyDown(keyCode, event);
    }
}
