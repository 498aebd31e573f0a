package app.auth.flow;

import android.app.Application;
import android.content.Context;

import com.zoho.accounts.lannovo.v2.scoreapp.ZoholicsCountryConfig;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;

import org.json.JSONException;

import app.db.query.TextCharsets;
import app.home.ModuleFactory;
import app.paywall.Closeables;
import app.paywall.CollectionOverflowThrower;
import app.paywall.ErrorText;
import app.secret.TpaSecretHelper;
import app.security.VaultManager;
import kotlin.Unit;
import collections.CollectionOps;
import definitions.Definition;
import definitions.DefinitionKind;
import factories.SingleFactory;
import kotlin.jvm.functions.Function1;
import lang.ClassLookup;
import lang.ClassLookupFactory;
import logging.LevelLogger;
import net.jalvovia.client.LogLevel;
import mapping.ResultMapper;
import modules.DependencyModule;
import app.prefs.PrefsHelper;
import qualifiers.Qualifier;
import reflect.ClassRef;
import scopes.RootScope;
import startup.AppContainer;
import streams.TextStreams;

/**
 * Startup callback whose behaviour is chosen by mode; the mode is fixed at construction.
 */
public final class AppStartupAction implements Function1 {
    public final int mode;
    public final Context context;

    public AppStartupAction(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    // mode 0 registers the Android context module, 1 stores the score card config, 2 declares the context definitions
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {

        switch (mode) {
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
                return Unit.INSTANCE;
            }
            // Mode 1: a null config string is ignored, leaving both the file and the preference
            // unchanged.
            case 1: {
                String str = (String) arg;
                if (str != null) {
                    try {
                        // Overwrites the file on every call rather than appending to it.
                        FileOutputStream fileOutputStream = new FileOutputStream(new File(this.context.getFilesDir(), "score_card_config.json"));
                        try {
                            TextStreams.writeText(fileOutputStream, str, TextCharsets.DEFAULT);
                        } catch (Throwable th) {
                            // On a write failure the stream is closed with the original error
                            // attached, then that error is rethrown to the outer catch.
                            Closeables.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        fileOutputStream.close();
                        ZoholicsCountryConfig zoholicsCountryConfig = AccountSessionHelper.loadScoreCardConfig(TpaSecretHelper.getAppContext());
                        Context appContext = TpaSecretHelper.getAppContext();
                        // The score card is shown only when the reloaded config exists and is
                        // active; a missing or unreadable config turns it off.
                        boolean status = !(zoholicsCountryConfig == null || !zoholicsCountryConfig.isActive());
                        PrefsHelper.put(PrefsHelper.getPrefs(appContext), "show_score_card", status);
                    } catch (Exception e2) {
                        String message = ErrorText.describe(e2);
                        try {
                            Throwable exception = new Throwable(message);
                            ZennonixNonFatals.a(exception, null);
                        } catch (Exception e3) {
                            // Only JSONException is tolerated while reporting; any other exception
                            // propagates out of invoke.
                            if (!(e3 instanceof JSONException)) {
                                throw e3;
                            }
                            e3.printStackTrace();
                        }
                    }
                }
                return Unit.INSTANCE;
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
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor always selects mode 1; the session helper is not kept.
     */
    public AppStartupAction(Context context, AccountSessionHelper sessionHelper) {
        this.mode = 1;
        this.context = context;
    }
}
