/*
 * Feeds fixed inputs and a fixed clock to resolveStatuses, the pound conversion helpers,
 * parseMoney and the password generator, so each result can be checked exactly.
 */
package unnamed

import com.valrirel.vault.model.FxRates
import com.valrirel.vault.model.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the record screens rest on: statuses, money and FX, the password generator. */
class RecordRulesTest {
    /**
     * Only the dates and the manual mark vary; the fifth argument stays null and keepVisible
     * false.
     */
    private fun input(id: String, start: String? = null, end: String? = null, renewal: String? = null, manual: String? = null) =
        StatusInput(id, start, end, renewal, null, manual, keepVisible = false)

    @Test
    fun statusesFollowDatesMarksAndNewerRecords() {
        val now = "2026-12-16T09:00:00Z"
        val renewed = resolveStatuses(listOf(
            input("old", start = "2025-01-01", end = "2025-12-31"),
            input("new", start = "2026-01-01", end = "2026-12-31"),
        ), now)
        // With now at 2026-12-16, old is archived with its flag set once new follows it, and new,
        // ending 15 days later, is due soon.
        assertEquals(RecordStatus(StatusState.ARCHIVED, true), renewed["old"])
        assertEquals(RecordStatus(StatusState.DUE_SOON, false), renewed["new"])
        fun alone(record: StatusInput) = resolveStatuses(listOf(record), now).getValue(record.id).kind
        assertEquals(StatusState.DUE_SOON, alone(input("soon", renewal = "2026-12-30")))
        assertEquals(StatusState.ACTIVE, alone(input("far", renewal = "2027-06-30")))
        assertEquals(StatusState.UPCOMING, alone(input("later", start = "2027-03-01")))
        assertEquals(StatusState.EXPIRED, alone(input("lapsed", end = "2026-12-01")))
        // A manual mark wins over the dates: an end already past gives EXPIRED, but not_renewing
        // makes it ARCHIVED, as cancelled does even with a renewal still ahead.
        assertEquals(StatusState.ARCHIVED, alone(input("dropped", end = "2026-12-01", manual = "not_renewing")))
        assertEquals(StatusState.ARCHIVED, alone(input("cancelled", renewal = "2026-12-20", manual = "cancelled")))
    }

    @Test
    fun moneyConvertsToPoundsWithTheRateAndNotesAStaleOne() {
        val rates = FxRates("2026-12-10", mapOf("USD" to 1.25, "EUR" to 0.0))
        // Rates are units per pound, so 50 USD at 1.25 gives 40.0, with the code's case ignored;
        // GBP needs no rates, while a zero rate or missing rates give null.
        assertEquals(40.0, CurrencyFormatKt.convertToGbp(50.0, "usd", rates)!!, 0.0)
        assertEquals(12.5, CurrencyFormatKt.convertToGbp(12.5, "GBP", null)!!, 0.0)
        assertNull(CurrencyFormatKt.convertToGbp(10.0, "EUR", rates))
        assertNull(CurrencyFormatKt.convertToGbp(10.0, "USD", null))
        // Rates dated 2026-12-10 earn a note six days later but none two days later.
        assertTrue(CurrencyFormatKt.staleRateNote(rates, "2026-12-16")!!.startsWith("rate from "))
        assertNull(CurrencyFormatKt.staleRateNote(rates, "2026-12-12"))
        assertEquals(Money(1234.5, "EUR"), parseMoney("1,234.50|eur"))
        assertNull(parseMoney("lots|GBP"))
    }

    @Test
    fun generatedPasswordsKeepTheLengthBoundsAndEveryClass() {
        // Lengths are clamped to 8..64, and the lookalike characters l, I, O, 0 and 1 are never
        // used.
        assertEquals(8, PasswordGenerator.generatePassword(PasswordOptions(4)).length)
        assertEquals(64, PasswordGenerator.generatePassword(PasswordOptions(100)).length)
        val plain = PasswordGenerator.generatePassword(PasswordOptions(8, includeSymbols = false))
        assertTrue(plain.any { it.isLowerCase() } && plain.any { it.isUpperCase() } && plain.any { it.isDigit() })
        assertFalse(plain.any { it in "!@#$%^&*()-_=+?lIO01" })
        assertTrue(PasswordGenerator.generatePassword(PasswordOptions(8)).any { it in "!@#$%^&*()-_=+?" })
    }
}
