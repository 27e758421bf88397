/*
 * Carries the repair code lookup tables decoded from one JSON object by Moshi, each @Json key in
 * snake_case naming the property it fills. Most tables are lists of RepairCodeTableInt entries;
 * two use other element types.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Implements Serializable so the whole set can be Java-serialized as one object, which needs every
 * nested element type to be serializable as well; collectHopeHoursTable holds
 * RepairCodeTableString entries and conditionTable holds parent-with-children groups.
 */
data class RepairCodeTables(
        @Json(name = "accessory_table")
        val accessoryTable: List<RepairCodeTableInt>,
        @Json(name = "collect_hope_hours_table")
        val collectHopeHoursTable: List<RepairCodeTableString>,
        @Json(name = "condition_table")
        val conditionTable: List<RepairConditionTable>,
        @Json(name = "correspond_type_table")
        val correspondTypeTable: List<RepairCodeTableInt>,
        @Json(name = "delivery_method_table")
        val deliveryMethodTable: List<RepairCodeTableInt>,
        @Json(name = "enquete_table")
        val enqueteTable: List<RepairCodeTableInt>,
        @Json(name = "payment_table")
        val paymentTable: List<RepairCodeTableInt>,
        @Json(name = "repair_place_table")
        val repairPlaceTable: List<RepairCodeTableInt>,
        @Json(name = "repair_status_table")
        val repairStatusTable: List<RepairCodeTableInt>,
        @Json(name = "repair_type_table")
        val repairTypeTable: List<RepairCodeTableInt>,
        @Json(name = "request_type_table")
        val requestTypeTable: List<RepairCodeTableInt>,
        @Json(name = "service_center_table")
        val serviceCenterTable: List<RepairCodeTableInt>,
        @Json(name = "usage_num_table")
        val usageNumTable: List<RepairCodeTableInt>
): Serializable
