package llc.itdev.incy.homescreen.lambdas

// What the settings rows send to onNavigate.
enum class SettingsEvent {
    // From the tunnel group's "Servers" row: opens the home screen.
    OpenServers,
}
