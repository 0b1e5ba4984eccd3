package unnamed

/** The screens on the Nav back stack. */
object HomeRoute

data class RecordRoute(val id: String)

/** The other person's changes ("screen:changes"). */
object ChangesRoute

/** Installing a downloaded update ("screen:install-update"). */
object InstallUpdateRoute

/** The welcome screens of a phone with no account, on their own back stack (AccountFlow.nav). */
object WelcomeRoute

object CreateVaultRoute

object SignInRoute

object RecoverRoute
