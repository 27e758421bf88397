/*
 * Groups six user attributes, each held as a String, under one value.
 */
package jp.co.alvador.snowpeak.model.ui

data class AnalyticsUserProperty(
    val prefectureCode: String,
    val dateOfBirth: String,
    val rank: String,
    val gender: String,
    val signIn: String,
    val creditCardRank: String
)
