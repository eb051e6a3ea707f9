// Stand-in for androidx.emoji:emoji (EmojiCompat): the registry does not serve androidx.emoji.
// Emoji are drawn by the system font, so init has nothing to load and reports success.
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {

    private static volatile EmojiCompat sInstance;

    private final Config mConfig;

    private EmojiCompat(Config config) {
        mConfig = config;
    }

    /**
     * Creates the process-wide instance once; later calls return it unchanged. The registered
     * callbacks hear about the outcome on the main looper, after this call returns.
     */
    public static EmojiCompat init(@NonNull Config config) {
        if (config == null) {
            throw new NullPointerException("config cannot be null");
        }
        synchronized (EmojiCompat.class) {
            if (sInstance == null) {
                sInstance = new EmojiCompat(config);
                sInstance.load();
            }
            return sInstance;
        }
    }

    private void load() {
        final List<InitCallback> callbacks = new ArrayList<>(mConfig.mInitCallbacks);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (InitCallback callback : callbacks) {
                    try {
                        // A callback that throws gets onFailed here; the library calls onFailed
                        // only when loading fails.
                        callback.onInitialized();
                    } catch (RuntimeException e) {
                        callback.onFailed(e);
                    }
                }
            }
        });
    }

    public abstract static class Config {
        final List<InitCallback> mInitCallbacks = new ArrayList<>();
        boolean mReplaceAll;

        protected Config() {
        }

        public Config setReplaceAll(boolean replaceAll) {
            // Stored but never read, while the library then draws every emoji itself.
            mReplaceAll = replaceAll;
            return this;
        }

        public Config registerInitCallback(@NonNull InitCallback initCallback) {
            if (initCallback == null) {
                throw new NullPointerException("initCallback cannot be null");
            }
            mInitCallbacks.add(initCallback);
            return this;
        }
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(@Nullable Throwable throwable) {
        }
    }
}
