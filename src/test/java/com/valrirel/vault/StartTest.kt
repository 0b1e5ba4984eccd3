package com.valrirel.vault

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Hex

@RunWith(RobolectricTestRunner::class)
class StartTest : ScreenTest() {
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
        MainActivity.handleIntent(Intent().putExtra("openRecord", "r2").putExtra("openScreen", "changes"))
        assertEquals("screen:changes", MainActivity.navigation.value)
        MainActivity.handleIntent(null)
        MainActivity.handleIntent(Intent())
        assertEquals("screen:changes", MainActivity.navigation.value)
        MainActivity.navigation.value = null
    }

    @Test
    fun databaseKeySurvivesASecondStart() {
        val app = rule.activity.application as VaultApp
        val prefs = app.getSharedPreferences("local_keys", Context.MODE_PRIVATE)
        val key = prefs.getString("db_key_v1", null)!!
        assertEquals(32, Hex.decode(key).size)
        app.getDatabase().close()
        app.onCreate()
        assertArrayEquals(Hex.decode(key), Hex.decode(prefs.getString("db_key_v1", null)!!))
        app.getDatabase().openHelper.writableDatabase
    }
}
