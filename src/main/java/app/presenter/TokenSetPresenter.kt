/*
 * Only injects the view and token-set repository that BlockAppUsagePresenter declares and adds no
 * methods of its own.
 */
package app.presenter

import app.repository.TokenSetRepository
import app.ui.presenter.BlockAppUsageCallbacks
import app.ui.presenter.BlockAppUsagePresenter
import javax.inject.Inject

class TokenSetPresenter @Inject constructor(
    override val view: BlockAppUsageCallbacks,
    override val tokenSetRepository: TokenSetRepository
) : BlockAppUsagePresenter
