/*
 * A final class with no declared members, holding no state and defining no behaviour.
 */
package jp.co.alvador.snowpeak.ui.activity;

public final class EmptyInjectorHolder {
}
