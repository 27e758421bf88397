/*
 * Fills the fragment component's map from a fragment class to a MembersInjection.Injector, with
 * one entry for each fragment that injects itself through that map. Every entry asks Dagger for
 * the typed MembersInjector of its class and wraps it in a lambda. The lambda casts the untyped
 * target back to that class before injecting. MembersInjection.inject looks entries up by the
 * target's exact runtime class, so the key and the cast must name the same class, and a subclass
 * needs an entry of its own. Adding a screen means adding one such method, naming its class in the
 * key, the parameter and the cast.
 */
package app.di;

import dagger.MembersInjector;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import java.util.Map;

/**
 * The members injectors of the classes that inject themselves through InjectingFragment (app.di.MembersInjection): an
 * entry for each such class with @Inject members.
 */
@Module
public abstract class FragmentMembersModule {
  /**
   * Declares the map so that membersInjectors() resolves even if no entry is contributed; Dagger
   * rejects a map it finds neither declared nor contributed to.
   */
  @Multibinds
  abstract Map<Class<?>, MembersInjection.Injector> membersInjectors();

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.ApparelOtherCategoryFragment.class)
  static MembersInjection.Injector injectApparelOtherCategoryFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.ApparelOtherCategoryFragment> injector) {
    // Called from MembersInjection.inject, this cast cannot fail, because the target was found
    // under this very key; a direct call with an object of another class throws
    // ClassCastException.
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.ApparelOtherCategoryFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.BlockAppUsageFragment.class)
  static MembersInjection.Injector injectBlockAppUsageFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.BlockAppUsageFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.BlockAppUsageFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCameraFragment.class)
  static MembersInjection.Injector injectCheckInCampFieldCameraFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCameraFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCameraFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCompleteFragment.class)
  static MembersInjection.Injector injectCheckInCampFieldCompleteFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCompleteFragment> injector) {
    // The lambda turns the typed injector into the untyped value the map stores; without it,
    // entries for different classes could not share one map value type.
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldCompleteFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment.class)
  static MembersInjection.Injector injectCheckInCampFieldConfirmByStaffFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldConfirmByStaffFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldPlanSelectFragment.class)
  static MembersInjection.Injector injectCheckInCampFieldPlanSelectFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldPlanSelectFragment> injector) {
    // The binding has no scope, so each request for the map makes a new lambda around the
    // injector; MembersInjection.inject only calls it and never compares instances.
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldPlanSelectFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment.class)
  static MembersInjection.Injector injectCheckInConfirmFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.CheckInConfirmFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.CheckInFragment.class)
  static MembersInjection.Injector injectCheckInFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.CheckInFragment> injector) {
    // For a class with no @Inject members, Dagger hands over a do-nothing injector, and the entry
    // then has no effect.
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.CheckInFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.CheckInHistoryFragment.class)
  static MembersInjection.Injector injectCheckInHistoryFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.CheckInHistoryFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.CheckInHistoryFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.CheckInPleaseLoginFragment.class)
  static MembersInjection.Injector injectCheckInPleaseLoginFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.CheckInPleaseLoginFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.CheckInPleaseLoginFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.FavoriteFragment.class)
  static MembersInjection.Injector injectFavoriteFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.FavoriteFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.FavoriteFragment) target);
  }

  /**
   * FavoritePleaseLoginFragment needs its own key whatever it shares with FavoriteFragment,
   * because the lookup never walks the class hierarchy.
   */
  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.FavoritePleaseLoginFragment.class)
  static MembersInjection.Injector injectFavoritePleaseLoginFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.FavoritePleaseLoginFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.FavoritePleaseLoginFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.FeedListFragment.class)
  static MembersInjection.Injector injectFeedListFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.FeedListFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.FeedListFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment.class)
  static MembersInjection.Injector injectFeedSearchFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment) target);
  }

  /**
   * This key is separate from FeedSearchFragment's: an instance of FeedSearchFragment2 is never
   * injected through that entry, whatever the relation between the two classes.
   */
  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2.class)
  static MembersInjection.Injector injectFeedSearchFragment2(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.HomeFragment.class)
  static MembersInjection.Injector injectHomeFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.HomeFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.HomeFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.LoginFragment.class)
  static MembersInjection.Injector injectLoginFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.LoginFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.LoginFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.MyPageFragment.class)
  static MembersInjection.Injector injectMyPageFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.MyPageFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.MyPageFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.MypagePleaseLoginFragment.class)
  static MembersInjection.Injector injectMypagePleaseLoginFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.MypagePleaseLoginFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.MypagePleaseLoginFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.NewArrivalFragment.class)
  static MembersInjection.Injector injectNewArrivalFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.NewArrivalFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.NewArrivalFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.NotificationsFragment.class)
  static MembersInjection.Injector injectNotificationsFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.NotificationsFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.NotificationsFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.OrderHistoryDetailFragment.class)
  static MembersInjection.Injector injectOrderHistoryDetailFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.OrderHistoryDetailFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.OrderHistoryDetailFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.OrderHistoryFragment.class)
  static MembersInjection.Injector injectOrderHistoryFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.OrderHistoryFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.OrderHistoryFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.PointGiftDetailFragment.class)
  static MembersInjection.Injector injectPointGiftDetailFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.PointGiftDetailFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.PointGiftDetailFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.PointGiftDetailFragment2.class)
  static MembersInjection.Injector injectPointGiftDetailFragment2(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.PointGiftDetailFragment2> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.PointGiftDetailFragment2) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.PointGiftHistoryFragment.class)
  static MembersInjection.Injector injectPointGiftHistoryFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.PointGiftHistoryFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.PointGiftHistoryFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.PointGiftsFragment.class)
  static MembersInjection.Injector injectPointGiftsFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.PointGiftsFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.PointGiftsFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.ProductCategoriesFragment.class)
  static MembersInjection.Injector injectProductCategoriesFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.ProductCategoriesFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.ProductCategoriesFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.ProductCategoryApparelFragment.class)
  static MembersInjection.Injector injectProductCategoryApparelFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.ProductCategoryApparelFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.ProductCategoryApparelFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.ProductDetailFragment.class)
  static MembersInjection.Injector injectProductDetailFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.ProductDetailFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.ProductDetailFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.ProductListFragment.class)
  static MembersInjection.Injector injectProductListFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.ProductListFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.ProductListFragment) target);
  }

  /**
   * Lookup is by key, so the order of these methods has no effect on which injector a target gets.
   */
  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairAddressDetailFragment.class)
  static MembersInjection.Injector injectRepairAddressDetailFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairAddressDetailFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairAddressDetailFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairHistoryFragment.class)
  static MembersInjection.Injector injectRepairHistoryFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairHistoryFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairHistoryFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailTextFragment.class)
  static MembersInjection.Injector injectRepairInfoDetailTextFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailTextFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailTextFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairInfoFragment.class)
  static MembersInjection.Injector injectRepairInfoFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairInfoFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairInfoFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.class)
  static MembersInjection.Injector injectRepairKarteDetailEntryFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailFragment.class)
  static MembersInjection.Injector injectRepairKarteDetailFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairKarteDiagnosisFragment.class)
  static MembersInjection.Injector injectRepairKarteDiagnosisFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairKarteDiagnosisFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairKarteDiagnosisFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairKarteResultFragment.class)
  static MembersInjection.Injector injectRepairKarteResultFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairKarteResultFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairKarteResultFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairSelectOrderHistoryFragment.class)
  static MembersInjection.Injector injectRepairSelectOrderHistoryFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairSelectOrderHistoryFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairSelectOrderHistoryFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairStoreMapFragment.class)
  static MembersInjection.Injector injectRepairStoreMapFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairStoreMapFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairStoreMapFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairSubCategoryFragment.class)
  static MembersInjection.Injector injectRepairSubCategoryFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairSubCategoryFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairSubCategoryFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.RepairTabFragment.class)
  static MembersInjection.Injector injectRepairTabFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.RepairTabFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.RepairTabFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.SearchFragment.class)
  static MembersInjection.Injector injectSearchFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.SearchFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.SearchFragment) target);
  }

  /**
   * If SettingsFragment asks for a ResultFinisher, it wraps this same fragment, since
   * FragmentBindingsModule builds it from the component's Fragment.
   */
  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.SettingsFragment.class)
  static MembersInjection.Injector injectSettingsFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.SettingsFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.SettingsFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.StaffDetailFragment.class)
  static MembersInjection.Injector injectStaffDetailFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.StaffDetailFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.StaffDetailFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.StaffRecommendationProductFragment.class)
  static MembersInjection.Injector injectStaffRecommendationProductFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.StaffRecommendationProductFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.StaffRecommendationProductFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.StoreDetailFragment.class)
  static MembersInjection.Injector injectStoreDetailFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.StoreDetailFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.StoreDetailFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.StoreFilterFragment.class)
  static MembersInjection.Injector injectStoreFilterFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.StoreFilterFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.StoreFilterFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.StoreMapFragment.class)
  static MembersInjection.Injector injectStoreMapFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.StoreMapFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.StoreMapFragment) target);
  }

  /**
   * If this fragment injects List<StyleCategoryItem>, FragmentBindingsModule takes its else branch
   * for it and forces the lazy StyleCategoryPresenterApi.
   */
  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment.class)
  static MembersInjection.Injector injectStyleCategoryFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.StyleFragment.class)
  static MembersInjection.Injector injectStyleFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.StyleFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.StyleFragment) target);
  }

  /**
   * If this fragment injects List<StyleCategoryItem>, FragmentBindingsModule sees a
   * StyleImageFragment and takes the items from it, not from the category presenter.
   */
  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.StyleImageFragment.class)
  static MembersInjection.Injector injectStyleImageFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.StyleImageFragment> injector) {
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.StyleImageFragment) target);
  }

  @Provides
  @IntoMap
  @ClassKey(jp.co.alvador.snowpeak.ui.fragment.SurveyFragment.class)
  static MembersInjection.Injector injectSurveyFragment(MembersInjector<jp.co.alvador.snowpeak.ui.fragment.SurveyFragment> injector) {
    // injectMembers runs synchronously on the caller's thread, so every field is set by the time
    // inject returns.
    return target -> injector.injectMembers((jp.co.alvador.snowpeak.ui.fragment.SurveyFragment) target);
  }
}
