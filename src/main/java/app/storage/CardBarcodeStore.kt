/*
 * Persists the card barcode in its own preferences file through a PrefsCache delegate, storing the
 * image and the number as two strings. The public constructor picks the file, and the private one
 * takes the preferences directly.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.repository.BarcodeRepository
import app.repository.PrefsCache
import app.repository.Store
import jp.co.alvador.snowpeak.model.data.Base64EncodedString
import jp.co.alvador.snowpeak.model.data.Gtin.JanCode
import jp.co.alvador.snowpeak.model.ui.CardBarcode

/**
 * Missing keys fall back to the string forms of the EMPTY values, so a read before any write
 * yields an empty barcode rather than null.
 */
class CardBarcodeStore private constructor(barcodePrefs: SharedPreferences) : Store<CardBarcode> by PrefsCache(
  barcodePrefs,
  read = { preferences ->
    CardBarcode(
      image = requireNotNull(preferences.getString("bitmap_string", Base64EncodedString.EMPTY.toString())).let(::Base64EncodedString),
      number = requireNotNull(preferences.getString("barcode_number", JanCode.EMPTY.toString())).let(::JanCode),
    )
  },
  write = { editor, barcode ->
    editor
      .putString("bitmap_string", barcode.image.toString())
      .putString("barcode_number", barcode.number.toString())
  },
), BarcodeRepository {
  constructor(context: Context) : this(
    context.getSharedPreferences("prefs_barcode", Context.MODE_PRIVATE)
  )
}
