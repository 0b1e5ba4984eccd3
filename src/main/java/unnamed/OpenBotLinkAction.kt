package unnamed

import android.content.Context

/** The Telegram panel's "Open Telegram" button (kind 0): opens the bot link. */
class OpenBotLinkAction(
    @JvmField val context: Context,
    @JvmField val link: String,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        VaultComposablesKt.openUrl(context, link)
    }
}
