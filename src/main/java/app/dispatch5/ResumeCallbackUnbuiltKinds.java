package app.dispatch5;

/*
 * First-commit lines that were taken out of ResumeCallback with nothing in their place (kinds 27, 20, 23 and
 * 29 among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// ResumeCallback.java, first-commit lines 9-11
import actions.CancelTokenAction;

import app.maps.ThemeAdapter;
// ResumeCallback.java, first-commit lines 15-17
import anim.HolderInfo;

import api.ApiSettings;
// ResumeCallback.java, first-commit lines 73-75
import async.MainThreadExecutor;

import features.Feature;
// ResumeCallback.java, first-commit lines 82-90
import fonts.FontResult;

import functions.Callback2;
import functions.Function2;

import gtasks.LifecycleObserver;
import gtasks.TaskSource;

import handlers.CancelTokenHandler;
// ResumeCallback.java, first-commit lines 99-113
import listeners.CallbackRunnable;
import listeners.ListenerHolder;

import location.CurrentLocationCallback;
import location.DirectExecutor;
import location.FocusTargetState;
import location.LocationClient;
import location.LocationReceiver;
import location.ParcelWriter;
import location.TaskResultBinder;

import locationrequest.CurrentLocationRequest;
import locationrequest.LocationRequestBuilder;

import logging.Logs;
// ResumeCallback.java, first-commit lines 134-145
import app.handler.ResponseHandler;

import roomdb.CoroutinesRoom;
import roomdb.Database;
import roomdb.QueryStatement;
import roomdb.RoomSettings;
import roomdb.WorkRequestBuilder;

import scheduling.CoroutineScopeHolder;
import scheduling.DefaultDispatcher;

import serial.SerializationStrategy;
// ResumeCallback.java, first-commit lines 163-166
import app.dispatch2.MapWrapper;
import transform.ValueTransform;

import tuples.CharSequenceWrapper;
// ResumeCallback.java, first-commit lines 168-170
import util.FontCallback;
import util.QueryArgsBinder;
import app.paywall.RoomQueryHelper;
// ResumeCallback.java, first-commit line 174
import vault.VaultError;
// ResumeCallback.java, first-commit lines 176-179
import work.RequestParams;
import work.ServiceIntent;

import workimpl.ServiceStarter;
// ResumeCallback.java, first-commit lines 184-188
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
// ResumeCallback.java, first-commit lines 190-191
import android.util.SparseArray;
import android.util.Xml;
// ResumeCallback.java, first-commit lines 198-199
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.W_2;
// ResumeCallback.java, first-commit lines 201-202
import com.zoho.accounts.lannovo.v2.database.DaoBlock;
import com.zoho.accounts.lannovo.v2.database.DaoTask;
// ResumeCallback.java, first-commit line 204
import com.zoho.accounts.lannovo.v2.database.ZohoUserDao;
// ResumeCallback.java, first-commit lines 215-222
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
// ResumeCallback.java, first-commit lines 224-227
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
// ResumeCallback.java, first-commit lines 229-231
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
// ResumeCallback.java, first-commit line 235
import org.xmlpull.v1.XmlPullParserException;
// ResumeCallback.java, first-commit lines 290-432
        }
        ((IpInfo) this.target).finish();
    }

    /**
     * Tries three strategies in order. First, callback-based updates (feature version 1 or later).
     * Next, a single current-location call (version 2 or later). Otherwise it falls back to an
     * ordinary update request that ends after durationMillis. A null feature array skips straight
     * to the next strategy.
     */
    @Override
    public void onLocationRequest(Object client, Object taskSource) {
        int reportedBehavior = 2;
        TaskSource source = (TaskSource) taskSource;
        LocationClient locationClient = (LocationClient) client;
        CurrentLocationRequest carrier = (CurrentLocationRequest) this.target;
        VersionHolder cancelHolder = (VersionHolder) this.extra;
        Feature[] features = locationClient.getAvailableFeatures();
        CancelToken cancelToken = null;
        if (features != null) {
            int index = 0;
            Feature feature;
            // Linear search for the first feature whose name matches. If none matches, feature
            // ends as null.
            while (true) {
                if (index >= features.length) {
                    feature = null;
                    break;
                }
                feature = features[index];
                if ("location_updates_with_callback".equals(feature.name)) {
                    break;
                }
                index++;
            }
            if (feature != null && feature.getVersion() >= 1L) {
                BaseProxy service = (FocusTargetState) locationClient.getService();
                TaskResultBinder wrapper = new TaskResultBinder(source);
                LocationReceiver wrapperRequest = new LocationReceiver(4, null, wrapper, null, null);
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.descriptor);
                ParcelWriter.writeParcelable(parcel, carrier);
                ParcelWriter.writeParcelable(parcel, wrapperRequest);
                Parcel reply = service.transact(parcel, 92);
                IBinder binder = reply.readStrongBinder();
                int stubId = CancelTokenStub.stubId;
                if (binder != null) {
                    // A binder from the same process returns its local object; otherwise the raw
                    // binder is wrapped, so cancelToken is non-null whenever a binder was
                    // returned.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (localInterface instanceof CancelToken) {
                        cancelToken = (CancelToken) localInterface;
                    } else {
                        cancelToken = new ServiceBinding(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
                    }
                }
                // The reply parcel is recycled only after the binder has been read from it.
                reply.recycle();
                // With no cancelHolder, the request still runs but cannot be cancelled through
                // this path.
                if (cancelHolder != null) {
                    cancelHolder.setCancelAction(new CancelTokenHandler(cancelToken, 19));
                    return;
                }
                return;
            }
        }
        Feature[] currentFeatures = locationClient.getAvailableFeatures();
        if (currentFeatures != null) {
            int index = 0;
            Feature feature;
            while (true) {
                if (index >= currentFeatures.length) {
                    feature = null;
                    break;
                }
                feature = currentFeatures[index];
                if ("get_current_location".equals(feature.name)) {
                    break;
                }
                index++;
            }
            if (feature != null && feature.getVersion() >= 2L) {
                BaseProxy service = (FocusTargetState) locationClient.getService();
                TaskResultBinder wrapper = new TaskResultBinder(source);
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.descriptor);
                ParcelWriter.writeParcelable(parcel, carrier);
                parcel.writeStrongBinder(wrapper);
                Parcel reply = service.transact(parcel, 87);
                IBinder binder = reply.readStrongBinder();
                int stubId = CancelTokenStub.stubId;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (localInterface instanceof CancelToken) {
                        cancelToken = (CancelToken) localInterface;
                    } else {
                        cancelToken = new ServiceBinding(binder, "com.google.android.gms.common.internal.ICancelToken", 2);
                    }
                }
                reply.recycle();
                if (cancelHolder != null) {
                    cancelHolder.setCancelAction(new CancelTokenAction(cancelToken, 17));
                    return;
                }
                return;
            }
        }
        // Fallback when the service supports neither feature: request location updates instead.
        CurrentLocationCallback listener = new CurrentLocationCallback(locationClient, source);
        DirectExecutor executor = DirectExecutor.INSTANCE;
        Preconditions.checkNotNullWithMessage(executor, "Executor must not be null");
        ListenerHolder holder = new ListenerHolder(executor, listener);
        ListenerKey listenerKey = (ListenerKey) holder.listenerKey;
        Objects.requireNonNull(listenerKey);
        LambdaFunction updateCallback = new LambdaFunction(7, holder, source);
        TaskSource requestSource = new TaskSource();
        // An interval and minimum interval of 0 mean updates are not spaced out; durationMillis
        // alone ends the request.
        LocationRequestBuilder builder = new LocationRequestBuilder(carrier.priority, 0L);
        builder.minUpdateIntervalMillis = 0L;
        long durationMillis = carrier.durationMillis;
        // durationMillis of 0 or less fails here, before any request is sent.
        Preconditions.checkArgumentWithMessage("durationMillis must be greater than 0", durationMillis > 0L);
        builder.durationMillis = durationMillis;
        builder.setGranularity(carrier.granularity);
        builder.setMaxUpdateAgeMillis(carrier.maxUpdateAgeMillis);
        builder.bypass = carrier.bypass;
        int throttleBehavior = carrier.throttleBehavior;
        boolean validBehavior;
        // Throttle values 0, 1 and 2 are accepted. Any other value fails the check below, and
        // reportedBehavior carries that value into the message.
        if (throttleBehavior != 0 && throttleBehavior != 1) {
            if (throttleBehavior == 2) {
                validBehavior = true;
            } else {
                reportedBehavior = throttleBehavior;
                validBehavior = false;
            }
        } else {
            validBehavior = true;
            reportedBehavior = throttleBehavior;
// ResumeCallback.java, first-commit lines 434-456
        Preconditions.checkArgumentFormat(validBehavior, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", reportedBehavior);
        builder.throttleBehavior = throttleBehavior;
        builder.waitForAccurateLocation = true;
        builder.workSource = carrier.workSource;
        locationClient.requestUpdates(updateCallback, builder.build(), requestSource);
        // The outer source is tied to the completion of the update-request task.
        requestSource.task.addOnCompleteListener(new VersionHolder(source, 16));
        if (cancelHolder != null) {
            // Cancelling removes the update listener by its key.
            cancelHolder.setCancelAction(new ClientAction(7, locationClient, listenerKey));
        }
    }

    /**
     * Keeps one soft-referenced entry per class. If the collector has cleared the reference, the
     * strategy is rebuilt on the next call.
     */
    @Override
    public SerializationStrategy getCachedInstance(ResponseHolder serializable) {
        Object obj = ((ClassValueCache) this.extra).get(TypeMapUtil.toJavaClass(serializable));
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        SoftCacheEntry entry = (SoftCacheEntry) obj;
        Object cached = entry.reference.get();
// ResumeCallback.java, first-commit lines 458-468
            // Double-checked under the entry's own lock, so concurrent callers for one class build
            // the strategy only once.
            synchronized (entry) {
                cached = entry.reference.get();
                if (cached == null) {
                    // The result is wrapped before caching, so a null strategy is cached as well
                    // and is not rebuilt on every call.
                    cached = new CacheValue((SerializationStrategy) ((Callback2) this.target).invoke(serializable));
                    entry.reference = new SoftReference<>(cached);
                }
            }
// ResumeCallback.java, first-commit lines 519-617
    /**
     * Creates the record on first use. Bit 8 pairs with c, which is what
     * removeAndGetCallback(holder, 8) later returns.
     */
    public void setPostHandler(v0_2 holder, HolderInfo info) {
        SimpleMap records = (SimpleMap) this.target;
        D0_2 record = (D0_2) records.get(holder);
        if (record == null) {
            record = D0_2.a();
            records.put(holder, record);
        }
        record.c = info;
        record.a |= 8;
    }

    /**
     * Counts a holder only while the flag in extra is false. Once the flag is set, every later
     * call returns false and the count is left unchanged.
     */
    public boolean tryAcquire() {
        synchronized (this) {
            if (!((AtomicBoolean) this.extra).get()) {
                ((AtomicInteger) this.target).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * Finds or creates the group for key and moves it directly after head, making it the most
     * recently used. It then pops that group's last value, so each group is LIFO. Returns null
     * when the group has no values.
     */
    public Object removeLastValue(PoolKey key) {
        HashMap map = (HashMap) this.extra;
        LinkedEntry entry = (LinkedEntry) map.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            map.put(key, entry);
        } else {
            // The map already holds an equal key in the stored entry, so the passed-in key is
            // handed to offer() instead of being kept.
            key.offer();
        }
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        LinkedEntry head = (LinkedEntry) this.target;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            ArrayList entryValues = entry.values;
            return entryValues.remove(entryValues.size() - 1);
        }
        return null;
    }

    /**
     * Copies under the lock so callers can iterate without holding it; the map's insertion order
     * is preserved.
     */
    public LinkedHashSet snapshotValues() {
        synchronized (this.target) {
            return new LinkedHashSet<>(((LinkedHashMap) this.extra).values());
        }
    }

    /**
     * A null id binds SQL NULL, and "= NULL" never matches, so the result is an empty list. NULL
     * tags are kept as null entries.
     */
    public ArrayList getTagsForWorkSpec(String workSpecId) {
        TreeMap queryPool = QueryStatement.queryPool;
        QueryStatement statement = CoroutinesRoom.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        Database database = (WorkDatabase_Impl) this.target;
        database.assertNotSuspendingTransaction();
        Cursor cursor = RoomQueryHelper.query(database, statement, false);
        ArrayList tags;
        try {
            tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return tags;
    }
// ResumeCallback.java, first-commit lines 684-724
    @Override
    public void onInit(SqlProgram program) {
        QueryArgsBinder.bind(program, (Object[]) this.extra);
    }

    public Object resolve(ResolveParams params) {
        return (ResolvedValue) this.extra;
    }

    /**
     * The same ResolveParams instance is overwritten on every call.
     */
    public Object fillAndResolve2(float first, float second, Object startValue, Object endValue, float third, float fourth, float fifth) {
        ResolveParams params = (ResolveParams) this.target;
        params.first = first;
        params.second = second;
        params.startValue = startValue;
        params.endValue = endValue;
        params.third = third;
        params.fourth = fourth;
        params.fifth = fifth;
        return resolve(params);
    }

    /**
     * Iterates a copy of the camera ids, so duplicates are skipped. The whole load runs under the
     * lock, and a CauseWrapper becomes a CameraFailure.
     */
    public void loadCameras(CameraFactory source) throws CameraFailure {
        synchronized (this.target) {
            try {
                source.getClass();
                for (String cameraId : new LinkedHashSet<>(source.cameraIds)) {
                    Logs.log("CameraRepository");
                    ((LinkedHashMap) this.extra).put(cameraId, source.getCamera(cameraId));
                }
            } catch (CauseWrapper e) {
                throw new CameraFailure(e);
            }
        }
    }
// ResumeCallback.java, first-commit lines 1147-1517
    /**
     * Code 0 delivers the typeface; any other code goes to the callback unchanged. Both paths go
     * through the executor, never inline.
     */
    public void dispatchResult(FontResult result) {
        int resultCode = result.resultCode;
        MainThreadExecutor executor = (MainThreadExecutor) this.extra;
        FontCallback callback = (FontCallback) this.target;
        if (resultCode == 0) {
            executor.execute(new ResultRunnable(1, callback, result.typeface, false));
            return;
        }
        executor.execute(new CallbackRunnable(callback, resultCode, 4));
    }

    /**
     * Uses only the first attribute named "id". A value containing '/' is resolved by the name
     * after the slash. A value without '/' must be one leading character followed by a decimal
     * integer, or parseInt throws before parsing starts. The method stores one set and stops.
     */
    public void parseConstraintSet(Context context, XmlResourceParser parser) {
        ConstraintSetData constraintSet = new ConstraintSetData();
        int attributeCount = parser.getAttributeCount();
        int index = 0;
        while (index < attributeCount) {
            String attributeName = parser.getAttributeName(index);
            String attributeValue = parser.getAttributeValue(index);
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                index++;
                continue;
            }
            int identifier;
            if (attributeValue.contains("/")) {
                String idName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            } else {
                identifier = -1;
            }
            if (identifier == -1 && attributeValue.length() > 1) {
                identifier = Integer.parseInt(attributeValue.substring(1));
            }
            try {
                int eventType = parser.getEventType();
                ConstraintEntry constraint = null;
                // Runs until END_DOCUMENT (1). START_TAG (2) opens constraints and their child
                // sections; END_TAG (3) closes them.
                for (; eventType != 1; eventType = parser.next()) {
                    if (eventType != 0) {
                        int startTag = 3;
                        if (eventType != 2) {
                            if (eventType == 3) {
                                // End tags are matched in lower case, while start tags below are
                                // matched case-sensitively.
                                String tag = parser.getName().toLowerCase(Locale.ROOT);
                                int endTag;
                                switch (tag) {
                                    case "guideline":
                                        endTag = 3;
                                        break;
                                    case "constraint":
                                        endTag = 1;
                                        break;
                                    case "constraintoverride":
                                        endTag = 2;
                                        break;
                                    case "constraintset":
                                        endTag = 0;
                                        break;
                                    default:
                                        endTag = -1;
                                        break;
                                }
                                // End of the constraint set stops parsing.
                                if (endTag == 0) {
                                    break;
                                }
                                // Closing a Constraint, ConstraintOverride or Guideline stores the
                                // entry under its viewId and clears it, so any following child
                                // tags need a new opening tag.
                                if (endTag == 1 || endTag == 2 || endTag == 3) {
                                    constraintSet.constraints.put(constraint.viewId, constraint);
                                    constraint = null;
                                }
                            }
                        } else {
                            String tag = parser.getName();
                            switch (tag) {
                                case "Layout":
                                    startTag = 6;
                                    break;
                                case "Motion":
                                    startTag = 7;
                                    break;
                                case "ConstraintOverride":
                                    startTag = 1;
                                    break;
                                case "PropertySet":
                                    startTag = 4;
                                    break;
                                case "Transform":
                                    startTag = 5;
                                    break;
                                case "Guideline":
                                    startTag = 2;
                                    break;
                                case "CustomMethod":
                                    startTag = 9;
                                    break;
                                // Barrier keeps startTag 3, so it creates a constraint with
                                // helperType 1.
                                case "Barrier":
                                    break;
                                case "CustomAttribute":
                                    startTag = 8;
                                    break;
                                case "Constraint":
                                    startTag = 0;
                                    break;
                                default:
                                    startTag = -1;
                                    break;
                            }
                            switch (startTag) {
                                case 0:
                                    constraint = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser), false);
                                    break;
                                case 1:
                                    constraint = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser), true);
                                    break;
                                case 2:
                                    constraint = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser), false);
                                    constraint.layout.isGuideline = true;
                                    break;
                                case 3:
                                    constraint = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser), false);
                                    constraint.layout.helperType = 1;
                                    break;
                                case 4:
                                    // PropertySet, Transform, Layout, Motion and custom tags are
                                    // valid only inside an open constraint; otherwise parsing
                                    // stops with the line number in the message.
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                case 5:
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                case 6:
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                case 7:
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                    break;
                                case 8:
                                case 9:
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + parser.getLineNumber());
                                    }
                                    CustomAttributeParser.parse(context, parser, constraint.customAttributes);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        parser.getName();
                    }
                }
            } catch (XmlPullParserException | IOException ignored) {}
            ((SparseArray) this.extra).put(identifier, constraintSet);
            break;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 27: {
                // Prints each group as {key:count}. For example, two groups give
                // "GroupedLinkedMap( {k1:2}, {k2:0} )"; the trailing ", " after the last group is
                // trimmed.
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.target;
                LinkedEntry current = head.next;
                boolean hasEntries = false;
                while (!current.equals(head)) {
                    builder.append('{');
                    builder.append(current.key);
                    builder.append(':');
                    ArrayList values = current.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    current = current.next;
                    hasEntries = true;
                }
                if (hasEntries) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                return builder.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public String getKey() {
        return (String) this.target;
    }

    /**
     * Clears one stage bit and returns the HolderInfo stored for it: flag 4 returns b and flag 8
     * returns c. Any other flag that is set in the record raises IllegalArgumentException. If the
     * bit is not set, or the holder has no record, the result is null.
     */
    public HolderInfo removeAndGetCallback(v0_2 holder, int flag) {
        SimpleMap records = (SimpleMap) this.target;
        int index = records.indexOfKey(holder);
        if (index >= 0) {
            D0_2 record = (D0_2) records.valueAt(index);
            if (record != null) {
                int flags = record.a;
                if ((flags & flag) != 0) {
                    int remaining = record.a = flags & ~flag;
                    HolderInfo info;
                    if (flag == 4) {
                        info = record.b;
                    } else {
                        if (flag != 8) {
                            throw new IllegalArgumentException("Must provide flag PRE or POST");
                        }
                        info = record.c;
                    }
                    // 0xc is 4|8. The record is dropped and returned to the pool only when neither
                    // stage bit remains, and any other bits are discarded with it. For example,
                    // a=12 with flag 4 leaves 8 and the record stays; a later flag 8 leaves 0 and
                    // the record is removed.
                    if ((remaining & 0xc) == 0) {
                        records.removeAt(index);
                        record.a = 0;
                        record.b = null;
                        record.c = null;
                        // Fields are reset before the record goes back to the pool, so a reused
                        // record starts empty.
                        D0_2.d.c(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Appends value to the group for key. A new group is linked just before head, at the back,
     * which is where removeEldest starts scanning.
     */
    public void putLruValue(PoolKey key, Object value) {
        HashMap map = (HashMap) this.extra;
        LinkedEntry entry = (LinkedEntry) map.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) this.target;
            LinkedEntry tail = head.prev;
            entry.prev = tail;
            entry.next = head;
            head.prev = entry;
            tail.next = entry;
            map.put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * Clears bit 1 only; a holder without a record is ignored.
     */
    public void clearFlag(v0_2 holder) {
        D0_2 record = (D0_2) ((SimpleMap) this.target).get(holder);
        if (record == null) {
            return;
        }
        record.a &= ~1;
    }

    /**
     * Walks from the back (head.prev) toward the front and pops the last value of the first group
     * that still has one. Empty groups met on the way are unlinked, dropped from the map, and have
     * their keys offered. Returns null once only head remains.
     */
    public Object removeEldest() {
        LinkedEntry head = (LinkedEntry) this.target;
        LinkedEntry entry = head.prev;
        while (true) {
            if (!entry.equals(head)) {
                ArrayList values = entry.values;
                int size = values != null ? values.size() : 0;
                Object removed = null;
                if (size > 0) {
                    ArrayList entryValues = entry.values;
                    removed = entryValues.remove(entryValues.size() - 1);
                }
                // A stored null value counts as empty here: the group is unlinked and the scan
                // moves on.
                if (removed != null) {
                    return removed;
                }
                LinkedEntry previous = entry.prev;
                previous.next = entry.next;
                entry.next.prev = previous;
                ((HashMap) this.extra).remove(entry.key);
                PoolKey key = entry.key;
                key.offer();
                entry = entry.prev;
            } else {
                return null;
            }
        }
    }

    /**
     * Searches from the end for the first slot holding this exact holder (identity comparison). It
     * marks that slot DELETED and sets garbage so that compaction happens later rather than now.
     * Then it removes and recycles the holder's record.
     */
    public void removeCallback(v0_2 holder) {
        KeyedIdBatch batch = (KeyedIdBatch) this.extra;
        int index = batch.size() - 1;
        while (index >= 0) {
            if (holder != batch.valueAt(index)) {
                index--;
                continue;
            }
            Object[] values = batch.values;
            Object value = values[index];
            Object deleted = ContainerHelpers.DELETED;
            if (value != deleted) {
                values[index] = deleted;
                batch.garbage = true;
            }
            break;
        }
        D0_2 record = (D0_2) ((SimpleMap) this.target).remove(holder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            D0_2.d.c(record);
        }
    }
// ResumeCallback.java, first-commit lines 1533-1611
    /**
     * Kind 8: extra starts at -1.
     */
    public ResumeCallback(Context context) {
        this.kind = 8;
        this.extra = new AtomicLong(-1L);
        TelemetryOptions options = new TelemetryOptions("mlkit:vision");
        ApiSettings settings = ApiSettings.DEFAULT;
        LambdaFunction api = TelemetryClient.API;
        this.target = new TelemetryClient(context, null, api, options, settings);
    }

    public ResumeCallback(String query, Object[] args) {
        this.kind = 10;
        Intrinsics.checkNotNullParameter(query, "query");
        this.target = query;
        this.extra = args;
    }

    public ResumeCallback(WorkDatabase_Impl database) {
        this.kind = 0;
        this.target = database;
        this.extra = new EntryDao(database, 27);
        new SecretQueryStatement(database, 24);
    }

    /**
     * Kind 2: the counter starts at 0 and the closed flag at false.
     */
    public ResumeCallback(RoomSettings settings) {
        this.kind = 2;
        this.target = new AtomicInteger(0);
        this.extra = new AtomicBoolean(false);
    }

    public ResumeCallback(ResolvedValue value) {
        this.kind = 23;
        this.target = new ResolveParams(0);
        this.extra = value;
    }

    /**
     * Kinds 20, 23, 27 and 29 get their own starting state; any other kind gets a lock object and
     * an ordered map.
     */
    public ResumeCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.target = new SimpleMap(0);
                this.extra = new KeyedIdBatch(null);
                break;
            case 23:
                this.target = new ResolveParams(0);
                this.extra = null;
                break;
            case 27:
                this.target = new LinkedEntry(null);
                this.extra = new HashMap<>();
                break;
            case 29:
                // Both fields share one immutable empty list.
                List list = Collections.EMPTY_LIST;
                this.target = list;
                this.extra = list;
                break;
            default:
                this.target = new Object();
                this.extra = new LinkedHashMap<>();
                new HashSet<>();
                break;
        }
    }

    public ResumeCallback(Callback2 callback2) {
        this.kind = 22;
        this.target = callback2;
        this.extra = new ClassValueCache();
    }
