package app.focus;

import chains.NodeList;
import functions.UnaryFunction;
import lang.ObjectHolder;
import launchers.LaunchRequest;
import launchers.LaunchTask;
import nodebase.ModifierNode;
import androidx.compose.ui.node.DelegatingNode;
import nodes.FocusObserver;
import nodes.FocusedNodeRef;
import nodes.LayoutTreeNode;
import nodes.SemanticNode;
import nodes.TailNode;
import parsing.QueuedAction;
import semantics.SemanticConfig;
import semantics.SemanticReceiver;
import shapes.LayerScope;
import shapes.OutlineShape;
import vectors.NodeVector;
import kotlinx.coroutines.CoroutineScope;
import editing.EditValue;
import lists.ObservedList;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import textmodel.RangeValue;
import textmodel.RichText;
import texts.TextBuilder;
import texts.TextHolder;

import com.zoho.sdk.vault.db.EncryptedPasskeyData;
import com.zoho.sdk.vault.db.SecretPasskeyData;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.providers.ResumeWithFunction;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultUtils;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import app.paywall.RoomQueryHelper;
import app.security.SecretVaultRepository;
import dao.Converters;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds of FocusCallbackLambda that no code in the app builds: Compose LayoutNode/NodeChain semantics walk (28) and
 * graphics-layer outline update (default), foundation BasicTextField value-change check (25), ui-text AnnotatedString
 * transforms (26) - library internals with no public route - and the vault SDK's passkey re-processing (15) and a
 * coroutine launch (24), whose classes (parsing.QueuedAction, launchers.LaunchRequest/LaunchTask) the commit lacks.
 * They stay out of the build (README).
 */
final class FocusCallbackLambdaUnbuiltKinds {
    Object target;
    Object payload;

    Object invoke(int kind) {
        int counter = 0;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 15: {
                SecretRepository secretRepository = (SecretRepository) target;
                SecretVaultRepository secretDao = ((VaultDatabase) secretRepository.databaseHolder.database).secretDao();
                RequestStatus status = RequestStatus.CHECK_OUT;
                Date date = new Date();
                TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
                // The query selects passkey dumps whose passkey row is missing, has an empty rpid
                // or is out of date. It also selects checked-out restricted secrets that are still
                // valid but lack a private key. Parameter 1 is the request status and parameter 2
                // is the current time in milliseconds.
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                        "\n    SELECT\n        st.secretId,\n        st.isShared,\n        st.lastModifiedTime,\n        st.passkeyDump\n    FROM secrets_table st\n    LEFT JOIN passkey_table pt ON st.secretId = pt.secretId\n    WHERE st.passkeyDump IS NOT NULL\n        AND (\n            (pt.rpid IS NULL OR pt.rpid = '' OR pt.lastModifiedTime != st.lastModifiedTime)\n            OR\n            (\n                st.isPARRestrictedAccessForMe = 1 \n                AND st.requestStatus = ? \n                AND st.checkOutAccessValidityDate IS NOT NULL \n                AND st.checkOutAccessValidityDate > ?\n                AND (pt.secureCredPrivateKey IS NULL OR pt.secureCredPrivateKey = '')\n            )\n        )\n", 2);
                secretDao.enumConverters().getClass();
                query.bindLong(1, Converters.fromRequestStatus(status));
                secretDao.enumConverters().getClass();
                query.bindLong(2, Long.valueOf(date.getTime()));
                RoomDatabase database = (VaultDatabase_Impl) secretDao.database;
                database.assertNotMainThread();
                Cursor cursor = RoomQueryHelper.query(database, query, false);
                ArrayList passkeyData;
                try {
                    int count = cursor.getCount();
                    passkeyData = new ArrayList<>(count);
                    while (cursor.moveToNext()) {
                        long secretId = cursor.getLong(0);
                        boolean isShared = cursor.getInt(1) != 0;
                        long lastModifiedTime = cursor.getLong(2);
                        String passkeyDump = cursor.isNull(3) ? null : cursor.getString(3);
                        EncryptedPasskeyData data = secretDao.secureDataConverter().toPasskeyData(passkeyDump);
                        passkeyData.add(new SecretPasskeyData(secretId, isShared, lastModifiedTime, data));
                    }
                } finally {
                    cursor.close();
                    // The query object goes back to the shared pool even when reading the cursor
                    // throws.
                    query.release();
                }
                boolean empty = passkeyData.isEmpty();
                ResumeWithFunction resumeWithFunction = (ResumeWithFunction) payload;
                // When there is nothing to process, the caller is resumed at once with 0 and no
                // work is queued.
                if (empty) {
                    resumeWithFunction.invoke(0);
                } else {
                    ActivityFinder activityFinder = VaultUtils.appCache;
                    VaultUtils.runOnSerialQueue(new QueuedAction(passkeyData, secretRepository, resumeWithFunction, 7));
                }
                return unit;
            }
            case 24: {
                LaunchRequest launchRequest = (LaunchRequest) payload;
                LaunchTask launchTask = new LaunchTask(launchRequest, null);
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, launchTask);
                return unit;
            }
            case 25: {
                EditValue newValue = (EditValue) target;
                MutableState state = (MutableState) payload;
                long selection = ((EditValue) state.getValue()).selection;
                // The state is written only when the selection or composition differs, which
                // avoids a needless state change and the recomposition that follows it.
                if (RangeValue.sameRange(newValue.selection, selection)) {
                    RangeValue composition = ((EditValue) state.getValue()).composition;
                    if (Intrinsics.areEqual(newValue.composition, composition)) {
                        return unit;
                    }
                }
                state.setValue(newValue);
                return unit;
            }
            case 26: {
                TextHolder textHolder = (TextHolder) target;
                RichText text;
                if (textHolder != null) {
                    ObservedList transforms = textHolder.transforms;
                    // Transforms are applied in list order to a builder made from the cached text,
                    // and the result replaces the cache.
                    if (transforms.isEmpty()) {
                        text = textHolder.cached;
                    } else {
                        RichText original = textHolder.cached;
                        TextBuilder textBuilder = new TextBuilder(original);
                        int size = transforms.size();
                        for (; counter < size; counter++) {
                            ((UnaryFunction) transforms.get(counter)).invoke(textBuilder);
                        }
                        text = textBuilder.result;
                    }
                    textHolder.cached = text;
                    if (text != null) {
                        return text;
                    }
                }
                // Falls back to payload when there is no holder or its text is null.
                return (RichText) payload;
            }
            case 28: {
                NodeList nodeList = ((LayoutTreeNode) payload).nodeChain;
                // Bit 8 in the head's aggregateKinds means some node in the chain has semantics;
                // checking it first skips walking the whole chain when none does.
                if ((((ModifierNode) nodeList.head).aggregateKinds & 8) != 0) {
                    // Walks from the tail toward the head through parent links, so semantics are
                    // applied to the config in tail-to-head order.
                    for (ModifierNode node = (TailNode) nodeList.tail; node != null; node = node.parent) {
                        if ((node.kinds & 8) != 0) {
                            ModifierNode current = node;
                            NodeVector pending = null;
                            while (current != null) {
                                // A SemanticNode writes into the shared config held by target; a
                                // node that clears descendants replaces that config with a fresh
                                // one before applying its own semantics.
                                if (current instanceof SemanticNode) {
                                    SemanticNode semanticNode = (SemanticNode) current;
                                    boolean clearsDescendants = semanticNode.clearsDescendants();
                                    ObjectHolder configHolder = (ObjectHolder) target;
                                    if (clearsDescendants) {
                                        SemanticConfig config = new SemanticConfig();
                                        configHolder.value = config;
                                        config.clearing = true;
                                    }
                                    if (semanticNode.mergesDescendants()) {
                                        ((SemanticConfig) configHolder.value).merging = true;
                                    }
                                    semanticNode.applySemantics((SemanticReceiver) configHolder.value);
                                } else if ((current.kinds & 8) != 0 && current instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kinds & 8) != 0) {
                                            // The first match is kept in current with no
                                            // allocation; the pending vector is only created once
                                            // a second match shows up.
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (pending == null) {
                                                    ModifierNode[] nodes = new ModifierNode[16];
                                                    pending = new NodeVector(nodes);
                                                }
                                                // Once pending exists, the first match held in
                                                // current is moved onto it as well, so every match
                                                // is visited by popping from the stack.
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match, current already points at the
                                    // delegate, so the loop goes round again without popping.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Nothing more to descend into here, so the next node comes from
                                // the pending stack; the inner loop ends when this returns null.
                                current = FocusObserver.popNext(pending);
                            }
                        }
                    }
                }
                return unit;
            }
            default: {
                LayerScope layerScope = FocusedNodeRef.sharedScope;
                ((UnaryFunction) target).invoke(layerScope);
                FocusedNodeRef focusedNodeRef = (FocusedNodeRef) payload;
                OutlineShape previousShape = focusedNodeRef.shape;
                OutlineShape newShape = layerScope.shape;
                // Shapes are compared by reference, so an equal but distinct shape instance still
                // counts as a change.
                boolean shapeChanged = previousShape != newShape;
                boolean previousClip = focusedNodeRef.clip;
                boolean newClip = layerScope.clip;
                // counter is reused as a clip-changed flag here; it starts at 0 because this
                // branch never runs the case 26 loop.
                if (previousClip != newClip) {
                    counter = 1;
                }
                if (shapeChanged || counter != 0) {
                    focusedNodeRef.shape = newShape;
                    focusedNodeRef.clip = newClip;
                    // Invalidation is skipped on the first run, while initialized is false. After
                    // that it happens when clip changed, or when the shape changed and clipping is
                    // on; a shape change without clipping only stores the new value.
                    if (focusedNodeRef.initialized && (counter != 0 || (newClip && shapeChanged))) {
                        focusedNodeRef.owner.invalidate();
                    }
                }
                focusedNodeRef.initialized = true;
                // The outline is always rebuilt from the current shape, size, layout direction and
                // density, even when nothing changed.
                layerScope.outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density);
                return unit;
            }
        }
    }

    /** The constructor of FocusCallbackLambda that built kind 28; nothing calls it. */
    static final class FocusCallbackLambda extends Lambda {
        Object target;
        Object payload;
        int kind;

    public FocusCallbackLambda(LayoutTreeNode layoutTreeNode, ObjectHolder configHolder) {
        super(0);
        this.kind = 28;
        this.payload = layoutTreeNode;
        this.target = configHolder;
    }
    }
}

/*
 * More first-commit lines that were taken out of FocusCallbackLambda with nothing in their place (kinds 0, 1,
 * 2, 3, 5, 6, 7, 8, 21 and 22 among them, with the members and imports that went with them). No build needs
 * them: they stand here unchanged, in their order, each under the first-commit line range it came from.
// FocusCallbackLambda.java, first-commit line 5
import android.content.Context;
// FocusCallbackLambda.java, first-commit lines 85-86
import helpers.ContextStores;
import helpers.ResultFactory;
// FocusCallbackLambda.java, first-commit lines 101-116
import lang.ObjectHolder;

import launchers.LaunchRequest;
import launchers.LaunchTask;

import lists.ObservedList;

import locals.SecretQueryCallable;

import modifiers.FocusModifierNode;
import modifiers.OutlinedNode;

import nodebase.ModifierNode;

import nodes.DelegatingNode;
import nodes.DrawArea;
// FocusCallbackLambda.java, first-commit lines 123-129
import parsing.DigitField;
import parsing.QueuedAction;

import runnables.RunnableAdapter;

import runtime.LocalKey;
import runtime.MutableIntState;
// FocusCallbackLambda.java, first-commit line 174
import widgets.WidgetManagerFactory;
// FocusCallbackLambda.java, first-commit lines 202-220
            case 0: {
                LocalKey localKey = SecretQueryCallable.key;
                Object current = FocusObserver.currentValue((FocusTargetState) payload, localKey);
                ((ObjectHolder) target).value = current;
                return unit;
            }
            case 1: {
                Context context = (Context) target;
                ((WidgetManagerFactory) payload).getClass();
                return ContextStores.open(context, "GlanceAppWidgetManager");
            }
            case 2:
                ((CallbackNode) target).onEvent.invoke((EventScope) payload);
                return unit;
            case 3: {
                DrawingState drawingState = ((DrawingNode) payload).obtainState();
                ((ObjectHolder) target).value = drawingState;
                return unit;
            }
// FocusCallbackLambda.java, first-commit lines 229-246
            case 5:
                return "Only found " + ((IntHolder) target).value + " digits in a row, but need to parse " + ((DigitField) payload).requirement();
            case 6:
                ((Emitter) target).emit(payload);
                return unit;
            case 7: {
                OutlinedNode outlinedNode = (OutlinedNode) target;
                OutlineShape shape = outlinedNode.shape;
                DrawArea drawArea = (DrawArea) payload;
                outlinedNode.outline = shape.createOutline(drawArea.frame.size(), drawArea.getLayoutDirection(), drawArea);
                return unit;
            }
            case 8: {
                LocalKey localKey = SecretQueryCallable.key;
                Object current = FocusObserver.currentValue((FocusModifierNode) payload, localKey);
                ((ObjectHolder) target).value = current;
                return unit;
            }
// FocusCallbackLambda.java, first-commit lines 457-461
                secretDao.converters().getClass();
                query.bind(1, Converters.fromRequestStatus(status));
                secretDao.converters().getClass();
                query.bind(2, Long.valueOf(date.getTime()));
                DatabaseRoot database = (VaultDatabase_Impl) secretDao.database;
// FocusCallbackLambda.java, first-commit line 473
                        EncryptedPasskeyData data = secretDao.passkeyConverter().toEncryptedData(passkeyDump);
// FocusCallbackLambda.java, first-commit lines 546-554
            case 21:
                ((NodeTracker) target).track((ModifierNode) payload);
                return unit;
            case 22: {
                EmptyItems emptyItems = EmptyItems.instance;
                SourceSpec sourceSpec = (SourceSpec) payload;
                SourceOwner sourceOwner = (SourceOwner) target;
                return new StateHolder(sourceOwner, emptyItems, sourceSpec);
            }
// FocusCallbackLambda.java, first-commit lines 589-591
                    if (Checks.areEqual(newValue.composition, composition)) {
                        return unit;
                    }
 */
