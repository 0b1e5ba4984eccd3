/*
 * Shows a record's attached files and the content of one file. RecordAttachments filters the
 * repository's attachments flow down to one record. It opens a file by pushing AttachmentRoute
 * onto nav and removes one only after a confirmation dialog. Both the document picker and the
 * camera end in add, which reads the picked bytes, stores them through
 * VaultOperation.addAttachment, then asks sync to run. AttachmentScreen, reached through that
 * route, loads the row by id, opens it with openAttachment on IO, renders its pages on Default,
 * and lists them as images or shows the error.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.valrirel.vault.VaultApp
import com.valrirel.vault.ui.Nav
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A record's files on the record view: open one, remove one, "Take photo", "Add file". A deleted record's
 * ([live] false) are only listed, with "Restore the record to open its documents." (ButtonLabelRenderer kind 9).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun RecordAttachments(app: VaultApp, nav: Nav, recordId: String, live: Boolean) {
    val repo = app.getRepo()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as an empty list until the repository's flow first emits.
    val attachments by remember { repo.attachments }.collectAsState(emptyList())
    // The attachment waiting for confirmation in the dialog below; null hides the dialog.
    var removing by remember { mutableStateOf<AttachmentEntity?>(null) }
    // The camera writes its picture to this file, handed out through the FileProvider.
    val photo = remember { File(context.cacheDir, "photos/photo.jpg") }
    // temp is the camera's file, deleted after its bytes are read, and is null for picked
    // documents. A failure at any step shows a toast and skips the later steps, so a failed read
    // stores nothing and requests no sync.
    val add: (Uri, File?) -> Unit = { uri, temp ->
        scope.launch {
            runCatching {
                // Reads the name, type and bytes (VaultActionRunner mode 4).
                val picked = withContext(Dispatchers.IO, VaultActionRunner(context, uri, null, 4) as suspend CoroutineScope.() -> PickedFile)
                temp?.delete()
                withContext(Dispatchers.IO) { VaultOperation.addAttachment(repo, picked.bytes, picked.name, picked.mimeType, recordId) }
                app.getSync().requestSync()
            }.onFailure { VaultComposablesKt.showToast(context, errorMessage(it)) }
        }
    }
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { add(it, null) } }
    // TakePicture reports only success or failure; the image is read back from the same photo file
    // through photoUri.
    val takePhoto = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) add(photoUri(context, photo), photo)
    }

    Text("Files", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleMedium)
    // Rows marked deleted are still in the flow, so they are dropped here along with other
    // records' files.
    val files = attachments.filter { it.recordId == recordId && !it.deleted }
    if (!live && files.isNotEmpty()) (ButtonLabelRenderer(9) as @Composable () -> Unit)()
    for (attachment in files) {
        // Keyed on meta, so the name is read again only when the sealed meta changes; a null name
        // falls back to the unlock hint.
        val name = remember(attachment.meta) { repo.attachmentMeta(attachment)?.name } ?: "Unlock the vault to open files."
        Row(verticalAlignment = Alignment.CenterVertically) {
            val open = Modifier.clickable { nav.backStack.add(AttachmentRoute(attachment.id)) }
            // Only a live record's rows can be tapped and show a remove button.
            Text(name, Modifier.weight(1f).then(if (live) open else Modifier).padding(vertical = 12.dp))
            if (live) IconButton({ removing = attachment }) { Icon(Icons.Filled.Delete, "Remove file") }
        }
    }
    if (live) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton({
                // The photos folder under cacheDir may not exist yet, and the camera must be able
                // to write into it.
                photo.parentFile!!.mkdirs()
                takePhoto.launch(photoUri(context, photo))
            }, content = buttonLabel(5))
            // The picker offers images and PDFs, the picture and PDF kinds that AttachmentScreen
            // shows.
            OutlinedButton({ pickFile.launch(arrayOf("image/*", "application/pdf")) }, content = buttonLabel(6))
        }
    }
    removing?.let { attachment ->
        AlertDialog(
            onDismissRequest = { removing = null },
            confirmButton = {
                TextButton({
                    // Cleared before the delete starts, so the dialog closes at once while the
                    // removal runs in the screen's scope.
                    removing = null
                    scope.launch { repo.deleteAttachment(attachment) }
                }, content = screenContent(16))
            },
            dismissButton = { TextButton({ removing = null }, content = screenContent(17)) },
            title = sectionLabel(28),
            text = sectionLabel(29),
        )
    }
}

/**
 * The FileProvider authority is the package name plus ".files"; getUriForFile fails if no provider
 * is declared under that authority.
 */
private fun photoUri(context: android.content.Context, file: File): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".files", file)

/**
 * One file of a record (AttachmentRoute): fetched and checked when not on this phone, decrypted, and
 * shown as its picture or its PDF pages (VaultActionRunner mode 3).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun AttachmentScreen(app: VaultApp, nav: Nav, id: String) {
    val context = LocalContext.current
    var title by remember { mutableStateOf("File") }
    var pages by remember { mutableStateOf<List<Bitmap>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Keyed on id, so opening a different file restarts the load.
    LaunchedEffect(id) {
        runCatching {
            val repo = app.getRepo()
            // A missing row fails here, and its message reaches the screen through errorMessage.
            val attachment = repo.dao().findAttachment(id) ?: error("This file is no longer on this phone.")
            val opened = withContext(Dispatchers.IO) { openAttachment(repo, attachment) }
            // The title switches to the file's name as soon as the file opens, before rendering
            // finishes.
            title = opened.meta.name
            // Rendering is CPU work and runs on Default; on success its bitmap list becomes pages.
            withContext(Dispatchers.Default, VaultActionRunner(opened, context, null, 3) as suspend CoroutineScope.() -> List<Bitmap>)
        }.onSuccess { pages = it }.onFailure { error = errorMessage(it) }
    }
    TopBar(title, nav::back)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        ErrorText(error)
        val shown = pages
        // pages null with no error means the file is still loading; once error is set, only the
        // error is shown.
        if (shown == null) {
            if (error == null) Text("Opening…")
        } else {
            if (shown.isEmpty()) Text("No pages to show.")
            // With several pages, each gets a description such as "Page 2 of 3"; a single page
            // uses the title instead.
            shown.forEachIndexed { index, page ->
                Image(
                    page.asImageBitmap(),
                    if (shown.size > 1) "Page ${index + 1} of ${shown.size}" else title,
                    Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}
