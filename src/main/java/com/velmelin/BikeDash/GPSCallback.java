/*
 * Single-method callback interface that passes an Android Location to its implementer.
 */
package com.velmelin.BikeDash;

import android.location.Location;

public interface GPSCallback
{
    public abstract void onGPSUpdate(Location location);
}
