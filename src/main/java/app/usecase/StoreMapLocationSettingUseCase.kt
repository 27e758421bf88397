package app.usecase

// The same use case as usecase.StoreMapLocationSettingUseCase, which the analytics class implements.
typealias StoreMapLocationSettingUseCase = usecase.StoreMapLocationSettingUseCase
