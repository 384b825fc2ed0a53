package com.evteno.vehiclespuzzlesfree.utils;

import android.view.View;

// Depth: the leaving page slides out as usual, the coming page fades in and grows behind it.
public class TransformerType10 extends BaseTransformer {

    private static final float minScale = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = minScale + (1f - minScale) * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
