package unnamed

/** A file the user picked to attach, read whole: its display name, MIME type and bytes. */
class PickedFile(val name: String, val mimeType: String, val bytes: ByteArray)
