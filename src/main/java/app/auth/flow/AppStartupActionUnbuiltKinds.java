package app.auth.flow;

/*
 * First-commit lines that were taken out of AppStartupAction with nothing in their place (kind 0 among them,
 * with the members and imports that went with them). No build needs them: they stand here unchanged, in their
 * order, each under the first-commit line range it came from, and stay out of the build (build/excludes.txt,
 * README).
 */
// AppStartupAction.java, first-commit line 3
import android.app.Application;
// AppStartupAction.java, first-commit line 11
import java.util.Collection;
// AppStartupAction.java, first-commit lines 15-19
import app.db.query.TextCharsets;
import app.home.ModuleFactory;
import app.paywall.Closeables;
import app.paywall.CollectionOverflowThrower;
import app.paywall.ErrorText;
// AppStartupAction.java, first-commit lines 58-77
            case 0: {
                // The application context is registered instead of the given one, so the container
                // never holds a shorter-lived context.
                Context applicationContext = context.getApplicationContext();
                AppContainer appContainer = (AppContainer) arg;
                VaultManager vaultManager = appContainer.manager;
                LevelLogger logger = (LevelLogger) vaultManager.primary;
                LogLevel info = LogLevel.INFO;
                // Logs only when the logger's level is INFO or more verbose.
                if (((LogLevel) logger.level).compareTo(info) <= 0) {
                    LevelLogger activeLogger = (LevelLogger) vaultManager.primary;
                    activeLogger.log(info, "[init] declare Android Context");
                }
                // Reuses this class in mode 2 to fill the module before it is registered.
                AppStartupAction module = new AppStartupAction(applicationContext, 2);
                DependencyModule moduleDeclaration = new DependencyModule();
                module.invoke(moduleDeclaration);
                vaultManager.registerModules(CollectionOverflowThrower.listOf(moduleDeclaration), true);
                return VoidResult.INSTANCE;
            }
// AppStartupAction.java, first-commit lines 117-144
            }
            default: {
                DependencyModule module = (DependencyModule) arg;
                // An Application is bound as its own type and also as Context through a secondary
                // type plus an extra mapping; any other context is bound only as Context.
                boolean hasApp = this.context instanceof Application;
                Qualifier qualifier = RootScope.QUALIFIER;
                if (hasApp) {
                    ModuleFactory definition = new ModuleFactory(this.context, 1);
                    DefinitionKind kind = DefinitionKind.Singleton;
                    ClassLookupFactory lookup = ClassLookup.factory;
                    Definition beanDefinition = new Definition(qualifier, lookup.classOf(Application.class), definition, kind);
                    SingleFactory createSingleOptions = new SingleFactory(beanDefinition);
                    module.add(createSingleOptions);
                    ClassRef contextClass = lookup.classOf(Context.class);
                    beanDefinition.secondaryTypes = CollectionOps.plus((Collection) beanDefinition.secondaryTypes, contextClass);
                    // The mapping key is the Context class name, then "::", then the qualifier, so
                    // Context lookups resolve to the Application singleton.
                    String mapping = ResultMapper.fullName(contextClass) + "::" + qualifier;
                    module.mappings.put(mapping, createSingleOptions);
                } else {
                    ModuleFactory definition2 = new ModuleFactory(this.context, 2);
                    DefinitionKind kind2 = DefinitionKind.Singleton;
                    Definition beanDefinition2 = new Definition(qualifier, ClassLookup.factory.classOf(Context.class), definition2, kind2);
                    SingleFactory createSingleOptions2 = new SingleFactory(beanDefinition2);
                    module.add(createSingleOptions2);
                }
                return VoidResult.INSTANCE;
