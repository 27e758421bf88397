package app.util

import autodispose2.CompletableSubscribeProxy
import autodispose2.FlowableSubscribeProxy
import autodispose2.ObservableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Each adapter wraps Kotlin lambdas for the subscribe call and returns the Disposable that the call
 * produces. onComplete takes no argument, so it is wrapped in a plain lambda.
 */
fun CompletableSubscribeProxy.subscribeCompletableBy(
    onComplete: () -> Unit,
    onError: (Throwable) -> Unit,
): Disposable = subscribe({ onComplete() }, FunctionConsumer<Throwable>(onError))

fun <T : Any> FlowableSubscribeProxy<T>.subscribeObservableBy(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable = subscribe(FunctionConsumer<T>(onNext), FunctionConsumer<Throwable>(onError))

fun <T : Any> ObservableSubscribeProxy<T>.subscribeNextBy(
        onNext: (T) -> Unit,
): Disposable = subscribe(FunctionConsumer<T>(onNext))

fun <T : Any> ObservableSubscribeProxy<T>.subscribeNextErrorBy(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
): Disposable = subscribe(FunctionConsumer<T>(onNext), FunctionConsumer<Throwable>(onError))

fun <T : Any> SingleSubscribeProxy<T>.subscribeSuccessBy(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Disposable = subscribe(FunctionConsumer<T>(onSuccess), FunctionConsumer<Throwable>(onError))
