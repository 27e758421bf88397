/*
 * A sealed set of three typed wrappers, so a when over EventParam needs no else branch.
 */
package analytics.event

/**
 * One event parameter value; toBundle puts each kind into the Bundle with its own type.
 */
sealed class EventParam {
    class StringParam(val value: String) : EventParam()

    class IntParam(val value: Int) : EventParam()

    class BooleanParam(val value: Boolean) : EventParam()
}
