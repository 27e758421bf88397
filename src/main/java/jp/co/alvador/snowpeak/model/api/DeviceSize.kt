/*
 * Three device size classes; the constants carry no JSON name annotations.
 */
package jp.co.alvador.snowpeak.model.api

enum class DeviceSize {
    Small, Medium, Large
}
