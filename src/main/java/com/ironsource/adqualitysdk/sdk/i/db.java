package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

// The client that receives the tasks' events.
public interface db {
    void ﻐ(String key, String eventId, List<Object> params);
}
