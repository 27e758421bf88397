package app.presenter

import api.ApiClient
import app.ui.presenter.MypagePleaseLoginPresenter
import app.ui.presenter.MypagePleaseLoginView
import usecase.EventTrackingUseCase
import app.util.NetworkStatus

/**
 * Only supplies the dependencies MypagePleaseLoginPresenter requires. All behaviour comes from
 * that interface.
 */
class StartupPresenter(
    override val apiClient: ApiClient,
    override val networkChecker: NetworkStatus,
    override val eventTrackingUseCase: EventTrackingUseCase,
    override val view: MypagePleaseLoginView
) : MypagePleaseLoginPresenter
