/* Stand-in for vivo's ad SDK: keeps the media id; answers each load on the main looper. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.function.Consumer;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * This stub ignores the application, which the SDK's init uses.
     */
    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }

    /** The stand-in's own: a load fails before init or with an empty position id, else is ready. */
    public static void load(AdParams params, Consumer<VivoAdError> failed, Runnable ready) {
        HANDLER.post(() -> {
            if (INSTANCE.mediaId == null || params.getPositionId().isEmpty()) {
                failed.accept(new VivoAdError(INSTANCE.mediaId == null ? "SDK not initialised" : "empty position id"));
            } else {
                ready.run();
            }
        });
    }
}
