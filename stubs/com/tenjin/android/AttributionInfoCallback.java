// Stand-in for the Tenjin attribution SDK's callback type (the SDK is not served); only the member the project calls.
package com.tenjin.android;

import java.util.Map;

public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> attributionInfo);
}
