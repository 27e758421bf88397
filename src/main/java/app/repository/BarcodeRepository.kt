/*
 * Only load and save need an implementation. setCachedBarcode writes through save, and clear saves
 * a CardBarcode made of the EMPTY image and JAN code, which every read name then returns.
 */
package app.repository

import jp.co.alvador.snowpeak.model.data.Base64EncodedString
import jp.co.alvador.snowpeak.model.data.Gtin.JanCode
import jp.co.alvador.snowpeak.model.ui.CardBarcode

/**
 * The member card barcode last rendered, kept so it can be shown when loading fails
 * (app/storage/CardBarcodeStore). The read members below are all the stored barcode, [Store.load].
 */
interface BarcodeRepository : Store<CardBarcode> {
  fun get(): CardBarcode = load()

  fun getBarcode(): CardBarcode = load()

  fun getCardBarcode(): CardBarcode = load()

  fun getCachedBarcode(): CardBarcode = load()

  fun setCachedBarcode(barcode: CardBarcode) = save(barcode)

  /** Saves the EMPTY image and number, which read back the same as a barcode never saved. */
  fun clear() = save(CardBarcode(Base64EncodedString.EMPTY, JanCode.EMPTY))
}
