package com.ironsource.adqualitysdk.sdk.bridge;

// Base of the tasks that call script functions.
abstract class BaseTask implements Runnable {
}
