package unnamed;

/**
 * An empty options type that carries no fields or behaviour.
 */
public final class NoOptions implements com.google.android.gms.common.api.a.d {
}
