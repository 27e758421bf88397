package app.port

/** The style top's tracking, as CheckInModule injects it. */
typealias FeedStyleUseCase = app.usecase.StyleCategoryScreenUseCase
