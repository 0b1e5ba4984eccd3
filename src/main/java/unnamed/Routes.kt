package unnamed

/** The screens on the Nav back stack. */
object HomeRoute

data class RecordRoute(val id: String)

/**
 * The record editor: edits recordId, or adds a record to category slotId (of template type), or
 * adds one copied from sourceId ("Add the renewal"). Saving goes back.
 */
data class EditRecordRoute(
    val recordId: String?,
    val slotId: String? = null,
    val type: String = "other",
    val sourceId: String? = null,
)

/** The other person's changes ("screen:changes"). */
object ChangesRoute

/** Installing a downloaded update ("screen:install-update"). */
object InstallUpdateRoute

/** The welcome screens of a phone with no account, on their own back stack (AccountFlow.nav). */
object WelcomeRoute

object CreateVaultRoute

object SignInRoute

object RecoverRoute

/** The records list with search and filters. */
object RecordsRoute

/** Changing the master password (the account menu). */
object ChangePasswordRoute

/** Emergency numbers, read from the phone's own records. */
object EmergencyRoute
