package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MyLocationData: the my-location dot, built with
 * MyLocationData.Builder; only its latitude is kept, for tests to read.
 */
public class MyLocationData {

    public final double latitude;

    MyLocationData(double latitude) {
        this.latitude = latitude;
    }

    public static class Builder {
        private double latitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude);
        }
    }
}
