/*
 * Holds an immutable pair of doubles and writes them to a Parcel as fields 1 and 2 inside a header
 * block; CREATOR supplies the Parcelable.Creator that reads instances back.
 */
package app.paywall;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractParcelable;

public final class DoubleRangeParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<DoubleRangeParcelable> CREATOR = new ClickHandler(21);
    public final double startValue;
    public final double endValue;

    public DoubleRangeParcelable(double startValue, double endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the block, so
        // both field writes must stay between the two calls. Each field header declares 8 bytes,
        // the size of one double.
        int start = OnboardingFragment.beginHeader(parcel, 20293);
        OnboardingFragment.writeHeader(parcel, 1, 8);
        parcel.writeDouble(startValue);
        OnboardingFragment.writeHeader(parcel, 2, 8);
        parcel.writeDouble(endValue);
        OnboardingFragment.finishHeader(parcel, start);
    }
}
