package com.google.android.gms.internal.auth_api;

/**
 * Stand-in for Play services' Credentials API object (AuthApi.credentials): the served
 * play-services-auth 21 no longer has that API. No caller uses a member of it.
 */
public final class zbd {
}
