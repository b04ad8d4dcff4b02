/*
 * Binds one administrator to a list row, showing the logo, the real name, a line joining company
 * and duties, and a delete icon. Tapping delete opens a confirmation through
 * AdministratorDeleteClick. On confirm, the listener set by setOnDeleteAdministratorListener
 * receives the position and customer id.
 */
package com.dorrivel.tribes_module.item.management;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.manage.bean.ManagerInfo;

public class TribalAdministratorItem extends BaseConvertHelper<ManagerInfo> {

    @BindView(R.id.administrator_img)
    ImageView administratorImg;
    @BindView(R.id.administrator_name)
    TextView administratorName;
    @BindView(R.id.administrator_role)
    ImageView administratorRole;
    @BindView(R.id.administrator_introduce)
    TextView administratorIntroduce;
    @BindView(R.id.delete_administrator)
    ImageView deleteAdministrator;
    @BindView(R.id.select_administrator)
    CheckBox selectAdministrator;

    /**
     * This is set through setOnDeleteAdministratorListener and called by
     * ConfirmAdministratorDelete, so it must be set before a delete is confirmed.
     */
    AdministratorDeleteListener deleteListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribal_administrator;
    }

    @Override
    public void convert(final ManagerInfo item, final int position) {

        // Both icons are made visible on every bind, which undoes any hiding done elsewhere on a
        // reused row.
        deleteAdministrator.setVisibility(View.VISIBLE);
        administratorRole.setVisibility(View.VISIBLE);
        ImageLoader.withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .load(item.logo)
                .into(administratorImg);

        String realName = "";
        if (!StringUtils.isEmpty(item.realName)) {
            realName = item.realName;
        }
        administratorName.setText(realName);

        // The company gets three trailing spaces before the duties are appended. For example,
        // company A and duties B give "A   B", and with no company only the duties show.
        String introduce = "";
        if (!StringUtils.isEmpty(item.corporationName)) {
            introduce = item.corporationName + "   ";
        }
        administratorIntroduce.setText(introduce);

        String duties = "";
        if (!StringUtils.isEmpty(item.duties)) {
            duties = item.duties;
        }
        // append does not pile up across binds, because setText above replaces the text first.
        administratorIntroduce.append(duties);

        deleteAdministrator.setOnClickListener(new AdministratorDeleteClick(this, position, item));
    }

    public void setOnDeleteAdministratorListener(AdministratorDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface AdministratorDeleteListener {
        void onAdministratorDelete(int position, String administratorId);
    }
}
