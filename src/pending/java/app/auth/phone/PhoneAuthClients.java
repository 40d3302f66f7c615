package app.auth.phone;

import android.content.Context;

import com.google.android.gms.internal.auth_api_phone.zzab;

public abstract class PhoneAuthClients
{
    /**
     * Each call creates a new client; nothing is cached.
     */
    public static CharsetHandler createPhoneAuthClient(final Context context)
    {
        return new zzab(context);
    }
}
