package jp.goddd.promotion;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push-promotion SDK: keeps the settings it is given and logs the registration.
 * It contacts no server.
 */
public class GodddPromotion {

    private static Settings settings;

    public static class Settings {
        final String apiServerAuthority;
        final String gcmSenderId;
        final String packageName;

        Settings(Builder builder) {
            apiServerAuthority = builder.apiServerAuthority;
            gcmSenderId = builder.gcmSenderId;
            packageName = builder.packageName;
        }

        public static class Builder {
            private String apiServerAuthority;
            private String gcmSenderId;
            private String packageName;

            public Builder setApiServerAuthority(String apiServerAuthority) {
                this.apiServerAuthority = apiServerAuthority;
                return this;
            }

            public Builder setGcmSenderId(String gcmSenderId) {
                this.gcmSenderId = gcmSenderId;
                return this;
            }

            public Builder setPackageName(String packageName) {
                this.packageName = packageName;
                return this;
            }

            public Settings build() {
                return new Settings(this);
            }
        }
    }

    public static void init(Context context, Settings settings) {
        GodddPromotion.settings = settings;
        Log.d("GodddPromotion", "init " + settings.packageName + " sender=" + settings.gcmSenderId
                + " server=" + settings.apiServerAuthority);
    }
}
