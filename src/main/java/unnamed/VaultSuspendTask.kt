package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.valrirel.vault.VaultApp
import com.valrirel.vault.crypto.Kdf
import com.valrirel.vault.crypto.recommended
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.vaultSuspendTask(
  variant: Byte,
  first: Any?,
  second: Any?,
  third: Any?,
  fourth: Any?,
  fifth: Any?,
) {
  when (variant.toInt()) {
    0 -> {
      val node = second as k9
      val session = fourth as t8
      val inputManager = wt0(node.f)
      val request = p31(node.f, q8(fifth as j31), inputManager)
      // The p8 job is started only when ff2.a is set.
      if (ff2.a) launch(block = p8(session, inputManager, null, 0))

      (third as u3?)?.h(request)

      // The active request is only held while the session runs.
      session.c = request
      try {
        node.a(request)
      } finally {
        session.c = null
      }
    }
    1 -> {
      val owner = first as o31
      try {
        val flow = d22(kq(ua(second as fe1<*>, 12), null), 0)
        flow.a(er(owner, third as il2, fourth as wk2, fifth as zr0, 1))
      } finally {
        // e23.E runs for the owner even when collecting throws.
        e23.E(owner)
      }
    }
    2 -> {
      val requester = first as qm
      val value = second as dl2
      val state = (third as o31).a
      val layout = (fourth as rl2).a
      val offset = (fifth as ci1).l(xl2.e(value.b))

      // An offset past the text end takes the previous character's bounds. Empty text gets a box 1
      // wide, as tall as the low 32 bits of size.
      val bounds = if (offset < layout.a.a.g.length) {
        layout.b(offset)
      } else {
        if (offset != 0) {
          layout.b(offset - 1)
        } else {
          val size = sj2.a(state.c as em2, state.d as x50, state.e as ij0, state.f as p61)
          rx1(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
        }
      }
      requester.a(bounds)
    }
    3 -> {
      val context = fourth as Context
      val app = second as VaultApp
      val item = third as BackupItem
      val result = runCatching {
        val repo = app.repository()
        repo.restore(
          item.meta.id,
          null,
        )
      }
      val onRestored = fifth as ve1
      if (result.isSuccess) {
        showMessage(context, "Restored to both phones")
        onRestored.a()
      }
      // A failure only shows its message and never calls onRestored.
      result.exceptionOrNull()?.let { showMessage(context, errorMessage(it)) }
    }
    4 -> {
      val app = second as VaultApp
      val result = runCatching {
        app.repository().app.api().U("POST", "/api/v1/telegram/link-code", null) as cy0
      }
      val code = third as fe1<String?>
      val link = fourth as fe1<String?>
      result.onSuccess { s ->
        code.value = (s.get("code") as mx0?)?.let { nx0.h(it).b() }
        // The link stays null when the primitive's c() is false.
        link.value = (s.get("link") as mx0?)?.let { nx0.h(it).let { primitive -> if (!primitive.c()) null else primitive } }?.b()
      }
      val error = fifth as fe1<String?>
      result.exceptionOrNull()?.let { error.value = errorMessage(it) }
    }
    5 -> {
      val app = first as VaultApp
      val repo = app.repository()
      val password = (fourth as fe1<String>).value.toCharArray()
      // Unlocking runs on Dispatchers.Default. Failure only sets the flag to true.
      val unlocked = withContext(Dispatchers.Default, k71(repo, password, null, 2)) as Boolean
      if (unlocked) {
        (second as kv1).a(null)
        (third as gm0).a()
      } else {
        (fifth as fe1<Boolean>).value = java.lang.Boolean.TRUE
      }
    }
    6 -> {
      val context = first as Context
      // If no stream opens, nothing is written, but the Main step still runs.
      val out =
        context.contentResolver.openOutputStream(second as Uri)
      if (out != null) {
        val text = third as String
        val app = fourth as VaultApp
        out.use { writeExport(it, text, app.store().exportItems(), app.store().exportSettings()) }
      }
      withContext(
        Dispatchers.Main,
        xf(
          context,
          fifth as fe1<*>,
          null,
          6,
        ),
      )
    }
    7 -> {
      val state = third as jb2
      val scope = first as zr1

      ii2.d(
        scope,
        gb2(
          second as id1,
          state,
          null,
        ),
        gj(
          state,
          fourth as fe1<*>,
          fifth as fe1<*>,
          16,
        ),
        3,
      )
    }
    8 -> {
      val scope = second as zr1

      d60.f(
        scope,
        j90(
          this,
          third as jk2,
          fourth as n52,
          fifth as ft1,
          null,
        ),
      )
    }
    else -> {
      val repository = third as VaultRepository
      val app = repository.app
      val vaultKey = app.session().vaultKey()

      val currentPassword = fourth as CharArray
      val current =
        VaultCrypto.deriveKeys(currentPassword, app.store().kdf())
      // The current password must unwrap the stored key before anything is sent. A missing stored
      // key throws at the !!.
      try {
        VaultCrypto.unwrapVaultKey(
          (app.store().prefs as SharedPreferences).getString("wrappedVk", null)!!,
          current.encryptionKey,
        )
      } catch (e: CryptoException) {
        throw IllegalArgumentException("The current master password is not right.")
      }

      // The vault key is re-wrapped under a key derived from the new password.
      val newPassword = fifth as CharArray
      // The new key uses the recommended KDF, not the stored one.
      val kdf = Kdf.recommended()
      val next =
        VaultCrypto.deriveKeys(newPassword, kdf)
      val wrapped = VaultCrypto.wrapVaultKey(
        vaultKey,
        next.encryptionKey,
      )

      val api = app.api()

      api.U(
        "POST",
        "/api/v1/auth/password",
        cy0(
          linkedMapOf<String, mx0>(
            "currentAuthKey" to nx0.b(current.authKey()),
            "kdf" to VaultRepository.kdfJson(kdf),
            "authKey" to nx0.b(next.authKey()),
            "wrappedVk" to nx0.b(wrapped),
          ),
        ),
      )
      // Prefs change only after the POST returns, so a failed request keeps the old kdf and
      // wrappedVk.
      val store = app.store()

      (store.prefs as SharedPreferences).edit()
        .putString("kdf", kb1.a.d(Kdf.serializer(), kdf))
        .putString("wrappedVk", wrapped)
        .apply()
    }
  }
}
