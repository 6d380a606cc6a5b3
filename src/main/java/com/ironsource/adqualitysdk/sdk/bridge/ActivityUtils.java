package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

final class ActivityUtils {

    // The Activity the view belongs to; a decor view's context is not its activity, so then the
    // context of its content view.
    static Activity getActivity(View view) {
        Activity activity = unwrap(view.getContext());
        if (activity == null) {
            View content = view.findViewById(android.R.id.content);
            if (content != null) {
                activity = unwrap(content.getContext());
            }
        }
        return activity;
    }

    private static Activity unwrap(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
