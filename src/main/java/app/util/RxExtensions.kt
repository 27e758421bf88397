package app.util

import Q2.b_2
import Q2.c_2
import Q2.d_2
import Q2.h_2

/**
 * Each adapter wraps Kotlin lambdas for the subscribe call and returns the c8.c_2 that the call
 * produces. onComplete takes no argument, so it is wrapped in a plain lambda.
 */
fun b_2.subscribeCompletableBy(
    onComplete: () -> Unit,
    onError: (Throwable) -> Unit,
): c8.c_2 = c({ onComplete() }, FunctionConsumer<Throwable>(onError))

fun <T> c_2<T>.subscribeObservableBy(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): c8.c_2 = d(FunctionConsumer<T>(onNext), FunctionConsumer<Throwable>(onError))

fun <T> d_2<T>.subscribeNextBy(
        onNext: (T) -> Unit,
): c8.c_2 = f(FunctionConsumer<T>(onNext))

fun <T> d_2<T>.subscribeNextErrorBy(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
): c8.c_2 = d(FunctionConsumer<T>(onNext), FunctionConsumer<Throwable>(onError))

fun <T> h_2<T>.subscribeSuccessBy(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
): c8.c_2 = d(FunctionConsumer<T>(onSuccess), FunctionConsumer<Throwable>(onError))
