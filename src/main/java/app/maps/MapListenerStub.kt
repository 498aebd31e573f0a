/*
 * Handles two binder callbacks for a map. Kind 0 is the marker-click listener: it reads the
 * clicked marker's tag as an Int and passes it to the activity's list view. Kind 1 is the
 * map-ready callback: it wraps the map delegate in a TaskDispatcher stored as the activity's
 * googleMap, registers a new kind-0 stub as the marker-click listener, fetches and caches the UI
 * settings delegate, sends that delegate one call, and shows the loading dialog. In this code the
 * kind-0 stub is created only on the map-ready path. Both branches reject parcels with unread
 * bytes and rethrow RemoteException as UnknownEnumException.
 */
package app.maps

import android.os.BadParcelableException
import android.os.Parcel
import android.os.RemoteException
import app.dispatch3.TaskDispatcher
import app.version.VersionHolder
import binder.RemoteProxy
import binder.RemoteStub
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import errors.UnknownEnumException
import mapdelegate.MapDelegateProxy
import mapdelegate.UiSettingsProxy
import mapmodel.MarkerDelegate
import mapmodel.MarkerDelegateProxy
import mapmodel.ParcelCodec
import wrapper.BinderWrapper
import app.model2.BrowserInfo
import app.ui3.FrameThread
import kotlin.jvm.internal.Intrinsics

/**
 * Binder stub serving the marker-click listener (kind 0) and the map-ready callback (kind 1).
 */
internal class MapListenerStub private constructor(
    private val kind: Int,
    private val target: Any,
    descriptor: String
) : RemoteStub(descriptor, 6) {
    /**
     * Kind selects the branch in handleTransaction, and the descriptor tells callers which
     * interface this binder answers to.
     */
    constructor(delegate: FrameThread) : this(0, delegate as Any, "com.google.android.gms.maps.internal.IOnMarkerClickListener")
    constructor(callback: BrowserInfo) : this(1, callback as Any, "com.google.android.gms.maps.internal.IOnMapReadyCallback")

    /**
     * Only transaction code 1 is handled for either kind; any other code returns false to report
     * the call as unhandled.
     */
    override fun handleTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        val self = target
        when (kind) {
            0 -> {
                if (code == 1) {
                    // A null binder gives a null delegate, which checkNotNull rejects further
                    // down.
                    val binder = data.readStrongBinder()
                    val delegate: MarkerDelegate? = if (binder == null) {
                        null
                    } else {
                        // queryLocalInterface returns an object only when the binder is in this
                        // process; otherwise a proxy is built around the remote binder.
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                        if (local is MarkerDelegate) {
                            local
                        } else {
                            MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4)
                        }
                    }
                    // The call carries exactly one binder, so any bytes still unread mean a
                    // malformed request, and the call fails instead of ignoring them.
                    val dataAvail = data.dataAvail()
                    if (dataAvail > 0) {
                        throw BadParcelableException(("Parcel data not fully consumed, unread size: " + dataAvail))
                    }
                    Intrinsics.checkNotNull(delegate)
                    // The target must be both a FrameThread and an ActiveSessionsActivity; if it
                    // is not, a ClassCastException is thrown here.
                    self as FrameThread
                    self as ActiveSessionsActivity
                    val tag = try {
                        val proxy: RemoteProxy = delegate as MarkerDelegateProxy
                        // Transaction 30 returns the marker's tag wrapped in a binder
                        val result = proxy.transactAndReadReply(proxy.obtainData(), 30)
                        val wrapped = BinderWrapper.asInterface(result.readStrongBinder())
                        // The reply parcel is recycled after the binder is read and before it is
                        // unwrapped.
                        result.recycle()
                        BinderWrapper.unwrap(wrapped)
                    } catch (e: RemoteException) {
                        throw UnknownEnumException(e)
                    }
                    // A null or non-Int tag throws here. A marker tagged 3 passes position 3 to
                    // m0.
                    val position = tag as Int
                    self.binding.listView.m0(position)
                    reply.writeNoException()
                    // The 0 after the no-exception header is the listener's boolean result, false.
                    reply.writeInt(0)
                    return true
                }
                return false
            }
            else -> {
                if (code == 1) {
                    val binder = data.readStrongBinder()
                    val delegate: MapDelegateProxy? = if (binder == null) {
                        null
                    } else {
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                        local as? MapDelegateProxy
                            ?: MapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4)
                    }
                    // The same unread-bytes check as the marker branch, applied after the single
                    // map delegate binder.
                    val dataAvail = data.dataAvail()
                    if (dataAvail > 0) {
                        throw BadParcelableException(("Parcel data not fully consumed, unread size: " + dataAvail))
                    }
                    val dispatcher = TaskDispatcher(delegate)
                    self as BrowserInfo
                    self as ActiveSessionsActivity
                    // The dispatcher is stored before any map calls, because the UI settings
                    // lookup below reads it back from the activity.
                    self.googleMap = dispatcher
                    val mapProxy: RemoteProxy = dispatcher.primary
                    try {
                        // Register this activity as marker-click listener
                        val listener = MapListenerStub(self as FrameThread)
                        val request = mapProxy.obtainData()
                        ParcelCodec.writeBinder(request, listener)
                        mapProxy.transactVoid(request, 30)
                    } catch (e: RemoteException) {
                        throw UnknownEnumException(e)
                    }
                    val map = self.googleMap
                    val ui = try {
                        // The UI settings delegate is fetched with transaction 25 only when none
                        // is cached; later map-ready calls reuse the stored VersionHolder.
                        if (map.uiSettings == null) {
                            val mapDelegate: RemoteProxy = map.primary
                            val result = mapDelegate.transactAndReadReply(mapDelegate.obtainData(), 25)
                            val uiBinder = result.readStrongBinder()
                            val uiDelegate: UiSettingsProxy? = if (uiBinder == null) {
                                null
                            } else {
                                val local = uiBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
                                local as? UiSettingsProxy
                                    ?: UiSettingsProxy(uiBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4)
                            }
                            result.recycle()
                            map.uiSettings = VersionHolder(uiDelegate, 26)
                        }
                        map.uiSettings as VersionHolder
                    } catch (e: RemoteException) {
                        throw UnknownEnumException(e)
                    }
                    try {
                        val uiProxy: RemoteProxy = ui.target
                        val request = uiProxy.obtainData()
                        // Transaction 4 receives a single int argument of 0.
                        request.writeInt(0)
                        uiProxy.transactVoid(request, 4)
                    } catch (e: RemoteException) {
                        throw UnknownEnumException(e)
                    }
                    // The dialog is shown only after every remote call above has succeeded,
                    // because any failure throws before reaching this line.
                    self.loadingDialog.show(self.supportFragmentManager, "loader")
                    // The map-ready reply has only the no-exception header and no result value.
                    reply.writeNoException()
                    return true
                }
                return false
            }
        }
    }
}
