// Stand-in for android-maps-utils' IconGenerator, which is dropped here with the Maps SDK it is built on (the Maps SDK
// can't run without Play services): draws a content view, on an optional background, into a bitmap for a marker icon.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class IconGenerator {
    private final FrameLayout container;
    /**
     * Without a setBackground call nothing is drawn behind the content here, whereas the library's
     * IconGenerator draws its default bubble background.
     */
    private Drawable background;

    public IconGenerator(Context context) {
        container = new FrameLayout(context);
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        if (contentView != null) container.addView(contentView);
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Bitmap makeIcon() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        int width = Math.max(1, container.getMeasuredWidth()), height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        container.draw(canvas);
        return bitmap;
    }
}
