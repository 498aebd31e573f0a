/*
 * Supplies lazily computed values by looking up a type in Koin's global context when invoke runs.
 * caseIndex selects the type: 0 through 5 resolve AppContext and any other value resolves
 * RequestSender. ArmAuditState uses indexes 0 and 1.
 */
package app.session;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;

import vault.http.AppContext;
import vault.http.RequestSender;

public final class ConfigLazyInit implements Function0 {
    public final int caseIndex;

    public ConfigLazyInit(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // The lookup happens here, not at construction, so the global context only has to be
        // started by the time the Lazy is first read.
        switch(this.caseIndex) {
            case 0: {
                return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppContext.class), null, null);
            }
            case 1: {
                return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppContext.class), null, null);
            }
            case 2: {
                return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppContext.class), null, null);
            }
            case 3: {
                return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppContext.class), null, null);
            }
            case 4: {
                return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppContext.class), null, null);
            }
            case 5: {
                return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppContext.class), null, null);
            }
            // Any caseIndex outside 0..5, negative values included, lands here.
            default: {
                return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(RequestSender.class), null, null);
            }
        }
    }
}
