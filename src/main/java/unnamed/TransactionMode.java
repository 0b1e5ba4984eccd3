package unnamed;

/**
 * Names three transaction modes: deferred, immediate and exclusive.
 */
public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
