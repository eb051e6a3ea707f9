// Stand-in for SuperNova-Emoji's EmojIconActions: the library is not served by the registry.
// It has no emoji panel of its own: the button brings up the soft keyboard, whose emoji keys are used.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

public class EmojIconActions {

    private final Context context;
    private final View rootView;
    private final EmojiconEditText emojiconEditText;
    private final ImageView emojiButton;
    private int keyboardIcon;
    private int smileyIcon;
    private KeyboardListener keyboardListener;
    private boolean keyboardOpen;
    private boolean measuredOpen;
    private boolean watching;

    public EmojIconActions(Context ctx, View rootView, EmojiconEditText emojiconEditText, ImageView emojiButton) {
        this.context = ctx;
        this.rootView = rootView;
        this.emojiconEditText = emojiconEditText;
        this.emojiButton = emojiButton;
    }

    /**
     * keyboardIconId is shown while the button has the keyboard up, smileyIconId otherwise. An id
     * of 0 leaves the button's image as it is.
     */
    public void setIconsIds(int keyboardIconId, int smileyIconId) {
        this.keyboardIcon = keyboardIconId;
        this.smileyIcon = smileyIconId;
        changeEmojiKeyboardIcon(smileyIcon);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    /**
     * Wires the button: a tap with the keyboard hidden focuses the field and shows the keyboard, a
     * tap with it shown hides it. Keyboard changes made by the user are picked up from the root
     * view's layout and reported the same way.
     */
    public void ShowEmojIcon() {
        watchKeyboard();
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (!keyboardOpen) {
                    emojiconEditText.setFocusableInTouchMode(true);
                    emojiconEditText.requestFocus();
                    if (imm != null) {
                        imm.showSoftInput(emojiconEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                    setKeyboardOpen(true);
                } else {
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(emojiconEditText.getWindowToken(), 0);
                    }
                    setKeyboardOpen(false);
                }
            }
        });
    }

    private void watchKeyboard() {
        if (watching) {
            return;
        }
        watching = true;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean open = isKeyboardShown();
                // Only a change in what the layout shows is reported, so a state set by a button
                // tap is not undone by a layout that has not caught up yet.
                if (open != measuredOpen) {
                    measuredOpen = open;
                    setKeyboardOpen(open);
                }
            }
        });
    }

    private boolean isKeyboardShown() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(rootView);
        if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
            return true;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        int hidden = screenHeight - visible.bottom;
        return screenHeight > 0 && hidden > screenHeight * 0.15f;
    }

    private void setKeyboardOpen(boolean open) {
        if (open == keyboardOpen) {
            return;
        }
        keyboardOpen = open;
        // The keyboard icon marks the soft keyboard being up, where in the library it marks its
        // own emoji popup being open, for switching back to the keyboard.
        changeEmojiKeyboardIcon(open ? keyboardIcon : smileyIcon);
        if (keyboardListener != null) {
            if (open) {
                keyboardListener.onKeyboardOpen();
            } else {
                keyboardListener.onKeyboardClose();
            }
        }
    }

    private void changeEmojiKeyboardIcon(int iconId) {
        if (iconId != 0) {
            emojiButton.setImageResource(iconId);
        }
    }

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }
}
