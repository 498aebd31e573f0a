/*
 * Small helpers: two checks that a reflected method returns exactly a given class, a factory that
 * creates a SessionListFragment with an int argument, and invokeSafely, which runs a boolean block
 * and turns three reflection exceptions into false.
 */
package app.paywall;

import android.os.Bundle;

import java.lang.reflect.Method;

import app.sessions.SessionListFragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReflectionHelpers {
    /**
     * Uses exact class equality rather than assignability, so a method returning Integer fails a
     * check against Number.
     */
    public static boolean returnsClass(Class<?> clazz, Method method) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return method.getReturnType().equals(clazz);
    }

    public static boolean returnsClassOf(Method method, kotlin.reflect.KClass clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return returnsClass(kotlin.jvm.JvmClassMappingKt.getJavaClass(clazz), method);
    }

    /**
     * The int goes into the fragment's arguments under the key SessionType.
     */
    public static SessionListFragment newSessionFragment(int i) {
        SessionListFragment sessionListFragment = new SessionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SessionType", i);
        sessionListFragment.setArguments(bundle);
        return sessionListFragment;
    }

    /**
     * Any other exception from block propagates, and errorMessage is only checked for null. block
     * must return a Boolean, or the cast throws ClassCastException.
     */
    public static final boolean invokeSafely(String errorMessage, kotlin.jvm.functions.Function0 block) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        try {
            // The block may throw these undeclared; the never-taken throws let the catch below compile.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (NoSuchFieldException) null;
            }
            return ((Boolean) block.invoke()).booleanValue();
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException e) {
            return false;
        }
    }
}
