// Stand-in for the Maps SDK's BitmapDescriptorFactory (play-services-maps, which can't run here without Play services).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Unlike the library, needs no prior Maps SDK initialization.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0, image);
    }
}
