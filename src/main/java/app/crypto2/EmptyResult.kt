package app.crypto2

/** An API answer without a value: its status code (the team-key manager's name for it). */
typealias EmptyResult = CreateRawSessionLogRecordUseCase
