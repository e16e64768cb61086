package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Baidu search stand-ins (no class of the SDK): the small table of places around
 * Wuhan that GeoCoder and SuggestionSearch answer from instead of the outside web service.
 */
public class Places {

    public static class Place {
        public final String name;
        public final String address;
        public final LatLng location;

        Place(String name, String address, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.location = new LatLng(lat, lng);
        }
    }

    private static final Place[] PLACES = {
            new Place("汉口江滩", "湖北省武汉市江岸区沿江大道", 30.5928, 114.3055),
            new Place("黄鹤楼", "湖北省武汉市武昌区蛇山西山坡", 30.5497, 114.3093),
            new Place("江汉路步行街", "湖北省武汉市江汉区江汉路", 30.5807, 114.2911),
            new Place("汉口火车站", "湖北省武汉市江汉区发展大道", 30.6183, 114.2555),
            new Place("武昌火车站", "湖北省武汉市武昌区中山路", 30.5284, 114.3173),
            new Place("武汉火车站", "湖北省武汉市洪山区白云路", 30.6070, 114.4244),
            new Place("东湖", "湖北省武汉市武昌区东湖路", 30.5594, 114.3966),
            new Place("光谷广场", "湖北省武汉市洪山区珞喻路", 30.5106, 114.4048),
    };

    /** A point farther than this from every place has no address. */
    private static final double MAX_DISTANCE_KM = 50;

    /** The place nearest to point, or null when none is within MAX_DISTANCE_KM. */
    public static Place nearest(LatLng point) {
        Place nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double km = distanceKm(point, place.location);
            if (km < nearestKm) {
                nearestKm = km;
                nearest = place;
            }
        }
        return nearestKm <= MAX_DISTANCE_KM ? nearest : null;
    }

    /** The places whose name or address contains keyword, in table order. */
    public static List<Place> find(String keyword) {
        List<Place> found = new ArrayList<Place>();
        for (Place place : PLACES) {
            if (place.name.contains(keyword) || place.address.contains(keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    /** Great-circle distance. */
    private static double distanceKm(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude);
        double p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1;
        double dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
