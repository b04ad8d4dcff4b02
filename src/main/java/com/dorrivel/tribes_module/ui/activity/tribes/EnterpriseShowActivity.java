/*
 * Shows a tribe's enterprise page, reachable through the ARouter path on the class. init sets the
 * title and fills the container with an EnterpriseShowFragment for the "tribe_id" extra. It shows
 * release_button only when the "user_id" extra equals the logged-in user id from LoginPrefs.
 * Tapping that button opens ReleaseEnterpriseTopicActivity for the same tribe. setToolbarTitle
 * lets other code replace the title later.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.EnterpriseShowFragment;

@Route(path = "/tribes_module/EnterpriseShowActivity")
public class EnterpriseShowActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.release_button)
    ImageView releaseButton;
    private String tribeId;   //部落ID
    private String userId;    //传入的用户ID
    private String currentUserId;     //当前登录者ID


    @Override
    public int getLayoutRes() {
        return R.layout.activity_enterprise_show;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbarTitle.setText(getString(R.string.enterprise_show));
        tribeId = getIntent().getStringExtra("tribe_id");
        // The fragment receives the fixed mode string is_user together with the tribe id.
        FragmentUtils.replace(com.dorrivel.lib.R.id.container, getSupportFragmentManager(), EnterpriseShowFragment.newInstance("is_user", tribeId));
        currentUserId = LoginPrefs.getUserId(this);
        userId = getIntent().getStringExtra("user_id");
        // For example, a user_id of "42" with a logged-in id of "42" shows the button. Any other
        // value hides it with GONE, so it takes no layout space.
        if (userId.equals(currentUserId)) {
            releaseButton.setVisibility(View.VISIBLE);
        } else {
            releaseButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.release_button)
    public void onViewClicked(View view) {
        // The id check limits the handler to release_button, even though the method accepts any
        // view.
        if (view.getId() == R.id.release_button) {
            Intent intent = new Intent(this, ReleaseEnterpriseTopicActivity.class);
            intent.putExtra("tribe_id", tribeId);
            startActivity(intent);
        }

    }

    /**
     * This writes to the bound toolbarTitle, so it must be called after binding and before unbind.
     */
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }
}
