// Stands in for the ads SDK's IUpdateUrlsCallback.
package ads;

import java.util.List;

public interface UpdateUrlsCallback {
    void reportUrl(String url);

    void reportUrls(List urls);
}
