package app.account

import app.sync2.EmailConfirmationRequester
import kotlinx.coroutines.runBlocking

/**
 * Requests the e-mail confirmation state from the server and returns the response code, or -1 for any other result.
 * */
internal class EmailConfirmation(
    private val emailConfirmGetApiRepository: EmailConfirmationRequester) {
    
     /**
      * Blocks the calling thread. Success and Failed both yield the response code, and -1 stands
      * for any other result.
      */
     fun checkEmailConfirmation(): Int = runBlocking {
        when (val result = emailConfirmGetApiRepository.requestEmailConfirmation()) {
            is EmailConfirmationRequester.EmailConfirmationResult.Success -> {
                return@runBlocking result.code
            }
            is EmailConfirmationRequester.EmailConfirmationResult.Failed -> {
                return@runBlocking result.code
            }
            else -> {
                return@runBlocking -1 // Invalid error code
            }
        }
    }
}
