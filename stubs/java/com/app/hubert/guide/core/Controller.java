// Stand-in for NewbieGuide (com.app.hubert.guide.core.Controller), which no registry serves. show() does nothing
// when the label was shown before (SharedPreferences "NewbieGuide") unless alwaysShow is set; otherwise it lays a
// dimmed overlay over the activity's content, with holes over the page's highlighted views, inflates the page's
// layout into it and calls its OnLayoutInflatedListener. A click on a dismiss id (or anywhere, when the page is
// everywhere-cancelable) goes to the next page, and after the last one removes the overlay.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private FrameLayout overlay;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (builder.activity == null || builder.pages.isEmpty()) return;
        SharedPreferences prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        String key = builder.label == null ? "" : builder.label;
        if (!builder.alwaysShow && prefs.getBoolean(key, false)) return;
        prefs.edit().putBoolean(key, true).apply();
        pageIndex = 0;
        showPage();
    }

    public void remove() {
        if (overlay != null && overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
    }

    private void showPage() {
        remove();
        final GuidePage page = builder.pages.get(pageIndex);
        overlay = new GuideLayout(builder.activity, page);
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View.OnClickListener next = v -> {
            if (++pageIndex < builder.pages.size()) showPage();
            else remove();
        };
        overlay.setClickable(true);
        if (page.everywhereCancelable) overlay.setOnClickListener(next);
        if (page.layoutRes != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.layoutRes, overlay, false);
            overlay.addView(view);
            for (int id : page.clickToDismissIds) {
                View target = view.findViewById(id);
                if (target != null) target.setOnClickListener(next);
            }
            if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view);
        }
    }

    @SuppressLint("ViewConstructor")
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xB3000000);
            int[] own = new int[2], at = new int[2];
            getLocationInWindow(own);
            for (View v : page.highLights) {
                v.getLocationInWindow(at);
                float left = at[0] - own[0], top = at[1] - own[1];
                canvas.drawRect(left, top, left + v.getWidth(), top + v.getHeight(), clear);
            }
            canvas.restoreToCount(layer);
        }
    }
}
