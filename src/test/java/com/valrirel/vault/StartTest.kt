/*
 * Covers what needs no server: the welcome screen's three account choices, how MainActivity's
 * handleIntent turns intent extras into its shared navigation value, and how VaultApp keeps the
 * database key in the local_keys preferences. The key test restarts the app by closing the
 * database and calling onCreate again. It checks that the wrapped v2 key stays the same, and that
 * a plain v1 key is turned into a wrapped one that decrypts to the same bytes.
 */
package com.valrirel.vault

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Hex
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class StartTest : ScreenTest() {
    /**
     * Only the compose rule and no AppHost, so no vault exists and the welcome screen is what
     * shows.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(rule)

    @Test
    fun firstScreenOffersTheAccountChoices() {
        rule.onNodeWithText("Create the vault (first time, Jordan)").assertExists()
        rule.onNodeWithText("Sign in on a new phone").assertExists()
        rule.onNodeWithText("No camera? Paste the invite text").assertExists()
    }

    @Test
    fun intentExtrasSetTheNavigationValue() {
        MainActivity.handleIntent(Intent().putExtra("openRecord", "r1"))
        assertEquals("record:r1", MainActivity.navigation.value)
        // With both extras present, openScreen is the one that sets the value.
        MainActivity.handleIntent(Intent().putExtra("openRecord", "r2").putExtra("openScreen", "changes"))
        assertEquals("screen:changes", MainActivity.navigation.value)
        // A null intent, or one without these extras, leaves the value as it was.
        MainActivity.handleIntent(null)
        MainActivity.handleIntent(Intent())
        assertEquals("screen:changes", MainActivity.navigation.value)
        // navigation belongs to the MainActivity class, not to one activity, so it is reset here
        // and later tests do not start with this value.
        MainActivity.navigation.value = null
    }

    @Test
    fun databaseKeyIsKeptWrappedAndSurvivesASecondStart() {
        val app = rule.activity.application as VaultApp
        val prefs = app.getSharedPreferences("local_keys", Context.MODE_PRIVATE)
        // A fresh start stores only the wrapped v2 key, never the plain v1 one.
        assertNull(prefs.getString("db_key_v1", null))
        val wrapped = prefs.getString("db_key_v2", null)!!
        // Decrypting the stored hex with databaseKeyCipher must yield a 32-byte key.
        val key = VaultApp.databaseKeyCipher(Cipher.DECRYPT_MODE, Hex.decode(wrapped))
        assertEquals(32, key.size)
        app.getDatabase().close()
        // Closing the database and calling onCreate again acts as a second start: the wrapped
        // value must come through unchanged, and the database must still open for writing.
        app.onCreate()
        assertEquals(wrapped, prefs.getString("db_key_v2", null))
        app.getDatabase().openHelper.writableDatabase

        // An earlier install's plain key stays the key, and is stored wrapped in its place.
        app.getDatabase().close()
        // commit writes at once, so the onCreate below already sees the plain v1 key and no v2
        // one.
        prefs.edit().remove("db_key_v2").putString("db_key_v1", Hex.encode(key)).commit()
        app.onCreate()
        // The v1 entry is removed, and the new v2 entry decrypts to the same key bytes, so the
        // database made with the old key still opens.
        assertNull(prefs.getString("db_key_v1", null))
        assertArrayEquals(key, VaultApp.databaseKeyCipher(Cipher.DECRYPT_MODE, Hex.decode(prefs.getString("db_key_v2", null)!!)))
        app.getDatabase().openHelper.writableDatabase
    }
}
