/*
 * Attribute index constants for two styleable arrays. Each name_attribute constant is the position
 * of that attribute within the matching int array, which is filled in the static block.
 */
package unnamed;

public final class Styleables {
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] LoadingImageView;
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] SignInButton;

    static {
        // Indexes 0 to 2 above select entries from these arrays when styled attributes are read.
        LoadingImageView = new int[] { 2130968765, 2130969122, 2130969123 };
        SignInButton = new int[] { 2130968709, 2130968817, 2130969456 };
    }
}
