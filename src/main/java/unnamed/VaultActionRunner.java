/*
 * Runs one of eight small coroutine blocks, picked by a mode byte, each using one or two captured
 * objects: asking for the notification permission, following a pending navigation route, swapping
 * a job in a shared slot, turning attachment bytes into bitmaps, reading a picked document,
 * waiting on an async block, confirming a saved recovery kit, and unlocking the vault with a
 * passphrase. The coroutine machinery calls invoke, which calls create to build a fresh runner
 * with the same mode and values and then runs that runner's invokeSuspend. For modes 2 and 5,
 * create stores its first argument, the coroutine scope, as the new runner's target. invokeSuspend
 * switches on the mode again and runs the matching block straight through, with no suspension
 * points. Anything thrown leaves through rethrow unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.valrirel.vault.MainActivity;
import com.valrirel.vault.VaultApp;
import com.valrirel.vault.crypto.Kdf;
import com.valrirel.vault.model.AttachmentMeta;
import com.valrirel.vault.ui.Nav;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class VaultActionRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the block: 0 to 6 each have their own case, and any other value falls to the default
     * branches, where create rebuilds the runner with mode 7.
     */
    public final byte mode;
    /**
     * The second captured object, whose type depends on the mode, for example a State for modes 0
     * and 1 or the passphrase char array for mode 7.
     */
    public final Object captured;
    /**
     * Not final because create sets it after construction for modes 2 and 5, where it holds the
     * CoroutineScope passed to create.
     */
    public Object target;

    public VaultActionRunner(Object target, Object captured, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.target = target;
        this.captured = captured;
    }

    /**
     * Leaves target null; modes 2 and 5 use this form and fill target in create.
     */
    public VaultActionRunner(Object captured, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Modes 0, 1 and 6 discard the block's result and return Unit; the other modes return
        // whatever invokeSuspend produced, such as a Boolean, a list of bitmaps or a PickedFile.
        switch (this.mode) {
            case 0:
                VaultActionRunner vaultActionRunner = (VaultActionRunner) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                vaultActionRunner.invokeSuspend(unit);
                return unit;
            case 1:
                VaultActionRunner vaultActionRunner2 = (VaultActionRunner) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                vaultActionRunner2.invokeSuspend(unit2);
                return unit2;
            case 2:
                return ((VaultActionRunner) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((VaultActionRunner) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((VaultActionRunner) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((VaultActionRunner) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                VaultActionRunner vaultActionRunner3 = (VaultActionRunner) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                vaultActionRunner3.invokeSuspend(unit3);
                return unit3;
            default:
                return ((VaultActionRunner) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The cast chosen for each mode must match what that mode's case in invokeSuspend reads,
        // or a ClassCastException follows when the block runs.
        Object capturedValue = this.captured;
        switch (this.mode) {
            case 0:
                return new VaultActionRunner((ActivityResultLauncher) this.target, (State) capturedValue, continuation, (byte) 0);
            case 1:
                return new VaultActionRunner((Nav) this.target, (State) capturedValue, continuation, (byte) 1);
            case 2:
                VaultActionRunner runner = new VaultActionRunner((JobSlot) capturedValue, continuation, (byte) 2);
                runner.target = value;
                return runner;
            case 3:
                return new VaultActionRunner((OpenedAttachment) this.target, (Context) capturedValue, continuation, (byte) 3);
            case 4:
                return new VaultActionRunner((Context) this.target, (Uri) capturedValue, continuation, (byte) 4);
            case 5:
                VaultActionRunner runner2 = new VaultActionRunner((Function2) capturedValue, continuation, (byte) 5);
                runner2.target = value;
                return runner2;
            case 6:
                return new VaultActionRunner((Context) this.target, (MutableState) capturedValue, continuation, (byte) 6);
            default:
                return new VaultActionRunner((VaultRepository) this.target, (char[]) capturedValue, continuation, (byte) 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every block runs inside this try so that any Throwable, checked or not, goes through
        // rethrow without being wrapped.
        try {
            Object capturedValue = this.captured;
            Object value = null;
            switch (this.mode) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Only asks when the captured flag is true and the device runs Android 13 or
                    // later, the first level where POST_NOTIFICATIONS is a runtime permission;
                    // otherwise nothing is launched.
                    if (((Boolean) ((State) capturedValue).getValue()).booleanValue() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ((ActivityResultLauncher) this.target).launch("android.permission.POST_NOTIFICATIONS");
                    }
                    return Unit.INSTANCE;
                case 1:
                    Nav nav = (Nav) this.target;
                    ResultKt.throwOnFailure(result);
                    String route = (String) ((State) capturedValue).getValue();
                    // A null route means nothing is pending, so the back stack is left alone.
                    if (route != null) {
                        MainActivity.Companion.getClass();
                        // Clears the shared pending route before pushing, so the same route is not
                        // taken again; a route matching none of the three forms is still cleared
                        // but pushes nothing.
                        MainActivity.navigation.setValue(null);
                        if (route.startsWith("record:")) {
                            // Everything after the prefix becomes the record id, so "record:abc"
                            // pushes RecordRoute("abc").
                            RecordRoute recordRoute = new RecordRoute(StringsKt.removePrefix(route, "record:"));
                            nav.getClass();
                            nav.backStack.add(recordRoute);
                        } else if (route.equals("screen:changes")) {
                            ChangesRoute changesRoute = ChangesRoute.INSTANCE;
                            nav.getClass();
                            nav.backStack.add(changesRoute);
                        } else if (route.equals("screen:install-update")) {
                            InstallUpdateRoute installUpdateRoute = InstallUpdateRoute.INSTANCE;
                            nav.getClass();
                            nav.backStack.add(installUpdateRoute);
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    CoroutineScope scope = (CoroutineScope) this.target;
                    ResultKt.throwOnFailure(result);
                    JobSlot slot = (JobSlot) capturedValue;
                    // Takes the previous job out of the slot and hands it to the new job's block.
                    Job previousJob = (Job) slot.current.getAndSet(null);
                    Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceJobBlock(previousJob));
                    boolean swapped;
                    // Stores the new job only if the slot is still empty and returns true; if
                    // another job has filled the slot meanwhile, it returns false and leaves that
                    // job in place, though the new job has already been launched either way. If
                    // the compareAndSet fails but the slot reads null again, the loop retries.
                    while (true) {
                        AtomicReference current = slot.current;
                        if (current.compareAndSet(null, job)) {
                            swapped = true;
                            break;
                        }
                        if (current.get() != null) {
                            swapped = false;
                            break;
                        }
                    }
                    return Boolean.valueOf(swapped);
                case 3:
                    ResultKt.throwOnFailure(result);
                    OpenedAttachment attachment = (OpenedAttachment) this.target;
                    byte[] data = attachment.data;
                    AttachmentMeta attachmentMeta = attachment.meta;
                    // A PDF is recognised by its MIME type or, failing that, by a name ending in
                    // ".pdf" in any case, so "Scan.PDF" with an empty MIME type still takes the
                    // PDF path.
                    if (Intrinsics.areEqual(attachmentMeta.getMime(), "application/pdf") || StringsKt.endsWith(attachmentMeta.getName(), ".pdf", true)) {
                        File noBackupFilesDir = ((Context) capturedValue).getNoBackupFilesDir();
                        // getClass() on a null reference throws a NullPointerException, so these
                        // calls act as null checks before the value is used.
                        noBackupFilesDir.getClass();
                        // PdfRenderer needs a seekable file descriptor, so the decrypted bytes are
                        // written to a temporary file in the no-backup directory first.
                        File tempFile = File.createTempFile("view", ".pdf", noBackupFilesDir);
                        try {
                            tempFile.getClass();
                            FilesKt.writeBytes(tempFile, data);
                            // PdfRenderer only reads the file.
                            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
                            ArrayList bitmaps;
                            try {
                                PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
                                try {
                                    // At most the first 40 pages are rendered: a 55-page PDF gives
                                    // 40 bitmaps, and a PDF with no pages gives an empty list,
                                    // which is returned without the emptiness check used for
                                    // images.
                                    IntRange pageRange = RangesKt.until(0, Math.min(pdfRenderer.getPageCount(), 40));
                                    // The page count, here at most 40, sizes the list up front; 10
                                    // is only the fallback for collections of unknown size.
                                    bitmaps = new ArrayList(CollectionsKt.collectionSizeOrDefault(pageRange, 10));
                                    Iterator it = pageRange.iterator();
                                    while (((IntIterator) it).hasNext()) {
                                        PdfRenderer.Page page = pdfRenderer.openPage(((IntIterator) it).nextInt());
                                        Bitmap bitmap;
                                        try {
                                            // Every page is scaled to 1400 px wide. For example, a
                                            // 612x792 page gives scale ≈ 2.29 and a bitmap of about
                                            // 1400x1811.
                                            float scale = 1400.0f / page.getWidth();
                                            bitmap = Bitmap.createBitmap((int) (page.getWidth() * scale), (int) (page.getHeight() * scale), Bitmap.Config.ARGB_8888);
                                            bitmap.getClass();
                                            // Pages are drawn onto a white background so
                                            // transparent areas do not show through as black or as
                                            // the screen behind.
                                            bitmap.eraseColor(android.graphics.Color.WHITE);
                                            // Rendered for the screen, not for printing.
                                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                        } catch (Throwable pageError) {
                                            AutoCloseableKt.closeFinally(page, pageError);
                                            throw pageError;
                                        }
                                        // Each page is closed before the next is opened, since
                                        // PdfRenderer allows only one open page at a time.
                                        AutoCloseableKt.closeFinally(page, null);
                                        bitmaps.add(bitmap);
                                    }
                                } catch (Throwable rendererError) {
                                    AutoCloseableKt.closeFinally(pdfRenderer, rendererError);
                                    throw rendererError;
                                }
                                AutoCloseableKt.closeFinally(pdfRenderer, null);
                            } catch (Throwable descriptorError) {
                                CloseableKt.closeFinally(descriptor, descriptorError);
                                throw descriptorError;
                            }
                            // Renderer and descriptor are closed, in reverse order of opening,
                            // before the bitmaps are returned.
                            CloseableKt.closeFinally(descriptor, null);
                            return bitmaps;
                        } finally {
                            // Runs on success and on failure alike, so the decrypted copy never
                            // stays on disk after this block.
                            tempFile.delete();
                        }
                    }
                    // Any non-PDF is treated as an image; decodeByteArray returns null for bytes
                    // it cannot decode.
                    Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Collection collection;
                    if (image != null) {
                        collection = CollectionsKt.listOf(image);
                    } else {
                        collection = CollectionsKt.emptyList();
                    }
                    // A decoded image yields a one-element list; otherwise
                    // CryptoErrors.invalidState is called with the message, and value is only set
                    // when the list is non-empty.
                    if (!collection.isEmpty()) {
                        value = collection;
                    } else {
                        CryptoErrors.invalidState("Can't show this picture.");
                    }
                    return value;
                case 4:
                    Uri uri = (Uri) capturedValue;
                    ResultKt.throwOnFailure(result);
                    ContentResolver contentResolver = ((Context) this.target).getContentResolver();
                    // Only the display name column is requested; when the query returns no cursor,
                    // no first row or a null name, the name stays "Document".
                    Cursor cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                    String displayName = "Document";
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String name = cursor.getString(0);
                                if (name != null) {
                                    displayName = name;
                                }
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                // Closes the cursor with the error attached as suppressed, then
                                // rethrows the original error; on the normal path the cursor is
                                // closed just below.
                                CloseableKt.closeFinally(cursor, error);
                                throw rethrown;
                            }
                        }
                        cursor.close();
                    }
                    String type = contentResolver.getType(uri);
                    // When the provider reports no type, it is guessed from the name: "report.PDF"
                    // gives "application/pdf", and any other name gives "image/jpeg".
                    if (type == null) {
                        if (StringsKt.endsWith(displayName, ".pdf", true)) {
                            type = "application/pdf";
                        } else {
                            type = "image/jpeg";
                        }
                    }
                    InputStream input = contentResolver.openInputStream(uri);
                    if (input != null) {
                        byte[] bytes;
                        try {
                            // The whole file is read into memory at once, so its size is limited
                            // only by available heap.
                            bytes = ByteStreamsKt.readBytes(input);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(input, error);
                                throw rethrown;
                            }
                        }
                        input.close();
                        value = new PickedFile(displayName, type, bytes);
                    } else {
                        CryptoErrors.invalidState("Couldn't read that file.");
                    }
                    return value;
                case 5:
                    ResultKt.throwOnFailure(result);
                    CoroutineContext scopeContext = ((CoroutineScope) this.target).getCoroutineContext();
                    // The dispatcher is taken from the calling scope so the async block and the
                    // blocking wait both run on it.
                    CoroutineContext dispatcher = scopeContext.get(ContinuationInterceptor.Key);
                    dispatcher.getClass();
                    Function2 function = (Function2) capturedValue;
                    // UNDISPATCHED runs the block on the current thread up to its first suspension
                    // before this method waits. The Deferred keeps the block's value or failure.
                    Deferred deferred = BuildersKt.async(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, function);
                    while (!deferred.isCompleted()) {
                        try {
                            // runBlocking returns the awaited value, or rethrows the block's
                            // failure through await.
                            return BuildersKt.runBlocking(dispatcher, (Function2<Object, Object, Object>) (waitScope, waitContinuation) -> deferred.await((Continuation) waitContinuation));
                        } catch (Throwable error) {
                            // An interrupted wait is retried while the job is still running.
                            if (!(error instanceof InterruptedException)) {
                                throw error;
                            }
                        }
                    }
                    // This point is reached only when the job finished before the wait loop began.
                    // getCompleted() returns its value, or rethrows the job's failure cause as is.
                    return deferred.getCompleted();
                case 6:
                    ResultKt.throwOnFailure(result);
                    ((MutableState) capturedValue).setValue(Boolean.TRUE);
                    // What VaultComposablesKt.showToast does.
                    Toast.makeText((Context) this.target, "Recovery kit saved. Print it, then delete the file.", Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                default:
                    ResultKt.throwOnFailure(result);
                    VaultApp vaultApp = ((VaultRepository) this.target).getApp();
                    Kdf kdf = vaultApp.getAccount().getKdf();
                    Boolean bool = Boolean.FALSE;
                    // Without stored key-derivation settings or a stored wrapped key there is
                    // nothing to check the passphrase against, so the answer is false instead of
                    // an error.
                    if (kdf == null) {
                        return bool;
                    }
                    String wrappedKey = ((SharedPreferences) vaultApp.getAccount().state).getString("wrappedVk", null);
                    if (wrappedKey == null) {
                        return bool;
                    }
                    PassphraseCrypto passphraseCrypto = PassphraseCrypto.INSTANCE;
                    char[] passphrase = (char[]) capturedValue;
                    // Derives keys from the passphrase with the stored settings; the wrapping key
                    // among them is what unwraps the stored vault key.
                    DerivedKeys derivedKeys = passphraseCrypto.deriveCredentials(passphrase, kdf);
                    byte[] vaultKey;
                    try {
                        vaultKey = PassphraseCrypto.unwrapKey(wrappedKey, derivedKeys.wrappingKey);
                    } catch (Throwable error) {
                        // A wrong passphrase fails to unwrap the stored key.
                        if (error instanceof DecryptionException) {
                            return Boolean.FALSE;
                        }
                        // Any other failure while unwrapping is not a wrong passphrase and
                        // propagates to the caller.
                        throw error;
                    }
                    vaultApp.getSession().setKey(vaultKey);
                    // The local copy of the vault key is zeroed once the session has been given
                    // it.
                    Arrays.fill(vaultKey, 0, vaultKey.length, (byte) 0);
                    ((SharedPreferences) vaultApp.getAccount().state).edit().putBoolean("passwordUsedHere", true).apply();
                    return Boolean.TRUE;
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw is never reached; it only tells Java that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from the Kotlin code pass through undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased at run time, so the original Throwable is
        // thrown as is, with its type and stack trace.
        throw (T) thrown;
    }
}
