package app.licenses

import app.oss.OssLibrary
import app.oss.OssLicense

/**
 * Plain holder pairing the library list with the license list.
 */
class OssLicenseData(
    val libraries: List<OssLibrary>,
    val licenses: List<OssLicense>
)
