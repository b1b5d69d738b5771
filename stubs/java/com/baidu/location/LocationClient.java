// Stand-in for the Baidu location SDK's client (com.baidu.location, not served; a device service):
// once started it reports the location that a run sets with setLocation, on the main thread, once
// or every scan span; with none set it reports a diagnostic (no location) instead.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The location type and diagnostic type reported when no location is set. */
    private static final int TYPE_NO_LOCATION = 62;
    private static final int DIAGNOSTIC_NO_SOURCE = 4;
    private static volatile BDLocation standInLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = standInLocation;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                if (location != null) {
                    listener.onReceiveLocation(location);
                } else {
                    listener.onLocDiagnosticMessage(TYPE_NO_LOCATION, DIAGNOSTIC_NO_SOURCE, "no location");
                }
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** The location every client reports from now on; null for none. */
    public static void setLocation(BDLocation location) {
        standInLocation = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    /** Reports again now. */
    public void requestLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
