/*
 * Runs the assistant requester against a local API server in order: first signed out, then signed
 * in with a prompt the server answers, one it can't turn into a command, and a blank one. It
 * checks the callback texts in sequence and what the server recorded.
 */
package ai.assistant

import apiserver.ApiServer
import apiserver.AssistantServer
import app.di.ServiceLocator
import app.sync.TerminalShellAssist
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The request: the assistant's requester asks the cloud for a shell command and answers each
 * request with exactly one callback: the command with the request, or the error to show (signed
 * out, no command generated, the prompt refused).
 */
@RunWith(RobolectricTestRunner::class)
class AiAssistantRequestRulesTest {

    private val api = ApiServer()
    private val assistant = AssistantServer(api)
    private val storage = TermiusStorage.getInstance()
    /**
     * The single assertion compares this list with the expected sequence, so the callbacks must
     * land in the order the requests were sent.
     */
    private val answers = mutableListOf<String>()
    private val requester = AssistantRequester(
        TerminalShellAssist(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher),
        object : AssistantRequester.ResponseCallback {
            override fun onSuccess(response: String, request: String) { answers += "ok $response for $request" }
            override fun onFailure(error: String) { answers += "failed $error" }
        }
    )

    @After
    fun stop() {
        api.close()
        // The storage is a shared instance, so the API key is cleared here to keep the signed-in
        // state out of later tests.
        storage.setApiKey(null)
    }

    @Test
    fun eachRequestGetsOneAnswer() = runBlocking {
        // Points the app's REST client at the local server before any request is sent.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        storage.setApiKey(null)
        // With no API key set, the expected answer is the generic failure text rather than a
        // server reply.
        requester.sendRequest("list files", "LINUX", "SSH", "bash")

        val account = api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        requester.sendRequest("list files", "LINUX", "SSH", "bash")
        requester.sendRequest("make me a sandwich", "LINUX", "SSH", "bash")
        // A single space counts as blank, so the server's field validation message comes back as
        // the failure text.
        requester.sendRequest(" ", "LINUX", "SSH", "bash")

        assertEquals(
            listOf(
                "failed AI could not generate a command.",
                "ok ls -la for list files",
                "failed AI could not generate a command.",
                "failed This field may not be blank.",
            ),
            answers
        )
        // The server keeps each account's requests by username as a prompt and a metadata object.
        // The metadata holds the OS, transport and shell arguments in that order.
        val (prompt, meta) = assistant.requests.getValue(account.username).first()
        assertEquals("list files", prompt)
        assertEquals("""{"os":"LINUX","transport":"SSH","shell":"bash"}""", meta.toString())
    }
}
