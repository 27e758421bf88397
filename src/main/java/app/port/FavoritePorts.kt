/*
 * Aliases that give the favorites screen's use-case interfaces port names. An alias is not a new
 * type, so each port name and its usecase interface are interchangeable in bindings and injection.
 */
package app.port

/**
 * The favorites screen's ports (FragmentPortsModule binds the analytics and repository classes to them): each is the
 * use-case interface that its bound class implements.
 */
typealias FavoritesPort = usecase.FavoritesSource

typealias FavoriteUrlPort = usecase.FavoriteUrlSource

/** PUT /v1/favorites/{code}: registers a favorite (ProductStockRepository). */
typealias ProductStockPort = usecase.ProductStockSource

/** DELETE /v1/favorites/{code}: removes a favorite (ProductDetailRepository). */
typealias ProductDetailPort = usecase.ProductDetailSource

/**
 * The remaining four ports are tracker interfaces from package usecase.
 */
typealias FavoriteAnalyticsPort = usecase.ViewFavoriteTracker

typealias FavoriteProductPort = usecase.ViewFavoriteProductTracker

typealias AddFavoritePort = usecase.AddFavoriteTracker

typealias FavoriteOnlineStorePort = usecase.ViewFavoriteOnlineStoreTracker
