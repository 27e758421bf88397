package app.port

import usecase.CheckInLocationSettingTracker

/**
 * The location-setting tracking as PortBinding names it (bound to analytics.CheckInLocationSettingAnalytics).
 */
typealias LocationSettingPort = CheckInLocationSettingTracker
