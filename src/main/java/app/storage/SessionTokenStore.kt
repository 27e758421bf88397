/*
 * Persists the session access token, its expiry and type, and the refresh token in a private
 * preferences file, through a PrefsCache delegate built in the secondary constructor.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.repository.PrefsCache
import app.repository.Store
import app.repository.TokenSetRepository
import java.util.Date
import jp.co.alvador.snowpeak.model.data.AccessToken
import jp.co.alvador.snowpeak.model.data.AccessTokenType
import jp.co.alvador.snowpeak.model.data.RefreshToken
import jp.co.alvador.snowpeak.model.data.TokenSet

class SessionTokenStore private constructor(
  sessionCache: PrefsCache<TokenSet>
) : Store<TokenSet> by sessionCache, TokenSetRepository {
  /**
   * Missing values fall back to the EMPTY tokens, an expiry of 0 (the epoch) and an empty type,
   * which read maps to BEARER. Any other stored type goes through AccessTokenType.of, which
   * receives the rawName that write stores.
   */
  constructor(sessionPrefs: SharedPreferences) : this(
    sessionCache = PrefsCache(
      sessionPrefs,
      read = { prefs ->
        TokenSet(
          accessToken = AccessToken(
            rawValue = checkNotNull(prefs.getString("access_token", AccessToken.EMPTY.toString())),
            expiresIn = prefs.getLong("expire_date", 0).let { Date(it) },
            type = checkNotNull(prefs.getString("token_type", "")).let { type ->
              if (type.isEmpty()) AccessTokenType.BEARER else AccessTokenType.of(type)
            },
          ),
          refreshToken = RefreshToken(
            checkNotNull(prefs.getString("refresh_token", RefreshToken.EMPTY.toString())),
          ),
        )
      },
      write = { editor, tokenSet ->
        editor
          .putString("access_token", tokenSet.accessToken.toString())
          .putString("refresh_token", tokenSet.refreshToken.toString())
          .putLong("expire_date", tokenSet.accessToken.expiresIn.time)
          .putString("token_type", tokenSet.accessToken.type.rawName)
      },
    ),
  )

  /**
   * Picks the session file for the SharedPreferences constructor.
   */
  constructor(context: Context) : this(context.getSharedPreferences("prefs_session", Context.MODE_PRIVATE))
}
