/*
 * Packs four parameterless actions into one Kotlin function class, with kind picking the branch in
 * invoke; the four shared instances cover kinds 0 to 3.
 */
package appupdate;

import app.di2.ServiceLocator;
import app.paywall.ViewUtils;

import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import updater.PlayUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class AppUpdateAction extends Lambda implements Function0 {
  public static final AppUpdateAction moduleProvider = new AppUpdateAction(0, 0);
  public static final AppUpdateAction managerFactory = new AppUpdateAction(0, 1);
  public static final AppUpdateAction updateCompleter = new AppUpdateAction(0, 2);
  public static final AppUpdateAction doNothing = new AppUpdateAction(0, 3);
  public final int kind;

  public AppUpdateAction(int arity, int kind) {
    // Arity 0 marks the lambda as taking no arguments, matching Function0.
    super(arity);
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return AppUpdateModuleImpl.INSTANCE.B();
      // Builds a new AppUpdateManager from the service locator's context on every call.
      case 1: {
        AppUpdateManager manager = ViewUtils.createUpdateManager(ServiceLocator.getContext());
        Intrinsics.checkNotNullExpressionValue(manager, "create(getContext())");
        return manager;
      }
      // Casts the module's update manager to PlayUpdateManager, so a manager of another type
      // throws ClassCastException here.
      case 2: {
        ((PlayUpdateManager) AppUpdatesModuleImplKt.module.getUpdateManager()).completeUpdate();
        return Unit.INSTANCE;
      }
      // Kind 3 and any unlisted kind do nothing and return Unit.
      default:
        return Unit.INSTANCE;
    }
  }
}
