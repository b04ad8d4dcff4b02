/*
 * Binds place search tips into rows showing the name, the district joined to the address and, once
 * the user's position is set, the straight-line distance to each tip.
 */
package com.netease.nim.uikit.adapter;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;

public class LocationSendAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    public LocationSendAdapter() {
        super(R.layout.rv_item_location_send);
    }

    /**
     * Until this is called with a non-null point, convert leaves the distance view untouched.
     */
    public void setMyLatLng(LatLng myLatLng) {
        this.myLatLng = myLatLng;
    }

    private LatLng myLatLng;

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tvTitle, item.getName());
        String address;
        address=item.getDistrict()+item.getAddress();
        helper.setText(R.id.tvAddress,address);
        if (myLatLng!=null){
            try{
                float x = AMapUtils.calculateLineDistance(myLatLng, new LatLng(item.getPoint().getLatitude(), item.getPoint().getLongitude()));
                // Under 1000 m the whole metres show, e.g. 523.7 becomes 523m; above that the
                // first decimal is cut, not rounded, so 1234 gives 1.2km, 2050 gives 2.0km and an
                // exact 3000 gives 3km.
                if (x<1000){
                    helper.setText(R.id.tvDistance,(int)x+"m");
                }else {
                    int distance=(int)(x/1000);
                    int distance2=(int)(x%1000);
                    if (distance2>0){
                        distance2=distance2/100;
                        helper.setText(R.id.tvDistance,distance+"."+distance2+"km");
                    }else {
                        helper.setText(R.id.tvDistance,distance+"km");
                    }

                }
            }catch (Exception e){
                helper.setText(R.id.tvDistance,"");
                e.printStackTrace();
            }
        }
    }
}
