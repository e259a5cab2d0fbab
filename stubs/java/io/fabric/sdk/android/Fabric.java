// Stand-in for Fabric (io.fabric.sdk.android, not served). As in Fabric, the first with() call
// creates the instance with its kits; later calls return that instance and ignore their kits.
// Nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = Collections.unmodifiableList(kits);
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(Arrays.asList(kits));
        }
        return singleton;
    }

    /** The kit of that class handed to the first with() call, or null. */
    public static <T extends Kit> T getKit(Class<T> cls) {
        if (singleton != null) {
            for (Kit kit : singleton.kits) {
                if (cls.isInstance(kit)) return cls.cast(kit);
            }
        }
        return null;
    }
}
