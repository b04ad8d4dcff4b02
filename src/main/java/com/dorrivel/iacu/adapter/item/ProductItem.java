/*
 * Shows one product's thumbnail, name and formatted price, plus its distance when the shared
 * showDistance flag is set. A tap opens DetailActivity with the product id.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.product.ProductS;
import com.dorrivel.iacu.ui.activity.shop.DetailActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

import java.text.DecimalFormat;

public class ProductItem extends BaseConvertHelper<ProductS> {

    /**
     * Static, so one setting applies to every ProductItem at once. It must be set before rows are
     * bound to take effect.
     */
    public static boolean showDistance;

    private View rootView;
    @BindView(R.id.pl_image)
    ImageView plImage;
    @BindView(R.id.pl_name)
    TextView plName;
    @BindView(R.id.pl_price)
    TextView plPrice;
    @BindView(R.id.distance)
    TextView distance;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_product;
    }

    @Override
    public void convert(final ProductS entity, int position) {
        ImageLoader.withContext(plImage.getContext())
                .load(ImageUrlUtils.getImageUrl(entity.goodsThumb))
                .error(R.mipmap.default_img_small)
                .into(plImage);
        plName.setText(entity.name);

        // Groups thousands and keeps at most two decimals: "1234.567" becomes "1,234.57" and "10"
        // stays "10".
        DecimalFormat decimalFormat = new DecimalFormat("###,###.##");
        // The price is shown only when vipPrice is not empty, and cleared otherwise. A non-numeric
        // value throws NumberFormatException.
        if (!StringUtils.isEmpty(entity.vipPrice)) {
            plPrice.setText(decimalFormat.format(Double.parseDouble(entity.vipPrice)));
        } else {
            plPrice.setText("");
        }
        distance.setVisibility(showDistance ? View.VISIBLE : View.GONE);

        if (showDistance) {
            // distance is a string in metres. Example: "850" gives 0.85, under 1, so the text is
            // "850m" (the int cast drops any fraction); "1234" gives 1.234, which "#.#" formats as
            // "1.2km". A missing or empty value hides the view, and a non-numeric value throws.
            if (null != entity.distance && !StringUtils.isEmpty(entity.distance)) {

                DecimalFormat decimalFormat1 = new DecimalFormat("#.#");
                double distance1 = Double.parseDouble(entity.distance.trim()) / 1000;

                if (distance1 < 1) {
                    distance.setText((int) Double.parseDouble(entity.distance.trim()) + "m");
                } else {

                    distance.setText(decimalFormat1.format(distance1) + "km");
                }

            } else {
                distance.setVisibility(View.GONE);
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context ctx = v.getContext();

                Intent intent = new Intent(ctx, DetailActivity.class);
                Bundle bundle = new Bundle();
                // The id is parsed to an int for the "id" extra, so a non-numeric id throws
                // NumberFormatException when the row is tapped.
                bundle.putInt("id", Integer.parseInt(entity.id));
                intent.putExtras(bundle);
                ctx.startActivity(intent);
            }
        });

    }
}
