/*
 * A vertical layout holding a ViewPager of item pages with a row of dot indicators beneath.
 * ContentViewAdapter splits its list into pages of itemsPerPage, four by default, each page a row
 * of equal-width item views from createItemView, padded with blank views on a short last page.
 * setContentViewAdapter installs the adapter and rebuilds the children, adding dots only when
 * there is more than one page, and the page listener marks the dot for the selected page. The
 * pager's height is fixed on the first measure to the available height minus 20 dp for the dots.
 */
package com.dorrivel.iacu.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.util.DensityUtil;

import java.util.List;

/**
 * 菜单项页
 */
public class ItemPagerView extends LinearLayout {

    private Context context;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;


    public ItemPagerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ItemPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ItemPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @Override
    public void setOrientation(int orientation) {
        // The argument is ignored, so the layout stays vertical whatever a caller or attribute
        // asks.
        super.setOrientation(VERTICAL);
    }

    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER);
        indicatorLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        indicatorHeight = DensityUtil.dp2px(context, 20);


        viewPager = new ViewPager(context);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int selectedPosition = 0;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                // Each indicator child is an ImageView built in setContentViewAdapter; only the
                // one at the selected index gets the selected dot.
                for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                    ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);
                    indicator.setImageResource(i == selectedPosition ? R.drawable.home_nav_item_dot_select : R.drawable.home_nav_item_dot);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Computed once: at 3x density the 20 dp dots take 60 px, so a 600 px height spec leaves
        // the pager 540 px, and later measures keep this.
        if (pagerParams == null){
            pagerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,MeasureSpec.getSize(heightMeasureSpec) - indicatorHeight);
            viewPager.setLayoutParams(pagerParams);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private LayoutParams pagerParams;
    private int indicatorHeight;

    public void setContentViewAdapter(ContentViewAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Clearing first means a second call replaces the old pager and dots rather than adding
        // more.
        removeAllViews();
        addView(viewPager);

        int count = adapter.getCount();
        if (count > 1) {
            indicatorLayout.removeAllViews();
            // Each dot is 5 dp square with 5 dp margins on every side; all dots share one params
            // object.
            int margin = DensityUtil.dp2px(context, 5);
            LayoutParams params = new LayoutParams(margin, margin);
            params.setMargins(margin, margin, margin, margin);
            for (int i = 0; i < adapter.getCount(); i++) {
                ImageView indicatorView = new ImageView(context);
                indicatorView.setImageResource(i == 0 ? R.drawable.home_nav_item_dot_select : R.drawable.home_nav_item_dot);
                indicatorView.setLayoutParams(params);
                indicatorLayout.addView(indicatorView);
            }
            addView(indicatorLayout);
        }
    }

    public static abstract class ContentViewAdapter extends PagerAdapter {
        private int itemsPerPage;
        private List<?> items;

        public ContentViewAdapter(List items) {
            this(items, 4);
        }

        public ContentViewAdapter(List items, int itemsPerPage) {

            this.itemsPerPage = itemsPerPage;
            this.items = items;
        }

        @Override
        public int getCount() {
            int itemsCount = items.size();
            // Ceiling division: 10 items at 4 per page give 2 plus 1, so 3 pages, and an empty
            // list gives 0.
            return itemsCount / itemsPerPage + (itemsCount % itemsPerPage == 0 ? 0 : 1);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout root = new LinearLayout(container.getContext());
            // Remainder for the last page. With 10 items at 4 per page, position 2 is the last of
            // 3 pages and gets 2 items, indexes 8 and 9, while earlier pages get 4.
            int itemsCount = items.size() % itemsPerPage;
            int itemLayoutCount = getCount() == position + 1 && itemsCount != 0 ? itemsCount : itemsPerPage;
            int itemStartIndex = position * itemsPerPage;
            for (int i = 0; i < itemLayoutCount; i++) {
                View itemView = createItemView(itemStartIndex + i);
                // Equal weights in the page row give every slot the same width.
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                itemView.setLayoutParams(params);
                root.addView(itemView);
            }

            // Blank fillers keep a short last page's items at the same width as on full pages.
            if (itemLayoutCount != itemsPerPage) {
                for (int i = 0; i < itemsPerPage - itemLayoutCount; i++) {
                    View itemView = new ImageView(container.getContext());
                    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    itemView.setLayoutParams(params);
                    root.addView(itemView);
                }
            }


            container.addView(root);
            // The page root itself is the key object, which is why isViewFromObject compares
            // identity and destroyItem removes it directly.
            return root;
        }

        /**
         * Receives an index into the whole item list, not into the page.
         */
        public abstract View createItemView(int itemIndex);

    }
}
