package jp.co.alvador.snowpeak.model

import androidx.core.content.pm.PackageInfoCompat

import android.content.Context
import android.content.pm.PackageInfo

data class Environment(
    /**
     * アプリケーション ID です。たとえば、ソースコードに `applicationId "com.example.foo"` と記述すると
     * [Environment.applicationId] の値は com.example.foo になります。
     */
    val applicationId: String,
    /**
     * アプリのバージョン名です。ソースコードの _build.gradle_ に `versionName  "X.X.X"` と記述すると
     * [Environment.appVersionName] の値は X.X.X になります。
     */
    val appVersionName: String,
    /**
     * アプリのバージョンコードです。ソースコードの _build.gradle_ に `versionCode  X` と記述すると
     * [Environment.appVersionCode] の値は X になります。
     */
    val appVersionCode: Long
) {
    companion object {
        fun create(context: Context): Environment {
            // Flags 0 requests no extra package data, since only the version fields are read.
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionName can be null, so "?.?.?" stands in for it. PackageInfoCompat returns the
            // long version code on newer platforms and versionCode on older ones.
            return Environment(
                applicationId = context.packageName,
                appVersionName = packageInfo.versionName ?: "?.?.?",
                appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            )
        }
    }
}
