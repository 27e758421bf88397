package app.repository

import jp.co.alvador.snowpeak.model.ui.SearchHistory

/** The product search history (app/storage/SearchHistoryStore). */
interface SearchHistoryRepository : Store<SearchHistory>
