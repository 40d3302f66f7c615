package app.navresult

/** Names one kind of result on a [NavResultEventBus]; each key is equal only to itself. */
class ResultKey
