package unnamed;

/** VaultDatabase.Companion: it has no members. */
public final class VaultDatabaseCompanion {
}
