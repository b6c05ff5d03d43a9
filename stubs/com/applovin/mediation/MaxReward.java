// Stand-in for the AppLovin MAX SDK's reward (the SDK is not here).
package com.applovin.mediation;

public class MaxReward {
}
