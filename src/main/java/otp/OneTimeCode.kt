package otp

/** A one-time code as the keychain lists it: its label and the code. */
data class OneTimeCode(val label: String, val code: String)
