/*
 * Three-state result for location settings, with UNKNOWN alongside DENIED and ACCEPTED.
 */
package jp.co.alvador.snowpeak.model.ui

enum class ResolvingLocationSettingsAcceptance {
    UNKNOWN, DENIED, ACCEPTED
}
