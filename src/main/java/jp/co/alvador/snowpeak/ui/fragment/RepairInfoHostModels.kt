/*
 * Gives the repair steps short property names for the host activity's models and for rows of two
 * adapters. Every property is a plain getter that calls through on each read and holds no state of
 * its own. A step that reads model and then postModel therefore reaches the same objects the
 * activity holds.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.AddressAddCountAdapter
import app.ui.adapter.RepairCategoryAdapter
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.ProductSubCategory
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.ui.RepairCustomerAddressAddCount
import jp.co.alvador.snowpeak.model.ui.WithSelected
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity

// The host's shared models as the repair steps read them. They are the activity's own instances, so
// the steps' edits show up in the host.

val RepairInfoActivity.model: RepairInfo get() = getModel()

/**
 * Same getter as model: both names return the one RepairInfo that getModel gives.
 */
val RepairInfoActivity.repairInfo: RepairInfo get() = getModel()

val RepairInfoActivity.postModel: RepairInfoPost get() = getPostModel()

val RepairInfoActivity.codeTableModel: RepairCodeTables get() = getCodeTableModel()

/** Marks whether the item being repaired was picked from the purchase history. */
fun RepairInfo.setPurchaseHistory(value: Boolean) {
    // Writes straight into the shared RepairInfo, so no copy-back step is needed after a step sets
    // it.
    purchaseHistory = value
}

/** The sub-category a category row of the repair's category list stands for. */
val RepairCategoryAdapter.ListItem.CategoryRow.subCategory: ProductSubCategory get() = category

/** The address rows as shown, each with whether it is the selected one. */
val AddressAddCountAdapter.items: List<WithSelected<RepairCustomerAddressAddCount>> get() = getAddressItems()
