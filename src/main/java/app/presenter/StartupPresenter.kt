/*
 * Injectable presenter that supplies the API client, network status, event tracking and view
 * declared by MypagePleaseLoginPresenter, adding no members of its own.
 */
package app.presenter

import app.api.SnowPeakApi2
import app.ui.presenter.MypagePleaseLoginPresenter
import app.ui.presenter.MypagePleaseLoginView
import usecase.EventTrackingUseCase
import app.util.NetworkStatus
import javax.inject.Inject

class StartupPresenter @Inject constructor(
    override val api: SnowPeakApi2,
    override val networkStatus: NetworkStatus,
    override val eventTracking: EventTrackingUseCase,
    override val view: MypagePleaseLoginView
) : MypagePleaseLoginPresenter
