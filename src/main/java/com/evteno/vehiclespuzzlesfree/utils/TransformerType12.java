package com.evteno.vehiclespuzzlesfree.utils;

import android.view.View;

// Rotate down: the pages swing about a point below their bottom edge.
public class TransformerType12 extends BaseTransformer {

    private static final float maxRotation = 20f;

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(maxRotation * position);
    }
}
