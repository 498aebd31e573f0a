package app.parcel;


import locations.CallerInfo;
import locations.LocationRequestWrapper;
import locations.PendingIntentHolder;
import response.PendingRequest;
import locations.StatusResult;

import app.paywall.ParcelReader;

import bundles.BundleHolder;

import wearable.parcel.ConnectionConfiguration2;
import wearable.ParcelableLists;
import wearable.parcel.UriFilter;

import app.util.ParcelBooleans;

import client.ClientEntry;
import client.OptionsPanelBindingBase;
import client.SecretFieldSource;

import service.ServiceConfig;
import service.ServiceEntry;

import wrapper.ParcelableWrapper;
import intents.IntentBooleanHolder;
import intents.IntentHolder;
import state.ParcelableState;
import availability.AvailabilityEntry;
import availability.RequestParams;
import marker.MarkerSettings;
import binder.BinderStub;
import app.security.ClickListener;
import wrapping.ParcelWrapper;
import params.IntentParams;
import params.ServiceBundle;
import params.TitledList;
import params.TypedEntry;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.ConnectionConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int classId;

    public ParcelCreator(int value) {
        this.classId = value;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.classId) {
            case 0:
                {
                    String name = in.readString();
                    Intrinsics.checkNotNull(name);
                    int size = in.readInt();
                    Map map = new LinkedHashMap<>(size);
                    for (int index = 0; index < size; index++) {
                        String key = in.readString();
                        Intrinsics.checkNotNull(key);
                        String value = in.readString();
                        Intrinsics.checkNotNull(value);
                        map.put(key, value);
                    }
                    return new FrameThread(name, map);
                }
            case 1:
                {
                    int end = ParcelReader.readHeader(in);
                    IBinder firstBinder = null;
                    IBinder secondBinder = null;
                    PendingIntent pendingIntent = null;
                    String tag = null;
                    int type = 0;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    if (fieldId != '\u0004') {
                                        if (fieldId != '\u0006') {
                                            ParcelReader.skipUnknownField(in, header);
                                            continue;
                                        }
                                        tag = ParcelReader.readString(in, header);
                                        continue;
                                    }
                                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(in, header, PendingIntent.CREATOR);
                                    continue;
                                }
                                secondBinder = ParcelReader.readBinder(in, header);
                                continue;
                            }
                            firstBinder = ParcelReader.readBinder(in, header);
                            continue;
                        }
                        type = ParcelReader.readInt(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new PendingIntentHolder(type, firstBinder, secondBinder, pendingIntent, tag);
                }
            case 2:
                {
                    int end = ParcelReader.readHeader(in);
                    long timeout = Long.MAX_VALUE;
                    LocationRequest request = null;
                    ArrayList clients = null;
                    boolean firstFlag = false;
                    boolean secondFlag = false;
                    boolean thirdFlag = false;
                    boolean fourthFlag = false;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0005') {
                                if (fieldId != '\b') {
                                    if (fieldId != '\t') {
                                        switch (fieldId) {
                                            case '\u000b':
                                                thirdFlag = ParcelReader.readBoolean(in, header);
                                                continue;
                                            case '\f':
                                                fourthFlag = ParcelReader.readBoolean(in, header);
                                                continue;
                                            case '\r':
                                                {
                                                    ParcelReader.readString(in, header);
                                                    continue;
                                                }
                                            case '\u000e':
                                                timeout = ParcelReader.readLong(in, header);
                                                continue;
                                            default:
                                                ParcelReader.skipUnknownField(in, header);
                                                continue;
                                        }
                                    }
                                    secondFlag = ParcelReader.readBoolean(in, header);
                                    continue;
                                }
                                firstFlag = ParcelReader.readBoolean(in, header);
                                continue;
                            }
                            clients = ParcelReader.readTypedList(in, header, ClientEntry.CREATOR);
                            continue;
                        }
                        request = (LocationRequest) ParcelReader.readParcelable(in, header, LocationRequest.CREATOR);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new LocationRequestWrapper(request, clients, firstFlag, secondFlag, thirdFlag, fourthFlag, timeout);
                }
            case 3:
                {
                    int end = ParcelReader.readHeader(in);
                    LocationRequestWrapper locationRequest = null;
                    IBinder listenerBinder = null;
                    IBinder callbackBinder = null;
                    PendingIntent pendingIntent = null;
                    IBinder resultBinder = null;
                    String tag = null;
                    int operation = 1;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                operation = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0002':
                                locationRequest = (LocationRequestWrapper) ParcelReader.readParcelable(in, header, LocationRequestWrapper.CREATOR);
                                continue;
                            case '\u0003':
                                listenerBinder = ParcelReader.readBinder(in, header);
                                continue;
                            case '\u0004':
                                pendingIntent = (PendingIntent) ParcelReader.readParcelable(in, header, PendingIntent.CREATOR);
                                continue;
                            case '\u0005':
                                callbackBinder = ParcelReader.readBinder(in, header);
                                continue;
                            case '\u0006':
                                resultBinder = ParcelReader.readBinder(in, header);
                                continue;
                            case '\b':
                                tag = ParcelReader.readString(in, header);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                        }
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new PendingRequest(operation, locationRequest, listenerBinder, callbackBinder, pendingIntent, resultBinder, tag);
                }
            case 4:
                {
                    int end = ParcelReader.readHeader(in);
                    String packageName = null;
                    String featureId = null;
                    String tag = null;
                    ArrayList services = null;
                    CallerInfo parent = null;
                    int uid = 0;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0006') {
                                        if (fieldId != '\u0007') {
                                            if (fieldId != '\b') {
                                                ParcelReader.skipUnknownField(in, header);
                                                continue;
                                            }
                                            services = ParcelReader.readTypedList(in, header, ServiceConfig.CREATOR);
                                            continue;
                                        }
                                        parent = (CallerInfo) ParcelReader.readParcelable(in, header, CallerInfo.CREATOR);
                                        continue;
                                    }
                                    tag = ParcelReader.readString(in, header);
                                    continue;
                                }
                                featureId = ParcelReader.readString(in, header);
                                continue;
                            }
                            packageName = ParcelReader.readString(in, header);
                            continue;
                        }
                        uid = ParcelReader.readInt(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new CallerInfo(uid, packageName, featureId, tag, services, parent);
                }
            case 5:
                {
                    int end = ParcelReader.readHeader(in);
                    Status status = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        if ((char) header != '\u0001') {
                            ParcelReader.skipUnknownField(in, header);
                            continue;
                        }
                        status = (Status) ParcelReader.readParcelable(in, header, Status.CREATOR);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new StatusResult(status);
                }
            case 6:
                return new ParcelableWrapper(in);
            case 7:
                {
                    int end = ParcelReader.readHeader(in);
                    Bundle bundle = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        if ((char) header != '\u0002') {
                            ParcelReader.skipUnknownField(in, header);
                            continue;
                        }
                        bundle = ParcelReader.readBundle(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new BundleHolder(bundle);
                }
            case 8:
                {
                    PendingIntent pendingIntent = (PendingIntent) in.readParcelable(IntentHolder.class.getClassLoader());
                    boolean enabled = in.readInt() != 0;
                    return new IntentBooleanHolder(pendingIntent, enabled);
                }
            case 9:
                {
                    ParcelableState state = new ParcelableState(in);
                    state.name = in.readString();
                    state.amount = in.readFloat();
                    state.checked = in.readInt() == 1;
                    state.extra = in.readString();
                    state.index = in.readInt();
                    state.flags = in.readInt();
                    return state;
                }
            case 10:
                {
                    int end = ParcelReader.readHeader(in);
                    AvailabilityEntry[] entries = null;
                    long elapsedTime = 0L;
                    int cellStatus = 1;
                    int wifiStatus = 1;
                    int locationStatus = 1000;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                cellStatus = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0002':
                                wifiStatus = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0003':
                                elapsedTime = ParcelReader.readLong(in, header);
                                continue;
                            case '\u0004':
                                locationStatus = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0005':
                                entries = (AvailabilityEntry[]) ParcelReader.readTypedArray(in, header, AvailabilityEntry.CREATOR);
                                continue;
                            case '\u0006':
                                {
                                    ParcelReader.readBoolean(in, header);
                                    continue;
                                }
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                        }
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedTime, entries);
                }
            case 11:
                {
                    int end = ParcelReader.readHeader(in);
                    WorkSource workSource = new WorkSource();
                    CallerInfo impersonation = null;
                    boolean waitForAccurate = false;
                    int granularity = 0;
                    int throttle = 0;
                    boolean bypass = false;
                    long maxUpdateAge = -1L;
                    float minDistance = 0.0F;
                    int maxUpdates = Integer.MAX_VALUE;
                    long expireAt = Long.MAX_VALUE;
                    long durationMillis = Long.MAX_VALUE;
                    long maxWaitTime = 0L;
                    long fastestInterval = 600000L;
                    long interval = 3600000L;
                    int priority = 102;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                priority = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0002':
                                interval = ParcelReader.readLong(in, header);
                                continue;
                            case '\u0003':
                                fastestInterval = ParcelReader.readLong(in, header);
                                continue;
                            case '\u0005':
                                expireAt = ParcelReader.readLong(in, header);
                                continue;
                            case '\u0006':
                                maxUpdates = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0007':
                                minDistance = ParcelReader.readFloat(in, header);
                                continue;
                            case '\b':
                                maxWaitTime = ParcelReader.readLong(in, header);
                                continue;
                            case '\t':
                                waitForAccurate = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\n':
                                durationMillis = ParcelReader.readLong(in, header);
                                continue;
                            case '\u000b':
                                maxUpdateAge = ParcelReader.readLong(in, header);
                                continue;
                            case '\f':
                                granularity = ParcelReader.readInt(in, header);
                                continue;
                            case '\r':
                                throttle = ParcelReader.readInt(in, header);
                                continue;
                            case '\u000f':
                                bypass = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\u0010':
                                workSource = (WorkSource) ParcelReader.readParcelable(in, header, WorkSource.CREATOR);
                                continue;
                            case '\u0011':
                                impersonation = (CallerInfo) ParcelReader.readParcelable(in, header, CallerInfo.CREATOR);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                        }
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new LocationRequest(priority, interval, fastestInterval, maxWaitTime, expireAt, durationMillis, maxUpdates, minDistance, waitForAccurate, maxUpdateAge, granularity, throttle, bypass, workSource, impersonation);
                }
            case 12:
                {
                    int end = ParcelReader.readHeader(in);
                    List locations = LocationResult.d;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        if ((char) header != '\u0001') {
                            ParcelReader.skipUnknownField(in, header);
                            continue;
                        }
                        locations = ParcelReader.readTypedList(in, header, Location.CREATOR);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new LocationResult(locations);
                }
            case 13:
                {
                    int end = ParcelReader.readHeader(in);
                    long timestamp = -1L;
                    long duration = -1L;
                    int status = 1;
                    int mode = 1;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    if (fieldId != '\u0004') {
                                        ParcelReader.skipUnknownField(in, header);
                                        continue;
                                    }
                                    duration = ParcelReader.readLong(in, header);
                                    continue;
                                }
                                timestamp = ParcelReader.readLong(in, header);
                                continue;
                            }
                            mode = ParcelReader.readInt(in, header);
                            continue;
                        }
                        status = ParcelReader.readInt(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new AvailabilityEntry(status, mode, timestamp, duration);
                }
            case 14:
                {
                    int end = ParcelReader.readHeader(in);
                    WorkSource workSource = new WorkSource();
                    CallerInfo impersonation = null;
                    int granularity = 0;
                    boolean bypass = false;
                    int throttle = 0;
                    long maxAge = Long.MAX_VALUE;
                    long durationMillis = Long.MAX_VALUE;
                    int priority = 102;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                maxAge = ParcelReader.readLong(in, header);
                                continue;
                            case '\u0002':
                                granularity = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0003':
                                priority = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0004':
                                durationMillis = ParcelReader.readLong(in, header);
                                continue;
                            case '\u0005':
                                bypass = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\u0006':
                                workSource = (WorkSource) ParcelReader.readParcelable(in, header, WorkSource.CREATOR);
                                continue;
                            case '\u0007':
                                throttle = ParcelReader.readInt(in, header);
                                continue;
                            case '\t':
                                impersonation = (CallerInfo) ParcelReader.readParcelable(in, header, CallerInfo.CREATOR);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                        }
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new RequestParams(maxAge, granularity, priority, durationMillis, bypass, throttle, workSource, impersonation);
                }
            case 15:
                {
                    int end = ParcelReader.readHeader(in);
                    int mapType = 0;
                    byte zOrderOnTop = -1;
                    byte useViewLifecycle = -1;
                    CameraPosition camera = null;
                    byte zoomControls = -1;
                    byte compass = -1;
                    byte scrollGestures = -1;
                    byte zoomGestures = -1;
                    byte tiltGestures = -1;
                    byte rotateGestures = -1;
                    byte liteMode = -1;
                    byte mapToolbar = -1;
                    byte ambient = -1;
                    byte scrollDuringRotateOrZoom = -1;
                    Float minZoom = null;
                    Float maxZoom = null;
                    LatLngBounds bounds = null;
                    Integer backgroundColor = null;
                    String mapId = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0002':
                                zOrderOnTop = ParcelReader.readByte(in, header);
                                continue;
                            case '\u0003':
                                useViewLifecycle = ParcelReader.readByte(in, header);
                                continue;
                            case '\u0004':
                                mapType = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0005':
                                camera = (CameraPosition) ParcelReader.readParcelable(in, header, CameraPosition.CREATOR);
                                continue;
                            case '\u0006':
                                zoomControls = ParcelReader.readByte(in, header);
                                continue;
                            case '\u0007':
                                compass = ParcelReader.readByte(in, header);
                                continue;
                            case '\b':
                                scrollGestures = ParcelReader.readByte(in, header);
                                continue;
                            case '\t':
                                zoomGestures = ParcelReader.readByte(in, header);
                                continue;
                            case '\n':
                                tiltGestures = ParcelReader.readByte(in, header);
                                continue;
                            case '\u000b':
                                rotateGestures = ParcelReader.readByte(in, header);
                                continue;
                            case '\f':
                                liteMode = ParcelReader.readByte(in, header);
                                continue;
                            case '\u000e':
                                mapToolbar = ParcelReader.readByte(in, header);
                                continue;
                            case '\u000f':
                                ambient = ParcelReader.readByte(in, header);
                                continue;
                            case '\u0010':
                                minZoom = ParcelReader.readFloatObject(in, header);
                                continue;
                            case '\u0011':
                                maxZoom = ParcelReader.readFloatObject(in, header);
                                continue;
                            case '\u0012':
                                bounds = (LatLngBounds) ParcelReader.readParcelable(in, header, LatLngBounds.CREATOR);
                                continue;
                            case '\u0013':
                                scrollDuringRotateOrZoom = ParcelReader.readByte(in, header);
                                continue;
                            case '\u0014':
                                backgroundColor = ParcelReader.readIntegerObject(in, header);
                                continue;
                            case '\u0015':
                                mapId = ParcelReader.readString(in, header);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                        }
                    }
                    ParcelReader.skipToEnd(in, end);
                    GoogleMapOptions options = new GoogleMapOptions(0);
                    options.g = -1;
                    options.h0 = null;
                    options.i0 = null;
                    options.j0 = null;
                    options.l0 = null;
                    options.m0 = null;
                    options.a = ParcelBooleans.toBoolean(zOrderOnTop);
                    options.d = ParcelBooleans.toBoolean(useViewLifecycle);
                    options.g = mapType;
                    options.r = camera;
                    options.x = ParcelBooleans.toBoolean(zoomControls);
                    options.y = ParcelBooleans.toBoolean(compass);
                    options.H = ParcelBooleans.toBoolean(scrollGestures);
                    options.L = ParcelBooleans.toBoolean(zoomGestures);
                    options.M = ParcelBooleans.toBoolean(tiltGestures);
                    options.Q = ParcelBooleans.toBoolean(rotateGestures);
                    options.X = ParcelBooleans.toBoolean(liteMode);
                    options.Y = ParcelBooleans.toBoolean(mapToolbar);
                    options.Z = ParcelBooleans.toBoolean(ambient);
                    options.h0 = minZoom;
                    options.i0 = maxZoom;
                    options.j0 = bounds;
                    options.k0 = ParcelBooleans.toBoolean(scrollDuringRotateOrZoom);
                    options.l0 = backgroundColor;
                    options.m0 = mapId;
                    return options;
                }
            case 16:
                {
                    int end = ParcelReader.readHeader(in);
                    LatLng target = null;
                    float zoom = 0.0F;
                    float tilt = 0.0F;
                    float bearing = 0.0F;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipUnknownField(in, header);
                                        continue;
                                    }
                                    bearing = ParcelReader.readFloat(in, header);
                                    continue;
                                }
                                tilt = ParcelReader.readFloat(in, header);
                                continue;
                            }
                            zoom = ParcelReader.readFloat(in, header);
                            continue;
                        }
                        target = (LatLng) ParcelReader.readParcelable(in, header, LatLng.CREATOR);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new CameraPosition(target, zoom, tilt, bearing);
                }
            case 17:
                {
                    int end = ParcelReader.readHeader(in);
                    LatLng southwest = null;
                    LatLng northeast = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                            }
                            northeast = (LatLng) ParcelReader.readParcelable(in, header, LatLng.CREATOR);
                            continue;
                        }
                        southwest = (LatLng) ParcelReader.readParcelable(in, header, LatLng.CREATOR);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new LatLngBounds(southwest, northeast);
                }
            case 18:
                {
                    int end = ParcelReader.readHeader(in);
                    double latitude = 0.0;
                    double longitude = 0.0;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                            }
                            longitude = ParcelReader.readDouble(in, header);
                            continue;
                        }
                        latitude = ParcelReader.readDouble(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new LatLng(latitude, longitude);
                }
            case 19:
                {
                    int end = ParcelReader.readHeader(in);
                    boolean draggable = false;
                    boolean visible = false;
                    boolean flat = false;
                    float infoAnchorX = 0.5F;
                    float alpha = 1.0F;
                    LatLng position = null;
                    String title = null;
                    String snippet = null;
                    IBinder iconBinder = null;
                    float anchorX = 0.0F;
                    float anchorY = 0.0F;
                    float rotation = 0.0F;
                    float infoAnchorY = 0.0F;
                    float zIndex = 0.0F;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0002':
                                position = (LatLng) ParcelReader.readParcelable(in, header, LatLng.CREATOR);
                                continue;
                            case '\u0003':
                                title = ParcelReader.readString(in, header);
                                continue;
                            case '\u0004':
                                snippet = ParcelReader.readString(in, header);
                                continue;
                            case '\u0005':
                                iconBinder = ParcelReader.readBinder(in, header);
                                continue;
                            case '\u0006':
                                anchorX = ParcelReader.readFloat(in, header);
                                continue;
                            case '\u0007':
                                anchorY = ParcelReader.readFloat(in, header);
                                continue;
                            case '\b':
                                draggable = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\t':
                                visible = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\n':
                                flat = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\u000b':
                                rotation = ParcelReader.readFloat(in, header);
                                continue;
                            case '\f':
                                infoAnchorX = ParcelReader.readFloat(in, header);
                                continue;
                            case '\r':
                                infoAnchorY = ParcelReader.readFloat(in, header);
                                continue;
                            case '\u000e':
                                alpha = ParcelReader.readFloat(in, header);
                                continue;
                            case '\u000f':
                                zIndex = ParcelReader.readFloat(in, header);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                        }
                    }
                    ParcelReader.skipToEnd(in, end);
                    MarkerSettings marker = new MarkerSettings();
                    marker.anchorX = 0.5F;
                    marker.anchorY = 1.0F;
                    marker.visible = true;
                    marker.flat = false;
                    marker.rotation = 0.0F;
                    marker.infoAnchorX = 0.5F;
                    marker.infoAnchorY = 0.0F;
                    marker.alpha = 1.0F;
                    marker.position = position;
                    marker.title = title;
                    marker.snippet = snippet;
                    if (iconBinder == null) {
                        marker.listener = null;
                    } else {
                        marker.listener = new ClickListener(BinderStub.asInterface(iconBinder));
                    }
                    marker.anchorX = anchorX;
                    marker.anchorY = anchorY;
                    marker.draggable = draggable;
                    marker.visible = visible;
                    marker.flat = flat;
                    marker.rotation = rotation;
                    marker.infoAnchorX = infoAnchorX;
                    marker.infoAnchorY = infoAnchorY;
                    marker.alpha = alpha;
                    marker.zIndex = zIndex;
                    return marker;
                }
            case 20:
                return new ParcelWrapper(in);
            case 21:
                {
                    int end = ParcelReader.readHeader(in);
                    Intent intent = null;
                    int requestCode = 0;
                    int resultCode = 0;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    ParcelReader.skipUnknownField(in, header);
                                    continue;
                                }
                                intent = (Intent) ParcelReader.readParcelable(in, header, Intent.CREATOR);
                                continue;
                            }
                            resultCode = ParcelReader.readInt(in, header);
                            continue;
                        }
                        requestCode = ParcelReader.readInt(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new IntentParams(requestCode, resultCode, intent);
                }
            case 22:
                {
                    int end = ParcelReader.readHeader(in);
                    ArrayList items = null;
                    String title = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                            }
                            title = ParcelReader.readString(in, header);
                            continue;
                        }
                        items = ParcelReader.readStringList(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new TitledList(title, items);
                }
            case 23:
                {
                    int end = ParcelReader.readHeader(in);
                    SecretFieldSource source = null;
                    int type = 0;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                            }
                            source = (SecretFieldSource) ParcelReader.readParcelable(in, header, SecretFieldSource.CREATOR);
                            continue;
                        }
                        type = ParcelReader.readInt(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new TypedEntry(type, source);
                }
            case 24:
                {
                    int end = ParcelReader.readHeader(in);
                    ServiceEntry entry = null;
                    int type = 0;
                    OptionsPanelBindingBase binding = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    ParcelReader.skipUnknownField(in, header);
                                    continue;
                                }
                                binding = (OptionsPanelBindingBase) ParcelReader.readParcelable(in, header, OptionsPanelBindingBase.CREATOR);
                                continue;
                            }
                            entry = (ServiceEntry) ParcelReader.readParcelable(in, header, ServiceEntry.CREATOR);
                            continue;
                        }
                        type = ParcelReader.readInt(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new ServiceBundle(type, entry, binding);
                }
            case 25:
                return new ParcelImpl(in);
            case 26:
                {
                    int end = ParcelReader.readHeader(in);
                    int theme = 0;
                    int color = 0;
                    int size = 0;
                    int alignment = 0;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    if (fieldId != '\u0004') {
                                        ParcelReader.skipUnknownField(in, header);
                                        continue;
                                    }
                                    alignment = ParcelReader.readInt(in, header);
                                    continue;
                                }
                                size = ParcelReader.readInt(in, header);
                                continue;
                            }
                            color = ParcelReader.readInt(in, header);
                            continue;
                        }
                        theme = ParcelReader.readInt(in, header);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new AppTheme(theme, color, size, alignment);
                }
            case 27:
                {
                    int end = ParcelReader.readHeader(in);
                    int type = 0;
                    int role = 0;
                    boolean enabled = false;
                    boolean connected = false;
                    boolean highPriority = false;
                    int retryStrategy = 0;
                    boolean migrating = false;
                    int sdkVersion = 0;
                    String name = null;
                    String address = null;
                    String peerNodeId = null;
                    String nodeId = null;
                    String packageName = null;
                    ArrayList allowedPackages = null;
                    ParcelableLists restrictions = null;
                    ConnectionConfiguration2 filterConfig = null;
                    boolean syncEnabled = true;
                    boolean removeOnUnbond = true;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        switch ((char) header) {
                            case '\u0002':
                                name = ParcelReader.readString(in, header);
                                continue;
                            case '\u0003':
                                address = ParcelReader.readString(in, header);
                                continue;
                            case '\u0004':
                                type = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0005':
                                role = ParcelReader.readInt(in, header);
                                continue;
                            case '\u0006':
                                enabled = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\u0007':
                                connected = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\b':
                                peerNodeId = ParcelReader.readString(in, header);
                                continue;
                            case '\t':
                                highPriority = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\n':
                                nodeId = ParcelReader.readString(in, header);
                                continue;
                            case '\u000b':
                                packageName = ParcelReader.readString(in, header);
                                continue;
                            case '\f':
                                retryStrategy = ParcelReader.readInt(in, header);
                                continue;
                            case '\r':
                                allowedPackages = ParcelReader.readStringList(in, header);
                                continue;
                            case '\u000e':
                                migrating = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\u000f':
                                syncEnabled = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\u0010':
                                restrictions = (ParcelableLists) ParcelReader.readParcelable(in, header, ParcelableLists.CREATOR);
                                continue;
                            case '\u0011':
                                removeOnUnbond = ParcelReader.readBoolean(in, header);
                                continue;
                            case '\u0012':
                                filterConfig = (ConnectionConfiguration2) ParcelReader.readParcelable(in, header, ConnectionConfiguration2.CREATOR);
                                continue;
                            case '\u0013':
                                sdkVersion = ParcelReader.readInt(in, header);
                                continue;
                            default:
                                ParcelReader.skipUnknownField(in, header);
                                continue;
                        }
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new ConnectionConfiguration(name, address, type, role, enabled, connected, peerNodeId, highPriority, nodeId, packageName, retryStrategy, allowedPackages, migrating, syncEnabled, restrictions, removeOnUnbond,
                            filterConfig, sdkVersion);
                }
            case 28:
                {
                    int end = ParcelReader.readHeader(in);
                    ArrayList filters = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        if ((char) header != '\u0001') {
                            ParcelReader.skipUnknownField(in, header);
                            continue;
                        }
                        filters = ParcelReader.readTypedList(in, header, UriFilter.CREATOR);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new ConnectionConfiguration2(filters);
                }
            default:
                {
                    int end = ParcelReader.readHeader(in);
                    ArrayList filters = null;
                    ArrayList firstNames = null;
                    ArrayList secondNames = null;
                    while (in.dataPosition() < end) {
                        int header = in.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    ParcelReader.skipUnknownField(in, header);
                                    continue;
                                }
                                secondNames = ParcelReader.readStringList(in, header);
                                continue;
                            }
                            firstNames = ParcelReader.readStringList(in, header);
                            continue;
                        }
                        filters = ParcelReader.readTypedList(in, header, UriFilter.CREATOR);
                    }
                    ParcelReader.skipToEnd(in, end);
                    return new ParcelableLists(filters, firstNames, secondNames);
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.classId) {
            case 0:
                return new FrameThread[size];
            case 1:
                return new PendingIntentHolder[size];
            case 2:
                return new LocationRequestWrapper[size];
            case 3:
                return new PendingRequest[size];
            case 4:
                return new CallerInfo[size];
            case 5:
                return new StatusResult[size];
            case 6:
                return new ParcelableWrapper[size];
            case 7:
                return new BundleHolder[size];
            case 8:
                return new IntentHolder[size];
            case 9:
                return new ParcelableState[size];
            case 10:
                return new LocationAvailability[size];
            case 11:
                return new LocationRequest[size];
            case 12:
                return new LocationResult[size];
            case 13:
                return new AvailabilityEntry[size];
            case 14:
                return new RequestParams[size];
            case 15:
                return new GoogleMapOptions[size];
            case 16:
                return new CameraPosition[size];
            case 17:
                return new LatLngBounds[size];
            case 18:
                return new LatLng[size];
            case 19:
                return new MarkerSettings[size];
            case 20:
                return new ParcelWrapper[size];
            case 21:
                return new IntentParams[size];
            case 22:
                return new TitledList[size];
            case 23:
                return new TypedEntry[size];
            case 24:
                return new ServiceBundle[size];
            case 25:
                return new ParcelImpl[size];
            case 26:
                return new AppTheme[size];
            case 27:
                return new ConnectionConfiguration[size];
            case 28:
                return new ConnectionConfiguration2[size];
            default:
                return new ParcelableLists[size];
        }
    }
}
