/*
 * Loads camp field data through the API client as RxJava Singles. A detail request sends the id as
 * a string and maps the returned API detail model into the domain CampFieldDetail, while the
 * point-acquirable list is returned in its API shape unchanged. The mapping sits in a private
 * object, so the API detail model never leaves this class.
 */
package app.storage

import app.api.SnowPeakApi2 as ApiClient
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.CampFieldDetail
import jp.co.alvador.snowpeak.model.CampFieldId
import jp.co.alvador.snowpeak.model.CampFieldLocation
import jp.co.alvador.snowpeak.model.CampFieldPlan
import jp.co.alvador.snowpeak.model.CampFieldPlanId
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampFieldsResponse
import jp.co.alvador.snowpeak.model.api.CampFieldDetail as ApiCampFieldDetail
import app.repository.CampFieldReader
import javax.inject.Inject

class CampFieldRepository @Inject constructor(private val serviceClient: ApiClient) : CampFieldReader {
  /**
   * The id is turned into a string for the request, and the mapping runs only when the Single
   * succeeds, so API errors reach the caller unchanged.
   */
  override fun getCampField(campFieldId: CampFieldId): Single<CampFieldDetail> =
    serviceClient.fetchCampFieldDetail(campFieldId.toString())
      .map { detail -> CampFieldDetailMapper.toDomain(detail) }

  override fun getPointAcquirableCampFields(): Single<PointAcquirableCampFieldsResponse> =
    serviceClient.fetchPointAcquirableCampFields()

  private object CampFieldDetailMapper {
    fun toDomain(response: ApiCampFieldDetail): CampFieldDetail =
      CampFieldDetail(
        id = CampFieldId(response.id),
        location = CampFieldLocation(latitude = response.latitude, longitude = response.longitude),
        name = response.name,
        plans = response.plans.map { plan ->
          CampFieldPlan(
            id = CampFieldPlanId(plan.id),
            name = plan.name,
          )
        },
        email = response.email,
        phoneNumber = response.phoneNumber,
        postalCode = response.postalCode,
        url = response.url,
      )
  }
}
