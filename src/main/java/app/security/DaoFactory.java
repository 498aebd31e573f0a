/*
 * Builds paged data sources chosen by `kind`, and provides a helper that renders a reflected
 * method as a descriptor-style signature. Kind 0 casts `owner` to `SecretVaultRepository` and
 * wraps its database and the query held in `argument` in a `SecretPageDataSource`. Any other kind
 * asks another `DaoFactory` (the owner) for its source and wraps that source together with
 * `argument` in a `w3.x_2`.
 */
package app.security;

import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class DaoFactory {

    public final int kind;

    public final Object owner;

    public final Object argument;

    public DaoFactory(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    // Builds the JVM descriptor form: name(parameterTypes)returnType
    public static final String signatureOf(Method method) {
        String name = method.getName();
        Class<?>[] parameterTypes = method.getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
        // Parameter types are joined with no separator between "(" and ")", and each type is
        // rendered through `Md.b_2.Z`.
        String parameters = kotlin.collections.ArraysKt.joinToString(parameterTypes, "", "(", ")", -1, "...", Md.b_2.Z);
        Class<?> returnType = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
        return name + parameters + ReflectClassUtilKt.getDesc(returnType);
    }

    public final Mc.k_2 createDao() {
        switch (this.kind) {
            case 0:
                SecretVaultRepository secretVaultRepository = (SecretVaultRepository) this.owner;
                // The table names are handed to the source's change observer, so only these tables
                // are watched for this query.
                return new SecretPageDataSource(this, (VaultDatabase_Impl) secretVaultRepository.database, (w4.q_2) this.argument,
                        "secret_url_table", "secrets_table", "fresh_secrets_entry",
                        "current_filter_fresh_secrets_entry", "chamber_fresh_secrets_entry",
                        "chamber_secret_mapping", "search_fresh_secrets_entry", "most_used_secrets_entry");
            default:
                // Recursive: `owner` must itself be a `DaoFactory`, and its `createDao` result
                // must be a `w3.s_2`, or the casts throw.
                return new w3.x_2((w3.s_2) ((DaoFactory) this.owner).createDao(), (w3.f_2) this.argument);
        }
    }
}
