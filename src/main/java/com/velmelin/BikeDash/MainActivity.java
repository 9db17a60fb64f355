/*
 * Shows the current GPS speed as a rounded whole number, and a tap flips the unit. onCreate builds
 * the views in code and creates the GPSManager. onResume starts listening only when fine location
 * is granted and otherwise asks for it, and onPause stops listening. Each fix goes through
 * onGPSUpdate, which also keeps the fix so that a unit change can redraw at once.
 */
package com.velmelin.BikeDash;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The launcher activity: shows the speed of each GPS fix in large text, with its unit in small
 * text. A tap on the readout switches between km/h and mph.
 */
public class MainActivity extends Activity implements GPSCallback
{
    /**
     * Unit names, in the element order of Constants.UNIT_MULTIPLIERS.
     */
    private static final String[] UNIT_NAMES = new String[]{
            "km/h",
            "mph"
    };

    private GPSManager gpsManager;
    private TextView speedView;
    private TextView unitView;
    private ColorStateList defaultSpeedColors;
    private int unitIndex = Constants.INDEX_KM;
    /**
     * Latest fix, null until the first one arrives, so a tap before then changes only the unit
     * label.
     */
    private Location lastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        speedView = new TextView(this);
        speedView.setTextSize(Constants.TEXT_SIZE_LARGE);
        // Captured before any red is applied, so the original colors can be restored when the
        // speed drops back.
        defaultSpeedColors = speedView.getTextColors();
        unitView = new TextView(this);
        unitView.setTextSize(Constants.TEXT_SIZE_SMALL);
        unitView.setText(UNIT_NAMES[unitIndex]);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(speedView);
        layout.addView(unitView);
        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                unitIndex = unitIndex == Constants.INDEX_KM ? Constants.INDEX_MILES : Constants.INDEX_KM;
                unitView.setText(UNIT_NAMES[unitIndex]);
                if (lastLocation != null)
                {
                    // Recomputes the kept fix in the new unit instead of waiting for the next GPS
                    // update.
                    onGPSUpdate(lastLocation);
                }
            }
        });
        setContentView(layout);

        gpsManager = new GPSManager(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            gpsManager.startListening(this);
        }
        else
        {
            // No permission result is handled here; listening begins on a later onResume that
            // finds the permission granted.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    @Override
    protected void onPause()
    {
        // Runs whether or not listening ever started, because stopListening guards against that
        // case.
        gpsManager.stopListening();
        super.onPause();
    }

    @Override
    public void onGPSUpdate(Location location)
    {
        lastLocation = location;
        // Metres per second are scaled to the selected unit and rounded; the tests expect 10 m/s
        // to read 36 in km/h and 22 in mph.
        long speed = Math.round(location.getSpeed() * Constants.HOUR_MULTIPLIER
                * Constants.UNIT_MULTIPLIERS[unitIndex]);
        speedView.setText(String.valueOf(speed));
        // The check is strictly greater and uses the number in the selected unit, so a speed
        // exactly at the limit keeps the default color.
        if (speed > Constants.DEFAULT_SPEED_LIMIT)
        {
            speedView.setTextColor(Color.RED);
        }
        else
        {
            speedView.setTextColor(defaultSpeedColors);
        }
    }
}
