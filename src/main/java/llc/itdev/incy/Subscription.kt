/*
 * Holds one subscription's fields as an immutable data class whose toString prints every field in
 * constructor order.
 */
package llc.itdev.incy

/**
 * Equality, hashCode and copy are generated from every constructor property, so two instances that
 * differ in any field, even lastUpdated, are unequal. Flag-like fields such as isEnabled, hideUrl
 * and importedViaCrypt1 are typed Long, not Boolean, so callers compare numbers. fallbackHostsCsv
 * is one non-null String that callers must split themselves. In toString, string concatenation
 * prints null fields as "null".
 */
data class Subscription(
    val id: String,
    val name: String,
    val customName: String?,
    val profileName: String?,
    val routingProfileName: String?,
    val url: String,
    val hwid: String?,
    val isEnabled: Long,
    val lastUpdated: Long?,
    val updateInterval: Long?,
    val serversCount: Long,
    val supportURL: String?,
    val webPageURL: String?,
    val announceURL: String?,
    val announce: String?,
    val userInfoUpload: Long?,
    val userInfoDownload: Long?,
    val userInfoTotal: Long?,
    val userInfoExpire: Long?,
    val createdAt: Long,
    val orderIndex: Long,
    val showOnHome: Long?,
    val importedViaCrypt1: Long,
    val fallbackHostsCsv: String,
    val hideUrl: Long,
) {
    // Printed under the plural table name "Subscriptions".
    override fun toString(): String =
        "Subscriptions(id=" + id + ", name=" + name + ", customName=" + customName + ", profileName=" + profileName +
            ", routingProfileName=" + routingProfileName + ", url=" + url + ", hwid=" + hwid + ", isEnabled=" + isEnabled +
            ", lastUpdated=" + lastUpdated + ", updateInterval=" + updateInterval + ", serversCount=" + serversCount +
            ", supportURL=" + supportURL + ", webPageURL=" + webPageURL + ", announceURL=" + announceURL +
            ", announce=" + announce + ", userInfoUpload=" + userInfoUpload + ", userInfoDownload=" + userInfoDownload +
            ", userInfoTotal=" + userInfoTotal + ", userInfoExpire=" + userInfoExpire + ", createdAt=" + createdAt +
            ", orderIndex=" + orderIndex + ", showOnHome=" + showOnHome + ", importedViaCrypt1=" + importedViaCrypt1 +
            ", fallbackHostsCsv=" + fallbackHostsCsv + ", hideUrl=" + hideUrl + ")"
}
