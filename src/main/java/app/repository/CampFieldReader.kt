/*
 * Reads camp fields as RxJava Singles, each giving one result or an error: one camp field's detail
 * by its id, and the response listing the camp fields where points can be acquired.
 * fetchPointAcquirableCampFields only calls getPointAcquirableCampFields, so implementers supply
 * just the two abstract members.
 */
package app.repository

import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.CampFieldDetail
import jp.co.alvador.snowpeak.model.CampFieldId
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampFieldsResponse

/**
 * Reads camp fields from the API (CampFieldRepository): one camp field's detail, and the camp fields where points
 * can be acquired.
 */
interface CampFieldReader {
    fun getCampField(campFieldId: CampFieldId): Single<CampFieldDetail>

    fun getPointAcquirableCampFields(): Single<PointAcquirableCampFieldsResponse>

    fun fetchPointAcquirableCampFields(): Single<PointAcquirableCampFieldsResponse> = getPointAcquirableCampFields()
}

/**
 * The name ElvoNorPresenter reads the camp fields under.
 */
typealias CampFieldsRepository = CampFieldReader
