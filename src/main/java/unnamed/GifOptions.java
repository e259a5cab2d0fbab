package unnamed;

public final class GifOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT = Option.f("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.o);
    /**
     * Defaults to false, so animation stays on unless a request sets it.
     */
    public static final Option<Boolean> DISABLE_ANIMATION = Option.f("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
