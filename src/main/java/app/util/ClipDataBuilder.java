/*
 * Turns styled text into a clipboard entry. Text without styled ranges goes straight into a
 * ClipData. When styled ranges exist, each range's style is written into a Parcel property by
 * property, as a tag byte followed by a value. That Parcel is then Base64-encoded and attached to
 * a SpannableString as an Annotation covering the range. The ClickListener object holds the
 * current Parcel in its parcel field, and each range gets a freshly obtained Parcel so that
 * records never mix.
 */
package app.util;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import kotlin.collections.EmptyList;
import app.security.ClickListener;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import graphics.BlankColor;
import graphics.Shadow;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.text.style.BaselineShift;
import style.GeometricTransform;
import androidx.compose.ui.text.style.TextDecoration;
import text.StyleRange;
import text.StyledText;
import text.TextSpanStyle;
import unit.TextUnits;

import java.util.ArrayList;
import java.util.List;

public abstract class ClipDataBuilder {

    public static final ClipEntry toClipData(StyledText styledText) {
        List arrayList = EmptyList.INSTANCE;
        ArrayList spanStyles = styledText.spanStyles;
        // A null span list counts as empty; with no styles the original text is copied untouched
        // and no Parcel is ever obtained.
        boolean empty = (spanStyles == null ? arrayList : spanStyles).isEmpty();
        CharSequence text = styledText.text;
        if (!empty) {
            SpannableString spannableString = new SpannableString(text);
            ClickListener parcelSerializer = new ClickListener(13);
            parcelSerializer.parcel = Parcel.obtain();
            if (spanStyles != null) {
                arrayList = spanStyles;
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                StyleRange annotatedString = (StyleRange) arrayList.get(i);
                TextSpanStyle spanStyle = (TextSpanStyle) annotatedString.item;
                ((Parcel) parcelSerializer.parcel).recycle();
                parcelSerializer.parcel = Parcel.obtain();
                // Each property below is written only when set, as a one-byte tag from 1 to 12
                // followed by its value, so a style holding only a font size and weight 700
                // marshals as 2, the text unit, 3, 700.
                if (!BlankColor.same(spanStyle.foreground.color(), BlankColor.UNSPECIFIED)) {
                    parcelSerializer.writeByte((byte) 1);
                    ((Parcel) parcelSerializer.parcel).writeLong(spanStyle.foreground.color());
                }
                if (!TextUnits.same(spanStyle.fontSize, TextUnits.UNSPECIFIED)) {
                    parcelSerializer.writeByte((byte) 2);
                    parcelSerializer.writeTextUnit(spanStyle.fontSize);
                }
                FontWeight fontWeight = spanStyle.fontWeight;
                if (fontWeight != null) {
                    parcelSerializer.writeByte((byte) 3);
                    ((Parcel) parcelSerializer.parcel).writeInt(fontWeight.weight);
                }
                FontStyle fontStyle = spanStyle.fontStyle;
                if (fontStyle != null) {
                    parcelSerializer.writeByte((byte) 4);
                    int i2 = fontStyle.value;
                    // Only style value 1 encodes as 1; value 0 and any other value encode as 0.
                    parcelSerializer.writeByte((i2 == 0 || i2 != 1) ? (byte) 0 : (byte) 1);
                }
                FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                if (fontSynthesis != null) {
                    parcelSerializer.writeByte((byte) 5);
                    int i3 = fontSynthesis.value;
                    // 0 -> 0, 0xFFFF -> 1, 1 -> 2, 2 -> 3, anything else -> 0
                    int code = 2;
                    // The code starts at 2, the result for value 1, and is overwritten only for
                    // the other cases.
                    if (i3 != 0) {
                        if (i3 == 0xFFFF) {
                            code = 1;
                        } else if (i3 != 1) {
                            if (i3 == 2) {
                                code = 3;
                            } else {
                                code = 0;
                            }
                        }
                    } else {
                        code = 0;
                    }
                    parcelSerializer.writeByte((byte) code);
                }
                String str = spanStyle.fontFeatureSettings;
                if (str != null) {
                    parcelSerializer.writeByte((byte) 6);
                    ((Parcel) parcelSerializer.parcel).writeString(str);
                }
                if (!TextUnits.same(spanStyle.letterSpacing, TextUnits.UNSPECIFIED)) {
                    parcelSerializer.writeByte((byte) 7);
                    parcelSerializer.writeTextUnit(spanStyle.letterSpacing);
                }
                BaselineShift baselineShift = spanStyle.baselineShift;
                if (baselineShift != null) {
                    parcelSerializer.writeByte((byte) 8);
                    // Baseline shift is stored as its multiplier alone.
                    parcelSerializer.writeFloat(baselineShift.multiplier);
                }
                GeometricTransform transform = spanStyle.textGeometricTransform;
                if (transform != null) {
                    parcelSerializer.writeByte((byte) 9);
                    // Horizontal scale is written before skew, in a fixed order.
                    parcelSerializer.writeFloat(transform.scaleX);
                    parcelSerializer.writeFloat(transform.skewX);
                }
                if (!BlankColor.same(spanStyle.background, BlankColor.UNSPECIFIED)) {
                    parcelSerializer.writeByte((byte) 10);
                    ((Parcel) parcelSerializer.parcel).writeLong(spanStyle.background);
                }
                TextDecoration decoration = spanStyle.textDecoration;
                if (decoration != null) {
                    parcelSerializer.writeByte((byte) 11);
                    ((Parcel) parcelSerializer.parcel).writeInt(decoration.mask);
                }
                Shadow shadow = spanStyle.shadow;
                if (shadow != null) {
                    parcelSerializer.writeByte((byte) 12);
                    ((Parcel) parcelSerializer.parcel).writeLong(shadow.color);
                    long offset = shadow.offset;
                    // the offset packs x in the high and y in the low 32 bits
                    parcelSerializer.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    parcelSerializer.writeFloat(Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
                    // A shadow record is therefore color, offset x, offset y, then blur radius.
                    parcelSerializer.writeFloat(shadow.blurRadius);
                }
                // Flag 0 is Base64 DEFAULT mode, which wraps long output across lines.
                String encoded = Base64.encodeToString(((Parcel) parcelSerializer.parcel).marshall(), 0);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // range does not take on the annotation; the fixed key names the payload as a
                // serialized span style.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), annotatedString.start, annotatedString.end, 33);
            }
            text = spannableString;
        }
        // The label is fixed, so entries differ only in their text, styled or plain.
        ClipData clipData = ClipData.newPlainText("plain text", text);
        return new ClipEntry(clipData);
    }
}
