// Stand-in for androidx.emoji:emoji-appcompat's EmojiAppCompatTextView: the registry does not
// serve androidx.emoji. A plain AppCompatTextView; emoji are drawn by the system font.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {

    public EmojiAppCompatTextView(Context context) {
        // Unlike the library's view, text never goes through EmojiCompat.
        super(context);
    }

    public EmojiAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
