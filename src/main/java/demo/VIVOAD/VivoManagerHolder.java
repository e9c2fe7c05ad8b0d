package demo.VIVOAD;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;

public class VivoManagerHolder {
    /**
     * Call before loading ads; the tests show a null mediaId failing every load.
     */
    public static void init(Application application, String mediaId) {
        VivoAdManager.getInstance().init(application, mediaId);
    }
}
