package com.google.android.gms.internal.auth_api

import android.content.Context
import android.os.Looper
import authapi.CredentialsOptions
import com.google.android.gms.auth.api.zbc as LibraryOptionsBuilder
import com.google.android.gms.auth.api.zbd as LibraryCredentialsOptions
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.internal.`auth-api`.zbd as LibraryCredentialsClient

/**
 * The credentials service's client under the name authapi.CredentialsClientBuilder builds: the
 * served library's own client, whose package ("auth-api") Java can't name. The options hand on
 * their log session id; the save dialog flag, which neither options builder sets, stays off.
 */
class zbe(
    context: Context,
    looper: Looper,
    clientSettings: ClientSettings,
    options: CredentialsOptions?,
    connectionCallbacks: GoogleApiClient.ConnectionCallbacks,
    connectionFailedListener: GoogleApiClient.OnConnectionFailedListener,
) : Api.Client by LibraryCredentialsClient(
    context, looper, clientSettings,
    LibraryCredentialsOptions(LibraryOptionsBuilder().zba(options?.toBundle()?.getString("log_session_id"))),
    connectionCallbacks, connectionFailedListener
)
