/*
 * Names the steps of the repair flow after the screens that implement them, and gives each screen
 * a uniform newInstance. The aliases add no types: a RepairPurchaseFragment is a
 * RepairInfoPurchaseTimeFragment, so code written against either name uses the same class. Each
 * newInstance hands back a plain Fragment built by that screen's own factory or companion. The
 * route can therefore hold its steps in one list without knowing their concrete classes.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.fragment.app.Fragment

// The step names RepairInfoActivity builds its route from, joined to the screens that stand in the tree.
// The last check shows the request-type rows only for types other than 3 (recall) and the procedure row only
// for type 1 (repair), which fixes Product (the only recall step) and Detail (repair only).

/** 修理の最初の画面 */
typealias RepairTopFragment = RepairInfoFragment

/** 購入時期（購入履歴がない場合のみ） */
typealias RepairPurchaseFragment = RepairInfoPurchaseTimeFragment

/** 次回使用日 */
typealias RepairRequestFragment = RepairInfoNextUseOnFragment

/** 同梱品（リコールでも通る） */
typealias RepairProductFragment = AccessoryFragment

/** 状態 */
typealias RepairConditionFragment = RepairInfoDetailFragment5

/** 修理手順（通常修理のみ） */
typealias RepairDetailFragment = RepairInfoProcedureFragment

/** 使用回数 */
typealias RepairMediaFragment = RepairUsageCountFragment

/** 最終確認 */
typealias RepairDeliveryFragment = RepairInfoDetailFragment3

/** 店舗へ持ち込み */
typealias RepairBringDirectlyFragment = RepairInfoBringInStoreFragment

/** 引き取り */
typealias RepairPickupFragment = RepairPickUpFragment

/** 修理内容・電話番号の入力（RepairInfoFragmentの「repair_memo_content」「repair_phone_number_content」） */
typealias RepairInfoDetailFragment = RepairInfoDetailTextFragment

/**
 * Goes through the screen's Factory rather than a companion, as RepairUsageCountFragment's does.
 */
fun RepairInfoFragment.Factory.newInstance(): Fragment = create()

fun RepairInfoPurchaseTimeFragment.Companion.newInstance(): Fragment = createFragment()

/**
 * The one step built by calling its constructor directly, with no arguments.
 */
fun RepairInfoNextUseOnFragment.Companion.newInstance(): Fragment = RepairInfoNextUseOnFragment()

fun RepairInfoDetailFragment5.Companion.newInstance(): Fragment = createFragment()

fun RepairUsageCountFragment.Factory.newInstance(): Fragment = create()

fun RepairInfoDetailFragment3.Companion.newInstance(): Fragment = getTitleRes()

fun RepairPickUpFragment.Companion.newInstance(): Fragment = createFragment()
