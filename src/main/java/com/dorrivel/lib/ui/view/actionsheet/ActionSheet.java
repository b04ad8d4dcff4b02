/*
 * Shows a bottom sheet of text choices over a translucent mask, attached directly to the
 * WindowManager as a full-screen view. show() and showMultiChoice() attach the view if it is
 * detached, fade the mask in, rebuild the sheet's children from the given items and slide the
 * sheet up. dismiss() fades the mask out and slides the sheet down; when that slide ends, the view
 * is removed from the window. A tap on the mask, the back key, the cancel row or, in the
 * single-choice sheet, any item leads to dismiss(). The mask and the sheet share one flow: the
 * mask's onHide callback also calls dismiss().
 */
package com.dorrivel.lib.ui.view.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrivel.lib.R;
import com.dorrivel.lib.util.DensityUtil;

public class ActionSheet extends RelativeLayout {

    /**
     * Length of the slide and fade animations, in milliseconds, used for both showing and
     * dismissing.
     */
    protected static final long DURATION_MS = 200;

    protected MaskView maskView;

    protected GestureDetector gestureDetector;

    protected LinearLayout sheetLayout;
    protected TextView titleView;

    protected WindowManager windowManager;

    public ActionSheet(Context context) {
        super(context);
        initViews();
    }

    /**
     * The mask's onHide callback calls dismiss() again while this call is still running. That
     * nested maskView.hide() returns at once because the mask's shown flag is already false, and
     * this outer call then clears and restarts the slide-out.
     */
    public void dismiss() {
        maskView.hide();

        sheetLayout.clearAnimation();
        // Moves from the sheet's resting place to one full sheet height lower, measured relative
        // to the sheet itself, so it slides off the bottom edge.
        TranslateAnimation showAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        showAnim.setDuration(DURATION_MS);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                sheetLayout.setVisibility(View.GONE);
                // The parent check stops removeView from running once the view is no longer in the
                // window, for example when a second slide-out ends.
                if (getParent() != null) windowManager.removeView(ActionSheet.this);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationStart(Animation a) {
            }
        });
        sheetLayout.startAnimation(showAnim);
    }

    /**
     * Same as dismiss() except for the length of the slide; the mask still fades over its own
     * DURATION_MS.
     */
    public void dismissWithDuration(int dur) {
        maskView.hide();

        sheetLayout.clearAnimation();
        TranslateAnimation showAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        showAnim.setDuration(dur);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                sheetLayout.setVisibility(View.GONE);
                if (getParent() != null) windowManager.removeView(ActionSheet.this);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationStart(Animation a) {
            }
        });
        sheetLayout.startAnimation(showAnim);
    }

    protected void initViews() {
        // The mask adds itself to this layout in its constructor, before the sheet is added below,
        // so the sheet is drawn on top of the mask.
        maskView = new MaskView(getContext(), this);
        maskView.setCanCancel(true);
        maskView.setDurationMillis(DURATION_MS);
        // onHide fires when the mask is tapped, because cancelable is set to true above, so
        // tapping outside the sheet dismisses the whole sheet.
        maskView.setOnMaskListener(new MaskView.MaskListener() {

            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
                dismiss();
            }
        });

        sheetLayout = new LinearLayout(getContext());
        sheetLayout.setOrientation(LinearLayout.VERTICAL);
        DensityUtil.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 8);
        sheetLayout.setPadding(0, 0, 0, 0);
        sheetLayout.setBackgroundColor(getContext().getResources().getColor(R.color.sheet_bg));
        // The sheet is hidden until a show method makes it visible, and dismiss() hides it again
        // when its slide-out ends.
        sheetLayout.setVisibility(View.GONE);

        RelativeLayout.LayoutParams sheetLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the parent's bottom edge, so the sheet grows upward from the bottom of the
        // window.
        sheetLayoutParam.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(sheetLayout, sheetLayoutParam);

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                dismiss();
                return super.onSingleTapUp(e);
            }
        });
        // Back is handled on ACTION_DOWN only, so the matching ACTION_UP is not treated as a
        // second press; other keys fall through.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // Focus is needed for this view to receive the back key through the key listener above.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void show(final String title, final String[] items, final SheetCallbacks.OnItemSelectedListener<Integer> listener) {
        // Shows the cancel row by default.
        show(title, items, listener, true);
    }

    public void show(final String title, String[] items, final SheetCallbacks.OnItemSelectedListener<Integer> listener, boolean isShowCancel) {
        // Attached only when detached, so calling show again while the sheet is open rebuilds its
        // contents in place instead of adding the view twice.
        if (getParent() == null) {
            WindowManager.LayoutParams paramsWin = new WindowManager.LayoutParams();
            paramsWin.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            paramsWin.format = PixelFormat.TRANSPARENT;
            paramsWin.gravity = Gravity.LEFT | Gravity.TOP;
            // Full-window size lets the mask cover the whole screen and catch taps outside the
            // sheet.
            paramsWin.width = WindowManager.LayoutParams.MATCH_PARENT;
            paramsWin.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.addView(this, paramsWin);
        }
        maskView.show();

        // The pixel value DensityUtil gives for 8 dip, cast to int; it is used as each row's top
        // and bottom padding and as the height of the gap above the cancel row.
        int p10 = (int) DensityUtil.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 8);
        LinearLayout.LayoutParams paramsFill = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        paramsFill.setMargins(0, 0, 0, 0);

        // Height of 2 pixels for the dividers between items.
        LinearLayout.LayoutParams paramd = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
        paramsFill.setMargins(0, 0, 0, 0);

        sheetLayout.setVisibility(View.VISIBLE);
        // Children from any earlier show are removed, so the sheet shows only this call's title
        // and items.
        sheetLayout.removeAllViews();


        // A null, empty or whitespace-only title adds no title row.
        if (title != null && !title.trim().equals("")) {
            titleView = new TextView(getContext());
            titleView.setBackgroundColor(Color.TRANSPARENT);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            sheetLayout.addView(titleView, paramsFill);
        }

        int cnt = items.length;
        for (int i = 0; i < cnt; i++) {

            // The loop index is copied into a final local so each click handler reports its own
            // row; for example, tapping the third item calls onSelect(2).
            final int position = i;
            TextView item = new TextView(getContext());
            item.setBackgroundResource(R.drawable.sheet_item);
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            item.setText(items[i]);
            item.setTextColor(getContext().getResources().getColor(R.color.wine_year));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, p10, 0, p10);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet starts closing before the listener runs, so the listener can open
                    // another sheet or screen.
                    dismiss();
                    listener.onSelect(position);
                }
            });
            sheetLayout.addView(item, paramsFill);
            // Dividers go only between items, so three items get two dividers.
            if (i < cnt - 1) {
                TextView divider = new TextView(getContext());
                divider.setBackgroundColor(getContext().getResources().getColor(R.color.sheet_bg));
                sheetLayout.addView(divider, paramd);
            }
        }
        // The cancel row only dismisses and never calls the listener.
        if (isShowCancel) {
            TextView cancel = new TextView(getContext());
            cancel.setBackgroundResource(R.drawable.sheet_item);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            cancel.setTextColor(Color.WHITE);
            cancel.setText("取消");
            cancel.setTextColor(getContext().getResources().getColor(R.color.wine_year));
            cancel.setGravity(Gravity.CENTER);
            cancel.setPadding(0, p10, 0, p10);
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            TextView divider = new TextView(getContext());
            divider.setBackgroundColor(getContext().getResources().getColor(R.color.sheet_bg));
            LinearLayout.LayoutParams dvp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, p10);
            paramsFill.setMargins(0, 0, 0, 0);
            sheetLayout.addView(divider, dvp);
            sheetLayout.addView(cancel, paramsFill);
        }
        // Detaching the listener from a slide-out still running keeps its end callback from hiding
        // the sheet and removing the view right after this show.
        Animation running = sheetLayout.getAnimation();
        if (running != null) running.setAnimationListener(null);
        sheetLayout.clearAnimation();
        // Starts one full sheet height below the resting place and moves up to it, so the sheet
        // slides in from the bottom edge.
        TranslateAnimation showAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        showAnim.setDuration(DURATION_MS);
        sheetLayout.startAnimation(showAnim);
    }

    /**
     * Shows the cancel row by default.
     */
    public void showMultiChoice(final String title, String[] items, final boolean[] isCheck, final SheetCallbacks.OnItemSelectedListener<Integer> listener) {
        showMultiChoice(title, items, isCheck, listener, true);
    }

    /**
     * isCheck must have at least as many entries as items. A checked item still gets a button, but
     * hidden with GONE, so each button's index keeps matching its position in items.
     */
    public void showMultiChoice(final String title, String[] items, final boolean[] isCheck, final SheetCallbacks.OnItemSelectedListener<Integer> listener, boolean isShowCancel) {
        if (getParent() == null) {
            WindowManager.LayoutParams paramsWin = new WindowManager.LayoutParams();
            paramsWin.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            paramsWin.format = PixelFormat.TRANSPARENT;
            paramsWin.gravity = Gravity.LEFT | Gravity.TOP;
            paramsWin.width = WindowManager.LayoutParams.MATCH_PARENT;
            paramsWin.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.addView(this, paramsWin);
        }
        maskView.show();
        DensityUtil.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 10);
        LinearLayout.LayoutParams paramsFill = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        paramsFill.setMargins(0, 0, 0, 0);

        sheetLayout.setVisibility(View.VISIBLE);
        sheetLayout.removeAllViews();
        if (title == null || title.trim().equals("")) {

        } else {
            titleView = new TextView(getContext());
            titleView.setBackgroundColor(Color.TRANSPARENT);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            sheetLayout.addView(titleView, paramsFill);
        }
        int cnt = items.length;
        for (int i = 0; i < cnt; i++) {

            Button btn = new Button(getContext());
            btn.setText(items[i]);
            btn.setTextColor(Color.WHITE);
            final int position = i;
            // Unlike show(), a tap reports the index without dismissing, so the sheet stays open
            // for more choices.
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(position);
                }
            });
            if (isCheck[i]) {
                btn.setVisibility(View.GONE);
            }
            sheetLayout.addView(btn, paramsFill);
        }
        if (isShowCancel) {
            Button cancel = new Button(getContext());
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            cancel.setTextColor(Color.WHITE);
            cancel.setText("取消");
            // The cancel button is the only row here that closes the sheet; the mask and the back
            // key also close it.
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            sheetLayout.addView(cancel, paramsFill);
        }
        Animation running = sheetLayout.getAnimation();
        if (running != null) running.setAnimationListener(null);
        sheetLayout.clearAnimation();
        TranslateAnimation showAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        showAnim.setDuration(DURATION_MS);
        sheetLayout.startAnimation(showAnim);
    }

    /**
     * Same as show with a title, but with no title row.
     */
    public void show(final String[] items, final SheetCallbacks.OnItemSelectedListener<Integer> listener) {
        show(null, items, listener, true);
    }

    public void showMultiChoice(final String[] items, boolean[] isCheck, final SheetCallbacks.OnItemSelectedListener<Integer> listener) {
        showMultiChoice(null, items, isCheck, listener, true);
    }

    /**
     * Each constructor calls initViews, so the mask, the sheet and the window manager exist before
     * any show or dismiss call.
     */
    public ActionSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ActionSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

}
