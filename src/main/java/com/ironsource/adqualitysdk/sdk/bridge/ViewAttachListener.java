package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Told of windows' root views as they come and go.
interface ViewAttachListener {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
