package app.security;

import retrofit2.Call;
import retrofit2.Response;
import android.app.Activity;
import com.zoho.accounts.lannovo.R;
import app.devicelist.DeviceActionCallback;
import app.login.LoginHelper;
import app.dispatch.ClickLambda;
import app.dispatch5.MultiTypeHandler;
import com.zoho.accounts.lannovo.v2.model.MakeAsPrimaryDeviceResponse;
import app.ui.ViewState;
import app.vault.session.SessionState;

/**
 * Kinds of KeysetWrapper that no code in the app builds: the make-as-primary-device reply (any
 * kind but 0 and 5 as a retrofit Callback; the app's make-as-primary request goes through
 * LoginHelperMakeAsPrimaryDeviceClosure instead) and the kind-15 constructor over a view state and
 * a session state that the commit lacks. They stay out of the build (README).
 */
final class KeysetWrapperUnbuiltKinds {
    Object invoke(int kind, Call call, Response response) {
        String errorMessage = null;
        switch (kind) {
            default:
                MakeAsPrimaryDeviceResponse primaryDeviceResponse = (MakeAsPrimaryDeviceResponse) response.body();
                AccountSessionHelper accountSessionHelper2 = new AccountSessionHelper();
                Activity activity2 = (Activity) this.payload;
                boolean success2 = AccountSessionHelper.checkResponse(accountSessionHelper2, activity2, "PUT", primaryDeviceResponse);
                DeviceActionCallback deviceCallback = (DeviceActionCallback) this.holder;
                if (success2) {
                    MultiTypeHandler multiTypeHandler = new MultiTypeHandler(28, deviceCallback, activity2);
                    ((LoginHelper) this.extra).reload(activity2, false, multiTypeHandler);
                } else {
                    if (primaryDeviceResponse != null) {
                        errorMessage = primaryDeviceResponse.getMessage();
                    }
                    // Same fallback as for kind 5: an empty message is replaced by the generic
                    // error.
                    if (errorMessage == null || errorMessage.length() == 0) {
                        errorMessage = activity2.getString(R.string.error_something_wrong);
                    }
                    deviceCallback.onFailure(errorMessage);
                }
                break;
        }
        return null;
    }

    public KeysetWrapper(ViewState viewState) {
        this.kind = 15;
        this.payload = new SessionState(0);
        this.extra = new PassphraseComponent();
        this.holder = new ClickLambda(19, this, viewState);
    }

}

/*
 * More first-commit lines that were taken out of KeysetWrapper with nothing in their place (kinds 2 and 8
 * among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from.
 */
// KeysetWrapper.java, first-commit lines 3-4
import app.paywall.RoomQueryHelper;
// KeysetWrapper.java, first-commit lines 9-17
import app.aead.Aead;
import app.aesgcm.AesParameters;
import app.aesgcm.AesVariant;
import app.bitmap.BitmapLoaderLambda;
import app.cache.EngineResource;
import app.cache.Resource;
import app.cache.ResourceKey;
import app.cache.ResourceWeakReference;
import app.cache.TokenStore;
// KeysetWrapper.java, first-commit lines 20-24
import app.charset.BitMatrix;
import app.component.Config;
import app.component.ContextBundle;
import app.component.Source;
import app.context.ContextHolder;
// KeysetWrapper.java, first-commit lines 26-33
import app.crypto.CryptoKey;
import app.crypto.KeyEntry;
import app.crypto.KeysetReader;
import app.crypto.KeysetUtil;
import app.crypto.PrimaryEntry;
import app.crypto.PrimitiveRegistry;
import app.crypto.PrimitiveWrapper;
import encoding2.SymbolInfo;
// KeysetWrapper.java, first-commit lines 35-43
import app.dispatch.ClickLambda;
import app.dispatch5.MultiTypeHandler;
import app.ecdsa.EcdsaParameters;
import app.ecdsa.EcdsaPublicKey;
import app.ecdsa.EcdsaVariant;
import app.errors.UnknownEnumException;
import app.format.FormatException;
import app.inject.InstanceProvider;
import app.lazy.LazyMode;
// KeysetWrapper.java, first-commit lines 75-76
import android.content.Context;
import android.view.View;
// KeysetWrapper.java, first-commit lines 81-82
import com.zoho.accounts.lannovo.v2.database.SecretUpdater;
import com.zoho.accounts.lannovo.v2.database.TpaModifiedDao;
// KeysetWrapper.java, first-commit lines 85-91
import java.io.ByteArrayInputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.ECPoint;
// KeysetWrapper.java, first-commit lines 93-95
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
// KeysetWrapper.java, first-commit lines 97-100
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.LazyKt;
// KeysetWrapper.java, first-commit lines 121-344
    /**
     * Replacing an entry clears the old reference so it is not enqueued later. Nulling its
     * resource means removeReference will not release it a second time.
     */
    public synchronized void putReference(ResourceKey key, EngineResource resource) {
        HashMap hashMap;
        ResourceWeakReference reference = new ResourceWeakReference(key, resource, (ReferenceQueue) this.extra);
        hashMap = (HashMap) this.payload;
        Object previousEntry = hashMap.put(key, reference);
        ResourceWeakReference previous = (ResourceWeakReference) previousEntry;
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * All three values are required. The first missing one is reported, in the order key size, tag
     * size, variant.
     */
    public AesParameters buildParameters() throws GeneralSecurityException {
        Integer num = (Integer) this.payload;
        if (num == null) {
            throw new GeneralSecurityException("key size not set");
        }
        if (((Integer) this.extra) == null) {
            throw new GeneralSecurityException("tag size not set");
        }
        if (((AesVariant) this.holder) != null) {
            return new AesParameters(num, (Integer) this.extra, (AesVariant) this.holder);
        }
        throw new GeneralSecurityException("variant not set");
    }

    /**
     * The public key needs both the parameters and the point. An ID requirement must be present
     * exactly when the variant is not NO_PREFIX.
     */
    public EcdsaPublicKey buildPublicKey() throws GeneralSecurityException {
        if (((EcdsaParameters) this.payload) == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        if (((ECPoint) this.extra) == null) {
            throw new GeneralSecurityException("Cannot build without public point");
        }
        com.google.crypto.tink.internal.b_2.b((ECPoint) this.extra, ((EcdsaParameters) this.payload).curveType.spec.getCurve());
        EcdsaVariant variant = ((EcdsaParameters) this.payload).variant;
        EcdsaVariant noPrefix = EcdsaVariant.NO_PREFIX;
        if (variant != noPrefix && ((Integer) this.holder) == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (((EcdsaParameters) this.payload).variant == noPrefix && ((Integer) this.holder) != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        // Any variant other than the four listed throws IllegalStateException. The checks above
        // ensure holder is non-null on every prefixed branch, so intValue() cannot throw.
        EcdsaVariant currentVariant = ((EcdsaParameters) this.payload).variant;
        EcdsaVariant noPrefixVariant = EcdsaVariant.NO_PREFIX;
        if (currentVariant == noPrefixVariant) {
            Bytes.wrap(new byte[0]);
        } else if (currentVariant == EcdsaVariant.ZERO_PREFIX) {
            Bytes.wrap(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.holder).intValue()).array());
        } else if (currentVariant == EcdsaVariant.ZERO_PREFIX_ALT) {
            Bytes.wrap(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.holder).intValue()).array());
        } else {
            if (currentVariant != EcdsaVariant.ONE_PREFIX) {
                throw new IllegalStateException("Unknown EcdsaParameters.Variant: " + ((EcdsaParameters) this.payload).variant);
            }
            Bytes.wrap(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.holder).intValue()).array());
        }
        return new EcdsaPublicKey((EcdsaParameters) this.payload, (ECPoint) this.extra);
    }

    /**
     * The map update happens under the lock. The release call runs outside it so TokenStore is not
     * invoked while this monitor is held. Only cacheable references that still hold a resource are
     * released.
     */
    public void removeReference(ResourceWeakReference reference) {
        Resource resource;
        synchronized (this) {
            ((HashMap) this.payload).remove(reference.key);
            if (!reference.isCacheable || (resource = reference.resource) == null) {
                return;
            }
        }
        EngineResource engineResource = new EngineResource(resource, true, false, reference.key, (TokenStore) this.holder);
        ((TokenStore) this.holder).release(reference.key, engineResource);
    }

    /**
     * Builds a wrapped primitive from this keyset (kind 8). payload is the Keyset, extra is the
     * per-key entry list from fromKeyset, and holder is the annotations.
     */
    public Object getPrimitive(Class primitiveClass) {
        try {
            AtomicReference registry = PrimitiveRegistry.keyManagerRegistry;
            Class wrappedClass = null;
            try {
                wrappedClass = com.google.crypto.tink.internal.n_2.b.a(primitiveClass);
            } catch (GeneralSecurityException e) {
                // no wrapper registered; reported below
            }
            if (wrappedClass == null) {
                throw new GeneralSecurityException("No wrapper found for ".concat(primitiveClass.getName()));
            }
            int utilToken = KeysetUtil.initToken;
            Keyset keyset = (Keyset) this.payload;
            int primaryKeyId = keyset.getPrimaryKeyId();
            boolean allPublic = true;
            int enabledCount = 0;
            boolean hasPrimary = false;
            // Only ENABLED keys are validated here. Disabled or destroyed keys may lack key data
            // without failing.
            for (KeysetKey key : (List<KeysetKey>) keyset.getKeyList()) {
                if (key.getStatus() != KeyStatusType.ENABLED) {
                    continue;
                }
                if (!key.hasKeyData()) {
                    throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(key.getKeyId())));
                }
                if (key.getOutputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                    throw new GeneralSecurityException(String.format("key %d has unknown prefix",
                            Integer.valueOf(key.getKeyId())));
                }
                if (key.getStatus() == KeyStatusType.UNKNOWN_STATUS) {
                    throw new GeneralSecurityException(String.format("key %d has unknown status",
                            Integer.valueOf(key.getKeyId())));
                }
                // Two ENABLED keys that both carry the primary key ID are rejected, not resolved
                // by picking one.
                if (key.getKeyId() == primaryKeyId) {
                    if (hasPrimary) {
                        throw new GeneralSecurityException("keyset contains multiple primary keys");
                    }
                    hasPrimary = true;
                }
                if (key.getKeyData().getKeyMaterialType() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                    allPublic = false;
                }
                enabledCount++;
            }
            if (enabledCount == 0) {
                throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
            }
            // A keyset with no enabled primary is accepted only if every enabled key is
            // ASYMMETRIC_PUBLIC material.
            if (!hasPrimary && !allPublic) {
                throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
            }
            PrimitiveSetBuilder builder = new PrimitiveSetBuilder();
            builder.primitives = new ConcurrentHashMap<>();
            builder.primitiveClass = wrappedClass;
            builder.annotations = Annotations.EMPTY;
            if ((ConcurrentHashMap) builder.primitives == null) {
                throw new IllegalStateException("setAnnotations cannot be called after build");
            }
            builder.annotations = (Annotations) this.holder;
            // index works for both the keyset and the entry list because fromKeyset adds exactly
            // one entry per key, with null where parsing failed.
            for (int index = 0; index < keyset.getKeyCount(); index++) {
                KeysetKey key = keyset.getKey(index);
                if (key.getStatus().equals(KeyStatusType.ENABLED)) {
                    Object legacyPrimitive;
                    try {
                        KeyData keyData = key.getKeyData();
                        AtomicReference keyManagers = PrimitiveRegistry.keyManagerRegistry;
                        legacyPrimitive = PrimitiveRegistry.getPrimitive(keyData.getTypeUrl(), keyData.getValue(), wrappedClass);
                    } catch (GeneralSecurityException e) {
                        // Only a missing key manager or an unsupported key type is tolerated, and
                        // it leaves the legacy primitive null. Any other failure aborts the whole
                        // build.
                        if (!e.getMessage().contains("No key manager found for key type ")
                                && !e.getMessage().contains(" not supported by key manager of type ")) {
                            throw e;
                        }
                        legacyPrimitive = null;
                    }
                    List entries = (List) this.extra;
                    Object fullPrimitive;
                    // The entry is null when the key could not be parsed. A failed lookup for a
                    // parsed key also gives null instead of an error.
                    if (entries.get(index) != null) {
                        CryptoKey entryKey = ((KeyEntry) entries.get(index)).key;
                        try {
                            fullPrimitive = PrimitiveRegistry.getPrimitiveForKey(entryKey, wrappedClass);
                        } catch (GeneralSecurityException e) {
                            fullPrimitive = null;
                        }
                    } else {
                        fullPrimitive = null;
                    }
                    if (key.getKeyId() == keyset.getPrimaryKeyId()) {
                        builder.addPrimitive(fullPrimitive, legacyPrimitive, key, true);
                    } else {
                        builder.addPrimitive(fullPrimitive, legacyPrimitive, key, false);
                    }
                }
            }
            ConcurrentHashMap primitives = (ConcurrentHashMap) builder.primitives;
            if (primitives == null) {
                throw new IllegalStateException("build cannot be called twice");
            }
            Class builtClass;
            PrimitiveSet primitiveSet = new PrimitiveSet(primitives, (PrimaryEntry) builder.primary, (Annotations) builder.annotations, builtClass = (Class) builder.primitiveClass);
            // Clearing primitives makes a second build on this builder throw.
            builder.primitives = null;
            AtomicReference registryReference = PrimitiveRegistry.keyManagerRegistry;
            HashMap wrappers = ((com.google.crypto.tink.internal.t_2) com.google.crypto.tink.internal.n_2.b.a.get()).b;
            if (!wrappers.containsKey(primitiveClass)) {
                throw new GeneralSecurityException("No wrapper found for " + primitiveClass);
            }
            PrimitiveWrapper wrapper = (PrimitiveWrapper) wrappers.get(primitiveClass);
            // The wrapper only accepts a set whose primitive class equals its own input class.
            if (!builtClass.equals(wrapper.getInputPrimitiveClass()) || !wrapper.getInputPrimitiveClass().equals(builtClass)) {
                throw new GeneralSecurityException("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet");
            }
            return wrapper.wrap(primitiveSet);
        } catch (Throwable undeclared) {
            // Lets checked exceptions such as GeneralSecurityException escape a method that
            // declares none.
            throw rethrow(undeclared);
        }
    }
// KeysetWrapper.java, first-commit lines 365-411
    /** Reads one module, wrapping negative positions around the symbol edges. */
    public boolean isModuleSet(int row, int col, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            col += 4 - (numRows + 4 & 7);
        }
        if (col < 0) {
            col += numColumns;
            row += 4 - (numColumns + 4 & 7);
        }
        // Only one wrap is applied, so callers must stay within one symbol size of the edges.
        if (row >= numRows) {
            row -= numRows;
        }
        ((BitMatrix) this.extra).set(col, row);
        // Marking extra records which modules have been read, separate from the data in payload.
        return ((BitMatrix) this.payload).get(col, row);
    }

    /**
     * Packs eight neighbouring modules into one codeword, from most to least significant bit. The
     * first read (row-2, col-2) is bit 7 and (row, col) is bit 0. If only the first is set the
     * result is 128; if only the last, 1. The range is 0 to 255.
     */
    public int readModuleBits(int row, int col, int numRows, int numColumns) {
        int value = (isModuleSet(row - 2, col - 2, numRows, numColumns) ? 1 : 0) << 1;
        value = (isModuleSet(row - 2, col - 1, numRows, numColumns) ? value | 1 : value) << 1;
        value = (isModuleSet(row - 1, col - 2, numRows, numColumns) ? value | 1 : value) << 1;
        value = (isModuleSet(row - 1, col - 1, numRows, numColumns) ? value | 1 : value) << 1;
        value = (isModuleSet(row - 1, col, numRows, numColumns) ? value | 1 : value) << 1;
        value = (isModuleSet(row, col - 2, numRows, numColumns) ? value | 1 : value) << 1;
        value = (isModuleSet(row, col - 1, numRows, numColumns) ? value | 1 : value) << 1;
        if (isModuleSet(row, col, numRows, numColumns)) {
            return value | 1;
        }
        return value;
    }

    /**
     * Sizes are in bytes, while the error reports bits. For example, 24 is rejected as "192".
     */
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(keySize * 8)));
        }
        this.payload = Integer.valueOf(keySize);
    }
// KeysetWrapper.java, first-commit lines 429-581
    /**
     * holder is the tail of the list started in the kind 2 constructor. New nodes are linked after
     * it, so toString prints them in insertion order.
     */
    public void appendNode(Object nodeValue, String nodeName) {
        AttributeHolder attributeHolder = new AttributeHolder(2);
        ((AttributeHolder) this.holder).state = attributeHolder;
        this.holder = attributeHolder;
        attributeHolder.helper = nodeValue;
        attributeHolder.owner = nodeName;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * An empty keyset is rejected. A failure to build the serialization aborts the whole call with
     * UnknownEnumException, while a key that fails to parse only becomes a null entry.
     */
    public static final KeysetWrapper fromKeyset(Keyset keysetProto) {
        try {
            if (keysetProto.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            ArrayList arrayList = new ArrayList(keysetProto.getKeyCount());
            for (KeysetKey key : (List<KeysetKey>) keysetProto.getKeyList()) {
                int keyId = key.getKeyId();
                // RAW keys carry no ID requirement. Every other prefix type uses the key's own ID.
                Integer idRequirement = key.getOutputPrefixType() == OutputPrefixType.RAW ? null : Integer.valueOf(keyId);
                com.google.crypto.tink.internal.v_2 serialization;
                try {
                    serialization = com.google.crypto.tink.internal.v_2.c(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), key.getKeyData().getKeyMaterialType(), key.getOutputPrefixType(), idRequirement);
                } catch (GeneralSecurityException e) {
                    throw new UnknownEnumException("Creating a protokey serialization failed", e);
                }
                try {
                    CryptoKey parsedKey = com.google.crypto.tink.internal.o_2.b.a(serialization);
                    KeyStatusType status = key.getStatus();
                    KeyEntry entry;
                    switch (status) {
                        case ENABLED:
                            entry = new KeyEntry(parsedKey);
                            break;
                        case DISABLED:
                            entry = new KeyEntry(parsedKey);
                            break;
                        case DESTROYED:
                            entry = new KeyEntry(parsedKey);
                            break;
                        // An unknown status throws inside the same try, so it is caught below and
                        // also ends up as a null entry.
                        default:
                            throw new GeneralSecurityException("Unknown key status");
                    }
                    arrayList.add(entry);
                } catch (GeneralSecurityException e) {
                    arrayList.add(null);
                }
            }
            // The list is read-only and has one slot per key in keyset order, which getPrimitive
            // relies on.
            List entries = Collections.unmodifiableList(arrayList);
            return new KeysetWrapper(keysetProto, entries);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The input stream is closed even when parsing fails. An encrypted keyset of zero length is
     * rejected before any decryption is attempted.
     */
    public static final KeysetWrapper fromEncryptedKeyset(KeysetReader encryptedKeyset, Aead aead) {
        try {
            byte[] associatedData = new byte[0];
            ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) encryptedKeyset.input;
            EncryptedKeyset encrypted;
            try {
                encrypted = EncryptedKeyset.parseFrom(byteArrayInputStream, com.google.crypto.tink.shaded.protobuf.n_2.a());
            } finally {
                byteArrayInputStream.close();
            }
            if (encrypted.getEncryptedKeyset().size() == 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            Keyset keyset;
            try {
                keyset = Keyset.parseFrom(aead.decrypt(encrypted.getEncryptedKeyset().f(), associatedData), com.google.crypto.tink.shaded.protobuf.n_2.a());
                if (keyset.getKeyCount() <= 0) {
                    throw new GeneralSecurityException("empty keyset");
                }
            } catch (com.google.crypto.tink.shaded.protobuf.F_2 e) {
                throw new GeneralSecurityException("invalid keyset, corrupted key material");
            }
            return fromKeyset(keyset);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * holder defaults to empty annotations. getPrimitive passes whatever is in holder to the built
     * set.
     */
    public KeysetWrapper(Keyset keyset, List entries) {
        this.kind = 8;
        this.payload = keyset;
        this.extra = entries;
        this.holder = Annotations.EMPTY;
    }

    /**
     * Kind 2 prints "name{a=1, b}". Nodes without a name print only their value.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 2: {
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.payload);
                builder.append('{');
                // extra is the empty head node, so printing starts at its successor.
                AttributeHolder entry = (AttributeHolder) ((AttributeHolder) this.extra).state;
                String separator = "";
                while (entry != null) {
                    Object value = entry.helper;
                    builder.append(separator);
                    String name = (String) entry.owner;
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }
                    // Wrapping in an Object array lets deepToString handle primitive arrays. The
                    // outer brackets are then trimmed: int[]{1, 2} gives "[[1, 2]]", which becomes
                    // "[1, 2]".
                    if (value != null && value.getClass().isArray()) {
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    entry = (AttributeHolder) entry.state;
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            case 8:
                return KeysetUtil.getKeysetInfo((Keyset) this.payload).toString();
            default:
                return super.toString();
        }
// KeysetWrapper.java, first-commit lines 625-632
    @Override
    public Object get() {
        Object source = ((InstanceProvider) this.payload).get();
        Config config = (Config) ((InstanceProvider) this.extra).get();
        DialogController q = (DialogController) this.holder;
        Context applicationContext = ((ContextHolder) q.host).context;
        return new ContextBundle((Source) source, config, applicationContext);
    }
// KeysetWrapper.java, first-commit lines 641-724
    /**
     * extra and holder start as the same empty node, which serves as both head and tail.
     */
    public KeysetWrapper(String str) {
        this.kind = 2;
        this.payload = str;
        AttributeHolder state = new AttributeHolder(2);
        this.extra = state;
        this.holder = state;
    }

    /**
     * The map and queue are assigned before execute, so the task started here sees both
     * initialized.
     */
    public KeysetWrapper() {
        this.kind = 11;
        Executor executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
        this.payload = new HashMap();
        this.extra = new ReferenceQueue();
        executor.execute(new TaskRunner(this, 24));
    }

    /**
     * Accepts only even heights from 8 to 144 and even widths. The pair must exactly match one of
     * the first 48 SymbolInfo entries, or a FormatException is thrown.
     */
    public KeysetWrapper(BitMatrix bitMatrix) throws FormatException {
        this.kind = 14;
        int dimension = bitMatrix.height;
        if (dimension < 8 || dimension > 144 || (dimension & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        int width = bitMatrix.width;
        SymbolInfo[] symbolInfoArr = SymbolInfo.SYMBOLS;
        if ((width & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        SymbolInfo[] symbols = SymbolInfo.SYMBOLS;
        SymbolInfo symbolInfo = null;
        for (int index = 0; index < 48; index++) {
            SymbolInfo candidate = symbols[index];
            if (candidate.symbolHeight == dimension && candidate.symbolWidth == width) {
                symbolInfo = candidate;
                break;
            }
        }
        if (symbolInfo == null) {
            throw FormatException.getFormatInstance();
        }
        this.holder = symbolInfo;
        int matrixHeight = bitMatrix.height;
        SymbolInfo version = (SymbolInfo) this.holder;
        int symbolHeight = version.symbolHeight;
        if (matrixHeight != symbolHeight) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int regionHeight = version.regionHeight;
        int regionRows = symbolHeight / regionHeight;
        int regionWidth = version.regionWidth;
        int regionColumns = width / regionWidth;
        BitMatrix dataMatrix = new BitMatrix(regionColumns * regionWidth, regionRows * regionHeight);
        // Strips each region's one-module border on all sides: a region occupies regionHeight + 2
        // rows and regionWidth + 2 columns, with the interior starting at offset 1. With
        // regionHeight 10, region row 1 starts reading at row 12 + 1 = 13 and writes from row 10.
        for (int regionRow = 0; regionRow < regionRows; regionRow++) {
            int regionRowOffset = regionRow * regionHeight;
            for (int regionColumn = 0; regionColumn < regionColumns; regionColumn++) {
                int regionColumnOffset = regionColumn * regionWidth;
                for (int i = 0; i < regionHeight; i++) {
                    int readRow = ((regionHeight + 2) * regionRow) + 1 + i;
                    int writeRow = regionRowOffset + i;
                    for (int j = 0; j < regionWidth; j++) {
                        if (bitMatrix.get(((regionWidth + 2) * regionColumn) + 1 + j, readRow)) {
                            dataMatrix.set(regionColumnOffset + j, writeRow);
                        }
                    }
                }
            }
        }
        this.payload = dataMatrix;
        // The blank matrix of the same size receives the read marks set by isModuleSet.
        this.extra = new BitMatrix(dataMatrix.width, dataMatrix.height);
    }
// KeysetWrapper.java, first-commit lines 739-751
    public KeysetWrapper(View view) {
        this.kind = 1;
        this.payload = view;
        this.extra = LazyKt.lazy(LazyMode.NONE, new BitmapLoaderLambda(this, 1));
        this.holder = new CallbackAdapter(view);
    }

    public KeysetWrapper(IntRange intRange, List[] listArr, Method method) {
        this.kind = 4;
        this.payload = intRange;
        this.extra = listArr;
        this.holder = method;
    }
