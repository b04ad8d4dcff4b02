/*
 * Contract a view implements to receive data and toast messages.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.view;

public interface EnterpriseView {
    void updateView(Object data,int isOk);
    void showToast(String msg);
}
