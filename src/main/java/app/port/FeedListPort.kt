package app.port

import usecase.HomeFeedSource

/**
 * The feed source as FeedListModule names it (bound to analytics.HomeFeedRepository).
 */
typealias FeedListPort = HomeFeedSource
