/*
 * Binds one section of a personal homepage list. Each row's item is a string resource id that
 * serves both as the section title and as the key a switch in convert uses to pick comments,
 * tribal identities or social identities. All three sections render into the same nested
 * RecyclerView, and each shows at most three entries plus a "view all" footer that expands to the
 * full list. Lists and the viewed user's id come from the host fragment's activity intent or from
 * setters, so setSocialIdentities, setNewlyIncreased and setTribeId must run before convert for
 * their values to show. Comments are drawn by showComments, and deleting one goes through a
 * confirm dialog, deleteComment and the fragment's loadComments.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.CommentParams;
import com.dorrivel.iacu.data.model.params.tribes.DeleteCommentParams;
import com.dorrivel.iacu.data.model.response.tribe.Comment;
import com.dorrivel.iacu.data.model.response.tribe.Identity;
import com.dorrivel.iacu.data.model.response.tribe.SocialIdentity;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.tribes.AddIdentityActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesCommentActivity;
import com.dorrivel.iacu.ui.fragment.tribal.PersonalHomepageFragment;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseShowActivity;

import java.util.ArrayList;

/**
 * Keeps its adapters across repeated convert calls, so the identity and social adapters are each
 * built once per item instance; the comment adapter is the exception, because showComments
 * replaces it on every call.
 */
public class PersonalHomepageItem extends BaseConvertHelper<Integer> {

    /**
     * Social identity list for the social section. It stays null until setSocialIdentities is
     * called, and until then convert gives the adapter no data.
     */
    private ArrayList<SocialIdentity> socialIdentities;
    private BaseRvAdapter socialIdentityAdapter;
    private boolean socialExpanded = false;
    private BaseRvAdapter commentAdapter;
    private BaseRvAdapter identityAdapter;
    /**
     * Host fragment: the source of the activity intent extras, the loading binding for requests,
     * and the receiver of startActivityForResult results.
     */
    private PersonalHomepageFragment fragment;
    private ArrayList<Identity> identities;
    private ArrayList<Comment> comments;


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.enterprise_culture)
    TextView enterpriseCulture;

    /**
     * String resource id compared against R.string.caller; for that value the comment section
     * hides its "comment" action.
     */
    private int viewerType;
    private Context context;

    /**
     * Drives the "newly increased" status on the social section and is passed into each
     * SocialIdentityItem and CommentItem converter as the adapter creates it.
     */
    private boolean newlyIncreased;
    private MessageDialog dialog;
    /**
     * Passed to EnterpriseShowActivity as "tribe_id"; it is null until setTribeId is called.
     */
    private String tribeId;

    public PersonalHomepageItem(PersonalHomepageFragment fragment, int viewerType, Context context) {
        this.fragment = fragment;
        this.viewerType = viewerType;
        this.context = context;
    }

    /**
     * 打开评论页面
     */
    private void openCommentPage(final String userId) {
        // 快速点击
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // Asks the server through checkComment whether the user may comment before navigating.
        // Only a successful check opens TribesCommentActivity, and the fragment later gets the
        // result under request code 123. A failure shows the error message instead. The throttle
        // above drops a second tap made in quick succession.
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(
                        UserApiHolder.getUserApi().checkComment(JsonUtil.toJson(new CommentParams(userId))),
                        fragment
                )
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // 跳转评论页面
                        Intent intent = new Intent(fragment.getContext(), TribesCommentActivity.class);
                        intent.putExtra("tribal_user_id", userId);
                        fragment.startActivityForResult(intent, 123);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * Deletes a comment on the server. On success it removes the comment from the current adapter
     * and asks the fragment to reload comments. Only failures whose throwable is a
     * ResponseMessageException produce a toast; other errors end with no message.
     */
    private void deleteComment(final Comment comment) {
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(
                        RetrofitFactory.createService(TribeUserService.class).deleteComment(JsonUtil.toJson(new DeleteCommentParams(comment.comId))),
                        fragment
                ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The local removal updates the visible list at once, while loadComments refetches
                // on the fragment side.
                commentAdapter.removeItem(comment);
                commentAdapter.notifyDataSetChanged();
                fragment.loadComments();
                ToastUtil.showText("删除成功");
            }

            @Override
            public void onError(RequestResultException error) {
                if (error.getThrowable() instanceof ResponseMessageException) {
                    ToastUtil.showText(((ResponseMessageException) error.getThrowable()).errorMessage());
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribes_personal_homepage;
    }

    /**
     * Runs for each row with its title resource id. It sets the title first and hides the
     * enterprise culture link for every section, then the switch sets the status text and the
     * nested list for the matching section. An id that matches no case gets only the title and the
     * click listeners below.
     */
    @Override
    public void convert(final Integer titleRes, int position) {
        title.setText(titleRes);
        enterpriseCulture.setVisibility(View.GONE);

        switch (titleRes) {
            case R.string.comment:
                // Needs the fragment to be attached, since getActivity() is null otherwise. This
                // only fills the comments field; the comment list is drawn by showComments.
                comments = fragment.getActivity().getIntent().getParcelableArrayListExtra("tribal_comment_list");
                // A caller sees no comment action. Every other viewer type gets a visible status
                // that opens the comment flow through the listener below.
                if (viewerType == R.string.caller) {
                    status.setVisibility(View.GONE);
                } else {
                    status.setVisibility(View.VISIBLE);
                    status.setText(R.string.i_want_to_comment);
                }
                break;
            case R.string.tribal_identity:
                identities = fragment.getActivity().getIntent().getParcelableArrayListExtra("tribal_tribal_identity_list");
                // The identity adapter is created only on the first convert for this section;
                // later calls reuse it and only refresh its data.
                if (identityAdapter == null) {
                    identityAdapter = new BaseRvAdapter<Identity>() {

                        @Override
                        protected RvConvertViewHolder.Converter<Identity> createConverter(int viewType) {
                            return new IdentityItem();
                        }
                    };

                    // This divider is added only when the adapter is created. showComments checks
                    // getItemDecorationCount so that the same RecyclerView does not get a second
                    // divider.
                    recyclerView.addItemDecoration(new DividerItemDecoration(
                            recyclerView.getContext(),
                            DividerItemDecoration.VERTICAL));

                    identityAdapter.getHelper().setEmptyViewVisible(false);
                    recyclerView.setAdapter(identityAdapter);
                }

                if (identities != null) {
                    // Example: with 5 identities the list shows the first 3 (subList is a view
                    // backed by identities), and the footer shows the view_all string formatted
                    // with 5. Tapping the footer sets all 5 entries and removes the footer.
                    if (identities.size() > 3) {
                        // 设置底部
                        identityAdapter.setData(identities.subList(0, 3));

                        TextView footer = (TextView) LayoutInflater.from(fragment.getContext())
                                .inflate(R.layout.rv_item_tribes_personal_homepage_footer, null, false);
                        footer.setText(String.format(recyclerView.getContext().getString(R.string.view_all), identities.size()));
                        footer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                identityAdapter.setData(identities);
                                identityAdapter.getHelper().removeAllFooterViews();
                            }
                        });
                        // Removing existing footers before adding one keeps repeated convert calls
                        // from stacking several "view all" footers.
                        identityAdapter.getHelper().removeAllFooterViews();
                        identityAdapter.getHelper().addFooterView(footer);

                    } else {
                        identityAdapter.setData(identities);
                    }
                }
                break;

            case R.string.social_identity:
                // The status label here only reports the newly increased state, but the listener
                // below still makes it open AddIdentityActivity while it is visible.
                if (newlyIncreased) {
                    status.setVisibility(View.VISIBLE);
                    status.setText(R.string.newly_increased);
                } else {
                    status.setVisibility(View.GONE);
                }

                // Unlike the identity section, this section adds no divider. newlyIncreased is
                // read each time createConverter runs, not when the adapter is built.
                if (socialIdentityAdapter == null) {
                    socialIdentityAdapter = new BaseRvAdapter<SocialIdentity>() {

                        @Override
                        protected RvConvertViewHolder.Converter<SocialIdentity> createConverter(int viewType) {
                            return new SocialIdentityItem(fragment, newlyIncreased);
                        }

                    };
                    socialIdentityAdapter.getHelper().setEmptyViewVisible(false);
                    recyclerView.setAdapter(socialIdentityAdapter);
                }

                // Same rule as the identity section: more than 3 entries show 3 plus a footer, and
                // 3 or fewer are set whole with no footer.
                if (socialIdentities != null) {
                        if (socialIdentities.size() > 3) {
                            // 设置底部
                            socialIdentityAdapter.setData(socialIdentities.subList(0, 3));

                            TextView footer = (TextView) LayoutInflater.from(fragment.getContext())
                                    .inflate(R.layout.rv_item_tribes_personal_homepage_footer, null, false);
                            footer.setText(String.format(recyclerView.getContext().getString(R.string.view_all), socialIdentities.size()));
                            footer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    socialExpanded = true;
                                    socialIdentityAdapter.setData(socialIdentities);
                                    socialIdentityAdapter.getHelper().removeAllFooterViews();
                                }
                            });
                            socialIdentityAdapter.getHelper().removeAllFooterViews();
                            socialIdentityAdapter.getHelper().addFooterView(footer);

                        } else {
                            socialIdentityAdapter.setData(socialIdentities);
                        }
                    }
                break;
        }

        // The listener is reattached on every convert and switches on the captured titleRes. The
        // tribal identity case does nothing. The comment case can only fire while status is
        // visible, which means viewerType is not caller.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (titleRes) {
                    case R.string.tribal_identity:
                        break;
                    case R.string.social_identity:
                        // 快速点击
                        if (ClickThrottle.isFastClick()) {
                            return;
                        }

                        // Forwards the viewed user's id from the host intent. The fragment
                        // receives the result under request code 124.
                        Intent intent = new Intent(fragment.getContext(), AddIdentityActivity.class);
                        intent.putExtra("tribal_user_id", fragment.getActivity().getIntent().getStringExtra("tribal_user_id"));
                        fragment.startActivityForResult(intent, 124);
                        break;
                    case R.string.comment:
                        openCommentPage(fragment.getActivity().getIntent().getStringExtra("tribal_user_id"));
                        break;
                }
            }
        });

        // Opens the enterprise page with tribeId and the viewed user's id from the host intent. It
        // starts the activity from the item's own context, not the fragment's.
        enterpriseCulture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EnterpriseShowActivity.class);
                intent.putExtra("tribe_id", tribeId);
                intent.putExtra("user_id", fragment.getActivity().getIntent().getStringExtra("tribal_user_id"));
                getContext().startActivity(intent);
            }
        });

    }

    public ArrayList<SocialIdentity> getSocialIdentities() {
        return socialIdentities;
    }

    /**
     * Stores the reference as given. convert only reads this field, so set it before the row is
     * bound.
     */
    public void setSocialIdentities(ArrayList<SocialIdentity> socialIdentities) {
        this.socialIdentities = socialIdentities;
    }

    /**
     * Builds a fresh comment adapter on every call and installs it on the shared RecyclerView,
     * replacing whichever section adapter was there. A null list returns early and leaves the
     * previous adapter in place.
     */
    public void showComments(final ArrayList<Comment> comments) {
        if (comments == null) {
            return;
        }

        commentAdapter = new BaseRvAdapter<Comment>() {
            @Override
            protected RvConvertViewHolder.Converter<Comment> createConverter(int viewType) {
                // Each comment's action opens a confirmation dialog on the top activity of
                // ActivityStack. Only the positive button calls deleteComment; the negative one
                // just dismisses the dialog.
                return new CommentItem(newlyIncreased, new CommentItem.CommentActionListener() {
                    @Override
                    public void onActionClick(View view, final Comment comment, int position) {
                        new MessageDialog.Builder(ActivityStack.getInstance().getTopActivity())
                                .setMessage("是否确认删除该评论？")
                                .setMessageBold()
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The dialog closes right after the request starts. The outcome
                                // arrives through deleteComment's callback.
                                deleteComment(comment);
                                dialogInterface.dismiss();
                            }
                        }).create().show();
                    }
                });
            }
        };

        // Adds the divider only when the RecyclerView has none yet, so it does not duplicate the
        // identity section's divider or one from an earlier showComments call.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL));
        }
        commentAdapter.getHelper().setEmptyViewVisible(false);
        recyclerView.setAdapter(commentAdapter);


        // Example: 7 comments show the first 3 with a footer formatted with 7, and tapping the
        // footer swaps in all 7 and removes it. Up to 3 comments are set directly.
        if (comments.size() > 3) {
            // 设置底部
            commentAdapter.setData(comments.subList(0, 3));

            TextView footer = (TextView) LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.rv_item_tribes_personal_homepage_footer, null, false);
            footer.setText(String.format(recyclerView.getContext().getString(R.string.view_all), comments.size()));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentAdapter.setData(comments);
                    commentAdapter.getHelper().removeAllFooterViews();
                }
            });
            commentAdapter.getHelper().removeAllFooterViews();
            commentAdapter.getHelper().addFooterView(footer);

        } else {
            commentAdapter.setData(comments);
        }
    }

    /**
     * Affects only converters created after this call, and the social status text on the next
     * convert.
     */
    public void setNewlyIncreased(boolean newlyIncreased) {
        this.newlyIncreased = newlyIncreased;
    }

    public void setTribeId(String tribeId) {
        this.tribeId = tribeId;
    }
}
