package xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import xbanner.transformers.Transformer;

/**
 * Stand-in for XBanner of the XBanner library, which can't be had here under this package. A
 * ViewPager with one ImageView page per data item; each page is filled by the adapter given to
 * loadImage. While auto-play is on and the banner is attached to a window it moves to the next page
 * every auto-play interval, from the last page back to the first. A click on a page reports the
 * page's model and position.
 */
public class XBanner extends RelativeLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /**
     * No page indicator or tip text is drawn here; the library shows both over the pages.
     */
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> mPages = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlayAble;
    private int mAutoPlayTime = 5000;

    /**
     * Keeps firing while a finger is on the banner; the library pauses auto-play during a touch.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int next = (mViewPager.getCurrentItem() + 1) % mPages.size();
            // The way back from the last page to the first is a jump, not a slide across every page.
            mViewPager.setCurrentItem(next, next != 0);
            mHandler.postDelayed(this, mAutoPlayTime);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    /**
     * Interval between two page changes of auto-play, in milliseconds.
     */
    public void setAutoPalyTime(int autoPlayTime) {
        mAutoPlayTime = autoPlayTime;
        startAutoPlay();
    }

    /**
     * One page per model, shown from the first. tips are not shown.
     */
    public void setData(List<?> models, List<String> tips) {
        mModels = models;
        mPages.clear();
        for (int i = 0; i < models.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            final int position = i;
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, models.get(position), v, position);
                }
            });
            mPages.add(page);
        }
        mViewPager.setAdapter(new PageAdapter(new ArrayList<>(mPages)));
        fillPages();
        startAutoPlay();
    }

    /**
     * The adapter fills every page now and the pages of later setData calls.
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        fillPages();
    }

    /**
     * How long one slide from a page to the next takes, in milliseconds. ViewPager offers no setter
     * for it, so its scroller is swapped for one that always takes this long.
     */
    public void setPageChangeDuration(int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(mViewPager, new FixedDurationScroller(getContext(), duration));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public void setPageTransformer(Transformer transformer) {
        mViewPager.setPageTransformer(true, transformer.getPageTransformer());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    /**
     * (Re)starts the interval from now when auto-play can run, stops it otherwise.
     */
    private void startAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && isAttachedToWindow() && mPages.size() > 1) {
            mHandler.postDelayed(mAutoPlayTask, mAutoPlayTime);
        }
    }

    private void fillPages() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mPages.size(); i++) {
            mAdapter.loadBanner(this, mModels.get(i), mPages.get(i), i);
        }
    }

    private static class PageAdapter extends PagerAdapter {
        private final List<ImageView> mPageViews;

        PageAdapter(List<ImageView> pageViews) {
            mPageViews = pageViews;
        }

        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = mPageViews.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private static class FixedDurationScroller extends Scroller {
        private final int mDuration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            mDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
