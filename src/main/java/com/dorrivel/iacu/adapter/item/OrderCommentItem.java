/*
 * Lets the user rate and review one ordered product, writing the rating and text straight into the
 * OrderComment at the row's position. Each convert reads the comment list from the top activity's
 * "order_comment_list" intent extra, so that list must hold an entry for every row position. The
 * listeners are detached before the stored values are shown and reattached afterwards.
 */
package com.dorrivel.iacu.adapter.item;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.order.OrderComment;
import com.dorrivel.iacu.data.model.response.order.PayOrder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.List;

public class OrderCommentItem extends BaseConvertHelper<PayOrder> {

    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_score)
    RatingBar productScore;
    @BindView(R.id.product_comment)
    UnPasteFormatEditText productComment;

    private List<OrderComment> comments;
    /**
     * The watcher last added to productComment, kept so the next convert can remove it before
     * attaching a new one.
     */
    private TextWatcher commentWatcher;

    @Override
    public void convert(PayOrder dataBean, final int position) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        Intent intent = activity.getIntent();
        comments = intent.getParcelableArrayListExtra("order_comment_list");

        ImageLoader
                .withContext(productImage.getContext())
                .load(ImageUrlUtils.getImageUrl(dataBean.goodsThumb))
                .placeholder(R.mipmap.default_img_small)
                .fitCenter().into(productImage);

        productName.setText(dataBean.productName);

        // Clearing the old listener first keeps setRating from firing it, which would write this
        // rating into the comment at the position the view was previously bound to.
        productScore.setOnRatingBarChangeListener(null);
        productScore.setRating(comments.get(position).productScore);

        // 商品总评分
        productScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                comments.get(position).productScore = v;
            }
        });
        // 商品评价
        if (commentWatcher != null) {
            // For the same reason as with the rating, setText would otherwise trigger the watcher
            // from the previous bind and copy this text into the wrong comment.
            productComment.removeTextChangedListener(commentWatcher);
        }
        productComment.setText(comments.get(position).content);
        commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                comments.get(position).content = productComment.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        productComment.addTextChangedListener(commentWatcher);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_order_comment;
    }
}
