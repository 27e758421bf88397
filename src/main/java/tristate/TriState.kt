/*
 * Three-valued state: on, off, or indeterminate between them.
 */
package tristate

enum class TriState {
    On,
    Off,
    Indeterminate
}
