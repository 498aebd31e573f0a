/*
 * Builds a single DependencyModule during class initialisation and keeps it in a static field. The
 * module holds one factory definition for AuditLogSender, under the root scope qualifier.
 */
package app.session;

import audit.sender.AuditLogSender;

import di.definition.Definition;
import di.definition.DefinitionKind;
import di.instance.FactoryEntry;
import di.module.DependencyModule;
import di.qualifier.ScopeQualifier;
import di.registry.RootScopes;

import kotlin.reflect.KClass;

import kotlinsupport.ClassRefs;

import lambdas.IndexedFunction;

/** Dependency module that registers {@link AuditLogSender} as a factory in the root scope. */
public abstract class KoinModules {
    public static final DependencyModule modules;

    static {
        DependencyModule module = new DependencyModule();
        IndexedFunction definition = new IndexedFunction(26);
        DefinitionKind kind = DefinitionKind.Factory;
        KClass clazz = ClassRefs.factory.classOf(AuditLogSender.class);
        ScopeQualifier qualifier = RootScopes.rootQualifier;
        // Combines the scope qualifier, the target class, the builder function and the factory
        // kind into one definition.
        Definition beanDefinition = new Definition(qualifier, clazz, definition, kind);
        // The definition is wrapped in a FactoryEntry before registration; the static field is
        // assigned only after registration.
        module.register(new FactoryEntry(beanDefinition));
        modules = module;
    }
}
