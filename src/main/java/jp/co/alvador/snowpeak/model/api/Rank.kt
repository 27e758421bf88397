/*
 * Membership ranks that Moshi reads from lowercase JSON strings such as gold through the Json
 * annotations, including a fallback entry.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

enum class Rank {
	@Json(name = "regular") Regular,
	@Json(name = "silver") Silver,
	@Json(name = "gold") Gold,
	@Json(name = "platinum") Platinum,
	@Json(name = "black") Black,
	@Json(name = "sapphire") Sapphire,
	@Json(name = "diamond") Diamond,
	@Json(name = "earth") Earth,
	@Json(name = "asterisk") Asterisk,
	@Json(name = "fallback") Fallback
}
