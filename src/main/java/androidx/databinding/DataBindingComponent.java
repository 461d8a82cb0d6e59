package androidx.databinding;

/**
 * Empty, as generated when no binding adapter needs an instance.
 */
public interface DataBindingComponent {
}
