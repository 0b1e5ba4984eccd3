package unnamed

/** A value that names one thing of the vault (an attachment's file, ...). */
interface Identifier
