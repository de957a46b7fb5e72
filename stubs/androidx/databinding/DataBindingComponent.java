// Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
package androidx.databinding;

/**
 * The component that binding adapters may be looked up on. This app declares no adapters, so the
 * component is always null.
 */
public interface DataBindingComponent {
}
