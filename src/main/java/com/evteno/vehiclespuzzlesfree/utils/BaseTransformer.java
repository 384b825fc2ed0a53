package com.evteno.vehiclespuzzlesfree.utils;

import android.support.v4.view.ViewPager;

/**
 * Base of the page transitions. position is 0 for the page in view, -1 for the page one width to
 * the left and 1 for the one to the right.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {
}
