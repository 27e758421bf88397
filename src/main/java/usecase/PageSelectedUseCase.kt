package usecase

/** The staff recommendation pager's page-shown logger, as PageTransformPresenter names it (execute = log). */
typealias PageSelectedUseCase = StaffRecommendationProductSelectedFirebaseUseCase
