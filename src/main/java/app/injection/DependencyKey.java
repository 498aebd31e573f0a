/*
 * Identifies a dependency by its class together with a qualifier annotation class. Both fields
 * take part in equality and hashing.
 */
package app.injection;

public final class DependencyKey {
    public final Class type;
    public final Class annotation;

    /**
     * Note the argument order: annotation first, then type.
     */
    public DependencyKey(Class annotation, Class type) {
        this.annotation = annotation;
        this.type = type;
    }

    public static DependencyKey unqualified(Class clazz) {
        return new DependencyKey(DefaultQualifier.class, clazz);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses the exact class, not instanceof. Both fields must be non-null, or equals
        // and hashCode throw NullPointerException.
        if (this == obj) {
            return true;
        } else if (obj == null || obj.getClass() != DependencyKey.class) {
            return false;
        } else {
            DependencyKey that = (DependencyKey) obj;
            return !this.type.equals(that.type) ? false : this.annotation.equals(that.annotation);
        }
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() * 31 + this.annotation.hashCode();
    }

    @Override
    public final String toString() {
        // Unqualified keys print as just the class name. Qualified keys print as "@com.x.Q
        // java.lang.String" for annotation com.x.Q and type String.
        return this.annotation == DefaultQualifier.class ? this.type.getName() : "@" + this.annotation.getName() + " " + this.type.getName();
    }
}
