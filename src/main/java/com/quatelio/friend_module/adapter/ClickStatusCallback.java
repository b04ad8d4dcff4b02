/*
 * Handles a successful add from a status tap: it writes the new status into the row's item, then
 * redraws that row's status button.
 */
package com.quatelio.friend_module.adapter;

/**
 * 类的功能描述:点击状态后执行的回调
 */
class ClickStatusCallback implements PhoneAddressAdapter.StatusCallback {
    final StatusClickListener listener;

    ClickStatusCallback(StatusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStatusChanged(String newStatus) {
        listener.info.status = newStatus;
        listener.adapter.bindStatusView(listener.view,listener.info,listener.position);
    }
}
