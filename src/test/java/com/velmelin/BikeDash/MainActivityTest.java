/*
 * Robolectric tests that drive MainActivity through its lifecycle, feed it simulated GPS fixes and
 * read its two text views. start finds the views by their position in the layout. fix delivers one
 * location and runs the main looper so that the listener callback executes. Each test checks the
 * shown speed, unit or color for known speeds.
 */
package com.velmelin.BikeDash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private final Application application = RuntimeEnvironment.getApplication();

    private ViewGroup readout;
    private TextView speedView;
    private TextView unitView;

    /**
     * setup runs create, start and resume, so onResume's permission check has already happened.
     * The child indexes assume the layout is the content's first child, with speed before unit;
     * reordering the views in onCreate breaks these casts.
     */
    private ActivityController<MainActivity> start()
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        readout = (ViewGroup) content.getChildAt(0);
        speedView = (TextView) readout.getChildAt(0);
        unitView = (TextView) readout.getChildAt(1);
        return controller;
    }

    private void startGranted()
    {
        // Granted before start so that the first onResume registers the listener.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
    }

    private void fix(float metresPerSecond)
    {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setSpeed(metresPerSecond);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // Reaches only listeners already registered. Idling the main looper then lets the
        // delivered callback run before the assertions.
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsSpeedOfEachFixOnceLocationIsGranted()
    {
        ActivityController<MainActivity> controller = start();
        // Without the permission, onResume asks for it instead of listening.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Pausing and resuming reruns onResume, which now finds the permission and starts
        // listening.
        controller.pause().resume();
        fix(10);
        assertEquals("36", speedView.getText().toString());
        assertEquals("km/h", unitView.getText().toString());
        fix(20);
        assertEquals("72", speedView.getText().toString());
    }

    @Test
    public void tapSwitchesBetweenKmAndMiles()
    {
        startGranted();
        fix(10);
        // 10 m/s shows 36 in km/h and rounds to 22 in mph; the second tap converts the same fix
        // back to 36.
        readout.performClick();
        assertEquals("22", speedView.getText().toString());
        assertEquals("mph", unitView.getText().toString());
        readout.performClick();
        assertEquals("36", speedView.getText().toString());
        assertEquals("km/h", unitView.getText().toString());
    }

    @Test
    public void speedIsRedOnlyAboveLimit()
    {
        startGranted();
        int defaultColor = speedView.getCurrentTextColor();
        // A speed exactly at the limit shows 80 and keeps the default color because the check is
        // strictly greater. 25 m/s gives 90 and turns red, and 20 m/s gives 72 and restores the
        // default.
        fix(Constants.DEFAULT_SPEED_LIMIT / 3.6f);
        assertEquals("80", speedView.getText().toString());
        assertEquals(defaultColor, speedView.getCurrentTextColor());
        fix(25);
        assertEquals(Color.RED, speedView.getCurrentTextColor());
        fix(20);
        assertEquals(defaultColor, speedView.getCurrentTextColor());
    }

    @Test
    public void noListeningBeforeLocationIsGranted()
    {
        start();
        fix(10);
        // No listener is registered without the permission, so the fix never reaches the activity
        // and the speed view keeps no text.
        assertEquals("", speedView.getText().toString());
    }
}
