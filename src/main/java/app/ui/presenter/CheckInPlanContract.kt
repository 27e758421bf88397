package app.ui.presenter

/**
 * Contract of CheckInPlanPresenter, the presenter of the user's confirm step: the members of CheckInPresenter.
 */
interface CheckInPlanContract : CheckInPresenter
