/*
 * Analytics event sent under one fixed name with no parameters.
 */
package analytics.event

/**
 * 液燃料の取扱い（希望しない）タップイベント
 */
class TapNotHandleLiquidFuelAcceptEvent : BaseEvent("tap_not_handle_liquid_fuel_accept") {
    companion object
}
