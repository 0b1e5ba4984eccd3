package unnamed

/** The text shown for a failed action: the exception's own message (the server's answer, or the app's). */
fun errorMessage(e: Throwable): String = e.message ?: "Something went wrong."
