package unnamed

import com.valrirel.vault.data.VaultDatabase_Impl

/** Builds the DAO of [db] on the first VaultDatabase_Impl.dao() call. */
class DaoInitializer(private val db: VaultDatabase_Impl, val kind: Byte) : () -> VaultDao {
    override fun invoke(): VaultDao = VaultDao_Impl(db)
}
