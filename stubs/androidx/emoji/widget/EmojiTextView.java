// Stand-in for androidx.emoji:emoji's EmojiTextView: the registry does not serve androidx.emoji.
// A plain TextView; emoji are drawn by the system font.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {

    public EmojiTextView(Context context) {
        // Unlike the library's view, text never goes through EmojiCompat.
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
