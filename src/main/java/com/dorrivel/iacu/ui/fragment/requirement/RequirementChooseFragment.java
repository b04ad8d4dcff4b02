/*
 * Shows a bottom-up dialog with a title and one RecyclerView listing choices, and reports the
 * tapped row to a SelectListener. The title, id and level come from the arguments bundle and are
 * read in onCreateView after ButterKnife binds the views. Four private loaders each request one
 * kind of list through DemandService (dictionary entries, top categories, next-level categories or
 * brands). On success each installs a new adapter on the same chooseList, so whichever loader
 * succeeds last decides what is shown. Only the dictionary list pages, using listParams and the
 * adapter's load-more helper.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.BrandItem;
import com.dorrivel.iacu.adapter.item.CategoryChooseItem;
import com.dorrivel.iacu.adapter.item.DictionaryItem;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.demand.CategoryId;
import com.dorrivel.iacu.data.model.response.demand.BrandBean;
import com.dorrivel.iacu.data.model.response.demand.CategoryIdBean;
import com.dorrivel.iacu.data.model.response.demand.Dictionary;
import com.dorrivel.iacu.data.service.DemandService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;

import java.util.List;

public class RequirementChooseFragment extends DialogFragment {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.choose_list)
  RecyclerView chooseList;
  @BindView(R.id.pop_cancel)
  ImageView popCancel;

  /**
   * One adapter per kind of list; chooseList shows only the one most recently set on it, and each
   * click handler reads its own field.
   */
  private BaseRvAdapter<Dictionary> dictionaryAdapter;
  private BaseRvAdapter<CategoryIdBean> categoryAdapter;
  private BaseRvAdapter<BrandBean> brandAdapter;

  /**
   * Page state for the dictionary request only: it is serialized into each request, advanced by
   * nextPage on load-more and stepped back on failure.
   */
  private ListParams listParams = new ListParams();

  /**
   * Filled from string resources by the generated binding when ButterKnife.bind runs.
   */
  @BindString(R.string.select_dictionary)
  String dictionaryString;
  @BindString(R.string.select_brand)
  String brandString;

  public static final String DIALOG_TITLE_KEY = "dialog_title";
  public static final String DIALOG_ID_KEY = "dialog_id";
  public static final String DIALOG_LEVEL_KEY = "dialog_level";

  /**
   * Copied from the arguments in onCreateView; dialogId and dialogLevel feed the CategoryId sent
   * by the next-category and brand requests.
   */
  private String dialogTitle;
  private int dialogId;
  private int dialogLevel;

  /**
   * The click handlers call this without a null check, so it must be set through
   * setOnSelectListener before any row is tapped.
   */
  private SelectListener selectListener;

  /**
   * Title, id and level go into the arguments bundle so they survive the fragment being recreated;
   * the id and its category's level are sent in the category and brand requests.
   */
  public static RequirementChooseFragment newInstance(String title, int id, int level) {
    Bundle args = new Bundle();
    args.putString(DIALOG_TITLE_KEY, title);
    args.putInt(DIALOG_ID_KEY, id);
    args.putInt(DIALOG_LEVEL_KEY, level);
    RequirementChooseFragment fragment = new RequirementChooseFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_grid_choose, container, false);
    // Binding has to come before the title is set below, because until then the view fields are
    // null.
    ButterKnife.bind(this, view);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);

    // Relies on the bundle written by newInstance; a fragment created another way has no arguments
    // to read.
    Bundle arguments = getArguments();
    dialogTitle = arguments.getString(DIALOG_TITLE_KEY);
    dialogId = arguments.getInt(DIALOG_ID_KEY);
    dialogLevel = arguments.getInt(DIALOG_LEVEL_KEY);

    title.setText(dialogTitle);

    initViews();

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs after super.onStart and sets the window width to the display's full pixel width. On a
    // 1080-pixel-wide screen the dialog becomes 1080 pixels wide.
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = displayMetrics.widthPixels;
    getDialog().getWindow().setAttributes(params);
  }

  private void initViews() {
  }

  private void loadDictionaries() {
    // The service call receives listParams as JSON, so the page in listParams at call time is the
    // page requested.
    RequestBuilderImpl.create(getContext())
            .bindNoLoading(RetrofitFactory.createService(DemandService.class).getDictionary(JsonUtil.toJson(listParams)), this)
            .execute(new BaseResultCallback<ListData<Dictionary>>() {
              @Override
              public void onSuccess(ListData<Dictionary> data) {
                // Page 1 builds a fresh adapter and wires load-more and row clicks. Any later page
                // only appends to the existing adapter's data.
                if (listParams.currPage == 1) {
                  dictionaryAdapter = new BaseRvAdapter<Dictionary>(data.list) {
                    @Override
                    protected RvConvertViewHolder.Converter createConverter(int position) {
                      return new DictionaryItem();
                    }
                  };
                  dictionaryAdapter.getHelper()
                          .setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                              // Advances the page before the request, so the next loadDictionaries
                              // call sends the following page.
                              listParams.nextPage();
                              loadDictionaries();
                            }
                          });
                  chooseList.setAdapter(dictionaryAdapter);
                  chooseList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(View view) {
                      view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          // Maps the tapped row view back to its index in the adapter's data.
                          // Dictionary rows always report hasChild as false.
                          int position = chooseList.getChildAdapterPosition(view);
                          Dictionary dictionary = dictionaryAdapter.getData().get(position);
                          selectListener.onSelect(dictionary.name, dictionary.id, false);
                        }
                      });
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(View view) {

                    }
                  });
                } else {
                  // Taken before addAll, so the insert notification is based on the item count
                  // from before the new rows were added.
                  int i = dictionaryAdapter.getItemCount() - 1;
                  dictionaryAdapter.getData().addAll(data.list);
                  dictionaryAdapter.notifyItemRangeInserted(i, data.list.size());
                }
                // The second argument compares loaded rows with the server's total: with 20 of 45
                // loaded it passes true and more pages can load; at 45 of 45 it passes false.
                if (dictionaryAdapter != null) {
                  // second argument: whether more pages remain
                  dictionaryAdapter.getHelper()
                          .loadComplete(false, dictionaryAdapter.getData().size() < data.totalCount);
                }
              }

              @Override
              public void onError(RequestResultException error) {
                // Step the page counter back so the failed page is requested again on the next
                // load-more.
                if (listParams.currPage > 1) {
                  listParams.currPage--;
                }
                // Reports more pages as available, so load-more stays active and can retry the
                // page that failed.
                if (dictionaryAdapter != null) {
                  dictionaryAdapter.getHelper().loadComplete(false, true);
                }
              }
            });
  }

  /**
   * Asks for the categories under dialogId at dialogLevel, with "add" as the third CategoryId
   * value. The result replaces whatever list chooseList was showing.
   */
  private void loadNextCategories() {
    RequestBuilderImpl.create(getContext())
            .bindNoLoading(RetrofitFactory.createService(DemandService.class).getNextCategory(JsonUtil.toJson(new CategoryId(dialogId, dialogLevel, "add"))), this)
            .execute(new BaseResultCallback<List<CategoryIdBean>>() {
              @Override
              public void onSuccess(List<CategoryIdBean> categoryIdBeans) {
                categoryAdapter = new BaseRvAdapter<CategoryIdBean>(categoryIdBeans) {
                  @Override
                  protected RvConvertViewHolder.Converter createConverter(int position) {
                    return new CategoryChooseItem();
                  }
                };
                // Hides the adapter's empty view, so an empty result shows an empty list with no
                // placeholder.
                categoryAdapter.getHelper()
                        .setEmptyViewVisible(false);
                chooseList.setAdapter(categoryAdapter);
                chooseList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                  @Override
                  public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        // Passes the row's child flag as hasChild, so the listener can tell
                        // whether the chosen category has a further level.
                        int position = chooseList.getChildAdapterPosition(view);
                        CategoryIdBean categoryIdBean = categoryAdapter.getData().get(position);
                        selectListener.onSelect(categoryIdBean.name, categoryIdBean.cateid, categoryIdBean.child);
                      }
                    });
                  }

                  @Override
                  public void onChildViewDetachedFromWindow(View view) {

                  }
                });
              }

              // A failed request leaves chooseList unchanged.
              @Override
              public void onError(RequestResultException error) {

              }
            });
  }

  /**
   * Sends the same id and level as the category request but with an empty third CategoryId value,
   * and shows the brands that come back.
   */
  private void loadBrands() {
    RequestBuilderImpl.create(getContext())
            .bindNoLoading(RetrofitFactory.createService(DemandService.class).getBrand(JsonUtil.toJson(new CategoryId(dialogId, dialogLevel, ""))), this)
            .execute(new BaseResultCallback<List<BrandBean>>() {
              @Override
              public void onSuccess(List<BrandBean> brandBeans) {
                brandAdapter = new BaseRvAdapter<BrandBean>(brandBeans) {
                  @Override
                  protected RvConvertViewHolder.Converter createConverter(int position) {
                    return new BrandItem();
                  }
                };
                brandAdapter.getHelper().setEmptyViewVisible(false);
                chooseList.setAdapter(brandAdapter);
                chooseList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                  @Override
                  public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        int position = chooseList.getChildAdapterPosition(view);
                        BrandBean brandBean = brandAdapter.getData().get(position);
                        // Brands always report hasChild as false.
                        selectListener.onSelect(brandBean.brandName, brandBean.brandId, false);
                      }
                    });
                  }

                  @Override
                  public void onChildViewDetachedFromWindow(View view) {

                  }
                });
              }

              // A failed request leaves chooseList unchanged.
              @Override
              public void onError(RequestResultException error) {

              }
            });
  }

  /**
   * Needs no id or level and fills chooseList with the category list returned by getTopCategory.
   */
  private void loadTopCategories() {
    RequestBuilderImpl.create(getContext())
            .bindNoLoading(RetrofitFactory.createService(DemandService.class).getTopCategory(), this)
            .execute(new BaseResultCallback<List<CategoryIdBean>>() {
              @Override
              public void onSuccess(List<CategoryIdBean> categoryIdBeans) {
                categoryAdapter = new BaseRvAdapter<CategoryIdBean>(categoryIdBeans) {
                  @Override
                  protected RvConvertViewHolder.Converter createConverter(int position) {
                    return new CategoryChooseItem();
                  }
                };
                categoryAdapter.getHelper()
                        .setEmptyViewVisible(false);
                chooseList.setAdapter(categoryAdapter);
                chooseList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                  @Override
                  public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        int position = chooseList.getChildAdapterPosition(view);
                        CategoryIdBean categoryIdBean = categoryAdapter.getData().get(position);
                        // As for next-level categories, the child flag is passed through as
                        // hasChild.
                        selectListener.onSelect(categoryIdBean.name, categoryIdBean.cateid, categoryIdBean.child);
                      }
                    });
                  }

                  @Override
                  public void onChildViewDetachedFromWindow(View view) {

                  }
                });
              }

              // A failed request leaves chooseList unchanged.
              @Override
              public void onError(RequestResultException error) {

              }
            });
  }

  public void setOnSelectListener(SelectListener selectListener) {
    this.selectListener = selectListener;
  }

  /**
   * Bound by the generated binding, which wraps it in a debouncing listener.
   */
  @OnClick(R.id.pop_cancel)
  public void onClick() {
    dismiss();
  }

  /**
   * hasChild is true only when a category row's child flag is true; dictionary and brand rows
   * always pass false.
   */
  public interface SelectListener {

    void onSelect(String name, int id, boolean hasChild);
  }
}
