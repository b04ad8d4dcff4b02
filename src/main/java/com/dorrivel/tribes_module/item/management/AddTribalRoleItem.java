/*
 * Lists tribe members as candidates for the administrator role. Each row shows the avatar, name,
 * company and duties, with a checkbox showing whether the member is in the fragment's selected
 * list. Tapping a row reports "add" or "remove" to the OnSelectListener and then flips the
 * checkbox. OnSelectClickListener must be called before any tap.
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
import com.dorrivel.tribes_module.ui.fragment.mangement.AddAdministratorFragment;

import java.util.List;

/**
 * 部落角色
 */

public class AddTribalRoleItem extends BaseConvertHelper<ManagerInfo> {


    @BindView(R.id.administrator_img) ImageView administratorImg;
    @BindView(R.id.administrator_name) TextView administratorName;
    @BindView(R.id.administrator_role) ImageView administratorRole;
    @BindView(R.id.administrator_introduce) TextView administratorIntroduce;
    @BindView(R.id.select_administrator) CheckBox selectAdministrator;
    /**
     * The list comes from the fragment once, in the constructor. This class only reads it with
     * contains(), which relies on ManagerInfo.equals.
     */
    private List<ManagerInfo> selectedAdministrators;
    private OnSelectListener listener;

    public AddTribalRoleItem(AddAdministratorFragment addAdministratorFragment){
        this.selectedAdministrators = addAdministratorFragment.getSelectedMembers();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribal_administrator;
    }
    public  interface OnSelectListener{
        void onSelect(ManagerInfo manager, String status);
    }
    public void OnSelectClickListener(OnSelectListener listener){
        this.listener = listener;
    }
    @Override
    public void convert(final ManagerInfo manager, int position) {
        selectAdministrator.setVisibility(View.VISIBLE);
        // The checkbox cannot be clicked or focused, so taps go to the row. Its state changes only
        // in convert and in the row handler.
        selectAdministrator.setClickable(false);
        selectAdministrator.setFocusable(false);
        // Re-checked on every bind, so a recycled row shows this member's selection and not the
        // previous one.
        selectAdministrator.setChecked(selectedAdministrators.contains(manager));
        ImageLoader.withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .load(manager.logo)
                .into(administratorImg);
        // Empty fields show as blank text. The company is followed by three spaces only when it is
        // present. For example, company "A" with duties "B" shows "A   B", and an empty company
        // shows just "B".
        administratorName.setText(StringUtils.isEmpty(manager.realName)?"":manager.realName);
        administratorIntroduce.setText((StringUtils.isEmpty(manager.corporationName)?"":manager.corporationName+"   "));
        administratorIntroduce.append(StringUtils.isEmpty(manager.duties)?"":manager.duties);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is chosen from the checkbox state before it flips. An unchecked box
                // sends "add" and then becomes checked.
                if (!selectAdministrator.isChecked()){
                    listener.onSelect(manager,"add");
                }else{
                    listener.onSelect(manager,"remove");
                }
                selectAdministrator.setChecked(!selectAdministrator.isChecked());
            }
        });
    }
}
