/*
 * Edits a user's list of up to three highlight points, shown as tags in a TagFlowLayout followed
 * by an input field. Each change first sends the whole intended list to the userMerit API as one
 * string joined by "/", wrapped in MeritParams and serialized to JSON. The local points list
 * changes only in the success callback, after which refreshPoints rebuilds the adapter and the
 * remaining-count text. The save button adds a point, delete in an empty input removes the last
 * one, and long-pressing a tag removes that one.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.tribes.MeritParams;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class BrightPointsActivity extends BaseActivity implements SkinCompatSupportable {
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowLayout;

    private TagAdapter<String> tagAdapter;
    private List<String> tagList;

    /**
     * Current points in display order; tag positions before the input field match indexes here.
     */
    private List<String> points;
    /**
     * Set by the adapter each time the trailing tag is rendered, so addPoint reads whichever input
     * field the flow layout built most recently.
     */
    UnPasteFormatEditText inputEdit;
    /**
     * Upper bound on stored points. The count text relies on the remaining number being a single
     * digit, which holds for 0 to 3.
     */
    private final static int MAX_POINTS = 3;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tribes_bright_points;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Initial points arrive as a string array list extra; without it the screen starts empty.
        points = getIntent().getStringArrayListExtra("tribal_user_merit");
        if (points == null) {
            points = new ArrayList<>();
        }
        refreshPoints(points);
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save) {
            addPoint();
        }
    }

    /**
     * 添加亮点
     */
    private void addPoint() {
        // The limit is checked before the input is read, so a full list rejects even an empty
        // entry with the limit message.
        if (points.size() >= MAX_POINTS) {
            ToastUtil.showText(String.format(getString(R.string.bright_points_max_conut), MAX_POINTS));
            return;
        }
        String text = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showResource(R.string.please_add_bright_points);
            return;
        }
        // Each existing point is followed by "/" and then the new text is appended: for points [a,
        // b] and text c the request carries "a/b/c", and with no points it carries just the text.
        StringBuffer buffer = new StringBuffer();
        if (points != null && points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                buffer.append(points.get(i));
                buffer.append("/");
            }
        }
        StringBuffer buffer1 = buffer.append(text);
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().userMerit(JsonUtil.toJson(new MeritParams(buffer1.toString()))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showResource(R.string.save_success);
                        // The text is added locally only after the server accepts the full string,
                        // so the list stays in step with what was sent.
                        points.add(text);
                        refreshPoints(points);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * 移除最后一个亮点
     */
    private void removeLastPoint() {
        if (points.size() > 0) {
            // Joins all but the last point with "/" only between them: [a, b, c] sends "a/b", and
            // a single point sends an empty string.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < points.size() - 1; i++) {
                buffer.append(points.get(i));
                if (i < points.size() - 2) {
                    buffer.append("/");
                }
            }
            RequestBuilderImpl.create(this)
                    .bindWithLoading(UserApiHolder.getUserApi().userMerit(JsonUtil.toJson(new MeritParams(buffer.toString()))), this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtil.showResource(R.string.del_success);
                            points.remove(points.size() - 1);
                            refreshPoints(points);
                        }

                        @Override
                        public void onError(RequestResultException error) {
                            ToastUtil.showText(error.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * 移除指定项
     *
     * @param position 要移除的指定项
     */
    private void removePointAt(final int position) {
        if (points.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < points.size(); i++) {
                if (i != position) {
                    buffer.append(points.get(i));
                    // Skips position and puts "/" after every kept item except the last kept one.
                    // When the removed item is last, the last kept item is one index earlier, so
                    // the limit drops to size - 2. For [a, b, c], removing 1 sends "a/c" and
                    // removing 2 sends "a/b".
                    if (i < (position == points.size() - 1 ? points.size() - 2 : points.size() - 1)) {
                        buffer.append("/");
                    }
                }
            }
            RequestBuilderImpl.create(this)
                    .bindWithLoading(UserApiHolder.getUserApi().userMerit(JsonUtil.toJson(new MeritParams(buffer.toString()))), this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtil.showResource(R.string.del_success);
                            // position is the index captured when the tag was drawn, which equals
                            // its index in points because the input field is always the final tag.
                            points.remove(position);
                            refreshPoints(points);
                        }

                        @Override
                        public void onError(RequestResultException error) {
                            ToastUtil.showText(error.getErrorMessage());
                        }
                    });
        }

    }

    private void refreshPoints(List<String> points) {
        // A fresh list is built each time, with an empty string appended as a placeholder for the
        // input field in the final slot.
        tagList = new ArrayList<>();
        tagList.addAll(points);
        tagList.add("");
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {

                // The final slot becomes the input field instead of a text tag.
                if (position == tagList.size() - 1) {
                    inputEdit = (UnPasteFormatEditText) LayoutInflater.from(BrightPointsActivity.this).inflate(R.layout.flowlayout_item_tribes_bright_points_edittext, flowLayout, false);
                    inputEdit.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            boolean isRemove = false;
                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                // When ClickThrottle reports a fast repeat, the key is left
                                // unhandled and no removal request is sent.
                                if (ClickThrottle.isFastClick()) {
                                    return false;
                                }
                                // Delete removes the last point only when the input is already
                                // empty, and then the key is consumed; otherwise it falls through
                                // to normal text editing.
                                if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                                    removeLastPoint();
                                    isRemove = true;
                                }
                            }
                            return isRemove;
                        }
                    });
                    return inputEdit;
                }

                TextView inflate = (TextView) LayoutInflater.from(BrightPointsActivity.this).inflate(R.layout.flowlayout_item_tribes_bright_points, flowLayout, false);
                inflate.setText(s);
                inflate.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        removePointAt(position);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                return inflate;
            }
        };
        flowLayout.setAdapter(tagAdapter);

        ColorStateList bright_point_color = SkinCompatResources.getInstance().getColorStateList(R.color.bright_point_color);
        // MAX_POINTS - points.size() gives the remaining slots, e.g. 3 - 1 = 2. The format has
        // five characters before the number, so the span from 5 to 6 colours exactly that one
        // digit.
        SpannableString count_string = new SpannableString(String.format("还可以添加%1$d个亮点", MAX_POINTS - points.size()));
        count_string.setSpan(new ForegroundColorSpan(bright_point_color.getDefaultColor()), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        count.setText(count_string);
    }

    @Override
    public void applySkin() {

    }
}
