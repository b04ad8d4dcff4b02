// Stand-in for the NetEase IM UI kit's location action: asks the app's LocationProvider for a place and sends it
// to the session as a location message.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;

public class LocationAction extends BaseAction {
    public LocationAction() {
        super(R.mipmap.icon_location, R.string.input_panel_location);
    }

    @Override
    public void onClick() {
        NimUIKitImpl.getLocationProvider().requestLocation(getActivity(), (longitude, latitude, address) ->
                sendMessage(MessageBuilder.createLocationMessage(getAccount(), getSessionType(), latitude, longitude, address)));
    }
}
