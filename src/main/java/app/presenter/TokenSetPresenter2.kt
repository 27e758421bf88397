/*
 * Supplies the view callbacks and token set repository declared by BlockAppUsagePresenter, adding
 * nothing of its own.
 */
package app.presenter

import app.ui.presenter.BlockAppUsageCallbacks
import app.ui.presenter.BlockAppUsagePresenter
import app.repository.TokenSetRepository

class TokenSetPresenter2(
    override val view: BlockAppUsageCallbacks,
    override val tokenSetRepository: TokenSetRepository,
) : BlockAppUsagePresenter
