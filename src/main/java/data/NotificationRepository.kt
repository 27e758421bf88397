package data

/** The notifications' repository under the name its presenters import. */
typealias NotificationRepository = app.storage.NotificationRepository
