/*
 * Connects PersonalInformationCollectionActivity to its layout. The three category TextViews are
 * assigned to the activity's fields. All four clickable views, toolbar_back included, forward taps
 * to the single onViewClicked. Each view is also kept here so unbind can remove its listener and
 * drop the reference.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class PersonalInformationCollectionActivity_ViewBinding implements Unbinder {
  private PersonalInformationCollectionActivity target;

  /**
   * These four references let unbind reach the views after the activity fields are nulled.
   * toolbar_back has no activity field at all.
   */
  private View basicInfoView;

  private View socialInformationView;

  private View deviceInfoView;

  private View toolbarBackView;

  @UiThread
  public PersonalInformationCollectionActivity_ViewBinding(PersonalInformationCollectionActivity target) {
    // The window's decor view is the default search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationCollectionActivity_ViewBinding(
      final PersonalInformationCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once and then cast to TextView for the field. A missing id or a view
    // of another type throws, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.tv_basic_info, "field 'tv_basic_info' and method 'onViewClicked'");
    target.tv_basic_info = Utils.castView(view, R.id.tv_basic_info, "field 'tv_basic_info'", TextView.class);
    basicInfoView = view;
    // The debouncing listener ignores taps that follow too quickly, so a fast double tap won't
    // start two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_social_information, "field 'tv_social_information' and method 'onViewClicked'");
    target.tv_social_information = Utils.castView(view, R.id.tv_social_information, "field 'tv_social_information'", TextView.class);
    socialInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_info, "field 'tv_device_info' and method 'onViewClicked'");
    target.tv_device_info = Utils.castView(view, R.id.tv_device_info, "field 'tv_device_info'", TextView.class);
    deviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view is looked up without a cast, because only its click handler uses it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationCollectionActivity target = this.target;
    // Nulling target first means any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views once unbound.
    target.tv_basic_info = null;
    target.tv_social_information = null;
    target.tv_device_info = null;

    // Removing the listeners keeps the views from holding listeners that reference the activity.
    basicInfoView.setOnClickListener(null);
    basicInfoView = null;
    socialInformationView.setOnClickListener(null);
    socialInformationView = null;
    deviceInfoView.setOnClickListener(null);
    deviceInfoView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
