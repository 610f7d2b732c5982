package androidx.databinding;

/**
 * The component handed to every binding of this app. It has no getters because the app declares
 * no instance binding adapters; the checked-in *BindingImpl classes take it in their constructors.
 */
public interface DataBindingComponent {
}
