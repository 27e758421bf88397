/*
 * Only load and save need an implementation. The five read names add no state of their own, and
 * clear saves a TokenSet of EMPTY access and refresh tokens.
 */
package app.repository

import jp.co.alvador.snowpeak.model.data.AccessToken
import jp.co.alvador.snowpeak.model.data.RefreshToken
import jp.co.alvador.snowpeak.model.data.TokenSet

/**
 * The session's token set (app/storage/SessionTokenStore). The read members below are all the
 * stored set, [Store.load].
 */
interface TokenSetRepository : Store<TokenSet> {
  fun tokenSet(): TokenSet = load()

  fun getTokenSet(): TokenSet = load()

  fun loadTokenSet(): TokenSet = load()

  fun get(): TokenSet = load()

  fun current(): TokenSet = load()

  /** Saves empty tokens, which read back the same as a set that was never saved (signed out). */
  fun clear() = save(TokenSet(AccessToken.EMPTY, RefreshToken.EMPTY))
}
