// Stands in for the ads SDK's remote native-ad attribution.
package ads;

public interface AdAttribution {}
