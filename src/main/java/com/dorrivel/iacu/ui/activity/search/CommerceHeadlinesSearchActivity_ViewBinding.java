/*
 * Connects CommerceHeadlinesSearchActivity to its layout. The constructor looks up each required
 * view by id in a source view, which defaults to the window's decor view, assigns the activity's
 * fields, and routes clicks on four views to activity.onClick. It keeps those four clickable views
 * so unbind can detach their listeners. unbind also nulls every bound field, so the binding can be
 * released only once and a second unbind throws.
 */
package com.dorrivel.iacu.ui.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommerceHeadlinesSearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private CommerceHeadlinesSearchActivity activity;
    /**
     * The four clickable views are held only so unbind can remove their listeners.
     */
    private View searchHeadlinesView;
    private View historyExpandView;
    private View clearView;
    private View backView;
    @UiThread
    public CommerceHeadlinesSearchActivity_ViewBinding(CommerceHeadlinesSearchActivity activity) {
        // Binds against the whole window, so every id must be present in the activity's content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommerceHeadlinesSearchActivity_ViewBinding(final CommerceHeadlinesSearchActivity activity, View source) {
        this.activity = activity;
        View view;
        // ButterKnife's findRequiredView throws when the id is absent, and this description names
        // the field and method in the message; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.search_headlines,"field 'mSearchHeadlines' and method 'onClick'");
        activity.mSearchHeadlines = Utils.castView(view, R.id.search_headlines, "field 'mSearchHeadlines'", TextView.class);
        this.searchHeadlinesView = view;
        // The debouncing listener ignores further clicks until it re-arms on the main thread, so a
        // rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Views without click handling are found and cast in one step.
        activity.mTvHistoryExpand = Utils.findRequiredViewAsType(source, R.id.tv_history_expand, "field 'mTvHistoryExpand'", TextView.class);
        activity.mIvHistoryExpand = Utils.findRequiredViewAsType(source, R.id.iv_history_expand, "field 'mIvHistoryExpand'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_history_expand,"field 'mRlHistoryExpand' and method 'onClick'");
        activity.mRlHistoryExpand = Utils.castView(view, R.id.rl_history_expand, "field 'mRlHistoryExpand'", RelativeLayout.class);
        this.historyExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", UnPasteFormatEditText.class);
        view = Utils.findRequiredView(source, R.id.clear,"field 'clear' and method 'onClick'");
        activity.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
        this.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Headline titles, the result list and the history views are bound without listeners; the
        // activity sets their listeners and adapters itself.
        activity.mLlHeadlines = Utils.findRequiredViewAsType(source, R.id.ll_headlines, "field 'mLlHeadlines'", LinearLayout.class);
        activity.tvNewTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_new_title1, "field 'tvNewTitle1'", TextView.class);
        activity.tvNewTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_new_title2, "field 'tvNewTitle2'", TextView.class);
        activity.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        activity.secordGroup = Utils.findRequiredViewAsType(source, R.id.secordGroup, "field 'secordGroup'", LinearLayout.class);
        activity.searchRecordGroup = Utils.findRequiredViewAsType(source, R.id.searchRecordGroup, "field 'searchRecordGroup'", LinearLayout.class);
        activity.searchRecordDelete = Utils.findRequiredViewAsType(source, R.id.searchRecordDelete, "field 'searchRecordDelete'", ImageView.class);
        activity.mRvSearchRecord = Utils.findRequiredViewAsType(source, R.id.rv_searchRecord, "field 'mRvSearchRecord'", RecyclerView.class);
        // The back view has no field on the activity and is kept here only for its click listener.
        view = Utils.findRequiredView(source, R.id.back,"method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommerceHeadlinesSearchActivity activity = this.activity;
        // Calling unbind twice throws IllegalStateException, because the first call nulls the
        // activity reference just below.
        if(activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mSearchHeadlines = null;
            activity.mTvHistoryExpand = null;
            activity.mIvHistoryExpand = null;
            activity.mRlHistoryExpand = null;
            activity.search = null;
            activity.clear = null;
            activity.mLlHeadlines = null;
            activity.tvNewTitle1 = null;
            activity.tvNewTitle2 = null;
            activity.refresh = null;
            activity.recyclerView = null;
            activity.secordGroup = null;
            activity.searchRecordGroup = null;
            activity.searchRecordDelete = null;
            activity.mRvSearchRecord = null;
            // Removing the listeners drops the anonymous classes that capture the activity, so the
            // views no longer reference it.
            this.searchHeadlinesView.setOnClickListener(null);
            this.searchHeadlinesView = null;
            this.historyExpandView.setOnClickListener(null);
            this.historyExpandView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
