/*
 * Binds the requirement detail fragment to its inflated layout: the constructor looks up each view
 * by id, stores it in the fragment's fields and loads the fragment's format strings and title
 * array from resources. Every clickable view, whether text, image, checkbox or button, sends its
 * clicks to the fragment's single onClick(View), which must tell them apart by id. The binding
 * keeps the fragment and those clickable views so that unbind() can later clear the fragment's
 * view fields and detach the listeners. It is built once per inflated view, and unbind() may be
 * called only once after that.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

/**
 * Holds the fragment plus a raw View for each clickable widget, because unbind() needs those Views
 * to remove their listeners after the fragment's typed fields are cleared.
 */
public class RequirementDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to reject a second call.
   */
  private RequirementDetailFragment target;

  /**
   * Each of these eleven Views is the same object as the matching typed field on the fragment
   * (unitView is target.unit, and so on), kept here so it survives clearing the fragment's fields.
   */
  private View unitView;
  private View dayView;
  private View dayInputView;
  private View descView;
  private View imgView;
  private View putawayView;
  private View freightView;
  private View taxView;
  private View addImgView;
  private View submitView;
  private View priceInputView;

  /**
   * Runs on the UI thread against the inflated root. Utils.findRequiredView throws
   * IllegalStateException, quoting the description string, when an id is absent, and castView
   * throws when the view is not of the stated class. A layout that lacks any of these ids
   * therefore fails here rather than with a null later.
   */
  @UiThread
  public RequirementDetailFragment_ViewBinding(final RequirementDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so each listener must be attached before the next lookup
    // overwrites it.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.corporationName = Utils.findRequiredViewAsType(source, R.id.corporation_name, "field 'corporationName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.effectDate = Utils.findRequiredViewAsType(source, R.id.effect_date, "field 'effectDate'", TextView.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
    target.offerList = Utils.findRequiredViewAsType(source, R.id.offer_list, "field 'offerList'", RecyclerView.class);
    // The description names both the field and the method so that a missing-view error says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.unit, "field 'unit' and method 'onClick'");
    target.unit = Utils.castView(view, R.id.unit, "field 'unit'", TextView.class);
    unitView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // been posted to the main thread, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_input, "field 'dayInput' and method 'onClick'");
    target.dayInput = Utils.castView(view, R.id.day_input, "field 'dayInput'", TextView.class);
    dayInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc, "field 'desc' and method 'onClick'");
    target.desc = Utils.castView(view, R.id.desc, "field 'desc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // offerArea, descTitle and the views near the end take no clicks, so they are found and cast
    // in one step and no View for them is kept here.
    target.offerArea = Utils.findRequiredViewAsType(source, R.id.offer_area, "field 'offerArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.putaway, "field 'putaway' and method 'onClick'");
    target.putaway = Utils.castView(view, R.id.putaway, "field 'putaway'", Button.class);
    putawayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.descTitle = Utils.findRequiredViewAsType(source, R.id.desc_title, "field 'descTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.freight, "field 'freight' and method 'onClick'");
    // For a CheckBox, a click toggles the checked state before the click listener runs, so onClick
    // sees freight and tax already in their new state.
    target.freight = Utils.castView(view, R.id.freight, "field 'freight'", CheckBox.class);
    freightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tax, "field 'tax' and method 'onClick'");
    target.tax = Utils.castView(view, R.id.tax, "field 'tax'", CheckBox.class);
    taxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", TextView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_input, "field 'priceInput' and method 'onClick'");
    target.priceInput = Utils.castView(view, R.id.price_input, "field 'priceInput'", TextView.class);
    priceInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.quotationNumber = Utils.findRequiredViewAsType(source, R.id.quotation_number, "field 'quotationNumber'", TextView.class);
    target.detailOfferPrompt = Utils.findRequiredViewAsType(source, R.id.detail_offer_prompt, "field 'detailOfferPrompt'", TextView.class);
    target.reImageImgView = Utils.findRequiredViewAsType(source, R.id.requirement_detail_img, "field 'reImageImgView'", ImageView.class);

    // Resources come from the source view's context, so strings follow that context's
    // configuration at bind time.
    Resources res = source.getContext().getResources();
    // A TypedArray of the detail titles is stored on the fragment; unbind() does not touch it or
    // the strings below.
    target.detailTitles = res.obtainTypedArray(R.array.require_detail_list);

    target.formatUnit = res.getString(R.string.format_unit);
    target.formatOfferCount = res.getString(R.string.format_offer_count);
    target.offerHint = res.getString(R.string.offer_hint);
    target.dayHint = res.getString(R.string.days_hint);
    target.descHint = res.getString(R.string.desc_hint);
    target.offerSuccess = res.getString(R.string.offer_success);
    target.goToRelease = res.getString(R.string.go_to_release_requirement);
    target.goOnOffer = res.getString(R.string.go_on_offer);
    target.timeEndThe = res.getString(R.string.time_end_the);
  }

  /**
   * Clears what the constructor set on views; the resource fields stay on the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    RequirementDetailFragment target = this.target;
    // A second unbind() fails fast here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing so the guard holds even if a later step throws.
    this.target = null;

    target.title = null;
    target.contactName = null;
    target.corporationName = null;
    target.status = null;
    target.effectDate = null;
    target.detailList = null;
    target.offerList = null;
    target.unit = null;
    target.day = null;
    target.dayInput = null;
    target.desc = null;
    target.img = null;
    target.offerArea = null;
    target.putaway = null;
    target.descTitle = null;
    target.freight = null;
    target.tax = null;
    target.addImg = null;
    target.submit = null;
    target.priceInput = null;
    target.quotationNumber = null;
    target.detailOfferPrompt = null;
    target.reImageImgView = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener, so a view that outlives the fragment does not keep it reachable.
    unitView.setOnClickListener(null);
    unitView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    dayInputView.setOnClickListener(null);
    dayInputView = null;
    descView.setOnClickListener(null);
    descView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    putawayView.setOnClickListener(null);
    putawayView = null;
    freightView.setOnClickListener(null);
    freightView = null;
    taxView.setOnClickListener(null);
    taxView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    priceInputView.setOnClickListener(null);
    priceInputView = null;
  }
}
