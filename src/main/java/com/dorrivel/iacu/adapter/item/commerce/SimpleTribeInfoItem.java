/*
 * Shows one tribe as its logo, name and description. A tap sends the tribe id to the server for a
 * check status and then picks which screen to open from the result. The request runs through
 * RequestBuilderImpl with a loading indicator tied to the top activity. Status 2 opens the
 * division screen, any other status opens the details page, and a failed request shows its error
 * as a toast.
 */
package com.dorrivel.iacu.adapter.item.commerce;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.SimpleTribeInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;

public class SimpleTribeInfoItem extends BaseConvertHelper<SimpleTribeInfo> {

  @BindView(R.id.tribe_img)
  ImageView tribeImg;
  @BindView(R.id.tribe_name)
  TextView tribeName;
  @BindView(R.id.tribe_content)
  TextView tribeContent;

  @Override
  protected int getLayoutRes() {
    return R.layout.rv_simple_commerce_item;
  }

  @Override
  public void convert(final SimpleTribeInfo contact, int position) {
    tribeName.setText(StringUtils.isEmpty(contact.name) ? "" : contact.name);
    tribeContent.setText(StringUtils.isEmpty(contact.content) ? "" : contact.content);

    ImageLoader
        .withContext(tribeImg.getContext())
        .asBitmap()
        .load(ImageUrlUtils.getImageUrl(contact.logo))
        .placeholder(R.mipmap.default_img_small)
        .error(R.mipmap.default_img_small)
        .into(tribeImg);
    holder.itemView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(final View v) {
        // The request body is the JSON of a TribeId holding contact.id. The click listener is
        // replaced on each bind, so it always uses the item the row currently shows.
        RequestBuilderImpl.create(getContext())
            .bindWithLoading(CommercePort.getCheckJoinStatus(
                JsonUtil.toJson(new TribeId(contact.id))),
                ActivityStack.getInstance().getTopActivity()
            )
            .execute(new BaseResultCallback<CheckStatus>() {
              @Override
              public void onSuccess(CheckStatus status) {
                // Status 2 opens DivisionTribeActivity with the id as "tribal_id". Any other
                // status opens TribesDetailsActivity with the detail URL built from the id and the
                // id as "tribe_id". Both screens are started from the tapped view's context.
                if (status.status == 2) {
                  Intent intent = new Intent(v.getContext(), DivisionTribeActivity.class);
                  intent.putExtra("tribal_id", contact.id);
                  v.getContext().startActivity(intent);
                } else {
                  Intent intent = new Intent(v.getContext(), TribesDetailsActivity.class);
                  intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(contact.id));
                  intent.putExtra("tribe_id", contact.id);
                  v.getContext().startActivity(intent);
                }
              }

              @Override
              public void onError(RequestResultException exception) {
                // On failure no screen opens and only the error message is toasted.
                ToastUtil.showText(exception.getErrorMessage());
              }
            });
      }
    });
  }
}
