/*
 * A vertical tab strip inside a ScrollView: a vertical LinearLayout (TabContainer) holds one
 * TabView per Tab. Tabs come from XML TabItem children, which are turned into Tab objects, or from
 * addTab. A click on a TabView goes through onClick to setSelectedTab, which updates the selected
 * state, fires the listener callbacks, scrolls the tab toward the centre and moves indicatorY,
 * either at once or through a ValueAnimator. TabContainer.onDraw paints the indicator rectangle
 * and an optional arrow from fields shared with the outer class. Attributes are read in init, and
 * the arrow width, divider and indicator bounds are computed in a posted runnable.
 */
package com.dorrivel.iacu.ui.view.VerticalTabLayout;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dorrivel.iacu.R;

public class VerticalTabLayout extends ScrollView implements View.OnClickListener {

    private static final int INDICATOR_LINE = 1;
    private static final int INDICATOR_BACKGROUND = 2;
    /**
     * Marks a size or resource id as not given. For example, an unset tabHeight makes each tab
     * MATCH_PARENT, and tabHeight/6 gives an arrowWidth of 0.
     */
    private static final int UNSET_VALUE = -1;
    private ValueAnimator indicatorAnimator;
    private int indicatorColor = Color.GRAY;
    /**
     * Compared against the container width; when tabWidth is at least that width, the indicator
     * spans the full container.
     */
    private int tabWidth = Integer.MAX_VALUE;
    private int indicatorLeft = 0;
    /**
     * Top of the selected tab in container coordinates; onDraw uses it as the top of both the
     * indicator and the arrow.
     */
    private float indicatorY = 0;
    private int indicatorRight = 0;
    private int indicatorRadius = 0;
    private int dividerHeight = 0;
    private int dividerColor = Color.GRAY;
    private int contentGravity = Gravity.FILL;
    private int tabHeight = UNSET_VALUE;
    private int dividerPadding = 0;
    private int arrowColor = 0;
    private int tabGravity = Gravity.RIGHT;
    private int tabTextColor = 0xff444444;
    private int tabSelectedTextColor = 0xff444444;
    private int tabBackgroundResId = UNSET_VALUE;
    private int tabTextSize = UNSET_VALUE;
    private int tabPadding = UNSET_VALUE;
    private int tabPaddingLeft = 0;
    private int tabPaddingRight = 0;
    private int tabPaddingTop = 0;
    private int tabPaddingBottom = 0;
    private int tabContentGravity = Gravity.CENTER_VERTICAL;
    private int arrowWidth = 0;
    private Context context;
    private TabContainer tabContainer;
    private int indicatorMode = INDICATOR_LINE;
    private int tabIconPadding = 0;
    private boolean animateIndicator = false;
    private OnTabSelectedListener listener;
    /**
     * The currently selected TabView. It is null before the first selection and after
     * removeAllTabs, and onDraw paints nothing while it is null.
     */
    private View selectedTab = null;

    public VerticalTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Rounds to the nearest pixel; for example, 5dp at density 2.0 gives 10px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        tabContainer  = new TabContainer(this.context);

        // Calls super directly because this class overrides addView to accept only TabItem views.
        super.addView(tabContainer,0,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // Lets the container stretch to the full ScrollView height when the tabs together are
        // shorter than it.
        setFillViewport(true);

        //read attributes
        TypedArray array = this.context.obtainStyledAttributes(attrs, R.styleable.VerticalTabLayout);
        // Each read is by index into the VerticalTabLayout styleable array, and the default is the
        // field's current value. The exceptions are tabWidth (5dp), dividerColor (transparent) and
        // tabHeight (UNSET_VALUE).
        indicatorColor = array.getColor(9, indicatorColor);
        arrowColor = array.getColor(4, arrowColor);
        tabGravity = array.getInteger(5, tabGravity);
        tabWidth = (int) array.getDimension(11, dpToPx(5));
        indicatorRadius = (int) array.getDimension(10, dividerHeight);
        dividerHeight = (int) array.getDimension(1, dividerHeight);
        dividerColor = array.getColor(0, Color.TRANSPARENT);
        dividerPadding = (int) array.getDimension(2, dividerPadding);
        contentGravity = array.getInteger(22, contentGravity);
        tabHeight = (int) array.getDimension(7, UNSET_VALUE);
        tabTextColor = array.getColor(19, tabTextColor);
        tabSelectedTextColor = array.getColor(17, tabSelectedTextColor);
        tabBackgroundResId = array.getResourceId(18, tabBackgroundResId);
        tabTextSize = (int) array.getDimension(20, tabTextSize);
        tabPadding = (int) array.getDimension(12, tabPadding);
        tabPaddingLeft = (int) array.getDimension(14, tabPaddingLeft);
        tabPaddingRight = (int) array.getDimension(15, tabPaddingRight);
        tabPaddingTop = (int) array.getDimension(16, tabPaddingTop);
        tabPaddingBottom = (int) array.getDimension(13, tabPaddingBottom);
        tabContentGravity = array.getInteger(21, tabContentGravity);
        indicatorMode = array.getInteger(6, indicatorMode);
        tabIconPadding = (int) array.getDimension(8, tabIconPadding);
        animateIndicator = array.getBoolean(3, animateIndicator);
        array.recycle();

        // Deferred because the bound calculations read tabContainer.getWidth(), which stays 0
        // until layout has happened.
        refreshLayoutLater();

    }

    /**
     * Works like updateIndicatorBounds but keeps the arrow strip clear. For example, with FILL, a
     * container width of 300, arrowWidth 20 and tabGravity RIGHT, the indicator runs from 0 to
     * 280.
     */
    private void updateArrowBounds() {
        int tabContainerWidth = tabContainer.getWidth();
        if (contentGravity == Gravity.FILL || tabWidth >= tabContainerWidth) {
            indicatorLeft = tabGravity == Gravity.LEFT ? 0 + arrowWidth : 0;
            indicatorRight = tabGravity == Gravity.RIGHT ? tabContainerWidth - arrowWidth : tabContainerWidth;
        } else if (contentGravity == Gravity.LEFT) {
            indicatorLeft = 0 + arrowWidth;
            indicatorRight = tabWidth;
        } else { // Gravity.RIGHT
            // Any contentGravity other than FILL or LEFT lands here. For example, container 300,
            // tabWidth 100 and arrowWidth 20 give an indicator from 180 to 280.
            indicatorLeft = tabContainerWidth - tabWidth - arrowWidth;
            indicatorRight = tabContainerWidth - arrowWidth;
        }

        // Redraws the container so onDraw picks up the new left and right edges.
        tabContainer.invalidate();
    }

    /**
     * The indicator spans the full container width for FILL, or a tabWidth-wide band on the left
     * or right edge.
     */
    private void updateIndicatorBounds() {
        int tabContainerWidth = tabContainer.getWidth();
        if (contentGravity == Gravity.FILL || tabWidth >= tabContainerWidth) {
            indicatorLeft = 0;
            indicatorRight = tabContainerWidth;
        } else if (contentGravity == Gravity.LEFT) {
            indicatorLeft = 0;
            indicatorRight = tabWidth;
        } else { // Gravity.RIGHT
            indicatorLeft = tabContainerWidth - tabWidth;
            indicatorRight = tabContainerWidth;
        }
        tabContainer.invalidate();
    }

    private void updateDivider() {
        // A height of 0 or less leaves the container's divider settings untouched.
        if (dividerHeight > 0) {
            GradientDrawable dividerDrawable = new GradientDrawable();
            dividerDrawable.setColor(dividerColor);
            dividerDrawable.setSize(1, dividerHeight);
            // Dividers only between tabs, not before the
            // first or after the last.
            tabContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // In background mode with a visible arrow, the divider is inset by arrowWidth on the
            // tab-gravity side, so it stops where the reserved arrow strip begins.
            if (indicatorMode == INDICATOR_BACKGROUND && arrowWidth > 0 && arrowColor != Color.TRANSPARENT) {
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{dividerDrawable});
                if (tabGravity == Gravity.LEFT) {
                    layerDrawable.setLayerInset(0, arrowWidth, 0, 0, 0);
                } else {
                    layerDrawable.setLayerInset(0, 0, 0, arrowWidth, 0);
                }
                tabContainer.setDividerDrawable(layerDrawable);
            } else {
                tabContainer.setDividerDrawable(dividerDrawable);
            }
            tabContainer.setDividerPadding(dividerPadding);
            tabContainer.postInvalidate();
        }
    }

    private void updateIndicator() {
        // Only background mode with a non-transparent arrow color reserves arrow space in the
        // indicator bounds.
        if (indicatorMode == INDICATOR_BACKGROUND && arrowColor != Color.TRANSPARENT) {
            updateArrowBounds();
        } else {
            updateIndicatorBounds();
        }
    }

    private void refreshLayoutLater() {
        // updateArrowBackground runs first because it sets arrowWidth, which updateDivider and
        // updateIndicator both read.
        post(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void run() {
                updateArrowBackground();
                updateDivider();
                updateIndicator();
            }
        });
    }

    /**
     * Scrolls so the tab's centre lines up with the viewport's centre. For example, top 300,
     * height 100, scrollY 0 and viewport height 400 give y = 350 and offset = 200, so the view
     * scrolls down by 150.
     */
    private void scrollToView(final View view) {
        // Posted on the tab itself so that getTop and getHeight are read after the tab has been
        // laid out.
        view.post(new Runnable() {
            @Override
            public void run() {
                int y = view.getTop() + view.getHeight()/2 - getScrollY();
                int offset = getHeight()/2;
                if (y > offset) {
                    smoothScrollBy(0, y - offset);
                } else if (y < offset) {
                    smoothScrollBy(0, y - offset);
                }
            }
        });
    }

    /**
     * Copies each TabItem attribute onto a new Tab; a TabItem with no content description yields
     * null rather than the Tab's default of "".
     */
    private void addTabItem(@NonNull TabItem tabItem) {
        Tab tab = newTab();
        tab.setTitle(tabItem.getText());
        tab.setIcon(tabItem.getIcon());
        tab.setIconGravity(tabItem.getIconGravity());
        tab.setIconSize(tabItem.getIconWidth(), tabItem.getIconHeight());
        tab.setContentDescription(tabItem.getContentDescription() != null ? tabItem.getContentDescription().toString() : null);
        addTab(tab);
    }

    /**
     * Appends the tab at the end of the container. TabContainer.addView gives it tabHeight-based
     * layout params, and this layout becomes its click listener.
     */
    public void addTab(Tab tab) {
        FrameLayout tabView = new TabView(context, tab);
        tabContainer.addView(tabView);
        tabView.setOnClickListener(this);
    }

    /**
     * Every addView overload ends here, so XML children other than TabItem throw instead of being
     * added.
     */
    private void addTabView(View view) {
        if (view instanceof TabItem) {
            addTabItem((TabItem) view);
        } else {
            throw new IllegalArgumentException("Only TabItem instances can be added to TabLayout");
        }
    }

    /**
     * arrowWidth is derived only for a non-transparent arrow color and otherwise stays 0, which
     * stops drawArrow from painting. For example, tabHeight 120 gives an arrowWidth of 20. In
     * background mode, the existing background is wrapped in a LayerDrawable inset by arrowWidth
     * on the tab-gravity side, leaving the strip where drawInsideArrow paints uncovered.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void updateArrowBackground() {
        if (arrowColor != Color.TRANSPARENT) {
            arrowWidth = tabHeight/6;
            if (indicatorMode == INDICATOR_BACKGROUND) {
                Drawable background = getBackground();
                if (background == null) {
                    background = new ColorDrawable();
                }
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background});
                if (tabGravity == Gravity.RIGHT) {
                    layerDrawable.setLayerInset(0, 0, 0, arrowWidth, 0);
                } else if (tabGravity == Gravity.LEFT) {
                    layerDrawable.setLayerInset(0, arrowWidth, 0, 0, 0);
                }
                setBackground(layerDrawable);
            }
        }
    }

    @NonNull
    public Tab newTab() {
        return new Tab();
    }

    /**
     * Clears the selection and resets the indicator so that nothing is drawn until the next
     * selection. No onTabUnselected callback fires.
     */
    public void removeAllTabs() {
        tabContainer.removeAllViews();
        selectedTab = null;
        indicatorY = 0;
        postInvalidate();
    }

    /**
     * Only stores the values. They are applied by updateDivider, which runs from
     * refreshLayoutLater's posted runnable.
     */
    public void setDivider(int height, int color, int padding) {
        this.dividerColor = color;
        this.dividerHeight = height;
        this.dividerPadding = padding;
    }

    @Override
    public void addView(View view) {
        addTabView(view);
    }

    @Override
    public void addView(View child, int index) {
        addTabView(child);
    }

    @Override
    public void removeView(View view) {

    }

    @Override
    public void removeViewAt(int index) {

    }

    @Override
    public void removeAllViews() {

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addTabView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addTabView(child);
    }

    @Override
    public void onClick(View view) {
        setSelectedTab(view);
    }

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
    }

    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * ViewGroup.getChildAt returns null for an index out of range, and the private overload then
     * does nothing.
     */
    public void setSelectedTab(int index) {
        setSelectedTab(tabContainer.getChildAt(index));
    }

    /**
     * Affects the layout params of tabs added afterwards and the indicator and arrow height on the
     * next draw.
     */
    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
        tabContainer.postInvalidate();
    }

    /**
     * The previous tab is deselected before the new one is selected, so the listener sees
     * onTabUnselected and then onTabSelected. Clicking the current tab again fires both callbacks
     * for that same tab.
     */
    private void setSelectedTab(View view) {
        if (view == null) {
            return;
        }
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        view.setSelected(true);
        selectedTab = view;
        scrollToView(view);
        if (animateIndicator) {
            tabContainer.animateIndicatorTo(view);
        } else {
            float y = view.getTop();
            // When the indicator is already at this tab, the method returns before the container
            // redraw.
            if (indicatorY == y) {
                return;
            }
            indicatorY = y;
            invalidate();
        }
        tabContainer.invalidate();

    }

    /**
     * Holds a tab's title, icon, description, custom view and tag. Setters return this so calls
     * can be chained, and the private constructor means instances come from newTab.
     */
    public final static class Tab {

        private String title;
        /**
         * UNSET_VALUE means no resource. A drawable set with setIcon takes precedence.
         */
        private int iconResId = UNSET_VALUE;
        private Drawable icon;
        private int iconGravity = Gravity.LEFT;
        private String contentDescription = "";
        private int iconWidth = 0;
        private int iconHeight = 0;
        private View customView;
        private Object tag;

        public String getContentDescription() {
            return contentDescription;
        }

        public View getCustomView() {
            return customView;
        }

        public Drawable getIcon() {
            return icon;
        }

        public int getIconGravity() {
            return iconGravity;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public Object getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        private Tab() {

        }

        public Tab setContentDescription(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        /**
         * Inflates with no parent, so the root's layout params are not applied. A custom view
         * takes the place of the title text and icon in TabView.
         */
        public Tab inflateCustomView(Context context, int resId) {
            View view = LayoutInflater.from(context).inflate(resId, null);
            this.customView = view;
            return this;
        }

        public Tab setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public Tab setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Tab setIconGravity(int iconGravity) {
            this.iconGravity = iconGravity;
            return this;
        }

        public Tab setIconSize(int iconWidth, int iconHeight) {
            this.iconWidth = iconWidth;
            this.iconHeight = iconHeight;
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Tab setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    private static final int SCRIM_COLOR = 0x22000000;

    /**
     * setWillNotDraw(false) is needed because a LinearLayout otherwise skips onDraw, and the
     * indicator is painted there.
     */
    private class TabContainer extends LinearLayout {

        private RectF indicatorRect = new RectF();
        private final Paint paint;
        private Path arrowPath = new Path();

        TabContainer(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(VERTICAL);
            paint = new Paint();
        }

        /**
         * A positive tabHeight gives each tab a fixed height; otherwise each tab fills the
         * container height.
         */
        private LayoutParams createChildParams() {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.height = tabHeight > 0 ? tabHeight :LayoutParams.MATCH_PARENT;
            return params;
        }

        @Override
        public void addView(View child) {
            super.addView(child, createChildParams());
        }

        /**
         * onDraw runs before the children are drawn, so the indicator and arrow appear behind the
         * tab views.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (getChildCount() > 0 && selectedTab != null) {
                int tabContainerWidth = getWidth();
                // Reset on every frame so no color or style from an earlier draw carries over.
                paint.reset();
                drawIndicator(canvas);
                drawArrow(canvas, tabContainerWidth);
            }
        }

        private void drawArrow(Canvas canvas, int tabContainerWidth) {
            if (arrowColor != Color.TRANSPARENT && arrowWidth > 0) {
                // In background mode the arrow goes inside the reserved strip; otherwise
                // it is drawn outside the indicator.
                if (indicatorMode == INDICATOR_BACKGROUND) {
                    drawInsideArrow(canvas, tabContainerWidth);
                } else {
                    drawOutsideArrow(canvas, tabContainerWidth);
                }
            }
        }

        /**
         * For RIGHT, container width 300, arrowWidth 20, indicatorY 0 and tabHeight 120 give the
         * points (280,60), (320,20) and (320,100). For LEFT, the tip is at (20,60) with its base
         * on x = 0 from 40 to 80.
         */
        private void drawOutsideArrow(Canvas canvas, int tabContainerWidth) {
            arrowPath.reset();
            if (tabGravity == Gravity.RIGHT) {
                arrowPath.moveTo(tabContainerWidth - arrowWidth, indicatorY + tabHeight/2);
                arrowPath.lineTo(arrowWidth + tabContainerWidth, indicatorY + tabHeight/2 - arrowWidth * 2);
                arrowPath.lineTo(tabContainerWidth + arrowWidth, indicatorY + tabHeight/2 + arrowWidth * 2);
                arrowPath.close();

            } else {
                arrowPath.moveTo(arrowWidth, indicatorY + tabHeight/2);
                arrowPath.lineTo(0, indicatorY + tabHeight/2 - arrowWidth);
                arrowPath.lineTo(0, indicatorY + tabHeight/2 + arrowWidth);
                arrowPath.close();
            }
            paint.setColor(arrowColor);
            canvas.drawPath(arrowPath, paint);
        }

        /**
         * The triangle sits inside the arrowWidth-wide strip. For RIGHT with width 300, arrowWidth
         * 20 and tab centre 60, the points are (300,60), (280,40) and (280,80). For LEFT, the tip
         * is at x = 0 with its base at x = 20.
         */
        private void drawInsideArrow(Canvas canvas, int tabContainerWidth) {
            arrowPath.reset();
            if (tabGravity == Gravity.RIGHT) {
                arrowPath.moveTo(tabContainerWidth, indicatorY + tabHeight/2);
                arrowPath.lineTo(tabContainerWidth - arrowWidth, indicatorY + tabHeight/2 - arrowWidth);
                arrowPath.lineTo(tabContainerWidth - arrowWidth, indicatorY + tabHeight/2 + arrowWidth);
                arrowPath.close();
            } else {
                arrowPath.moveTo(0, indicatorY + tabHeight/2);
                arrowPath.lineTo(arrowWidth, indicatorY + tabHeight/2 - arrowWidth);
                arrowPath.lineTo(arrowWidth, indicatorY + tabHeight/2 + arrowWidth);
                arrowPath.close();
            }
            paint.setColor(arrowColor);
            canvas.drawPath(arrowPath, paint);
        }

        /**
         * Spans one tabHeight down from indicatorY between the computed left and right edges. A
         * positive radius gives rounded corners.
         */
        private void drawIndicator(Canvas canvas) {
            indicatorRect.set(indicatorLeft, indicatorY, indicatorRight, indicatorY + tabHeight);
            paint.setColor(indicatorColor);
            if (indicatorRadius > 0) {
                canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, paint);
            } else {
                canvas.drawRect(indicatorRect, paint);
            }
        }

        private void drawOverflowHighlight(Canvas canvas, int tabContainerWidth) {
            if (contentGravity != Gravity.FILL && tabWidth < tabContainerWidth) {
                paint.setColor(SCRIM_COLOR);
                indicatorRect.set(0, indicatorY, tabContainerWidth, indicatorY + tabHeight);
                canvas.drawRect(indicatorRect, paint);
            }
        }

        /**
         * A running animation is cancelled first so two animators never write indicatorY at once.
         * The int animator truncates both ends, and each update converts the boxed value to a
         * float, stores it and redraws, over 200 ms.
         */
        public void animateIndicatorTo(View targetView) {
            float targetY = targetView.getTop();
            if (indicatorY == targetY) {
                return;
            }
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }
            indicatorAnimator = ValueAnimator.ofInt((int) indicatorY, (int) targetY);
            indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = Float.parseFloat(animation.getAnimatedValue().toString());
                    indicatorY = value;
                    invalidate();
                }
            });
            indicatorAnimator.setDuration(200).start();
        }
    }

    /**
     * Callbacks that do nothing, so a subclass can override only the one it needs.
     */
    public static class OnTabSelectedAdapter implements OnTabSelectedListener {

        @Override
        public void onTabSelected(Tab tab, int position) {

        }

        @Override
        public void onTabUnselected(Tab tab, int position) {

        }
    }

    private class TabView extends FrameLayout {

        private Tab tab;
        private TextView textView;

        /**
         * A tab with a custom view gets only that view. Otherwise it gets a vertically centred
         * TextView styled from the layout's attributes, and its textView stays null when a custom
         * view is used.
         */
        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setContentDescription(tab.getContentDescription());
            if (tab.getCustomView() != null) {
                addView(tab.getCustomView());
            } else {
                textView = new TextView(VerticalTabLayout.this.context);
                textView.setText(this.tab.getTitle());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                textView.setTextColor(tabTextColor);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                applyPadding();
                applyIcon();
                addView(textView, createTextLayoutParams());
            }
        }

        /**
         * CENTER_VERTICAL is always combined with tabContentGravity by bitwise OR.
         */
        private LayoutParams createTextLayoutParams() {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL | tabContentGravity;
            return params;
        }

        /**
         * Both explicit sizes must be positive to be used. Otherwise the intrinsic aspect ratio is
         * kept at a height capped to half the tabHeight: for example, intrinsic 48×24 with
         * tabHeight 40 gives a height of 20 and bounds of 40×20. With tabHeight unset, the
         * intrinsic size is used.
         */
        private void applyIcon() {
            Drawable icon = tab.getIcon();
            if (icon == null && tab.getIconResId() != UNSET_VALUE) {
                icon = getResources().getDrawable(tab.getIconResId());
            }
            if (icon == null) {
                return;
            }
            icon.setFilterBitmap(true);
            if (tab.getIconHeight() > 0 && tab.getIconWidth() > 0) {
                icon.setBounds(0, 0, tab.getIconWidth(), tab.getIconHeight());
            } else {
                int iconWidth = icon.getIntrinsicWidth();
                int iconHeight = icon.getIntrinsicHeight();
                float ratio = (float) iconWidth / iconHeight;
                float newIconHeight = tabHeight > 0 ? tabHeight /2 : iconHeight;
                // at most half the tab height when set, never larger than the intrinsic height
                newIconHeight = newIconHeight > iconHeight ? iconHeight : newIconHeight;
                float newIconWidth = ratio * newIconHeight;
                icon.setBounds(0, 0, (int) (newIconWidth), (int)newIconHeight);
            }
            // Any gravity other than these four leaves the icon unattached.
            switch (tab.getIconGravity()) {
                case Gravity.LEFT:
                    textView.setCompoundDrawables(icon, null, null, null);
                    break;
                case Gravity.RIGHT:
                    textView.setCompoundDrawables(null, null, icon, null);
                    break;
                case Gravity.TOP:
                    textView.setCompoundDrawables(null, icon, null, null);
                    break;
                case Gravity.BOTTOM:
                    textView.setCompoundDrawables(null, null, null, icon);
                    break;
            }
            textView.setCompoundDrawablePadding(tabIconPadding);
        }

        /**
         * A positive tabPadding on all sides takes precedence. Otherwise per-side values are
         * applied if any is positive, and if none is, the TextView keeps its default padding.
         */
        private void applyPadding() {
            if (tabPadding > 0) {
                textView.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
            } else if (tabPaddingLeft > 0|| tabPaddingTop > 0 || tabPaddingRight > 0 || tabPaddingBottom > 0){
                textView.setPadding(tabPaddingLeft, tabPaddingTop, tabPaddingRight, tabPaddingBottom);
            }
        }

        /**
         * Swaps the text color for built-in tabs and reports the change with the tab's current
         * index among the container's children.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (textView != null) {
                textView.setTextColor(selected ? tabSelectedTextColor : tabTextColor);
            }
            if (listener != null) {
                if (selected) {
                    listener.onTabSelected(tab, tabContainer.indexOfChild(this));
                } else {
                    listener.onTabUnselected(tab, tabContainer.indexOfChild(this));
                }
            }
        }
    }
    /**
     * Called from TabView.setSelected each time a tab's selected state is set, including on a
     * repeated click of the same tab.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab, int position);
        void onTabUnselected(Tab tab, int position);
    }

}
