/*
 * Hands out fixed display strings through plain functions. Only title varies: it is set at
 * construction and defaults to Settings. HomeScreen makes one per group header, titled with the
 * group key, and SettingsScreen uses a default one.
 */
package llc.itdev.incy.presentation.viewmodel

/**
 * The texts that the screens show. The home screen hands each group header one titled with the
 * group's name.
 */
class SettingsViewModel(private val title: String = "Settings") {
    /**
     * The only text that depends on the constructor argument.
     */
    fun title() = title
    fun aboutDescription() = "Incy is a desktop client for VLESS server configs."
    fun legalSectionTitle() = "Legal"
    fun termsTitle() = "Terms of use"
    fun privacyTitle() = "Privacy policy"
    fun licensesTitle() = "Licences"
    fun contactEmailTitle() = "E-mail"
    fun recommendedSectionTitle() = "Recommended"
    fun recommendedLinkTitle() = "Recommended channel"
    fun systemSectionTitle() = "System"
    fun osNameTitle() = "OS name"
    fun osArchTitle() = "OS architecture"
    fun javaVersionTitle() = "Java version"
    fun kotlinVersionTitle() = "Kotlin version"
    fun buildVersionTitle() = "Build version"
    fun versionSectionTitle() = "Version"
    fun xrayVersionTitle() = "Xray version"
    fun coreVersionTitle() = "Core version"
    fun appVersionTitle() = "App version"
    fun tunnelGroupTitle() = "Tunnel"
    fun linkCopiedMessage() = "Link copied"
}
