package unnamed

/** How an unlock is asked for; PasswordWrapper is the master-password one, with its reason. */
interface PasswordMarker
