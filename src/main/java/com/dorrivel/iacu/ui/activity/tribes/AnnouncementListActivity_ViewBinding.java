/*
 * Connects AnnouncementListActivity's releaseAnnouncement field to the TextView with ID
 * release_announcement, looked up under the given root or, by default, the window's decor view.
 * unbind clears the field and the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
  private AnnouncementListActivity target;

  @UiThread
  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target, View source) {
    this.target = target;

    target.releaseAnnouncement = Utils.findRequiredViewAsType(source, R.id.release_announcement, "field 'releaseAnnouncement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementListActivity target = this.target;
    // The target is nulled on the first call, which is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseAnnouncement = null;
  }
}
