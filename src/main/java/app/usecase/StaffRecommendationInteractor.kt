package app.usecase

/** The tap-tracking port of the staff recommendation products, as the recommendation module provides it. */
typealias StaffRecommendationInteractor = usecase.TapStaffRecommendProductLinkTracker
