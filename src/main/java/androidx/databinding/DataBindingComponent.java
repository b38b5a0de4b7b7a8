package androidx.databinding;

/**
 * The binding component interface that the Android Gradle plugin would generate. The app has no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
