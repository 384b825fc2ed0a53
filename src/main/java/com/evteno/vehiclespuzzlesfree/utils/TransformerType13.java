package com.evteno.vehiclespuzzlesfree.utils;

import android.view.View;

// Cube: the pages turn about their shared edge like two faces of a cube.
public class TransformerType13 extends BaseTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0f ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
