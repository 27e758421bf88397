package app.viewmodel

/** The style category screen's state, as its list's data source reads it. */
typealias StyleCategoryOutput = presentation.StyleCategoryOutput
