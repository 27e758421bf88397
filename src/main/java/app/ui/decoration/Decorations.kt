/*
 * Two local names for one decoration class, so code using either name compiles.
 */
package app.ui.decoration

typealias SpacingItemDecoration = decoration.SpacingItemDecoration

typealias SpacingDecoration = decoration.SpacingItemDecoration
