package app.security;

/*
 * First-commit lines that were taken out of VaultManager with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultManager.java, first-commit lines 12-21
import app.callbacks2.ResultCallback;
import app.collections.ModuleDeque;
import app.collections.SmsManagerClientImpl;
import app.core.CoreException;
import app.di.BoundFactory;
import app.di.FactoryDefinition;
import app.di.ProviderType;
import app.di.key.TypeKey;
import app.di.module.ModuleDefinition;
import app.di.registry.Registry;
// VaultManager.java, first-commit lines 23-24
import app.lists.ScreenIdList;
// VaultManager.java, first-commit lines 30-33
import app.timing.Clock;
import app.timing.DurationMath;
import app.timing.ElapsedTime;
import app.timing.TimeScale;
// VaultManager.java, first-commit line 39
import com.google.crypto.tink.shaded.protobuf.RequestMaps;
// VaultManager.java, first-commit line 55
import kotlin.jvm.internal.Reflection;
// VaultManager.java, first-commit line 58
import java.util.Arrays;
// VaultManager.java, first-commit lines 60-61
import java.util.Iterator;
import java.util.LinkedHashSet;
// VaultManager.java, first-commit lines 63-64
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.koin.core.logger.Level;
// VaultManager.java, first-commit lines 88-109
    /**
     * Takes a snapshot of the eager factories, clears the map, then binds each one; clearing first
     * means a second call finds nothing to create.
     */
    public void initEagerInstances() throws CoreException {
        AccountLogger logger = (AccountLogger) primary;
        logger.info("Create eager instances ...");
        long start = Clock.now();
        StageRunStore store = (StageRunStore) this.tertiary;
        ConcurrentHashMap instances = (ConcurrentHashMap) store.tertiary;
        BoundFactory[] factories = (BoundFactory[]) instances.values().toArray(new BoundFactory[0]);
        ArrayList list = CollectionOverflowThrower.mutableListOf(Arrays.copyOf(factories, factories.length));
        instances.clear();
        VaultManager owner = (VaultManager) store.owner;
        UserInfoDao context = new UserInfoDao((AccountLogger) owner.primary, ((Registry) owner.secondary).rootScope, Reflection.getOrCreateKotlinClass(ProviderType.class), null);
        for (BoundFactory factory : (ArrayList<BoundFactory>) list) {
            factory.bind(context);
        }
        long elapsed = ElapsedTime.since(start);
        // Elapsed microseconds divided by 1000 gives milliseconds, e.g. 2500 µs logs as 2.5 ms.
        logger.info("Created eager instances in " + DurationMath.toDouble(elapsed, TimeScale.MICROSECONDS) / 1000.0 + " ms");
    }
// VaultManager.java, first-commit lines 155-241
        }
    }

    /**
     * Collects the given modules and all their dependencies, each once, in the order first
     * reached, then registers their bindings, factories and exports.
     */
    public void registerModules(List modules, boolean override) {
        try {
            LinkedHashSet<ModuleDefinition> linkedHashSet = new LinkedHashSet<>();
            ModuleDeque arrayDeque = new ModuleDeque(SmsManagerClientImpl.toMatchGroups(modules));
            while (!arrayDeque.isEmpty()) {
                ModuleDefinition moduleDefinition = (ModuleDefinition) arrayDeque.removeLast();
                // add returns false for a module already seen, so shared or cyclic dependencies
                // are expanded only once.
                if (linkedHashSet.add(moduleDefinition)) {
                    for (ModuleDefinition moduleDefinition2 : (ArrayList<ModuleDefinition>) moduleDefinition.dependencies) {
                        if (!linkedHashSet.contains(moduleDefinition2)) {
                            arrayDeque.addLast(moduleDefinition2);
                        }
                    }
                }
            }
            StageRunStore stageRunsStore = (StageRunStore) this.tertiary;
            for (ModuleDefinition definition : linkedHashSet) {
                Iterator iterator = definition.bindings.entrySet().iterator();
                ConcurrentHashMap instances;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    instances = (ConcurrentHashMap) stageRunsStore.tertiary;
                    if (!hasNext) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String first = (String) entry.getKey();
                    FactoryDefinition second = (FactoryDefinition) entry.getValue();
                    Intrinsics.checkNotNullParameter(first, "mapping");
                    Intrinsics.checkNotNullParameter(second, "factory");
                    ConcurrentHashMap mappings = (ConcurrentHashMap) stageRunsStore.secondary;
                    FactoryDefinition existingFactory = (FactoryDefinition) mappings.get(first);
                    TypeKey typeKey = second.typeKey;
                    VaultManager owner = (VaultManager) stageRunsStore.owner;
                    // A mapping that already exists throws unless override is set; with override,
                    // the cached instance for that type key is dropped so the new factory takes
                    // its place.
                    if (existingFactory != null) {
                        if (!override) {
                            String str = "Already existing definition for " + typeKey + " at " + first;
                            Intrinsics.checkNotNullParameter(str, "msg");
                            throw new CoreException(str);
                        }
                        AccountLogger logger = (AccountLogger) owner.primary;
                        String str2 = "(+) override index '" + first + "' -> '" + typeKey + "'";
                        Intrinsics.checkNotNullParameter(str2, "msg");
                        logger.log(Level.WARNING, str2);
                        Iterator it = ((Iterable) instances.values()).iterator();
                        Object found;
                        do {
                            if (!it.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it.next();
                        } while (!((BoundFactory) found).typeKey.equals(typeKey));
                        if (found != null) {
                            instances.remove(Integer.valueOf(typeKey.hashCode()));
                        }
                    }
                    ((AccountLogger) owner.primary).info("(+) index '" + first + "' -> '" + typeKey + "'");
                    mappings.put(first, second);
                }
                Iterator factoryIterator = definition.factories.iterator();
                while (factoryIterator.hasNext()) {
                    FactoryDefinition boundFactory2 = (BoundFactory) factoryIterator.next();
                    // Factories are keyed by the hash code of their type key, so two keys with
                    // equal hashes replace each other.
                    instances.put(boundFactory2.typeKey.hashCode(), boundFactory2);
                }
            }
            Registry registry = (Registry) this.secondary;
            for (ModuleDefinition moduleDefinition3 : linkedHashSet) {
                LinkedHashSet linkedHashSet2 = moduleDefinition3.exports;
                registry.namespaces.addAll(linkedHashSet2);
            }
        } catch (Throwable thrown) {
            // Rethrows any checked or unchecked throwable unchanged, without wrapping it.
            throw sneakyThrow(thrown);
// VaultManager.java, first-commit lines 413-415
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
