/*
 * Binds the release form's layout to a RequirementReleaseFragment. The constructor looks up each
 * required view by id, stores it in the fragment's field, routes clicks on most of them to the
 * fragment's single onClick, and copies five string resources into the fragment. Each clickable
 * view is also kept in a field of its own, so unbind can later null the fragment's view fields and
 * detach every listener. The constructor must run on the UI thread with the inflated root as
 * source, and unbind may be called only once per binding.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class RequirementReleaseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound: set in the constructor and cleared first in unbind, so a null here
   * marks the binding as already released.
   */
  private RequirementReleaseFragment target;

  /**
   * Each view field below keeps the view whose click listener was installed, so unbind can remove
   * that listener after the fragment's own field has been nulled.
   */
  private View viewTitleDesc;

  private View viewCount;

  private View viewOfferDate;

  private View viewReviceDate;

  private View viewArea;

  private View viewAddress;

  private View viewImg;

  private View viewFreight;

  private View viewTax;

  private View viewPriceInput;

  private View viewPromptClassification;

  private View viewAddImg;

  private View viewSubmit;

  @UiThread
  public RequirementReleaseFragment_ViewBinding(final RequirementReleaseFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports if the id is missing from the layout, so a
    // layout without this id fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_desc, "field 'titleDesc' and method 'onClick'");
    target.titleDesc = Utils.castView(view, R.id.title_desc, "field 'titleDesc'", TextView.class);
    viewTitleDesc = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a double tap does not call onClick twice. Every listener here passes the
    // clicked view to the same onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.count, "field 'count' and method 'onClick'");
    target.count = Utils.castView(view, R.id.count, "field 'count'", UnPasteFormatEditText.class);
    viewCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_date, "field 'offerDate' and method 'onClick'");
    target.offerDate = Utils.castView(view, R.id.offer_date, "field 'offerDate'", TextView.class);
    viewOfferDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.revice_date, "field 'reviceDate' and method 'onClick'");
    target.reviceDate = Utils.castView(view, R.id.revice_date, "field 'reviceDate'", TextView.class);
    viewReviceDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.freight, "field 'freight' and method 'onClick'");
    target.freight = Utils.castView(view, R.id.freight, "field 'freight'", CheckBox.class);
    viewFreight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tax, "field 'tax' and method 'onClick'");
    target.tax = Utils.castView(view, R.id.tax, "field 'tax'", CheckBox.class);
    viewTax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_input, "field 'priceInput' and method 'onClick'");
    target.priceInput = Utils.castView(view, R.id.price_input, "field 'priceInput'", UnPasteFormatEditText.class);
    viewPriceInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The unit spinner is only looked up and typed, with no click listener, so it has no matching
    // view field and takes no part in the listener cleanup in unbind.
    target.unitInput = Utils.findRequiredViewAsType(source, R.id.unit_input, "field 'unitInput'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.prompt_classification, "field 'promptClassification' and method 'onClick'");
    target.promptClassification = Utils.castView(view, R.id.prompt_classification, "field 'promptClassification'", TextView.class);
    viewPromptClassification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", TextView.class);
    viewAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button gets a listener but no fragment field, so it is reachable only through
    // viewSubmit.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The strings are read once, at bind time, from the source view's context; the fragment keeps
    // these copies and unbind does not clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleHint = res.getString(R.string.title_hint);
    target.countHint = res.getString(R.string.count_hint);
    target.addressHint = res.getString(R.string.address_hint);
    target.priceHint = res.getString(R.string.price_hint);
    target.units = res.getString(R.string.units);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementReleaseFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps keeps the guard above effective even if a later
    // step throws.
    this.target = null;

    // Only the view fields are nulled; the string fields set in the constructor stay on the
    // fragment.
    target.titleDesc = null;
    target.count = null;
    target.offerDate = null;
    target.reviceDate = null;
    target.area = null;
    target.address = null;
    target.img = null;
    target.freight = null;
    target.tax = null;
    target.priceInput = null;
    target.unitInput = null;
    target.promptClassification = null;
    target.addImg = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep the fragment reachable.
    viewTitleDesc.setOnClickListener(null);
    viewTitleDesc = null;
    viewCount.setOnClickListener(null);
    viewCount = null;
    viewOfferDate.setOnClickListener(null);
    viewOfferDate = null;
    viewReviceDate.setOnClickListener(null);
    viewReviceDate = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewFreight.setOnClickListener(null);
    viewFreight = null;
    viewTax.setOnClickListener(null);
    viewTax = null;
    viewPriceInput.setOnClickListener(null);
    viewPriceInput = null;
    viewPromptClassification.setOnClickListener(null);
    viewPromptClassification = null;
    viewAddImg.setOnClickListener(null);
    viewAddImg = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
