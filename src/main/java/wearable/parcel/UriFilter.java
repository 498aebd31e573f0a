/*
 * Holds an immutable Uri plus int filter type, compared and hashed on both fields. Its CREATOR is
 * the shared TypedParcelCreator with type 0, which reads field 1 as the Uri and field 2 as the
 * int, the same ids writeToParcel writes.
 */
package wearable.parcel;

import app.paywall.ParcelWriter;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.security.AttributeHolder;
import app.security.FieldNode;

import app.pendingflags.NamedFieldNode;

import app.core.BaseParcelable;

import java.util.Objects;

public final class UriFilter extends BaseParcelable {
  public static final Parcelable.Creator<UriFilter> CREATOR =
      new TypedParcelCreator(0);
  public final Uri uri;
  public final int filterType;

  public UriFilter(Uri uri, int filterType) {
    this.uri = uri;
    this.filterType = filterType;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof UriFilter)) return false;
    UriFilter other = (UriFilter) o;
    // Objects.equals lets a null uri match only another null uri.
    return Objects.equals(uri, other.uri) && filterType == other.filterType;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(uri, filterType);
  }

  @Override
  public final String toString() {
    AttributeHolder holder = new AttributeHolder(getClass().getSimpleName());
    holder.addAttribute(uri, "uri");
    String value = String.valueOf(filterType);
    // Append a named value node after the current tail of the chain
    FieldNode node = new NamedFieldNode(7);
    ((FieldNode) holder.tail).next = node;
    // Moving the tail keeps any later append after this node.
    holder.tail = node;
    node.value = value;
    node.name = "filterType";
    return holder.toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned position must go to finishObjectHeader after all fields are written.
    int pos = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeParcelable(dest, 1, uri, flags);
    // Field 2 is declared four bytes wide, matching the single writeInt that follows.
    ParcelWriter.writeHeaderInt(dest, 2, 4);
    dest.writeInt(filterType);
    ParcelWriter.finishObjectHeader(dest, pos);
  }
}
