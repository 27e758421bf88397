/*
 * Subclasses the app's Application so a test process starts in the same order as on a device. It
 * first installs a JVM-wide uncaught-exception handler if none exists, then creates the manifest's
 * content providers, then runs the app's own onCreate. The handler lives for the whole JVM, so
 * only the first start in a run installs it.
 */
package jp.co.alvador.snowpeak.testing

import jp.co.alvador.snowpeak.MemberApplication

/**
 * The app's Application as Android starts it (named in robolectric.properties): the manifest's content providers
 * (FirebaseInitProvider) are created before MemberApplication.onCreate, which Robolectric doesn't do by itself.
 * Firebase keeps its apps for the whole JVM, as the app's own singletons (CrashReporterImpl, RemoteConfigLoaderImpl)
 * keep what they took from it: the first test's start makes them, later starts find them.
 */
class HostApplication : MemberApplication() {
  override fun onCreate() {
    // Android's runtime has a default handler for uncaught exceptions; the JVM has none, and Crashlytics, which wraps
    // the default handler, ends the process when there is none. The host's handler prints them, as the JVM does.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
      Thread.setDefaultUncaughtExceptionHandler { thread, error ->
        System.err.print("Exception in thread \"${thread.name}\" ")
        error.printStackTrace()
      }
    }
    // The order matters here. Swapping these two lines would run the app's startup before any
    // provider has been created.
    startProviders(this)
    super.onCreate()
  }
}
