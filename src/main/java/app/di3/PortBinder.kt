/*
 * Exposes CheckInScannerPresenter as the ScannerPort and returns the injected instance unchanged.
 */
package app.di3

import app.presenter.CheckInScannerPresenter
import app.ui.presenter.ScannerPort
import dagger.Module
import dagger.Provides

@Module
class PortBinder {
  @Provides
  fun bindPortImpl(impl: CheckInScannerPresenter): ScannerPort = impl
}
