// Stands in for GMS's IObjectWrapper, an object passed across a binder.
package wrapping;

public interface WrappedObject {}
