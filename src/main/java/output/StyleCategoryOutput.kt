package output

/** The style category screen's state, as its presenter observes it. */
typealias StyleCategoryOutput = presentation.StyleCategoryOutput
