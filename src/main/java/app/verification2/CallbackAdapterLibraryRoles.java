package app.verification2;

import app.factory.SnapshotDependencies;
import app.factory.SnapshotConfig;
import app.factory.Snapshot;
import app.security.FieldNode;

/**
 * A library role of CallbackAdapter (a snapshot factory) that the shrunk build merged into it: no code in the app calls
 * it and its library is not known. It stays out of the build (README).
 */
final class CallbackAdapterLibraryRoles {

    Object target;

    public Object createSnapshot() {
        SnapshotDependencies dependencies = (SnapshotDependencies)this.target;
        return new Snapshot((SnapshotConfig)dependencies.config, (FieldNode)dependencies.node);
    }
}
