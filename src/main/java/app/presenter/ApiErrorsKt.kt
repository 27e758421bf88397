/*
 * Classifies throwables from Retrofit calls: each public check delegates to a private one that
 * tests for IOException or for an HttpException with a given status code.
 */
package app.presenter

import retrofit2.HttpException
import java.io.IOException

fun Throwable.isUnauthorized(): Boolean = isHttpUnauthorized()

fun Throwable.isNetworkError(): Boolean = isNetworkException()

fun Throwable.isNotFound(): Boolean = isHttpNotFound()

private fun Throwable.isHttpUnauthorized(): Boolean = this is HttpException && code() == 412

private fun Throwable.isNetworkException(): Boolean = this is IOException

private fun Throwable.isHttpNotFound(): Boolean = this is HttpException && code() == 404
