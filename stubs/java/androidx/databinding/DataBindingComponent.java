package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served).
 * The app declares no binding adapters, so its component has no members.
 */
public interface DataBindingComponent {
}
