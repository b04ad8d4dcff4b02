// Stand-in for AMap search SDK's com.amap.api.services.poisearch.PoiSearch (SDK not served). Searches the
// place data file (PlaceBook): places of one of the query's "|"-separated types (any when empty) whose name or
// address holds the keyword (any when empty), in the query's city, within the bound's circle (sorted by
// distance when asked); then the page asked for (page numbers 0 and 1 both mean the first page). The result
// (code 1000) is posted to the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        final String keyword, types, city;
        int pageSize = 20, pageNum = 1;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.types = types == null ? "" : types;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (query == null) throw new AMapException("无效的参数 - IllegalArgumentException");
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        List<String> types = query.types.isEmpty() ? null : Arrays.asList(query.types.split("\\|"));
        List<PlaceBook.Place> hits = new ArrayList<>();
        for (PlaceBook.Place p : PlaceBook.all()) {
            if (types != null && !types.contains(p.type)) continue;
            if (!query.keyword.isEmpty() && !p.name.contains(query.keyword) && !p.address.contains(query.keyword)) continue;
            if (!p.inCity(query.city)) continue;
            if (bound != null && p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) > bound.radius) continue;
            hits.add(p);
        }
        SearchBound b = bound;
        if (b != null && b.distanceSort)
            hits.sort((x, y) -> Float.compare(x.distanceTo(b.center.getLatitude(), b.center.getLongitude()),
                    y.distanceTo(b.center.getLatitude(), b.center.getLongitude())));
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(1, query.pageNum) - 1) * query.pageSize;
        for (int i = from; i < hits.size() && i < from + query.pageSize; i++) {
            PlaceBook.Place p = hits.get(i);
            page.add(new PoiItem(p.name, new LatLonPoint(p.lat, p.lng), p.address));
        }
        OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onPoiSearched(new PoiResult(page), 1000);
        });
    }
}
