/*
 * Empty final class with no fields or methods, so it carries no behavior.
 */
package jp.co.alvador.snowpeak.ui.activity;

public final class ActivityMarker {}
