package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// A script function of the tests': records each call's arguments and answers with a fixed value,
// or throws when given a failure.
final class RecordingFunction implements BridgeFunction, BridgeContext, BridgeScope {
    final List<List<Object>> calls = new ArrayList<>();
    private final Object answer;
    private final RuntimeException failure;

    RecordingFunction(Object answer, RuntimeException failure) {
        this.answer = answer;
        this.failure = failure;
    }

    @Override
    public BridgeValue call(BridgeScope scope, BridgeContext context, List<Object> arguments) {
        this.calls.add(arguments);
        if (this.failure != null) {
            throw this.failure;
        }
        return new BridgeValue(this.answer);
    }

    @Override
    public String getName() {
        return "recording";
    }

    @Override
    public String getTag() {
        return "test";
    }
}
