/*
 * Both constructors let the superclass finish first and then overwrite mScroller with a
 * ScrollerCustomDuration built on the interpolator read from the static sInterpolator field.
 * setScrollDurationFactor changes only that scroller's factor, which each later startScroll
 * applies to the requested duration.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page scroll time is multiplied by setScrollDurationFactor. ViewPager keeps its
 * Scroller in the private field mScroller, so a scaling one is put there through reflection.
 */
public class ViewPagerCustomDuration extends ViewPager {

    /**
     * Assigned once in setScroller, so every constructor that returns leaves it non-null for
     * setScrollDurationFactor.
     */
    private ScrollerCustomDuration scroller;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        setScroller();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller();
    }

    private void setScroller() {
        try {
            // get(null) reads the field as a static.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolatorField.get(null));

            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            // A missing field or a refused access stops construction, instead of leaving a pager
            // without the scaling scroller.
            throw new IllegalStateException(e);
        }
    }

    public void setScrollDurationFactor(double factor) {
        // Applies to scrolls started after the call; a scroll already running keeps its duration.
        scroller.factor = factor;
    }

    static class ScrollerCustomDuration extends Scroller {

        double factor = 1.0;

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The scaled time is cast to int, which truncates: 250 ms with factor 0.5 gives 125,
            // and 600 ms with factor 2.0 gives 1200.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
