package unnamed

/** A registered invite: the payload shown as a QR code or text, and the code read out apart from it. */
class CreatedInvite(val payload: String, val code: String, val forName: String)
