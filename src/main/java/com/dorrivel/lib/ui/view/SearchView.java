/*
 * Wraps the search_layout input in a FrameLayout and reports edits and search submissions to one
 * OnSearchChangeListener. initViews, run by both constructors, wires three hooks. The clear button
 * empties the field. A text watcher strips spaces and line breaks, toggles the clear button and
 * reports every change. The keyboard's search action hides the keyboard and submits the current
 * text. applyQuery and setQuery drive the same path from code.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivel.lib.R;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * 搜索框
 */
public class SearchView extends FrameLayout {

    private ImageView clearButton;
    private UnPasteFormatEditText searchInput;

    private OnSearchChangeListener changeListener;

    /**
     * setText fires the watcher, which already reports the change. With submit true, the listener
     * then receives onTextChange with the raw query once more, followed by onSearchSubmit. Moving
     * the selection puts the caret after the last character.
     */
    public void applyQuery(String query, boolean submit) {
        searchInput.setText(query);
        searchInput.setSelection(searchInput.getText().length());
        if (submit && changeListener != null) {
            changeListener.onTextChange(query);
            changeListener.onSearchSubmit(query);
        }
    }

    private void initViews() {
        RelativeLayout searchLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.search_layout, this, false);
        addView(searchLayout);
        clearButton = (ImageView) searchLayout.findViewById(R.id.search_close);
        searchInput = (UnPasteFormatEditText) searchLayout.findViewById(R.id.search_view);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also passes through the watcher, which hides this button and reports an
                // empty string to the listener.
                searchInput.setText("");
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (changeListener != null) {
                    changeListener.onTextChange(s.toString());
                }
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(GONE);
                } else {
                    String text = s.toString();
                    // Rewriting the text re-enters onTextChanged, so the listener first sees the
                    // text with spaces and then the stripped text. For example, typing "a b"
                    // reports "a b" and then "ab". The second pass finds nothing to strip, which
                    // ends the recursion.
                    if (text.contains(" ") || text.contains("\n")) {
                        text = text.replace(" ", "").replace("\n", "");
                        searchInput.setText(text);
                        searchInput.setSelection(text.length());
                    }
                    clearButton.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //editText的点击搜索事件
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when no listener is set. The keyboard is
                // hidden and the text submitted only when a listener exists; the submitted text is
                // the field's current, already stripped content.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (changeListener != null) {
                        KeyboardUtil.hideKeyboard(getContext(), searchInput);  //隐藏键盘
                        changeListener.onSearchSubmit(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public SearchView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UnPasteFormatEditText getSearchView() {
        return searchInput;
    }

    public void setOnSearchChangeListener(OnSearchChangeListener listener) {
        changeListener = listener;
    }

    public void setQuery(String query) {
        applyQuery(query, true);
    }

    public interface OnSearchChangeListener {
        void onTextChange(String text);

        void onSearchSubmit(String text);
    }

}
