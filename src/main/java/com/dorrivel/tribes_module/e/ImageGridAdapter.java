/*
 * Backs a grid of image cells from a list of image strings set through setImages, and adds a
 * trailing "add picture" cell while fewer than nine images are held. getCount and getView both
 * read that one list, so a new list appears only once the grid asks for counts and views again.
 */
package com.dorrivel.tribes_module.e;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.tribes_module.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    protected LayoutInflater inflater;
    private ImageView imageView;
    private Context context;

    public ImageGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // Below nine images an extra "add" cell is shown
    private int computeCount(List<String> images) {
        // Example: a null or empty list gives one cell (just the add cell), 3 images give 4 cells,
        // and 9 or more give exactly their own count.
        if (images == null || images.size() == 0) {
            return 1;
        }
        if (this.images.size() < 9) {
            return images.size() + 1;
        }
        return images.size();
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return computeCount(images);
    }

    private List<String> images;

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_relect_grid, parent, false);


        imageView = (ImageView) convertView.findViewById(R.id.head_img);
        // Positions below the list size load their image with a placeholder and an error image,
        // and the one extra position shows the add icon. At nine or more images there is no extra
        // cell, and each image loads without those options.
        if (this.images == null || this.images.size() < 9) {
            if (images != null && position < images.size()) {
                Glide.with(context).asBitmap()
                        .apply(new RequestOptions().placeholder(R.mipmap.h6)
                                .error(R.mipmap.default_img_small))
                        .load(images.get(position))
                        .into(imageView);
            } else {
                imageView.setImageResource(R.mipmap.add_pictures);
            }
        } else {
            Glide.with(context).load(images.get(position)).into(imageView);
        }
        return convertView;
    }
}
