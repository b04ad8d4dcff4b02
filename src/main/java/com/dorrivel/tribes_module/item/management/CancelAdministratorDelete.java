/*
 * Negative-button handler for the administrator delete dialog: it only closes the dialog, so no
 * delete request reaches the listener.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.DialogInterface;

class CancelAdministratorDelete implements DialogInterface.OnClickListener {
    final AdministratorDeleteClick deleteClick;

    CancelAdministratorDelete(AdministratorDeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
