package androidx.databinding;

/**
 * The component that data binding passes to the bindings. The data-binding compiler generates it
 * with one getter per class that holds instance binding adapters; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
