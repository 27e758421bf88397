package app.uri

// The same provider as provider.PackageUriProvider, which the screens inject.
typealias PackageUriProvider = provider.PackageUriProvider
