/*
 * Converts an implementer into ContentValues, using a caller-supplied LegacyCryptor.
 */
package app.identity2;

import android.content.ContentValues;

import app.crypto2.LegacyCryptor;

public interface ContentValuesMapper {
    ContentValues toContentValues(LegacyCryptor cryptor);
}
