/*
 * Shrinks and fades each page in proportion to its distance from the centre, clamped at one page
 * away.
 */
package com.evteno.vehiclespuzzlesfree.utils;

import android.view.View;

// Zoom out: both pages shrink and fade while they slide.
public class TransformerType11 extends BaseTransformer {

    private static final float minScale = 0.85f;
    private static final float minAlpha = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // At position 0.5, scale is 0.925 and alpha 0.75; from one page away on, they stay at 0.85
        // and 0.5.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - minAlpha) * distance);
    }
}
