package androidx.databinding;

/**
 * What the Android Gradle plugin would generate for this app: the bound layouts use no binding
 * adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
