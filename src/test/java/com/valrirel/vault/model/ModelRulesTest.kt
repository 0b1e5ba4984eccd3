/*
 * Checks model rules that need no Android: which keys Locked reads and writes, when it is empty
 * and what its search text holds, how a FieldDef marks a locked field, and the fallback type in
 * Templates.
 */
package com.valrirel.vault.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {
    @Test
    fun lockedGetAndWithKnowOnlyTheCommonKeys() {
        val locked = Locked().with("pin", "1234")
        assertEquals("1234", locked.get("pin"))
        // An unknown key reads as an empty string, and with() on it gives back the same instance
        // unchanged.
        assertEquals("", locked.get("nickname"))
        assertSame(locked, locked.with("nickname", "x"))
    }

    @Test
    fun lockedIsEmptyOnlyWithNoValueAndNoMaps() {
        assertTrue(Locked().isEmpty)
        assertFalse(Locked(custom = mapOf("door" to "4321")).isEmpty)
        assertFalse(Locked(pin = "1").isEmpty)
    }

    @Test
    fun lockedSearchTextHoldsValuesAndCustomKeys() {
        val text = Locked(username = "sam", custom = mapOf("door" to "4321"), fields = mapOf("f" to "blue")).searchText()
        assertTrue(text.split(" ").containsAll(listOf("sam", "door", "4321", "blue")))
    }

    @Test
    fun fieldDefLockedMapping() {
        // A maps value of locked.pin makes the field locked with common key pin; a plain maps
        // value gives null, and locked = true locks a field that has no maps value.
        val mapped = FieldDef("pin", "PIN", "password", maps = "locked.pin")
        assertTrue(mapped.isLocked)
        assertEquals("pin", mapped.lockedCommon)
        val plain = FieldDef("provider", "Provider", "text", maps = "provider")
        assertFalse(plain.isLocked)
        assertNull(plain.lockedCommon)
        assertTrue(FieldDef("code", "Code", "password", locked = true).isLocked)
    }

    @Test
    fun templatesTypeFallsBackToOther() {
        val templates = Templates(
            owners = listOf("Jordan"), currencies = listOf("GBP"), frequencies = listOf("monthly"),
            schedules = emptyMap(),
            types = listOf(TypeTemplate("car", "Car"), TypeTemplate("other", "Other")),
        )
        assertEquals("Car", templates.type("car").label)
        assertEquals("other", templates.type("boat").id)
    }
}
