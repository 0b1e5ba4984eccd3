package unnamed

/** The screens on the Nav back stack. */
object HomeRoute

data class RecordRoute(val id: String)

/** One file of a record, opened (the record view's file list). */
data class AttachmentRoute(val id: String)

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

/** Changing the master password (Settings). */
object ChangePasswordRoute

/** Emergency numbers, read from the phone's own records. */
object EmergencyRoute

/** Inviting the other person: their names, then the QR code, the code to read out and the invite text (Settings). */
object InviteRoute

/** Joining with an invite (a welcome screen): scanned holds the QR code's text, null when it is pasted. */
data class JoinInviteRoute(val scanned: String?)

/** A record's versions on the server (its menu's "All versions (online)"). */
data class VersionsRoute(val recordId: String)

/** Deleted records the server keeps, to restore to the phones. */
object HistoryRoute

/** Last synced, the sync problem, "Sync now". */
object SyncRoute

/** Telegram reminders: status and link code (Settings). */
object TelegramRoute

/** The sections (categories) tree, top level (home's "Sections"). */
object SectionsRoute

/** One section: its sections and records inside, and its ⋮ menu. */
data class SectionRoute(val id: String)

/** "Move to…": picks the section that a section (record = false) or a record (record = true) moves into. */
data class MoveToRoute(val id: String, val record: Boolean)

/** Settings: the name shown to the other person, sync and updates, and the other panels (home's "Settings"). */
object SettingsRoute
