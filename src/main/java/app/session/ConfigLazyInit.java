package app.session;

import app.paywall.ContainerAccess;

import di.registry.RootScopes;

import kotlin.jvm.functions.Function0;

import kotlinsupport.ClassRefs;

import vault.http.AppContext;
import vault.http.RequestSender;

/**
 * Each case resolves a dependency from the root scope each time it is invoked; the owner argument
 * is not kept.
 */
public final class ConfigLazyInit implements Function0 {
    public final int caseIndex;

    public ConfigLazyInit(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 5 all resolve AppContext; any other index resolves RequestSender.
        switch(this.caseIndex) {
            case 0: {
                return ((RootScopes) ContainerAccess.current().registry).rootScope.get(ClassRefs.factory.classOf(AppContext.class), null);
            }
            case 1: {
                return ((RootScopes) ContainerAccess.current().registry).rootScope.get(ClassRefs.factory.classOf(AppContext.class), null);
            }
            case 2: {
                return ((RootScopes) ContainerAccess.current().registry).rootScope.get(ClassRefs.factory.classOf(AppContext.class), null);
            }
            case 3: {
                return ((RootScopes) ContainerAccess.current().registry).rootScope.get(ClassRefs.factory.classOf(AppContext.class), null);
            }
            case 4: {
                return ((RootScopes) ContainerAccess.current().registry).rootScope.get(ClassRefs.factory.classOf(AppContext.class), null);
            }
            case 5: {
                return ((RootScopes) ContainerAccess.current().registry).rootScope.get(ClassRefs.factory.classOf(AppContext.class), null);
            }
            default: {
                return ((RootScopes) ContainerAccess.current().registry).rootScope.get(ClassRefs.factory.classOf(RequestSender.class), null);
            }
        }
    }
}
