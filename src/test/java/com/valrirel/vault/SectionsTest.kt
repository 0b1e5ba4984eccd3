/*
 * Two tests on sections: the first drives the screens against AppHost's app and checks each step
 * in the database through the dao, and the second calls the repository and moveToSection directly
 * with no screen. In the rule chain host is the outer rule, so it starts before the compose rule
 * launches MainActivity and ends after it. The section helper looks a section up by name, so the
 * screen test can assert on stored owners, parents and record slots after each step.
 */
package com.valrirel.vault

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.valrirel.vault.model.Locked
import com.valrirel.vault.model.Readable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.copy
import unnamed.moveToSection

/** The sections jobs: the tree through the screens, then the move and delete rules. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SectionsTest : ScreenTest() {
    private val host = AppHost()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(host).around(rule)

    /**
     * A getter, so each use fetches the dao from whatever database host.app holds at that moment.
     */
    private val dao get() = host.app.getDatabase().dao()

    /**
     * single throws when no category or more than one has the name, so a duplicate name fails the
     * test as surely as a missing one; runBlocking holds the test thread until the query returns.
     */
    private fun section(name: String) = runBlocking { dao.allCategories() }.single { it.name == name }

    @Test
    fun browseMoveAndDeleteSectionsThroughTheScreens() {
        createVault()
        // Creation is followed by the recovery kit screen, which has to appear and be left with
        // Continue before the Sections icon is on screen.
        waitFor("Recovery kit")
        click("Continue")
        icon("Sections")
        click("Add a section")
        // The name is typed short and corrected below, so Rename is exercised on a section that
        // already exists.
        type("Name", "Hom")
        click("Save")
        click("Hom")
        menu("Rename")
        type("Name", "Home")
        click("Save")
        waitFor("Home")
        menu("Add a section inside")
        type("Name", "Bills")
        click("Save")
        click("Bills")
        // The heading joins parent and child with "›", so this text shows that Bills was created
        // inside Home and is the section now open.
        waitFor("Home \u203a Bills")
        menu("Owners and note")
        // Index 1 among the toggleable nodes is taken as Morgan's owner switch; another toggle
        // placed before it on the screen would shift the index.
        rule.onAllNodes(isToggleable())[1].performClick() // Morgan
        type("Note", "Paid from the joint account")
        click("Save")
        waitFor("Paid from the joint account")
        // ownersJson keeps the owners as a JSON array of names, so the exact text is compared.
        assertEquals("[\"Morgan\"]", section("Bills").ownersJson)
        // A record added in the section is in it; its "Move to…" moves it to Home.
        click("Add record")
        type("Title", "Water")
        click("Save")
        // The "New entry" heading going away marks the editor closing after the save, before the
        // list is searched for the record.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("New entry")).fetchSemanticsNodes().isEmpty() }
        waitFor("Water")
        // The one stored record has Bills's id as its slotId: a record added while a section is
        // open is put in that section.
        assertEquals(section("Bills").id, runBlocking { dao.allRecords() }.single().slotId)
        click("Water")
        menu("Move to\u2026")
        click("Home")
        click("Move")
        waitFor("Water")
        assertEquals(section("Home").id, runBlocking { dao.allRecords() }.single().slotId)
        icon("Back")
        waitFor("Home \u203a Bills")
        // The section moves to the top level, then goes, being empty.
        menu("Move to\u2026")
        waitFor("Home")
        click("Top level")
        click("Move")
        // Polls the database rather than the screen, so the assertion below reads the stored move.
        rule.waitUntil(20_000) { section("Bills").parentId == null }
        waitFor("Bills")
        assertNull(section("Bills").parentId)
        // Bills holds nothing now, since Water was moved to Home, so the delete goes through.
        menu("Delete (only if empty)")
        click("Delete")
        rule.waitUntil(20_000) { runBlocking { dao.allCategories() }.none { it.name == "Bills" } }
        waitFor("Home")
    }

    @Test
    fun aSectionCantMoveIntoItselfOrBelowAndOnlyAnEmptyOneIsDeleted() = runBlocking {
        val repo = host.app.getRepo()
        val a = repo.createCategory(null, "A", emptyList(), "")
        val b = repo.createCategory(a, "B", emptyList(), "")
        val c = repo.createCategory(b, "C", emptyList(), "")
        // Moving A into itself and then into its grandchild C must both be refused; the check
        // below shows A still without a parent.
        moveToSection(host.app, a, a, host.app)
        moveToSection(host.app, a, c, host.app)
        assertNull(dao.findCategory(a)!!.parentId)
        moveToSection(host.app, c, "", host.app)
        assertNull(dao.findCategory(c)!!.parentId)
        repo.updateCategory(c) { it.copy(name = "Gas and water") }
        assertEquals("Gas and water", dao.findCategory(c)!!.name)
        // Gas sits in B, so A (holding B) and B (holding Gas) are both refused; once Gas moves to
        // C, which is no longer under B, B goes, and then A has nothing left in it.
        val record = repo.saveRecord(null, b, Readable("Gas"), Locked())
        assertFalse(repo.deleteCategoryIfEmpty(a))
        assertFalse(repo.deleteCategoryIfEmpty(b))
        repo.moveRecord(record, c)
        assertTrue(repo.deleteCategoryIfEmpty(b))
        assertTrue(dao.allCategories().none { it.id == b })
        assertTrue(repo.deleteCategoryIfEmpty(a))
    }
}
