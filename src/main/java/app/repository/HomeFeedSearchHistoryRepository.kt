package app.repository

import jp.co.alvador.snowpeak.model.ui.HomeFeedSearchHistory

/** The news keyword search history (app/storage/HomeFeedSearchHistoryStore). */
interface HomeFeedSearchHistoryRepository : Store<HomeFeedSearchHistory>
