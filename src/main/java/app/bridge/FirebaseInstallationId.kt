/*
 * Holds an installation ID and its auth token; either may be null.
 */
package app.bridge

data class FirebaseInstallationId(
    @JvmField
    val fid: String?,
    @JvmField
    val authToken: String?,
)
