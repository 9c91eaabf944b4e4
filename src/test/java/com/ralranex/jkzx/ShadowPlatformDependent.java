package com.ralranex.jkzx;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava probes android.os.Build through the system class loader, where Robolectric's android
 * classes are not set up and fail to initialise; under Robolectric it runs as on the JVM.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
