package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Reads the arguments that the SDK's scripts pass to a bridge call.
public abstract class BaseBridge {

    // The element at index, cast to type.
    static <T> T argument(List<Object> list, int index, Class<T> type) {
        return type.cast(list.get(index));
    }

    // The list at index, or null where the list is shorter.
    @SuppressWarnings("unchecked")
    static List<Object> listArgument(List<Object> list, int index) {
        return list.size() > index ? (List<Object>) list.get(index) : null;
    }
}
