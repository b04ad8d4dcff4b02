/*
 * Connects TopicInfoItem's twelve view fields and its numberReports string to a row's views and
 * resources, and clears the view fields on unbind. The constructor finds each view by id and
 * throws if a required one is absent. It reads the string from the source view's resources. unbind
 * may run once, and a second call throws IllegalStateException.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

public class TopicInfoItem_ViewBinding implements Unbinder {
    private TopicInfoItem target;

    @UiThread
    public TopicInfoItem_ViewBinding(TopicInfoItem target, View source) {
        this.target = target;
        // Each lookup names its field, so a missing or mistyped view reports which field failed.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
        target.circleContent = Utils.findRequiredViewAsType(source, R.id.circle_content, "field 'circleContent'", TextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridRecyclerView.class);
        target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", TextView.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
        // contentGroup is a plain View field, so it is looked up without a type check.
        target.contentGroup = Utils.findRequiredView(source, R.id.content_group, "field 'contentGroup'");
        target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        // The string comes from the source view's context, so it follows that context's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.numberReports = res.getString(R.string.number_reports);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicInfoItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields makes any later unbind hit the exception above.
        this.target = null;

        // Only view fields are cleared; numberReports keeps its string after unbind.
        target.headImg = null;
        target.headName = null;
        target.companyName = null;
        target.headTime = null;
        target.circleContent = null;
        target.layoutNineGrid = null;
        target.praise = null;
        target.report = null;
        target.contentGroup = null;
        target.llShare = null;
        target.ivImage = null;
        target.tvTitle = null;
    }
}
