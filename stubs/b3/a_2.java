// Stands in for com.google.android.gms.common.api.Api, the token of a Play services API with options O.
package b3;

public class a_2<O> {
}
