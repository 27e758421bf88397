/*
 * A product code counts as invalid only when empty; whitespace still passes.
 */
@file:JvmName("ProductCodeKt")

package jp.co.alvador.snowpeak.model.data

fun ProductCode.isInvalid(): Boolean = isEmpty()
