// Stand-in for the edmodo Android-Image-Cropper (not served here): only the crop result type that
// the app reads is used; there is no cropping view.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        /** The Uri of the resulting image (here the picked image itself). */
        public Uri getUri() {
            return uri;
        }
    }
}
