/*
 * Holds a record's sensitive values as serializable strings that default to empty, plus two string
 * maps. The eight named fields are read and replaced by key through get and with. Those two
 * methods use the same keys as COMMON, which pairs each key with a display label.
 */
package com.valrirel.vault.model

import kotlinx.serialization.Serializable

@Serializable
data class Locked(
    val username: String = "",
    val password: String = "",
    val pin: String = "",
    val accountNumber: String = "",
    val sortCode: String = "",
    val cardNumber: String = "",
    val idNumber: String = "",
    val secretNotes: String = "",
    val custom: Map<String, String> = emptyMap(),
    val fields: Map<String, String> = emptyMap(),
) {
    /**
     * True only when every property, including both maps, equals its default, since data-class
     * equality compares all constructor properties.
     */
    val isEmpty: Boolean get() = this == Locked()

    /** All values (plus the custom keys), joined with single spaces. */
    fun searchText(): String = listOf(
        username, password, pin, accountNumber, sortCode, cardNumber, idNumber, secretNotes,
    ).plus(custom.keys).plus(custom.values).plus(fields.values).joinToString(" ")

    /**
     * Unknown keys, including keys held in custom or fields, return an empty string rather than
     * failing.
     */
    fun get(key: String): String = when (key) {
        "username" -> username
        "password" -> password
        "pin" -> pin
        "accountNumber" -> accountNumber
        "sortCode" -> sortCode
        "cardNumber" -> cardNumber
        "idNumber" -> idNumber
        "secretNotes" -> secretNotes
        else -> ""
    }

    /**
     * Returns a new instance. An unrecognized key returns this unchanged, so a mistyped key is
     * silently dropped.
     */
    fun with(key: String, value: String): Locked = when (key) {
        "username" -> copy(username = value)
        "password" -> copy(password = value)
        "pin" -> copy(pin = value)
        "accountNumber" -> copy(accountNumber = value)
        "sortCode" -> copy(sortCode = value)
        "cardNumber" -> copy(cardNumber = value)
        "idNumber" -> copy(idNumber = value)
        "secretNotes" -> copy(secretNotes = value)
        else -> this
    }

    companion object {

        /**
         * Each key here matches a branch of get and with.
         */
        val COMMON: List<Pair<String, String>> = listOf(
            Pair("username", "Username"),
            Pair("password", "Password"),
            Pair("pin", "PIN"),
            Pair("accountNumber", "Account number"),
            Pair("sortCode", "Sort code"),
            Pair("cardNumber", "Card number"),
            Pair("idNumber", "ID / document number"),
            Pair("secretNotes", "Secret notes"),
        )
    }
}
