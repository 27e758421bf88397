/*
 * Holds a repair request's mutable form state in one Serializable value: four image URI slots,
 * spinner positions and labels, purchase year and month, return and pick-up addresses each with a
 * Boolean flag, store details and product codes. Every field except the four bringInStore fields
 * has a default, so a caller can build a nearly blank instance and fill it in step by step.
 */
package jp.co.alvador.snowpeak.model

import java.io.Serializable

/**
 * The four bringInStore fields are nullable with no default, so every constructor call must pass
 * them, even as null. As a data class, equals and hashCode compare imageUri by array reference
 * rather than content, while statePosition is compared by its map entries.
 */
data class RepairInfo(
    var imageUri: Array<String> = arrayOf("","","",""),
    var deliveryMethodText: String = "",//配送方法
    var requestTypeText: String = "",//依頼のタイプ
    var repariInfoFragmentScrollY: Int = 0,
    var categoryName:String = "",
    var purchasedOnPosition: Int = 0,
    var nextUseOnPosition: Int = 0,
    var procedurePosition: Int = 0,
    var pickUpPosition: Int = DEFAULT_SELECTED_POSITION,
    var customerPosition: Int = DEFAULT_SELECTED_POSITION,
    var statePosition: HashMap<String, Int> = hashMapOf(),
    /** 次の使用日のスピナー用ポジション*/
    var nextUseOnSpinnerPosition: String = "",
    /** 修理点数のスピナー用ポジション*/
    var repairQuantitySpinnerPosition: String = "1箇所",
    /**手順説明のスピナー用ポジション*/
    var procedureSpinnerPosition: String = "",
    /** 時間帯のスピナー用ポジション */
    var pickUpTimeSpinnerPosition: String = "",
    /** 引き取り日のスピナー用ポジション */
    var pickUpDateSpinnerPosition: String = "",
    /** 購入年*/
    var purchasedOnYear: String = "",
    /** 購入月*/
    var purchasedOnMonth: String = "",
    /**送り先住所*/
    var returnLocalAddressFlg: Boolean = false,
    /**引き取り先住所*/
    var pickUpLocalAddressFlg: Boolean = false,
    /** 返送先住所情報 */
    var returnLocalAddress: RepairCustomerLocalAddress = RepairCustomerLocalAddress(0, "", "", "", "", "", ""),
    /** 引き取り先住所情報 */
    var pickUpLocalAddress: RepairCustomerLocalAddress = RepairCustomerLocalAddress(0, "", "", "", "", "", ""),
    var route: Int = 0,
    var routeCount: Int = 0,
    var purchaseHistory: Boolean = false,
    var bringInStoreName: String?,
    var bringInStoreAddress: String?,
    var bringInStoreTel: String?,
    var bringInStoreImageUrl: String?,
    /** アクセサリ*/
    var accessoryOtherCheckBox: Boolean = false,
    /** 型番コード*/
    var orderCode: String = "",
    /** 製品名*/
    var orderName: String = "",
    /** 同梱品待避場所*/
    var accessoryTextEvacuation: String = "",

    ):Serializable {
    // Starting value for pickUpPosition and customerPosition, set apart from the zero that the
    // other position fields start at.
    companion object {
        /**初期の選択状態である定数*/
        const val DEFAULT_SELECTED_POSITION = 9999999
    }
}
