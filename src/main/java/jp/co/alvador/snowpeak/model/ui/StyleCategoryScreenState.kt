/*
 * Models the style category screen as loading, failed with an error, or loaded with nested chunked
 * items.
 */
package jp.co.alvador.snowpeak.model.ui

sealed class StyleCategoryScreenState {

  object Loading : StyleCategoryScreenState()

  data class Failed(val error: Throwable) : StyleCategoryScreenState()

  data class Loaded(
    val items: List<List<ChunkedStyleCategoryItems>>
  ) : StyleCategoryScreenState()

  companion object {
    /**
     * Every screen starts in Loading.
     */
    fun initialState(): StyleCategoryScreenState = Loading
  }
}
