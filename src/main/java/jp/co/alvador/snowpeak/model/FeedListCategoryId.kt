/*
 * Feed list categories, each with its string code; the companion's from maps a home feed section
 * title onto one of them.
 */
package jp.co.alvador.snowpeak.model

import jp.co.alvador.snowpeak.model.ui.HomeFeedSectionTitle

enum class FeedListCategoryId(val code: String) {
  All("all"),

  Episode("episode"),

  Products("products"),

  Information("information"),

  Events("events"),

  PressRelease("press-release"),

  Notice("notice"),

  EpisodeCamp("camp"),
  EpisodeWear("wear"),
  EpisodeFood("food"),
  EpisodeLife("life"),
  EpisodeWork("work");

  companion object {
    /**
     * Notice and the five Episode sub-kinds are never returned here; a new section title won't
     * compile until it is mapped.
     */
    fun from(sectionTitle: HomeFeedSectionTitle): FeedListCategoryId = when (sectionTitle) {
      HomeFeedSectionTitle.All -> All
      HomeFeedSectionTitle.Episode -> Episode
      HomeFeedSectionTitle.Products -> Products
      HomeFeedSectionTitle.Events -> Events
      HomeFeedSectionTitle.PressRelease -> PressRelease
      HomeFeedSectionTitle.Information -> Information
    }
  }
}
