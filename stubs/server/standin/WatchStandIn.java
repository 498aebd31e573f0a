/*
 * The Wear OS data layer (play-services-wearable, served as an AAR) under Robolectric: Robolectric has no Play
 * services, so the real clients can't reach a watch. This shadow of Wearable hands the app clients of the same
 * types (MessageClient, NodeClient, CapabilityClient) that run against the watches paired here: the connected
 * nodes are the paired watches, a capability's nodes are the watches whose app declares it, and a message sent to
 * a paired watch is kept as that watch received it (path and bytes); one sent to any other node fails as the data
 * layer fails it (TARGET_NODE_NOT_CONNECTED). No watch is paired until a test or the start pairs one (pair).
 * Installed by the tests that use it (@Config(shadows = WatchStandIn.class)) and by the start (host package's
 * robolectric.properties).
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableStatusCodes;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the paired watches, registered message listeners and local capabilities in static
 * collections that every client from the getters reads, so this state outlives any one client and
 * lasts until reset clears it between tests.
 */
@Implements(Wearable.class)
public class WatchStandIn {
    private static final List<Watch> paired = new CopyOnWriteArrayList<>();
    private static final List<MessageClient.OnMessageReceivedListener> listeners = new CopyOnWriteArrayList<>();
    private static final Set<String> localCapabilities = new LinkedHashSet<>();
    private static final AtomicInteger requests = new AtomicInteger();

    /** A watch paired with the phone: its node, the capabilities its app declares, what it received. */
    public static final class Watch implements Node {
        private final String id;
        private final String name;
        private final Set<String> capabilities;
        private final List<Message> received = new CopyOnWriteArrayList<>();

        Watch(String id, String name, Set<String> capabilities) {
            this.id = id;
            this.name = name;
            this.capabilities = capabilities;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return name;
        }

        /**
         * Always true in this stub, unlike the library, where a node reports whether it is
         * directly connected.
         */
        @Override
        public boolean isNearby() {
            return true;
        }

        /** Each message this watch received, oldest first: its path, then its payload as text. */
        public List<String> messages() {
            List<String> out = new ArrayList<>();
            for (Message m : received) {
                out.add(m.path + " " + new String(m.data, java.nio.charset.StandardCharsets.UTF_8));
            }
            return out;
        }

        /** The payloads of the messages this watch received on [path], oldest first. */
        public List<byte[]> received(String path) {
            List<byte[]> out = new ArrayList<>();
            for (Message m : received) {
                if (m.path.equals(path)) out.add(m.data);
            }
            return out;
        }
    }

    static final class Message {
        final String path;
        final byte[] data;

        Message(String path, byte[] data) {
            this.path = path;
            this.data = data;
        }
    }

    /** Pairs a watch named [name] whose app declares [capabilities]; it is connected and nearby. */
    public static Watch pair(String name, String... capabilities) {
        Watch watch = new Watch("node-" + (paired.size() + 1), name, new LinkedHashSet<>(Arrays.asList(capabilities)));
        paired.add(watch);
        return watch;
    }

    @Resetter
    public static void reset() {
        paired.clear();
        listeners.clear();
        localCapabilities.clear();
    }

    private static <T> Task<T> notConnected(int code) {
        return Tasks.forException(new ApiException(new Status(code)));
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context) {
        return new Messages(context);
    }

    @Implementation
    protected static MessageClient getMessageClient(Activity activity) {
        return new Messages(activity);
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context, Wearable.WearableOptions options) {
        return new Messages(context);
    }

    @Implementation
    protected static NodeClient getNodeClient(Context context) {
        return new Nodes(context);
    }

    @Implementation
    protected static NodeClient getNodeClient(Activity activity) {
        return new Nodes(activity);
    }

    @Implementation
    protected static NodeClient getNodeClient(Context context, Wearable.WearableOptions options) {
        return new Nodes(context);
    }

    @Implementation
    protected static CapabilityClient getCapabilityClient(Context context) {
        return new Capabilities(context);
    }

    @Implementation
    protected static CapabilityClient getCapabilityClient(Activity activity) {
        return new Capabilities(activity);
    }

    @Implementation
    protected static CapabilityClient getCapabilityClient(Context context, Wearable.WearableOptions options) {
        return new Capabilities(context);
    }

    static final class Messages extends MessageClient {
        Messages(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        @Override
        public Task<Void> addListener(OnMessageReceivedListener listener) {
            // No watch here ever sends to the phone, so a listener is stored but never called.
            listeners.add(listener);
            return Tasks.forResult(null);
        }

        /**
         * The uri and filter are ignored, so the listener is registered for every path, unlike the
         * library, which delivers only messages that match them.
         */
        @Override
        public Task<Void> addListener(OnMessageReceivedListener listener, Uri uri, int filter) {
            return addListener(listener);
        }

        @Override
        public Task<Void> addRpcService(RpcService service, String capability) {
            return notConnected(CommonStatusCodes.API_NOT_CONNECTED);
        }

        @Override
        public Task<Void> addRpcService(RpcService service, String capability, String path) {
            return notConnected(CommonStatusCodes.API_NOT_CONNECTED);
        }

        @Override
        public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
            return Tasks.forResult(listeners.remove(listener));
        }

        @Override
        public Task<Boolean> removeRpcService(RpcService service) {
            return Tasks.forResult(false);
        }

        @Override
        public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
            for (Watch watch : paired) {
                if (watch.id.equals(nodeId)) {
                    watch.received.add(new Message(path, data == null ? new byte[0] : data.clone()));
                    return Tasks.forResult(requests.incrementAndGet());
                }
            }
            return notConnected(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED);
        }

        /**
         * Always fails, even for a paired watch, unlike the library, which would deliver the
         * request and return the reply.
         */
        @Override
        public Task<byte[]> sendRequest(String nodeId, String path, byte[] data) {
            return notConnected(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED);
        }
    }

    static final class Nodes extends NodeClient {
        private final Context context;

        Nodes(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
            this.context = context;
        }

        @Override
        public Task<List<Node>> getConnectedNodes() {
            return Tasks.forResult(new ArrayList<>(paired));
        }

        /**
         * A new node with a fixed id and name on each call, not the device's own node.
         */
        @Override
        public Task<Node> getLocalNode() {
            return Tasks.forResult(new Watch("local", "phone", localCapabilities));
        }

        /**
         * Ignores nodeId and gives this app's package for any node.
         */
        @Override
        public Task<String> getCompanionPackageForNode(String nodeId) {
            return Tasks.forResult(context.getPackageName());
        }

        @Override
        public Task<String> getNodeId(String address) {
            return notConnected(WearableStatusCodes.INVALID_TARGET_NODE);
        }
    }

    static final class Capabilities extends CapabilityClient {
        Capabilities(Context context) {
            super(context, GoogleApi.Settings.DEFAULT_SETTINGS);
        }

        private static CapabilityInfo info(String name) {
            Set<Node> nodes = new LinkedHashSet<>();
            for (Watch watch : paired) {
                if (watch.capabilities.contains(name)) nodes.add(watch);
            }
            return new CapabilityInfo() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public Set<Node> getNodes() {
                    return nodes;
                }
            };
        }

        /**
         * The filter is ignored, so every paired watch that declares the capability is returned.
         */
        @Override
        public Task<CapabilityInfo> getCapability(String name, int filter) {
            return Tasks.forResult(info(name));
        }

        @Override
        public Task<Map<String, CapabilityInfo>> getAllCapabilities(int filter) {
            Map<String, CapabilityInfo> all = new HashMap<>();
            for (Watch watch : paired) {
                for (String name : watch.capabilities) all.put(name, info(name));
            }
            return Tasks.forResult(all);
        }

        /**
         * The listener is not kept, so pairing a watch never notifies it as a capability change
         * would.
         */
        @Override
        public Task<Void> addListener(OnCapabilityChangedListener listener, String capability) {
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> addListener(OnCapabilityChangedListener listener, Uri uri, int filter) {
            return Tasks.forResult(null);
        }

        /**
         * Always true, even for a listener that was never added.
         */
        @Override
        public Task<Boolean> removeListener(OnCapabilityChangedListener listener) {
            return Tasks.forResult(true);
        }

        @Override
        public Task<Boolean> removeListener(OnCapabilityChangedListener listener, String capability) {
            return Tasks.forResult(true);
        }

        @Override
        public Task<Void> addLocalCapability(String capability) {
            localCapabilities.add(capability);
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocalCapability(String capability) {
            localCapabilities.remove(capability);
            return Tasks.forResult(null);
        }
    }
}
