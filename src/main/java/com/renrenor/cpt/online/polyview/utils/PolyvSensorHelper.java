/*
 * Rotates the screen between portrait and landscape as the device is physically turned, through an
 * OrientationEventListener that reads and updates two flags set by toggle. switchFlag permits any
 * automatic change; isLandscape acts as an arming flag, set once the device is held upright in
 * portrait and cleared once held sideways in landscape. Callbacks only arrive between enable and
 * disable.
 */
package com.renrenor.cpt.online.polyview.utils;

import android.app.Activity;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class PolyvSensorHelper {

    private OrientationEventListener eventListener;
    private boolean switchFlag;
    private boolean isLandscape;

    public PolyvSensorHelper(final Activity activity) {
        // Held weakly so the listener, built on the application context, does not keep the
        // activity alive; callbacks after it is collected return early.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        eventListener = new OrientationEventListener(activity.getApplicationContext()) {

            @Override
            public void onOrientationChanged(int arg0) {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                boolean isPortrtrait = PolyvScreenUtils.isPortrait(activity);
                // Near 0 or 180 degrees counts as upright, near 90 or 270 as sideways; -1
                // (unknown) and in-between angles such as 45 change nothing.
                if (arg0 > -1 && arg0 <= 10 || arg0 >= 350 || (arg0 <= 190 && arg0 >= 170)) {
                    if (isPortrtrait == false && switchFlag == true && isLandscape == false) {
                        PolyvScreenUtils.setPortrait(activity);
                    }
                    if (isPortrtrait == true && isLandscape == false) {
                        // Always becomes true here; e.g. at 5 degrees in portrait, a later reading
                        // of 90 then calls setLandscape.
                        isLandscape = isLandscape ? false : true;
                    }

                } else if ((arg0 <= 100 && arg0 >= 80) || (arg0 <= 280 && arg0 >= 260)) {
                    if (isPortrtrait == true && switchFlag == true && isLandscape == true) {
                        PolyvScreenUtils.setLandscape(activity);
                    }
                    if (isPortrtrait == false && isLandscape == true) {
                        isLandscape = isLandscape ? false : true;
                    }
                }

            }
        };
    }

    public void enable() {
        eventListener.enable();
    }

    public void disable() {
        eventListener.disable();
    }

    public void toggle(boolean flag, boolean landScape) {
        switchFlag = flag;
        isLandscape = landScape;
    }
}
