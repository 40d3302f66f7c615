package errors

// The failures the sign-in reports to the crash reporter, one class each so that reports group
// by kind. They carry no message: the kind is the report.

class AccountFailureException : Exception()

class ApiKeyDecryptionException : Exception()

class ConnectionErrorException : Exception()

class EmptySessionKeyException : Exception()

class InvalidServerProofException : Exception()

class NetworkErrorException : Exception()

class ProtocolErrorException : Exception()

class SrpLoginException : Exception()

class UnexpectedErrorException : Exception()
