/*
 * Models check-in progress as a chain of sealed interfaces, each stage extending the previous one,
 * so a later state carries every field of the earlier stages.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.CampFieldPlan

sealed interface CheckInCampFieldStateInterface {
    sealed interface CameraStarting : CheckInCampFieldStateInterface {
        val latitude: Double
        val longitude: Double
    }

    /**
     * Camera only groups its nested interfaces and is not itself a subtype of the root interface.
     */
    sealed interface Camera {
        sealed interface QRCode : CameraStarting {
            val campFieldId: String
            val checkInCode: String
        }

        sealed interface CampFieldDetailAPI : QRCode {
            val customerName: String
            val campFieldName: String
            val plans: List<CampFieldPlan>
        }
    }


    sealed interface PlanSelect : Camera.CampFieldDetailAPI {
        val planSelected: CampFieldPlan
    }

    /**
     * User adds no fields; Staff adds earnedPoint, and Complete adds nothing further.
     */
    sealed interface User : PlanSelect

    sealed interface Staff : User {
        val earnedPoint: Long
    }

    sealed interface Complete : Staff
}
