/*
 * Holds geofence data in three levels: a list of rows, each row with a list of fence places, each
 * place one latitude and longitude pair. The coordinates are strings, so a caller parses them, for
 * example with Double.parseDouble, before using them as numbers; a null or malformed value throws
 * at that point.
 */
package com.ixtetro.absf.bean.location;

import java.util.List;

/**
 * Geofences of the campus (/zhapp/gf/list).
 */
public class MainLocationBB {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * The places of one row, kept in the order they were set; nothing here checks how many
         * points there are.
         */
        private List<FencePlacesBean> fencePlaces;

        public List<FencePlacesBean> getFencePlaces() {
            return fencePlaces;
        }

        public void setFencePlaces(List<FencePlacesBean> fencePlaces) {
            this.fencePlaces = fencePlaces;
        }

        public static class FencePlacesBean {
            /**
             * Kept as text, so a value such as "30.5" stays exactly as received, with no rounding.
             */
            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
