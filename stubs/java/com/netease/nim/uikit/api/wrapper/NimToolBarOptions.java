// Stand-in for the NetEase IM UI kit's tool-bar settings used by UI.setToolBar.
package com.netease.nim.uikit.api.wrapper;

public class NimToolBarOptions {
    public int titleId = 0;
    public String titleString;
    public int navigateId = 0;
    public boolean isNeedNavigate = true;
}
