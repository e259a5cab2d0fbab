package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BaseInterfaceProxy implements ObjectWrapper {
    /**
     * Binder proxy tied to the IObjectWrapper interface descriptor.
     */
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
