package app.presenter

import app.repository.TokenSetRepository
import app.ui.presenter.BlockAppUsageCallbacks
import app.ui.presenter.BlockAppUsagePresenter

/**
 * Behaviour comes from BlockAppUsagePresenter. This class only supplies its view and repository.
 */
class TokenSetPresenter(
    override val view: BlockAppUsageCallbacks,
    override val tokenSetRepository: TokenSetRepository
) : BlockAppUsagePresenter
