// Stand-in for SuperNova-Emoji's EmojiconTextView: the library is not served by the registry.
// Emoji are always drawn with the system font.
package hani.momanii.supernova_emoji_library.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiconTextView extends AppCompatTextView {

    private boolean useSystemDefault;

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        // attrs only reach AppCompatTextView here; the library also reads its emojicon attributes
        // from them.
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept for the callers; the stand-in has no emoji images, so the system glyphs are drawn
     * either way.
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
