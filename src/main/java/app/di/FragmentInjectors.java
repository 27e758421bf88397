package app.di;

/**
 * The injector interfaces that the fragments' injection bases cast the fragment component to; AppFragmentComponent
 * implements them all.
 */
public interface FragmentInjectors
    extends
    jp.co.alvador.snowpeak.ui.fragment.AccountInfoComponent,
    jp.co.alvador.snowpeak.ui.fragment.ApparelCategoryComponent,
    jp.co.alvador.snowpeak.ui.fragment.BlockAppUsageFragment2Injector,
    jp.co.alvador.snowpeak.ui.fragment.BringInStoreComponent,
    jp.co.alvador.snowpeak.ui.fragment.CheckInCampFieldFragmentInjector,
    jp.co.alvador.snowpeak.ui.fragment.DetailImageComponent,
    jp.co.alvador.snowpeak.ui.fragment.DetailListener,
    jp.co.alvador.snowpeak.ui.fragment.FeaturedFragmentInjector,
    jp.co.alvador.snowpeak.ui.fragment.HomeFeedFragmentInjector,
    jp.co.alvador.snowpeak.ui.fragment.MainTabFragmentInjector,
    jp.co.alvador.snowpeak.ui.fragment.NextUseOnComponent,
    jp.co.alvador.snowpeak.ui.fragment.PickUpComponent,
    jp.co.alvador.snowpeak.ui.fragment.ProcedureComponent,
    jp.co.alvador.snowpeak.ui.fragment.ProductsSaleFragmentInjector,
    jp.co.alvador.snowpeak.ui.fragment.QuestionnaireFragmentInjector,
    jp.co.alvador.snowpeak.ui.fragment.RepairCompleteFragmentInjector,
    jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailAddressFragmentInjector,
    jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailFragment3Injector,
    jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailFragment4Injector,
    jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailFragment5Injector,
    jp.co.alvador.snowpeak.ui.fragment.WebViewFragmentInjector,
    service.MessagingServiceInjector,
    service.ResendTokenServiceInjector {}
