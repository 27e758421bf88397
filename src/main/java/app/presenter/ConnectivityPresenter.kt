package app.presenter

import app.api.ApiClient
import app.ui.presenter.MypagePleaseLoginPresenter
import app.ui.presenter.MypagePleaseLoginView
import app.usecase.EventTrackingUseCase
import app.util.NetworkStatus

/**
 * All behaviour comes from MypagePleaseLoginPresenter. This class only supplies the dependencies
 * it declares.
 */
class ConnectivityPresenter(
    override val apiClient: ApiClient,
    override val networkChecker: NetworkStatus,
    override val eventTrackingUseCase: EventTrackingUseCase,
    override val view: MypagePleaseLoginView
) : MypagePleaseLoginPresenter
