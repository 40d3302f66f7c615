package app.navresult

/** The result key of one kind of request retry, which an error screen posts back to the screen that asked. */
class Dependencies {
    val key = ResultKey()
}
