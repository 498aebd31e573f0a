package app.settings;

/*
 * First-commit lines that were taken out of ThunkProvider with nothing in their place (kind 2 among them, with
 * the members and imports that went with them). No build needs them: they stand here unchanged, in their
 * order, each under the first-commit line range it came from, and stay out of the build (build/excludes.txt,
 * README).
 */
// ThunkProvider.java, first-commit line 6
import java.lang.reflect.Type;
// ThunkProvider.java, first-commit lines 8-13
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
// ThunkProvider.java, first-commit lines 40-49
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
// ThunkProvider.java, first-commit lines 65-94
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
      if (javaClass != null && Intrinsics.areEqual(((Md.C_2) this.item).d.getSuperclass(), javaClass)) {
        Type genericSuperclass = ((Md.C_2) this.item).d.getGenericSuperclass();
        Intrinsics.checkNotNull(genericSuperclass);
        return genericSuperclass;
      }
      if (javaClass != null) {
        Class[] interfaces = ((Md.C_2) this.item).d.getInterfaces();
        Intrinsics.checkNotNullExpressionValue(interfaces, "getInterfaces(...)");
        int indexOf = od.l_2.A(interfaces, javaClass);
        // The index into getInterfaces is reused on getGenericInterfaces, which relies on both
        // arrays listing interfaces in the same order.
        if (indexOf >= 0) {
          Type type = ((Md.C_2) this.item).d.getGenericInterfaces()[indexOf];
          Intrinsics.checkNotNull(type);
          return type;
        }
        throw new Ad.a_2("No superclass of " + this.input + " in Java reflection for " + declarationDescriptor);
      }
      throw new Ad.a_2("Unsupported superclass of " + this.input + ": " + declarationDescriptor);
// ThunkProvider.java, first-commit lines 96-97
    default:
      return new c_2((AbstractTypeParameterDescriptor) this.item, (StorageManager) this.context, (SupertypeLoopChecker) this.input);
