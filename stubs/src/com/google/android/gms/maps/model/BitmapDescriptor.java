// Stand-in for the Maps SDK's BitmapDescriptor (play-services-maps, which can't run here without Play services): a
// marker image, kept as the drawable resource or the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource the image comes from, or 0 (the stand-in's own member). */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap the image comes from, or null (the stand-in's own member). */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
