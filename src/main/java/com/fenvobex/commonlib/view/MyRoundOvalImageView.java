/*
 * Gives the view a rounded-rectangle outline with an 8dp corner radius and clips its drawing to
 * it.
 */
package com.fenvobex.commonlib.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.fenvobex.commonlib.utils.DipPxUtil;

/**
 * An ImageView with rounded corners: its image and background are clipped to a rounded rectangle.
 */
public class MyRoundOvalImageView extends ImageView {

    public MyRoundOvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's size when the outline is requested, so the corners stay 8dp at
                // any size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DipPxUtil.dp2px(8));
            }
        });
        // Without this the outline only shapes the shadow; with it the image and background follow
        // the rounded corners.
        setClipToOutline(true);
    }
}
