/* Stand-in for SQLCipher's native library: an empty libsqlcipher.so, built by android.sh into
   target/native (on java.library.path in the tests), so that VaultApp's System.loadLibrary("sqlcipher")
   passes on this JVM. The database itself goes through stubs/net/zetetic/.../SupportOpenHelperFactory. */
