package co.jp.evsanor;

// To RemoteNotifcationEnable...
public final class Manifest {
	// This declaration specifies permissions that you need to support for
	// push notifications.

    public static final class permission {
        /**
         * Permission name for push messages, built from the app's package name.
         */
        public static final String C2D_MESSAGE = "co.jp.evsanor.permission.C2D_MESSAGE";
    }
}
