// Stand-in for the HyprMX ad network SDK, which no registry here serves: the code only takes its class.
package com.hyprmx.android.sdk.placement;

public class PlacementType {
}
