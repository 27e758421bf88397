/*
 * Builds the survey screen's graph. The generic Fragment is cast to SurveyFragment, and its
 * surveyCallbacks property becomes the view for a new SurveyPresenter, which is also bound as
 * SurveyPresenterContract. SurveyRepository is built on the SnowPeakApi2 client and bound as
 * SurveyInteractor. A factory that wraps any Fragment in ActivityResultFinisher is held here as
 * well.
 */
package app.di3

import androidx.fragment.app.Fragment
import analytics.SurveyRepository
import app.api.SnowPeakApi2
import app.presenter.SurveyPresenter
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.presenter.SurveyCallbacks
import app.ui.presenter.SurveyPresenterContract
import app.usecase.SurveyInteractor
import app.usecase.SurveyUseCase
import dagger.Module
import dagger.Provides
import jp.co.alvador.snowpeak.ui.fragment.SurveyFragment

@Module
class SurveyFragmentModule {

    fun provideSurveyFragmentHost(fragment: Fragment): ResultFinisher {
        return ActivityResultFinisher(fragment)
    }

    /**
     * The callbacks come from the fragment's surveyCallbacks property, read when the binding is
     * resolved.
     */
    @Provides
    fun provideSurveyState(surveyFragment: SurveyFragment): SurveyCallbacks {
        return surveyFragment.surveyCallbacks
    }

    /**
     * The cast throws ClassCastException if the graph's Fragment is not a SurveyFragment.
     */
    @Provides
    fun castToSurveyFragment(fragment: Fragment): SurveyFragment {
        return fragment as SurveyFragment
    }
    /**
     * Requests for the contract resolve through provideSurveyPresenterImpl below.
     */
    @Provides
    fun provideSurveyPresenter(service: SurveyPresenter): SurveyPresenterContract {
        return service
    }

    /**
     * Unscoped, so each request builds a new SurveyPresenter from the callbacks and the
     * SurveyUseCase supplied by the graph.
     */
    @Provides
    fun provideSurveyPresenterImpl(view: SurveyCallbacks, surveyUseCase: SurveyUseCase): SurveyPresenter {
        return SurveyPresenter(view, surveyUseCase)
    }

    /**
     * Constructs a new repository around the API client on every request.
     */
    @Provides
    fun provideSurveyRepository(serviceClient: SnowPeakApi2): SurveyRepository {
        return SurveyRepository(serviceClient)
    }

    @Provides
    fun provideSurveyInteractor(repository: SurveyRepository): SurveyInteractor {
        return repository
    }

    companion object

}
