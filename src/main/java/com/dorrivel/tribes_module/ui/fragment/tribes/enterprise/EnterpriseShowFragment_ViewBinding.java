package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseShowFragment_ViewBinding implements Unbinder {
    private EnterpriseShowFragment target;

    @UiThread
    public EnterpriseShowFragment_ViewBinding(EnterpriseShowFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.newMessageHint = res.getString(R.string.new_message_hint);
        target.certainPersonEnterpriseShow = res.getString(R.string.certain_person_enterprise_show);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
    }
}
