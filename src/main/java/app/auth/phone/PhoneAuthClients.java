/*
 * Static helper that returns the SMS code autofill client from SmsCodeRetriever for the given
 * context; it holds no state.
 */
package app.auth.phone;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsCodeAutofillClient;
import com.google.android.gms.auth.api.phone.SmsCodeRetriever;

public abstract class PhoneAuthClients
{
    public static SmsCodeAutofillClient createPhoneAuthClient(final Context context)
    {
        return SmsCodeRetriever.getAutofillClient(context);
    }
}
