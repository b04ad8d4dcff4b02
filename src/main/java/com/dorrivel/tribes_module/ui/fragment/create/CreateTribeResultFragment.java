/*
 * Shows the result of a tribe application, chosen by the launching intent's "type" extra. With 0,
 * the default, it shows the pending text and hides the rejection reason and the restart button;
 * any other value shows the rejected layout. Only type 1 fetches the tribe and turns it into a
 * CreateEditTribeInfo marked for re-edit. The restart button passes that info to a new
 * CreateTribeActivity and then closes this one.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.remote.api.request.TribeStaffCalls;
import com.dorrivel.tribes_module.manage.bean.TribeInfo2;
import com.dorrivel.tribes_module.manage.bean.TribeResponse;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.tribe.CreateEditTribeInfo;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;

public class CreateTribeResultFragment extends BaseFragment {

  @BindView(R.id.result)
  TextView result;
  @BindView(R.id.message)
  TextView message;
  @BindView(R.id.err_text)
  TextView errText;
  @BindView(R.id.okay)
  Button okay;
  @BindView(R.id.restart_btn)
  Button restartBtn;

  // 0: under review, 1: rejected
  private int type;
  private String tribeId;
  /**
   * Stays null until the fetch succeeds, and the restart click is ignored while it is null.
   */
  private CreateEditTribeInfo editInfo;

  private void loadTribeInfo() {
    TribeStaffCalls.requestStaffInfo(
        this,
        JsonUtil.toJson(new TribeId(tribeId)),
        new BaseResultCallback<TribeResponse>() {
          @Override
          public void onSuccess(TribeResponse response) {
            TribeInfo2 tribe = response.tribe;
            errText.setText("不通过原因：" + tribe.rejectReason);

            editInfo = new CreateEditTribeInfo();
            editInfo.tribeId = tribe.tribeId;

            editInfo.name = tribe.name;
            editInfo.industry = tribe.industry;
            // Joins province and city with a hyphen: province "A" and city "B" give "A-B".
            editInfo.region = tribe.province + "-" + tribe.city;

            editInfo.content = tribe.content;
            editInfo.setLogo(ImageUrlUtils.getImageUrl(tribe.logo));
            editInfo.setShopImg(ImageUrlUtils.getImageUrl(tribe.shopImg));

            // When this info is the one the name step's activity holds, reEdit makes that step
            // skip its duplicate-name rejection.
            editInfo.setReEdit(true);
          }

          @Override
          public void onError(RequestResultException exception) {
            ToastUtil.showText(exception.getErrorMessage());
          }
        });
  }

  public static CreateTribeResultFragment newInstance() {
    CreateTribeResultFragment fragment = new CreateTribeResultFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_create_tribe_result;
  }

  @Override
  public void init(Bundle state) {
    // A missing "type" extra falls back to 0, the pending view, and initData relies on both values
    // being read here first.
    type = getActivity().getIntent().getIntExtra("type", 0);
    tribeId = getActivity().getIntent().getStringExtra("tribe_id");
  }

  @Override
  public void initData() {
    errText.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
    restartBtn.setVisibility(type != 0 ? View.VISIBLE : View.GONE);
    message.setText(type == 0 ? "客服将会在24小时内处理，请耐心等待" : "您的部落申请审核不通过");
    result.setText(type == 0 ? "创建部落审核中" : "审核不通过");

    // A type other than 0 or 1 shows the rejected text but loads nothing, so restart then does
    // nothing.
    if(type == 1) {
      loadTribeInfo();
    } else {
      errText.setText("创建部落审核中");
    }
  }

  @OnClick({R.id.okay, R.id.restart_btn})
  public void onViewClicked(View view) {
    int id = view.getId();
    if(id == R.id.okay) {
      getActivity().finish();
    } else if(id == R.id.restart_btn) {
      // A click before loading finishes, or after loading failed, is ignored.
      if(editInfo == null) return;
      Intent intent = new Intent(getContext(), CreateTribeActivity.class);
      intent.putExtra("create_tribe_info", editInfo);
      startActivity(intent);
      // Finishing this activity keeps back navigation from returning to the result screen.
      getActivity().finish();
    }
  }
}
