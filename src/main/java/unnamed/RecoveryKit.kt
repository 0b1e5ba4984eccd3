package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

/** The sign-in details the recovery form asks for besides the code: the server and the login name. */
fun recoveryKitDetail(account: TaggedHolder): String =
    "Server: " + account.getServerUrl() + "\nYour name: " + (account.state as SharedPreferences).getString("userName", "")

/**
 * The recovery kit as a one-page A4 PDF (72 dpi units): whose kit it is, [detail] line by line,
 * then the recovery code in large monospace.
 */
fun writeRecoveryKit(out: OutputStream, code: String, label: String, detail: String) {
    val document = PdfDocument()
    val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
    val canvas = page.canvas
    val title = Paint().apply { textSize = 22f; typeface = Typeface.DEFAULT_BOLD }
    val body = Paint().apply { textSize = 12f }
    val codePaint = Paint().apply { textSize = 18f; typeface = Typeface.MONOSPACE }
    var y = 80f
    canvas.drawText("Recovery kit", 56f, y, title)
    y += 36f
    for (line in listOf("For: $label") + detail.lines()) {
        canvas.drawText(line, 56f, y, body)
        y += 20f
    }
    y += 16f
    canvas.drawText("Recovery code", 56f, y, body)
    y += 28f
    canvas.drawText(code, 56f, y, codePaint)
    y += 40f
    for (line in listOf(
        "If you forget your master password, choose \"Use the recovery kit\" on a phone and enter",
        "the server, your name and this code, then set a new master password.",
        "Keep this page somewhere safe, away from the phone. Anyone with it can open the vault.",
    )) {
        canvas.drawText(line, 56f, y, body)
        y += 18f
    }
    document.finishPage(page)
    document.writeTo(out)
    document.close()
}

/** On the main thread: offers the kit's PDF to other apps (print, save, send), then marks it handed out. */
fun shareRecoveryKit(context: Context, uri: Uri, done: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    val send = Intent(Intent.ACTION_SEND)
        .setType("application/pdf")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, "Recovery kit"))
    done.value = true
}
