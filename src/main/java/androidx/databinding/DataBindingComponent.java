package androidx.databinding;

/**
 * Holder of binding-adapter instances. No layout of this app uses instance binding adapters, so
 * it declares no getters.
 */
public interface DataBindingComponent {
}
