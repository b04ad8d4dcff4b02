// Stand-in for NewbieGuide (com.app.hubert.guide.listener.OnLayoutInflatedListener), which no registry serves:
// called with the guide page's layout once it is inflated over the activity.
package com.app.hubert.guide.listener;

import android.view.View;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view);
}
