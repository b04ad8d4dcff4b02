/*
 * Positive-button handler for the administrator delete dialog. It closes the dialog, then passes
 * the row position and the manager's customerId to the row item's deleteListener.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.DialogInterface;

class ConfirmAdministratorDelete implements DialogInterface.OnClickListener {
    final AdministratorDeleteClick deleteClick;

    ConfirmAdministratorDelete(AdministratorDeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        deleteClick.item.deleteListener.onAdministratorDelete(deleteClick.position, deleteClick.manager.customerId);
    }
}
