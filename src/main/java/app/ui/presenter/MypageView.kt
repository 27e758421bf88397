package app.ui.presenter

/**
 * The plan select step's view as the MypageState module names it (CheckInCampFieldPlanSelectFragment).
 */
typealias MypageView = CampFieldPlanView
