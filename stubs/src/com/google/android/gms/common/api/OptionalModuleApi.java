// Stand-in for play-services-base's OptionalModuleApi, which is dropped here for the GoogleApiAvailability stand-in:
// the interface that ML Kit's scanners (and app.repository.ItemRepository) implement.
package com.google.android.gms.common.api;

import com.google.android.gms.common.Feature;

public interface OptionalModuleApi {
    Feature[] getOptionalFeatures();
}
