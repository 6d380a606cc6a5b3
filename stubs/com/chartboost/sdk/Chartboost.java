// Stand-in for the Chartboost ad network SDK, which no registry here serves: the code only takes its class.
package com.chartboost.sdk;

public class Chartboost {
}
