package com.evteno.vehiclespuzzlesfree.utils;

import android.view.View;

// Fade: the pages stay in place and cross-fade.
public class TransformerType14 extends BaseTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        page.setAlpha(1f - Math.min(1f, Math.abs(position)));
    }
}
