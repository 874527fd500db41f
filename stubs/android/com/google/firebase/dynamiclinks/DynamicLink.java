// Stand-in for Firebase Dynamic Links (firebase-dynamic-links): a long dynamic link,
// https://<domain>/?link=<encoded link>. The no-argument AndroidParameters.Builder has no context
// to take the package name from, so no apn parameter is added.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {

        private Uri link;
        private String domain;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            return this;
        }

        public DynamicLink buildDynamicLink() {
            Uri uri = new Uri.Builder()
                    .scheme("https")
                    .authority(domain)
                    .path("/")
                    .appendQueryParameter("link", link.toString())
                    .build();
            return new DynamicLink(uri);
        }
    }

    public static final class AndroidParameters {

        private AndroidParameters() {
        }

        public static final class Builder {

            public Builder() {
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }
}
