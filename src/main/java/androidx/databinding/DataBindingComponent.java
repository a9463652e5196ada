package androidx.databinding;

/**
 * The component that the bindings are handed; this app's bindings call static adapters only.
 */
public interface DataBindingComponent {
}
