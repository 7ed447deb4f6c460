package androidx.databinding;

/**
 * Written by hand in place of the interface the data binding compiler generates; this app has no
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
