// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.utils;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class IntentUtil {

    /**
     * Lets the user pick an audio file; the fragment gets its uri in onActivityResult.
     */
    public static void pickAudio(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI),
                requestCode);
    }
}
