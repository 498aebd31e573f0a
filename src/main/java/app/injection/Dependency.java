/*
 * Describes one dependency as a key plus two small codes: how strongly it is needed and how it is
 * injected. equals and hashCode use all three fields, so the same class with a different code is a
 * different dependency.
 */
package app.injection;


public final class Dependency {
    public final DependencyKey key;
    /**
     * The type of dependency: 1 is required, 0 is optional, anything else is a set.
     */
    public final int type;
    /**
     * The injection method: 0 is direct, 1 is provider, 2 is deferred.
     */
    public final int injection;

    public Dependency(int type, int injection, Class anInterface) {
        // Wraps the class in an unqualified key, so it matches only keys carrying
        // DefaultQualifier.
        this(DependencyKey.unqualified(anInterface), type, injection);
    }

    public static Dependency required(Class clazz) {
        // Type 1 with injection 0 gives a required, direct dependency.
        return new Dependency(1, 0, clazz);
    }

    public Dependency(DependencyKey key, int type, int injection) {
        this.key = key;
        this.type = type;
        this.injection = injection;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Dependency)) {
            return false;
        } else {
            Dependency another = (Dependency) o;
            return this.key.equals(another.key) && this.type == another.type && this.injection == another.injection;
        }
    }

    @Override
    public final int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in one field. Int overflow wraps silently,
        // which only mixes the bits further.
        h = h * 1000003 ^ key.hashCode();
        h = h * 1000003 ^ this.type;
        h = h * 1000003 ^ this.injection;
        return h;
    }

    @Override
    public final String toString() {
        String dependencyTypeString = null;
        // Every type value other than 0 and 1 prints as set.
        switch (this.type) {
            case 0:
                dependencyTypeString = "optional";
                break;
            case 1:
                dependencyTypeString = "required";
                break;
            default:
                dependencyTypeString = "set";
                break;
        }
        String injectionString = null;
        switch (this.injection) {
            case 0:
                injectionString = "direct";
                break;
            case 1:
                injectionString = "provider";
                break;
            case 2:
                injectionString = "deferred";
                break;
            default:
                // The constructor accepts any injection code, so a value outside 0 to 2 shows up
                // only here, as an AssertionError when the dependency is printed.
                throw new AssertionError(("Unsupported injection: " + this.injection));
        }
        return "Dependency{anInterface=" + this.key + ", type=" + dependencyTypeString +
                ", injection=" + injectionString + "}";
    }
}
