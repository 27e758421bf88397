/*
 * Only fills the api, networkStatus, eventTracking and view properties of
 * MypagePleaseLoginPresenter through its constructor and declares no methods of its own.
 */
package app.presenter

import app.api.SnowPeakApi2 as ApiClient
import app.ui.presenter.MypagePleaseLoginPresenter
import app.ui.presenter.MypagePleaseLoginView
import usecase.EventTrackingUseCase
import app.util.NetworkStatus

class ConnectivityPresenter(
    override val api: ApiClient,
    override val networkStatus: NetworkStatus,
    override val eventTracking: EventTrackingUseCase,
    override val view: MypagePleaseLoginView
) : MypagePleaseLoginPresenter
