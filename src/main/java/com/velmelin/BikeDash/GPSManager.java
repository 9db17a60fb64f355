/*
 * Passes every GPS fix from Android's location service straight to one GPSCallback. startListening
 * looks up the LocationManager and registers the single listener, and stopListening removes that
 * same listener, so the two calls come in pairs, as MainActivity makes them from onResume and
 * onPause.
 */
package com.velmelin.BikeDash;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Registers with Android's location service and hands every GPS fix to its GPSCallback.
 */
public class GPSManager
{
    private final GPSCallback gpsCallback;
    private LocationManager locationManager;

    /**
     * One listener instance lives as long as the object, so removeUpdates removes exactly what
     * requestLocationUpdates registered.
     */
    private final LocationListener locationListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location)
        {
            gpsCallback.onGPSUpdate(location);
        }

        // Abstract before API 30: kept so that older devices can call them.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
        }

        @Override
        public void onProviderEnabled(String provider)
        {
        }

        @Override
        public void onProviderDisabled(String provider)
        {
        }
    };

    public GPSManager(GPSCallback gpsCallback)
    {
        this.gpsCallback = gpsCallback;
    }

    public void startListening(Context context)
    {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Zero minimum time and distance ask for every fix. With no Looper argument, callbacks
        // arrive on the calling thread's looper, which is the main thread when called from
        // onResume.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
    }

    public void stopListening()
    {
        // Still null if startListening never ran, for example when onPause follows a resume where
        // the permission was missing.
        if (locationManager != null)
        {
            locationManager.removeUpdates(locationListener);
        }
    }
}
