/*
 * Declares the channel that carries a style category screen's state, together with an
 * implementation of it backed by a BehaviorSubject.
 */
package presentation

import dagger.hilt.android.scopes.FragmentScoped
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.ui.StyleCategoryScreenState

/**
 * The style category screen's state: the loader sends each state of its request here, and the screen's presenter and
 * its list's data source observe it.
 */
interface StyleCategoryOutput {
    fun send(state: StyleCategoryScreenState)

    fun observeState(): Observable<StyleCategoryScreenState>

    /** The same states as [observeState], as the list's data source reads them. */
    fun screenState(): Observable<StyleCategoryScreenState> = observeState()
}

/**
 * Holds the latest state of one style category screen (one per fragment), so an observer that comes later (the view
 * after the request started) still gets it; states may be sent from any thread.
 */
@FragmentScoped
class StyleCategoryStates @Inject constructor() : StyleCategoryOutput {
    /**
     * The subject starts at initialState, so an observer that subscribes before any send gets that
     * state; after send(A), a new observer gets A first. toSerialized puts concurrent onNext calls
     * in order.
     */
    private val states = BehaviorSubject.createDefault(StyleCategoryScreenState.initialState()).toSerialized()

    override fun send(state: StyleCategoryScreenState) {
        states.onNext(state)
    }

    /**
     * hide() keeps observers from sending states through the subject.
     */
    override fun observeState(): Observable<StyleCategoryScreenState> = states.hide()
}
