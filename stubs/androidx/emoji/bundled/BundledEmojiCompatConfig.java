// Stand-in for androidx.emoji:emoji-bundled: the registry does not serve androidx.emoji.
// No font is bundled; emoji come from the system font.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(@NonNull Context context) {
        // No metadata loader is passed, unlike the library's bundled config.
        super();
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
    }
}
