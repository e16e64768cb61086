/*
 * Fixes the device location through LocationClient system properties, opens the no-fly-zone map
 * from the aircraft home, and checks that each zone is drawn as a circle and that the camera
 * centres on the location.
 */
package com.priteria.communitycollection.aircraft;

import static org.junit.Assert.assertEquals;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.ui.AerocraftMainActivity;
import com.priteria.communitycollection.ui.AerocraftNoFlightZoneMapActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** No-fly map: the current location and one circle per zone of 8212. */
public class AircraftNoFlyMapTest extends AircraftScreens {

    @After
    public void forgetLocation() {
        // Clearing both properties keeps later tests from inheriting this fixed location.
        System.clearProperty(LocationClient.PROP_LAT);
        System.clearProperty(LocationClient.PROP_LNG);
    }

    @Test
    public void showsWhereIAmAndEveryNoFlyZone() {
        System.setProperty(LocationClient.PROP_LAT, "30.6000");
        System.setProperty(LocationClient.PROP_LNG, "114.2500");
        AerocraftMainActivity main = Robolectric.buildActivity(AerocraftMainActivity.class).setup().get();
        click(main, R.id.ll_aerocraft_declare);
        AerocraftNoFlightZoneMapActivity zones = follow(main, AerocraftNoFlightZoneMapActivity.class);
        BaiduMap map = ((TextureMapView) zones.findViewById(R.id.mapview_flight_dclarat)).getMap();
        // Six overlays in all are awaited. The loop keeps only the CircleOptions, and three of
        // them are expected.
        awaitMain(() -> map.getOverlays().size() == 6 && map.getLocationData() != null, 10_000);

        List<String> circles = new ArrayList<>();
        for (OverlayOptions o : map.getOverlays()) {
            if (o instanceof CircleOptions) {
                CircleOptions c = (CircleOptions) o;
                // Each circle becomes "lat,lng,radius", so the order and the values of all zones
                // are checked in one string comparison.
                circles.add(c.getCenter().latitude + "," + c.getCenter().longitude + "," + c.getRadius());
            }
        }
        assertEquals("[30.7838,114.2081,8000, 30.5497,114.3093,1000, 30.5284,114.3173,1500]", circles.toString());
        assertEquals(30.6, map.getLocationData().latitude, 1e-9);
        // The camera target is the current location, not any zone, at zoom 13.
        assertEquals(114.25, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(13f, map.getMapStatus().zoom, 0);
    }
}
