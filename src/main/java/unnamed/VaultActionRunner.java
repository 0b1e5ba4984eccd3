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

import com.valrirel.vault.MainActivity;
import com.valrirel.vault.VaultApp;
import com.valrirel.vault.crypto.Kdf;
import com.valrirel.vault.model.AttachmentMeta;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One coroutine body that serves eight actions chosen by mode (0 to 7). The target and captured
 * fields hold that mode's inputs, and their types differ per mode.
 */
public final class VaultActionRunner extends SuspendLambdaBase implements TwoArgFunction {
    public final byte mode;
    public final Object captured;
    public Object target;

    public VaultActionRunner(Object obj, Object obj2, ContinuationRef continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.target = obj;
        this.captured = obj2;
    }

    /**
     * Used by modes 2 and 5. For these, create() stores the coroutine scope in target after
     * construction.
     */
    public VaultActionRunner(Object obj, ContinuationRef continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.mode) {
            case 0:
                VaultActionRunner vaultActionRunner = (VaultActionRunner) create((ContinuationRef) continuation, (CoroutineScopeRef) scope);
                UnitValue unit = UnitValue.INSTANCE;
                vaultActionRunner.invokeSuspend(unit);
                return unit;
            case 1:
                VaultActionRunner vaultActionRunner2 = (VaultActionRunner) create((ContinuationRef) continuation, (CoroutineScopeRef) scope);
                UnitValue unit2 = UnitValue.INSTANCE;
                vaultActionRunner2.invokeSuspend(unit2);
                return unit2;
            case 2:
                return ((VaultActionRunner) create((ContinuationRef) continuation, (CoroutineScopeRef) scope)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((VaultActionRunner) create((ContinuationRef) continuation, (CoroutineScopeRef) scope)).invokeSuspend(UnitValue.INSTANCE);
            case 4:
                return ((VaultActionRunner) create((ContinuationRef) continuation, (CoroutineScopeRef) scope)).invokeSuspend(UnitValue.INSTANCE);
            case 5:
                return ((VaultActionRunner) create((ContinuationRef) continuation, (CoroutineScopeRef) scope)).invokeSuspend(UnitValue.INSTANCE);
            case 6:
                VaultActionRunner vaultActionRunner3 = (VaultActionRunner) create((ContinuationRef) continuation, (CoroutineScopeRef) scope);
                UnitValue unit3 = UnitValue.INSTANCE;
                vaultActionRunner3.invokeSuspend(unit3);
                return unit3;
            default:
                return ((VaultActionRunner) create((ContinuationRef) continuation, (CoroutineScopeRef) scope)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object value) {
        Object capturedValue = this.captured;
        switch (this.mode) {
            case 0:
                return new VaultActionRunner((Launcher) this.target, (StateHolder2) capturedValue, continuation, (byte) 0);
            case 1:
                return new VaultActionRunner((Nav) this.target, (StateHolder2) capturedValue, continuation, (byte) 1);
            case 2:
                VaultActionRunner vaultActionRunner = new VaultActionRunner((JobSlot) capturedValue, continuation, (byte) 2);
                vaultActionRunner.target = value;
                return vaultActionRunner;
            case 3:
                return new VaultActionRunner((AttachmentContent) this.target, (Context) capturedValue, continuation, (byte) 3);
            case 4:
                return new VaultActionRunner((Context) this.target, (Uri) capturedValue, continuation, (byte) 4);
            case 5:
                VaultActionRunner vaultActionRunner2 = new VaultActionRunner((TwoArgFunction) capturedValue, continuation, (byte) 5);
                vaultActionRunner2.target = value;
                return vaultActionRunner2;
            case 6:
                return new VaultActionRunner((Context) this.target, (StateHolder2) capturedValue, continuation, (byte) 6);
            default:
                return new VaultActionRunner((VaultRepository) this.target, (char[]) capturedValue, continuation, (byte) 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object capturedValue = this.captured;
            Object value = null;
            switch (this.mode) {
                case 0:
                    ResultChecks.throwOnFailure(result);
                    // The POST_NOTIFICATIONS runtime permission only exists from API 33. Older
                    // devices skip the request even when the flag is set.
                    if (((Boolean) ((StateHolder2) capturedValue).getValue()).booleanValue() && Build.VERSION.SDK_INT >= 33) {
                        ((Launcher) this.target).launch("android.permission.POST_NOTIFICATIONS");
                    }
                    return UnitValue.INSTANCE;
                case 1:
                    Nav nav = (Nav) this.target;
                    ResultChecks.throwOnFailure(result);
                    String route = (String) ((StateHolder2) capturedValue).getValue();
                    if (route != null) {
                        MainActivity.Companion.getClass();
                        // The pending link is cleared as soon as a route is read, even when the
                        // route matches none of the cases below. Unknown routes are dropped
                        // without navigating.
                        MainActivity.pendingLink.set(null);
                        if (route.startsWith("record:")) {
                            // For example, "record:abc" pushes a RecordRoute for "abc".
                            RecordRoute recordRoute = new RecordRoute(StringPrefixes.removePrefix(route, "record:"));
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
                    return UnitValue.INSTANCE;
                case 2:
                    CoroutineScopeRef scope = (CoroutineScopeRef) this.target;
                    ResultChecks.throwOnFailure(result);
                    JobSlot slot = (JobSlot) capturedValue;
                    // The old job is taken out of the slot first and handed to the new job's
                    // block. This leaves the slot empty for the compare-and-set below.
                    Object andSet = slot.current.getAndSet(null);
                    JobHandle previousJob = (JobHandle) andSet;
                    LaunchedJob job = CloseIcons.launch(scope, null, null, new ReplaceJobBlock(previousJob, slot, null, (byte) 1), 3);
                    boolean swapped;
                    // Stores the new job only if the slot is still empty. If another caller filled
                    // it meanwhile, this returns false and the new job keeps running without being
                    // held in the slot. The loop only repeats when the CAS fails but the slot
                    // reads empty.
                    while (true) {
                        AtomicReference atomicReference = slot.current;
                        if (atomicReference.compareAndSet(null, job)) {
                            swapped = true;
                            break;
                        }
                        if (atomicReference.get() != null) {
                            swapped = false;
                            break;
                        }
                    }
                    return Boolean.valueOf(swapped);
                case 3:
                    ResultChecks.throwOnFailure(result);
                    AttachmentContent attachmentContent = (AttachmentContent) this.target;
                    byte[] data = attachmentContent.data;
                    AttachmentMeta attachmentMeta = attachmentContent.meta;
                    // A PDF is recognised by its MIME type or by a ".pdf" name suffix in any case.
                    if (TextUtil.areEqual(attachmentMeta.getMime(), "application/pdf") || StringSuffixes.endsWith(attachmentMeta.getName(), ".pdf", true)) {
                        // PdfRenderer needs a seekable file descriptor, so the bytes go to a temp
                        // file in the no-backup directory. The finally block deletes the file on
                        // every path.
                        File noBackupFilesDir = ((Context) capturedValue).getNoBackupFilesDir();
                        noBackupFilesDir.getClass();
                        File createTempFile = File.createTempFile("view", ".pdf", noBackupFilesDir);
                        try {
                            createTempFile.getClass();
                            FileIo.writeBytes(createTempFile, data);
                            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY.
                            ParcelFileDescriptor open = ParcelFileDescriptor.open(createTempFile, 268435456);
                            ArrayList arrayList;
                            try {
                                PdfRenderer pdfRenderer = new PdfRenderer(open);
                                try {
                                    // At most 40 pages are rendered, and later pages are dropped.
                                    // An empty document gives an empty list.
                                    IntRangeRef pageRange = Ranges.until(0, Math.min(pdfRenderer.getPageCount(), 40));
                                    arrayList = new ArrayList(Results.collectionSizeOrDefault(pageRange, 10));
                                    Iterator it = pageRange.iterator();
                                    while (((IntRangeIterator) it).hasMore) {
                                        PdfRenderer.Page openPage = pdfRenderer.openPage(((IntRangeIterator) it).nextInt());
                                        Bitmap createBitmap;
                                        try {
                                            // Every page is scaled to 1400 px wide. For example, a
                                            // 612x792 page gives f ≈ 2.29 and a bitmap of about
                                            // 1400x1811.
                                            float f = 1400.0f / openPage.getWidth();
                                            createBitmap = Bitmap.createBitmap((int) (openPage.getWidth() * f), (int) (openPage.getHeight() * f), Bitmap.Config.ARGB_8888);
                                            createBitmap.getClass();
                                            // Fills the bitmap with opaque white first, so
                                            // transparent page areas don't show through.
                                            createBitmap.eraseColor(-1);
                                            // Render mode 1 is RENDER_MODE_FOR_DISPLAY.
                                            openPage.render(createBitmap, null, null, 1);
                                        } catch (Throwable pageError) {
                                            // Each page is closed on every path before the next
                                            // opens, because PdfRenderer allows only one open page
                                            // at a time.
                                            Results.closeFinally(openPage, pageError);
                                            throw pageError;
                                        }
                                        Results.closeFinally(openPage, null);
                                        arrayList.add(createBitmap);
                                    }
                                } catch (Throwable rendererError) {
                                    Results.closeFinally(pdfRenderer, rendererError);
                                    throw rendererError;
                                }
                                Results.closeFinally(pdfRenderer, null);
                            } catch (Throwable descriptorError) {
                                Closeables.closeFinally(open, descriptorError);
                                throw descriptorError;
                            }
                            Closeables.closeFinally(open, null);
                            return arrayList;
                        } finally {
                            createTempFile.delete();
                        }
                    }
                    // Anything not treated as PDF is decoded as a single image. Data that can't be
                    // decoded yields null and falls through to the error below.
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(data, 0, data.length);
                    Collection collection;
                    if (decodeByteArray != null) {
                        collection = Results.listOf(decodeByteArray);
                    } else {
                        collection = EmptyListRef.INSTANCE;
                    }
                    if (!collection.isEmpty()) {
                        value = collection;
                    } else {
                        CryptoErrors.error("Can't show this picture.");
                    }
                    return value;
                case 4:
                    Uri uri = (Uri) capturedValue;
                    ResultChecks.throwOnFailure(result);
                    ContentResolver contentResolver = ((Context) this.target).getContentResolver();
                    // The name falls back to "Document" when there is no cursor, no row, or a null
                    // value.
                    Cursor query = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                    String displayName = "Document";
                    if (query != null) {
                        try {
                            if (query.moveToFirst()) {
                                String string = query.getString(0);
                                if (string != null) {
                                    displayName = string;
                                }
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                // Closes the cursor with the original error attached, then
                                // rethrows it.
                                Closeables.closeFinally(query, error);
                                throw rethrown;
                            }
                        }
                        query.close();
                    }
                    // When the provider reports no type, a ".pdf" name means PDF and anything else
                    // is labelled image/jpeg.
                    String type = contentResolver.getType(uri);
                    if (type == null) {
                        if (StringSuffixes.endsWith(displayName, ".pdf", true)) {
                            type = "application/pdf";
                        } else {
                            type = "image/jpeg";
                        }
                    }
                    InputStream openInputStream = contentResolver.openInputStream(uri);
                    if (openInputStream != null) {
                        byte[] bytes;
                        try {
                            // The whole stream is read into memory in one go.
                            bytes = StreamIo.readBytes(openInputStream);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                Closeables.closeFinally(openInputStream, error);
                                throw rethrown;
                            }
                        }
                        openInputStream.close();
                        value = new PickedFile(displayName, type, bytes);
                    } else {
                        CryptoErrors.fail("Couldn't read that file.");
                    }
                    return value;
                case 5:
                    ResultChecks.throwOnFailure(result);
                    ContextRef scopeContext = ((CoroutineScopeRef) this.target).getCoroutineContext();
                    // The caller's dispatcher is required here. A scope without an interceptor
                    // fails on the getClass() null check.
                    DispatcherRef dispatcher = (DispatcherRef) scopeContext.get(ContextKeys.INTERCEPTOR);
                    dispatcher.getClass();
                    JobStateRef jobState = new CompletableJobImpl(true);
                    jobState.initParentJob(null);
                    TwoArgFunction function = (TwoArgFunction) capturedValue;
                    CompletingBlock block = new CompletingBlock(jobState, function, null, (byte) 16);
                    ContextRef coroutineContext = BlobConverter.foldContexts(EmptyContext.INSTANCE, dispatcher, true);
                    DefaultDispatcherRef defaultDispatcher = DispatcherDefaults.DEFAULT;
                    if (coroutineContext != defaultDispatcher && coroutineContext.get(ContextKeys.INTERCEPTOR) == null) {
                        coroutineContext = coroutineContext.plus(defaultDispatcher);
                    }
                    CoroutineBase coroutine = new LaunchedJob(coroutineContext, true);
                    // UNDISPATCHED runs the block on the current thread up to its first suspension
                    // before this method waits.
                    coroutine.start(StartMode.UNDISPATCHED, coroutine, block);
                    // The first wait that finishes returns its value directly. Only an
                    // InterruptedException goes round the loop again.
                    while (jobState.getState() instanceof IncompleteState) {
                        try {
                            return Closeables.awaitOn(dispatcher, new AwaitBlock(jobState, null, (byte) 8));
                        } catch (Throwable error) {
                            // An interrupted wait is retried while the job is still running.
                            if (!(error instanceof InterruptedException)) {
                                throw error;
                            }
                        }
                    }
                    // This point is reached only when the job finished before the wait loop began.
                    Object state = jobState.getState();
                    if (state instanceof IncompleteState) {
                        CryptoErrors.error("This job has not completed yet");
                        value = null;
                    } else if (state instanceof FailedCompletion) {
                        // The job's failure cause is rethrown as is.
                        throw ((FailedCompletion) state).cause;
                    } else {
                        value = Results.unboxState(state);
                    }
                    return value;
                case 6:
                    ResultChecks.throwOnFailure(result);
                    ((StateHolder2) capturedValue).setValue(Boolean.TRUE);
                    Toasts.show((Context) this.target, "Recovery kit saved. Print it, then delete the file.");
                    return UnitValue.INSTANCE;
                default:
                    ResultChecks.throwOnFailure(result);
                    // Unlock by passphrase. It returns false when there is no KDF, no wrapped key,
                    // or the passphrase is wrong. Any other error propagates.
                    VaultApp vaultApp = ((VaultRepository) this.target).app;
                    Kdf kdf = vaultApp.getAccount().getKdf();
                    Boolean bool = Boolean.FALSE;
                    if (kdf == null) {
                        return bool;
                    }
                    String wrappedKey = ((SharedPreferences) vaultApp.getAccount().preferences).getString("wrappedVk", null);
                    if (wrappedKey == null) {
                        return bool;
                    }
                    PassphraseCrypto passphraseCrypto = PassphraseCrypto.INSTANCE;
                    char[] passphrase = (char[]) capturedValue;
                    DerivedKeys derivedKeys = passphraseCrypto.deriveKeys(passphrase, kdf);
                    byte[] vaultKey;
                    try {
                        vaultKey = PassphraseCrypto.unwrap(wrappedKey, derivedKeys.wrappingKey);
                    } catch (Throwable error) {
                        // A wrong passphrase fails to unwrap the stored key.
                        if (error instanceof UnwrapException) {
                            return Boolean.FALSE;
                        }
                        throw error;
                    }
                    // The local key array is zeroed right after this call. The session must
                    // therefore not rely on keeping this same array.
                    vaultApp.getSession().setKey(vaultKey);
                    Arrays.fill(vaultKey, 0, vaultKey.length, (byte) 0);
                    ((SharedPreferences) vaultApp.getAccount().preferences).edit().putBoolean("passwordUsedHere", true).apply();
                    return Boolean.TRUE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from the Kotlin code pass through undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
