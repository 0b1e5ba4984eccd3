package unnamed

import com.valrirel.vault.model.AttachmentMeta

/** A decrypted attachment: its sealed metadata and the plain file bytes. */
class OpenedAttachment(@JvmField val meta: AttachmentMeta, @JvmField val data: ByteArray)
