// Stand-in for Tencent's location SDK (a device service): reads the platform's LocationManager and Geocoder.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.*;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class TencentLocationManager {
    private final Context context;
    private final LocationManager locationManager;
    private LocationListener platformListener;

    private TencentLocationManager(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context.getApplicationContext());
    }

    public void requestLocationUpdates(TencentLocationListener listener) {
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            listener.onLocationChanged(null, 1, "no provider");
            return;
        }
        platformListener = location -> listener.onLocationChanged(fix(location), 0, "");
        locationManager.requestLocationUpdates(provider, 0, 0, platformListener, Looper.getMainLooper());
    }

    public void removeUpdates(TencentLocationListener listener) {
        locationManager.removeUpdates(platformListener);
    }

    private TencentLocation fix(Location location) {
        Address address;
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            address = found == null || found.isEmpty() ? new Address(null) : found.get(0);
        } catch (IOException e) {
            address = new Address(null);
        }
        String city = address.getLocality(), streetNo = address.getSubThoroughfare();
        return new TencentLocation() {
            public double getLatitude() {
                return location.getLatitude();
            }

            public double getLongitude() {
                return location.getLongitude();
            }

            public String getCity() {
                return city == null ? "Unknown" : city;
            }

            public String getStreetNo() {
                return streetNo == null ? "Unknown" : streetNo;
            }
        };
    }
}
