/*
 * Binds one tribe record into a row of the tribe management list: the row's bottom spacing, the
 * logo, the name, a status label and an unaudited-count badge. It then installs a click handler
 * that picks the screen to open from the same status code. The status values "1", "2" and "3"
 * drive both the label and the click target. An empty status or any other value sets no label and
 * opens nothing on click.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.ImageRequestBuilder;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.manage.bean.TribeInfo2;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeResultActivity;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementActivity;

/**
 * Row helper typed on TribeInfo2; its four view fields are filled from the layout returned by
 * getLayoutRes before convert runs.
 */
public class TribalManagementItem extends BaseConvertHelper<TribeInfo2> {

    @BindView(R.id.tribal_logo)
    ImageView tribalLogo;
    @BindView(R.id.tribal_name)
    TextView tribalName;
    @BindView(R.id.tribal_status)
    TextView tribalStatus;
    @BindView(R.id.tribal_unaudit_count)
    TextView tribalUnauditCount;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribal_management;
    }

    @Override
    public void convert(TribeInfo2 info, int position) {
        try {
            // The cast assumes the row sits directly in a RecyclerView. The try block means a
            // failed cast or missing params only prints a trace, and the rest of the bind still
            // runs.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            // With addTheBoundary the row gets a 6dp gap below it. Otherwise the margin is set
            // back to 0 explicitly, because a recycled row keeps the params from its last bind.
            if (info.addTheBoundary) {
                lp.bottomMargin = DensityUtil.dp2px(getContext(), 6.0F);
            } else {
                lp.bottomMargin = 0;
            }
            // Reassigning the params is what makes the changed margin take effect in the next
            // layout.
            holder.itemView.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads the logo from the URL ImageUrlUtils builds out of info.logo. The same small
        // default image is shown while loading and if the load fails.
        ImageRequestBuilder<Bitmap> bitmapImageRequestBuilder = ImageLoader.withContext(getContext()).asBitmap();
        bitmapImageRequestBuilder
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .load(ImageUrlUtils.getImageUrl(info.logo))
                .into(tribalLogo);

        tribalName.setText(StringUtils.isEmpty(info.name) ? "" : info.name);
        // The badge is hidden on every bind, so only status "2" with a real count can show it, and
        // a recycled row never keeps an old count.
        tribalUnauditCount.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(info.status)) {
            switch (info.status) {
                case "1":
                    tribalStatus.setText("审核中");
                    tribalStatus.setTextColor(getContext().getResources().getColor(R.color.gray_d));
                    break;
                case "2":
                    tribalStatus.setText("");
                    // The badge appears only for a non-empty count other than "0": "5" shows 5,
                    // while "0" or an empty value leaves it hidden.
                    if (!TextUtils.isEmpty(info.unauditNum) && !info.unauditNum.equals("0")) {
                        tribalUnauditCount.setVisibility(View.VISIBLE);
                        tribalUnauditCount.setText(info.unauditNum);
                    }
                    break;
                case "3":
                    tribalStatus.setText("审核不通过");
                    tribalStatus.setTextColor(getContext().getResources().getColor(R.color.red_cf27));
                    break;
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" opens the result screen with type 0 and no tribe id. Status "3" opens
                // it with type 1 plus tribe_id. Status "2" opens the management screen with
                // tribe_id. For any other value the intent stays null and nothing starts.
                if (!StringUtils.isEmpty(info.status)) {
                    Intent intent = null;
                    switch (info.status) {
                        case "1":
                            intent = new Intent(getContext(), CreateTribeResultActivity.class);
                            intent.putExtra("type", 0);
                            break;
                        case "2":
                            intent = new Intent(getContext(), TribalManagementActivity.class);
                            intent.putExtra("tribe_id", info.tribeId);
                            break;
                        case "3":
                            intent = new Intent(getContext(), CreateTribeResultActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("tribe_id", info.tribeId);
                            break;
                    }
                    if (intent != null) {
                        getContext().startActivity(intent);
                    }
                }
            }
        });
    }
}
