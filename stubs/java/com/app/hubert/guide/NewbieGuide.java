// Stand-in for NewbieGuide (com.app.hubert.guide.NewbieGuide), which no registry serves: starts a guide Builder
// for the activity that hosts the given fragment.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    private NewbieGuide() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}
