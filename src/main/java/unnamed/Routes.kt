package unnamed

/** The screens on the Nav back stack. */
object HomeRoute

data class RecordRoute(val id: String)

/** The other person's changes ("screen:changes"). */
object ChangesRoute

/** Installing a downloaded update ("screen:install-update"). */
object InstallUpdateRoute
