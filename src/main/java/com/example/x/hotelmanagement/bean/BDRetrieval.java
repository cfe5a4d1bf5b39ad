/*
 * Holds map search results: a list of places, each with a name and a location made of latitude and
 * longitude.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 地图检索
 */
public class BDRetrieval {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private String name;
        /**
         * location may be null, so reading lat or lng needs a check first.
         */
        private LocationBean location;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public static class LocationBean {

            /**
             * Both coordinates are primitive doubles, so an unset value reads 0.0, not null; only
             * a missing location object shows up as null.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
