package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler generates for an app. No layout
 * here uses a binding adapter that needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
