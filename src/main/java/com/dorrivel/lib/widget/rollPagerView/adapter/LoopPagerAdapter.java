/*
 * Gives a ViewPager an endless loop over a small real data set. The pager sees Integer.MAX_VALUE
 * pages, and each page index is reduced modulo getRealCount() before a view is looked up or
 * created. Views are cached by real position and reused once they are detached. When the pager
 * attaches or the data changes, a current item of 0 is moved to a middle index that maps to real
 * position 0, so the user can scroll both ways. A delegate installed on the RollPagerView sizes
 * and updates the hint by real positions.
 */
package com.dorrivel.lib.widget.rollPagerView.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrivel.lib.widget.rollPagerView.HintView;
import com.dorrivel.lib.widget.rollPagerView.RollPagerView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 支持循环滚动
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private RollPagerView rollPagerView;

    /**
     * Holds every view created so far, each tagged with its real position. The cache only empties
     * on notifyDataSetChanged.
     */
    private ArrayList<View> viewCache = new ArrayList<>();

    public LoopPagerAdapter(RollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
        //设置特殊指示器时,本适配器需要的一些多余工作
        rollPagerView.setHintViewDelegate(new LoopHintDelegate());
    }

    /**
     * 有数据时返回Integer.MAX_VALUE以实现循环滚动,真实数量请实现getRealCount()
     */
    @Deprecated
    @Override
    public final int getCount() {
        // With no data this returns the real count, so the pager builds no pages and the modulo in
        // instantiateItem never divides by zero.
        return getRealCount() > 0 ? Integer.MAX_VALUE : getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = obtainView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        //清空缓存的View,需要时把当前位置重置到中间
        viewCache.clear();
        // The cache was emptied just before, so views showing old data are not reused. This also
        // runs before super.notifyDataSetChanged, so the pager's refresh already sees the moved
        // item.
        resetToMiddle();
        super.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // ViewPager registers its observer when the adapter is set, so the pager jumps to the
        // middle as soon as it is attached.
        resetToMiddle();
    }

    /**
     * 复用未被添加到容器中的缓存View
     */
    private View obtainView(ViewGroup container, int position) {
        // A matching tag alone is not enough, because nearby pages can share a real position. With
        // a real count of 2, pages 10, 11 and 12 map to 0, 1 and 0, so a view still in the
        // container is skipped and a second one is created.
        for (View view : viewCache) {
            //找到符合条件的就不再重新创建item
            if ((int) view.getTag() == position && view.getParent() == null) return view;
        }
        View view = createView(container, position);
        view.setTag(position);
        viewCache.add(view);
        return view;
    }

    /**
     * 具体子类在这个方法里创建轮播图item
     * @param container 父容器
     * @param position 真实的position(已对getRealCount()取余)
     * @return View
     */
    public abstract View createView(ViewGroup container, int position);

    public abstract int getRealCount();

    /**
     * position初始化在int居中的点,同时改变当前item,初始化到中间
     * notifyDataSetChanged()和registerDataSetObserver()都需要调用一下
     * */
    private void resetToMiddle() {
        //当前位置为0且有数据时才重置
        if (rollPagerView.getViewPager().getCurrentItem() == 0 && getRealCount() > 0) {
            // Picks the largest multiple of the real count not above Integer.MAX_VALUE / 2, so the
            // start page shows real position 0. For a count of 5: 1073741823 - (1073741823 % 5) =
            // 1073741823 - 3 = 1073741820.
            setViewPagerCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2
                    % getRealCount());
        }
    }

    /**
     * 反射设置rollpagerView --->viewpager的当前item位置
     */
    private void setViewPagerCurrentItem(int item) {
        try {
            //1.找到属性
            Field currentItem = ViewPager.class.getDeclaredField("mCurItem");
            // Writes the pager's private current-item field directly instead of calling
            // setCurrentItem. If the field cannot be found or set, the trace is printed and the
            // item stays as it was.
            currentItem.setAccessible(true);
            //2. set方法使用 参数1,对哪个对象,参数2,设置的属性值
            currentItem.set(rollPagerView.getViewPager(),item); //动态设置开始的中间位置
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 让指示器按真实数量显示
     */
    private class LoopHintDelegate implements RollPagerView.HintViewDelegate {
        @Override
        public void initView(int length, int gravity, HintView hintView) {
            if (null != hintView) {
                hintView.initView(getRealCount(), gravity);
            }
        }
        @Override
        public void setCurrentPosition(int position, HintView hintView) {
            if (null != hintView) {
                // Skipped when there is no data, which also keeps the modulo from dividing by
                // zero.
                if (getRealCount() > 0) {
                    hintView.setCurrent(position % getRealCount());
                }
            }
        }
    }
}
