/*
 * Serves three providers, picked by classId. Id 0 renders the authenticator widget content for the
 * held context, given a composable scope and an int. Id 1 returns the context as an Application,
 * and any other id returns the context and ignores both arguments.
 */
package app.home;

import android.app.Application;
import android.content.Context;

import com.zoho.accounts.lannovo.v2.ui.widgets.AuthenticatorWidget;

import composer.ComposableScope;

import kotlin.jvm.functions.Function2;

public final class ModuleFactory implements Function2 {
    public final int classId;
    public final Context context;

    public ModuleFactory(Context context, int classId) {
        this.classId = classId;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ComposableScope composableScope = (ComposableScope) obj;
                int intValue = (Integer) obj2;
                return AuthenticatorWidget.widgetContent(this.context, composableScope, intValue);
            case 1:
                // Throws ClassCastException when the held context is not an Application.
                return (Application) this.context;
            default:
                return this.context;
        }
    }
}
