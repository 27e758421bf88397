package app.port

import usecase.HomeFeedSearchUseCase

/**
 * The news search as ReviewFragmentModule names it (bound to analytics.ArticleSearchRepository).
 */
typealias ReviewPort = HomeFeedSearchUseCase
