/*
 * Editable image grid that shows up to nine image paths, plus a trailing "-1" entry that draws as
 * an add tile. The public methods edit imageList and then notify the adapter. When a cell is
 * bound, it is sized to imageWidth by imageHeight. A tap on the add tile calls onAddClick, and a
 * tap on any other cell calls onImageClick with that cell's position. getImageList hides the "-1"
 * entry from callers.
 */
package com.dorrivel.tribes_module.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.tribes_module.R;

import java.util.ArrayList;
import java.util.List;

public class EditNineGridRecyclerView extends RecyclerView {

    /**
     * Holds image paths and, when present, the "-1" add entry.
     */
    private List<String> imageList = new ArrayList<>();
    private BaseRvAdapter<String> adapter;
    //要显示的加号图片
    private Drawable addImageDrawable = getResources().getDrawable(R.mipmap.add_pictures);
    //显示的图片的宽度
    private int imageWidth = DensityUtil.dp2px(getContext(), 100.0F);
    //显示的图片高度
    private int imageHeight = DensityUtil.dp2px(getContext(), 100.0F);
    //回调
    private OnNineGridListener listener;

    /**
     * With no attributes, the default add drawable and the 100dp sizes stay in effect.
     */
    public EditNineGridRecyclerView(Context context) {
        super(context);
        initAdapter(context);
    }

    /**
     * Loops only over attributes actually set in XML, so any attribute not set keeps its field
     * default.
     */
    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditNineGridRecyclerView);
        if (typedArray == null) {
            return;
        }
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.EditNineGridRecyclerView_edit_nineShowAddImage) {
                // An attribute that resolves to no drawable falls back to the default add image.
                addImageDrawable = typedArray.getDrawable(attr) == null ? getResources().getDrawable(R.mipmap.add_pictures) : typedArray.getDrawable(attr);
            } else if (attr == R.styleable.EditNineGridRecyclerView_edit_nineShowImageWidth) {
                // Returns the size in pixels; the 100dp default is used only if the value is
                // missing.
                imageWidth = typedArray.getDimensionPixelSize(attr, DensityUtil.dp2px(context, 100.0F));
            } else if (attr == R.styleable.EditNineGridRecyclerView_edit_nineShowImageHeight) {
                imageHeight = typedArray.getDimensionPixelSize(attr, DensityUtil.dp2px(context, 100.0F));
            }
        }
        // Returns the TypedArray to the framework; this must come after the last read.
        typedArray.recycle();
    }

    private void initAdapter(final Context context) {
        adapter = new BaseRvAdapter<String>(imageList) {
            @Override
            protected BaseConvertHelper<String> createConverter(int viewType) {
                return new BaseConvertHelper<String>() {

                    @Override
                    protected int getLayoutRes() {
                        return R.layout.simple_image_item;
                    }

                    @Override
                    public void convert(final String item, final int position) {
                        // Forces every cell to the configured pixel size, whatever size the item
                        // layout declares.
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        params.width = imageWidth;
                        params.height = imageHeight;
                        holder.itemView.setLayoutParams(params);
                        // "-1" is the sentinel for the add tile.
                        if (item.equals("-1")) {
                            //加号
                            ImageLoader.withContext(getContext())
                                    .asDrawable()
                                    .load(addImageDrawable)
                                    .into((ImageView) holder.itemView.findViewById(R.id.image_item));
                        } else {
                            // Real paths are center-cropped, and the small default image shows
                            // while loading and on error.
                            ImageLoader.withContext(getContext())
                                    .load(item).placeholder(R.mipmap.default_img_small)
                                    .error(R.mipmap.default_img_small)
                                    .centerCrop()
                                    .into((ImageView) holder.itemView.findViewById(R.id.image_item));
                        }

                        // The listener field is read at click time, so a listener set after
                        // binding still receives clicks; with no listener set, taps are ignored.
                        holder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener == null) {
                                    return;
                                }

                                if (item.equals("-1")) {
                                    listener.onAddClick();
                                } else {
                                    listener.onImageClick(position);
                                }
                            }
                        });
                    }
                };
            }
        };

        setAdapter(adapter);
        // Keeps the adapter's empty view hidden, so the grid never shows it.
        adapter.getHelper().setEmptyViewVisible(false);

        // Seeds the sentinel so the grid starts with only the add tile; addImages relies on the
        // list being non-empty.
        adapter.append("-1");
        adapter.notifyDataSetChanged();
    }

    public void addImages(List<String> imagePathList) {
        for (int i = 0; i < imagePathList.size(); i++) {
            // Each path goes before the current last entry, which is the add tile when present.
            // For example, ["a","-1"] plus ["b","c"] gives ["a","b","-1"] and then
            // ["a","b","c","-1"].
            this.imageList.add(getImageListSize() - 1, imagePathList.get(i));
        }

        // Trims from the end, so the add tile goes first. For example, 7 images plus the tile plus
        // 3 new paths makes 11 entries; "-1" and the third new path are removed, leaving nine
        // images and no add tile.
        while (this.imageList.size() > 9) {
            this.imageList.remove(this.imageList.size() - 1);
        }

        adapter.notifyDataSetChanged();
    }

    public void reset(){
        this.imageList.clear();
        // The list is empty after clear, so reset always leaves just the add tile.
        if (this.imageList.size() < 9) {
            this.imageList.add("-1");
        }

        adapter.notifyDataSetChanged();
    }

    //此方法返回的imageList不包含最后的-1数据
    public List<String> getImageList() {

        // Builds a new list each call.
        List<String> list = new ArrayList<>();

        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals("-1")) {
                continue;
            }
            list.add(imageList.get(i));
        }

        return list;
    }

    /**
     * The count includes the "-1" entry when present.
     */
    public int getImageListSize() {
        return this.imageList.size();
    }

    public void setImageList(List<String> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
        // Tests the incoming size: with nine or more paths, no add tile is appended, and a list
        // longer than nine is kept as is.
        if (imageList.size() < 9) {
            this.imageList.add("-1");
        }

        adapter.notifyDataSetChanged();
    }

    public void setOnNineGridListener(OnNineGridListener listener) {
        this.listener = listener;
    }

    /**
     * Attributes are parsed before the adapter is built.
     */
    public EditNineGridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
        initAdapter(context);
    }

    public EditNineGridRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        initAdapter(context);
    }

    /**
     * Receives clicks on the add tile and on image cells.
     */
    public interface OnNineGridListener {
        void onAddClick();
        void onImageClick(int position);
    }
}
