/*
 * First step of creating or re-editing a tribe. The typed name is trimmed, rejected with a toast
 * when empty, and otherwise sent to the server's name check. On success the name is written into
 * the hosting CreateTribeActivity's shared tribe info, and the container is replaced by the
 * head-portrait step, which is pushed on the back stack. Several methods cast getActivity() to
 * CreateTribeActivity, so the host must be that activity. onResume reads the shared info back, so
 * returning to this step shows the stored name.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.manage.bean.TribeResponse;
import com.dorrivel.tribes_module.data.request.create.NameParam;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;

public class CreateEditTribeNameFragment extends BaseFragment {

  @BindView(R.id.edit_tribe_name)
  UnPasteFormatEditText editTribeName;
  @BindView(R.id.one_next_btn)
  Button oneNextBtn;
  /**
   * Created on the first advance and reused after that, so going forward again shows the same
   * instance.
   */
  private CreateEditTribeHeadPortraitFragment headPortraitFragment;

  private void submitName() {
    // Trimming makes input of only spaces count as empty: "  " becomes "", and only the toast is
    // shown.
    final String name = editTribeName.getText().toString().trim();
    if(StringUtils.isEmpty(name)) {
      ToastUtil.showText("请填写部落名称");
      return;
    }
    checkNameAvailable(name);
  }

  private void checkNameAvailable(final String name) {
    RequestBuilderImpl
        .create(getContext())
        .bindWithLoading(RetrofitFactory
                .createService(TribeManageService.class)
                .checkTribeName(JsonUtil.toJson(new NameParam(name))),
            this)
        .execute(new BaseResultCallback<TribeResponse>() {
          @Override
          public void onSuccess(TribeResponse response) {
            // A re-edit goes ahead whatever the server returns, so an existing tribe's own name is
            // not reported as taken. A new tribe goes ahead only when no tribe comes back for the
            // name.
            if(((CreateTribeActivity) getActivity()).getTribeInfo().isReEdit()) {
              goToHeadPortrait(name);
            } else if(response.tribe == null) {
              goToHeadPortrait(name);
            } else {
              ToastUtil.showText("部落名称已经存在");
            }
          }

          @Override
          public void onError(RequestResultException exception) {
            ToastUtil.showText(exception.getErrorMessage());
          }
        });
  }

  public static CreateEditTribeNameFragment newInstance() {
    CreateEditTribeNameFragment fragment = new CreateEditTribeNameFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void goToHeadPortrait(String name) {
    ((CreateTribeActivity) getActivity()).getTribeInfo().name = name;
    // commitAllowingStateLoss lets this commit run even if the asynchronous response arrives after
    // the activity has saved its state, where a plain commit would throw.
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    if(headPortraitFragment == null) headPortraitFragment = CreateEditTribeHeadPortraitFragment.newInstance();
    transaction.replace(R.id.container, headPortraitFragment, "");
    transaction.addToBackStack("");
    transaction.commitAllowingStateLoss();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_create_edit_tribe_name;
  }

  @Override
  public void init(Bundle state) {

  }

  @Override
  public void initData() {

  }

  @Override
  public void initEvent() {
    editTribeName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for a throttled action leaves the key to the editor's default handling
        // instead of submitting twice.
        if(ClickThrottle.isFastClick()) return false;
        // IME_NULL is what the enter key on a hardware keyboard reports, so both it and the soft
        // keyboard's next action submit the name.
        if(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
          submitName();
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only a non-empty stored name overwrites the field, so a fresh creation keeps whatever is
    // already in it.
    if(!StringUtils.isEmpty(((CreateTribeActivity) getActivity()).getTribeInfo().name)) {
      editTribeName.setText(((CreateTribeActivity) getActivity()).getTribeInfo().name);
    }
  }

  @OnClick(R.id.one_next_btn)
  public void onViewClicked() {
    // Uses the same validation and server check as the keyboard action.
    submitName();
  }
}
