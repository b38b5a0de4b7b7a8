// A plain stand-in for the Rong IM SDK's ParcelUtils (the real SDK talks to Rong's servers): writes a nullable
// Parcelable with a presence flag and reads it back through the class's CREATOR.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, Object value) {
        if (value == null) {
            out.writeInt(0);
        } else if (value instanceof Parcelable) {
            out.writeInt(1);
            ((Parcelable) value).writeToParcel(out, 0);
        } else {
            throw new IllegalArgumentException("not Parcelable: " + value.getClass().getName());
        }
    }

    public static <T> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != 1) {
            return null;
        }
        try {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) cls.getField("CREATOR").get(null);
            return cls.cast(creator.createFromParcel(in));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no CREATOR in " + cls.getName(), e);
        }
    }
}
