package com.google.android.gms.internal.auth_api_phone

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.internal.`auth-api-phone`.zzah as SmsRetrieverClient

/**
 * The SMS retriever's client under the name app.auth.phone.ClientFactory builds: the served
 * library's own client, whose package ("auth-api-phone") Java can't name.
 */
class zzw(
    context: Context,
    looper: Looper,
    clientSettings: ClientSettings,
    connectionCallbacks: ConnectionCallbacks,
    connectionFailedListener: OnConnectionFailedListener,
) : Api.Client by SmsRetrieverClient(
    context, looper, clientSettings, connectionCallbacks, connectionFailedListener
)
