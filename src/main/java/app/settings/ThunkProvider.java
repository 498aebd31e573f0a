package app.settings;

import androidx.compose.runtime.MutableState;
import com.zoho.accounts.lannovo.v2.ui.settings.DynamicAuthenticationCooldownPreferenceActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;

import java.lang.reflect.Type;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import Cd.l_2;
import Md.F0_2;
import Sd.c_2;
import app.vault.ui.TimeoutOption;

/**
 * No-argument callback whose behavior is chosen by kind: two selection handlers, a supertype
 * resolver and a factory for c_2.
 */
public final /* synthetic */ class ThunkProvider implements Function0 {
  public final /* synthetic */ Object context;
  public final /* synthetic */ int kind;
  public final /* synthetic */ Object input;
  public final /* synthetic */ Object item;

  public /* synthetic */ ThunkProvider(Object context, Object input, Object item, int kind) {
    this.kind = kind;
    this.context = context;
    this.input = input;
    this.item = item;
  }

  /**
   * Fixes kind to 3 so invoke takes the default branch; the descriptor is stored in item, not
   * context.
   */
  public /* synthetic */ ThunkProvider(AbstractTypeParameterDescriptor descriptor, StorageManager module, SupertypeLoopChecker inputInfo) {
    this.kind = 3;
    this.item = descriptor;
    this.context = module;
    this.input = inputInfo;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0: {
      ((Function1) this.context).invoke(((BrandViewHolder) this.input).getTimeInMillis());
      int initMarker = DynamicAuthenticationCooldownPreferenceActivity.initMarker;
      ((MutableState) this.item).setValue(this.input);
      return kotlin.Unit.INSTANCE;
    }
    case 1: {
      ((Function1) this.context).invoke(((TimeoutOption) this.input).getTimeInMillis());
      int defaultType = VaultCooldownPreferenceActivity.defaultType;
      ((MutableState) this.item).setValue(this.input);
      return kotlin.Unit.INSTANCE;
    }
    case 2: {
      // Resolves the Java reflection type of the supertype, either the superclass or one of the interfaces
      ClassifierDescriptor declarationDescriptor = ((KotlinType) this.context).getConstructor().getDeclarationDescriptor();
      // Only class classifiers can be mapped to a Java class; a type parameter or other classifier
      // throws.
      if (!(declarationDescriptor instanceof ClassDescriptor)) {
        throw new Ad.a_2("Supertype not a class: " + declarationDescriptor);
      }
      Class javaClass = F0_2.k((ClassDescriptor) declarationDescriptor);
      // Superclass is checked first; only when it is not the match are the interfaces searched.
      if (javaClass != null && l_2.a(((Md.C_2) this.item).d.getSuperclass(), javaClass)) {
        Type genericSuperclass = ((Md.C_2) this.item).d.getGenericSuperclass();
        l_2.b(genericSuperclass);
        return genericSuperclass;
      }
      if (javaClass != null) {
        Class[] interfaces = ((Md.C_2) this.item).d.getInterfaces();
        l_2.d(interfaces, "getInterfaces(...)");
        int indexOf = kotlin.collections.ArraysKt.indexOf(interfaces, javaClass);
        // The index into getInterfaces is reused on getGenericInterfaces, which relies on both
        // arrays listing interfaces in the same order.
        if (indexOf >= 0) {
          Type type = ((Md.C_2) this.item).d.getGenericInterfaces()[indexOf];
          l_2.b(type);
          return type;
        }
        throw new Ad.a_2("No superclass of " + this.input + " in Java reflection for " + declarationDescriptor);
      }
      throw new Ad.a_2("Unsupported superclass of " + this.input + ": " + declarationDescriptor);
    }
    default:
      return new c_2((AbstractTypeParameterDescriptor) this.item, (StorageManager) this.context, (SupertypeLoopChecker) this.input);
    }
  }
}
