// Stand-in for Tencent's location SDK (a device service): reads the platform's LocationManager and Geocoder.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    private final Context context;
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context.getApplicationContext());
    }

    public int requestLocationUpdates(TencentLocationListener listener) {
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            listener.onLocationChanged(null, 1, "no location provider");
            return 1;
        }
        LocationListener platformListener = location -> listener.onLocationChanged(fix(location), 0, "");
        listeners.put(listener, platformListener);
        locationManager.requestLocationUpdates(provider, 0, 0, platformListener, Looper.getMainLooper());
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
    }

    private TencentLocation fix(Location location) {
        Address address = null;
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0);
            }
        } catch (IOException e) {
            address = null;
        }
        String city = address == null || address.getLocality() == null ? "Unknown" : address.getLocality();
        String streetNo = address == null || address.getSubThoroughfare() == null ? "Unknown" : address.getSubThoroughfare();
        return new TencentLocation() {
            public double getLatitude() {
                return location.getLatitude();
            }

            public double getLongitude() {
                return location.getLongitude();
            }

            public String getCity() {
                return city;
            }

            public String getStreetNo() {
                return streetNo;
            }
        };
    }
}
