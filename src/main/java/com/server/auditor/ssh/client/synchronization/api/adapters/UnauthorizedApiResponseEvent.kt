package com.server.auditor.ssh.client.synchronization.api.adapters

/** Posted on the app's event bus when the cloud refuses the signed-in account's API key (HTTP 401). */
class UnauthorizedApiResponseEvent
