/*
 * Callback that receives each NFC Tag as it is discovered.
 */
package nfc;

import android.nfc.Tag;

public interface TagListener {
    void onTagDiscovered(Tag tag);
}
