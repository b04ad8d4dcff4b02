/*
 * Shows one tribe as a round logo with its name and hands taps to a listener set through
 * OnSelectClickListener. A rounded copy of the default image serves as both placeholder and error
 * image, and the loaded logo is drawn through CircleTransform.
 */
package com.dorrivel.iacu.adapter.item.commerce;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.commerce.SimpleTribeInfo;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

public class ContactsTopItem extends BaseConvertHelper<SimpleTribeInfo> {
    private ContactClickListener listener;
    private int position;

    public ContactsTopItem(int position) {
        this.position = position;
    }

    @BindView(R.id.contact_item_img)
    ImageView contactItemImg;
    @BindView(R.id.contact_item_name)
    TextView contactItemName;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_contacts_top;
    }

    /**
     * Must be called before any row is tapped, because onClick calls the listener without a null
     * check.
     */
    public void OnSelectClickListener(ContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final SimpleTribeInfo contact, final int position) {
        contactItemName.setText(StringUtils.isEmpty(contact.name) ? "" : contact.name);

        Context context = contactItemImg.getContext();
        // The fallback image is decoded, rounded and wrapped again on every bind, so each row gets
        // its own drawable.
        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.default_img_small);
        sourceBitmap = ImageUrlUtils.getRoundedBitmap(sourceBitmap);
        Drawable drawable = ImageUrlUtils.bitmapToDrawable(context.getResources(), sourceBitmap);

        ImageLoader
                .withContext(context)
                .load(ImageUrlUtils.getImageUrl(contact.logo))
                .error(drawable)
                .placeholder(drawable)
                .transform(new CircleTransform(context))
                .into(contactItemImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id is passed on as "". Here position is convert's parameter, which
                // shadows the field set in the constructor.
                listener.onContactClick(contact.name, StringUtils.isEmpty(contact.id) ? "" : contact.id, position);
            }
        });
    }

    public interface ContactClickListener {
        void onContactClick(String name, String id, int position);
    }
}
