/*
 * Handles a tap on an administrator row's delete icon by opening a confirmation dialog. It keeps
 * the row item, adapter position and ManagerInfo so the dialog's button handlers can read them
 * later.
 */
package com.dorrivel.tribes_module.item.management;

import android.view.View;

import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.tribes_module.manage.bean.ManagerInfo;

class AdministratorDeleteClick implements View.OnClickListener {
    final TribalAdministratorItem item;
    /**
     * This is the adapter position captured when the row was bound, and it is passed on unchanged
     * when a delete is confirmed.
     */
    final int position;
    final ManagerInfo manager;

    AdministratorDeleteClick(TribalAdministratorItem item, int position, ManagerInfo manager) {
        this.item = item;
        this.position = position;
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        MessageDialog.Builder builder = new MessageDialog.Builder(item.getContext());
        builder.setTitle("提示");
        builder.setMessage("是否确定删除该管理员")
                .setNegativeButton("取消", new CancelAdministratorDelete(this))
                .setPositiveButton("确定", new ConfirmAdministratorDelete(this)).create().show();
    }
}
