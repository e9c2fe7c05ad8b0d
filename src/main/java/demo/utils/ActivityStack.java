package demo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities the app has opened, so that all of them can be closed at once.
 */
public class ActivityStack {
    private static final ActivityStack screenManager = new ActivityStack();
    /**
     * Finished activities stay listed until clearAllActivity; nothing removes one alone.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getScreenManager() {
        return screenManager;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void clearAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Cleared after finishing all of them, so a second call finishes nothing again.
        activities.clear();
    }
}
