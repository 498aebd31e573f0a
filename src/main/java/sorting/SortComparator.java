package sorting;

import com.zoho.sdk.vault.db.SecretField;

import java.util.Comparator;

/**
 * Comparator chosen by kind. Kind 19 orders a secret type's fields by their fieldIndex (the order
 * CreateSecretTask gives a new secret's fields).
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 19:
                return Integer.compare(((SecretField) first).getFieldIndex(), ((SecretField) second).getFieldIndex());
            default:
                throw new IllegalStateException("SortComparator kind " + this.kind);
        }
    }
}
