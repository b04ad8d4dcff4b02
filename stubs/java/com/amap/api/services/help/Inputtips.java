// Stand-in for AMap search SDK's com.amap.api.services.help.Inputtips (SDK not served). Tips come from the
// place data file (PlaceBook): places whose name or address contains the keyword; with a city in the query,
// that city's places come first, and with setCityLimit(true) only they are given. An empty keyword gives no
// tips. The answer (code 1000) is posted to the main looper.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void requestInputtipsAsyn() {
        InputtipsQuery q = query;
        List<Tip> inCity = new ArrayList<>(), others = new ArrayList<>();
        if (!q.keyword.isEmpty()) {
            for (PlaceBook.Place p : PlaceBook.all()) {
                if (!p.name.contains(q.keyword) && !p.address.contains(q.keyword)) continue;
                Tip t = new Tip(p.name, p.address, p.adminText(), new LatLonPoint(p.lat, p.lng));
                if (p.inCity(q.city)) inCity.add(t);
                else if (!q.cityLimit || q.city.isEmpty()) others.add(t);
            }
        }
        inCity.addAll(others);
        InputtipsListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onGetInputtips(inCity, 1000);
        });
    }
}
