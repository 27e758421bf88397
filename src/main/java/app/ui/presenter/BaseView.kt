package app.ui.presenter

/** The base of the screens' view interfaces that LoginGuideView and StyleCategoryScreen extend; they call no member of it. */
interface BaseView
