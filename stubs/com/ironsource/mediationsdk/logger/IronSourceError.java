// Stand-in for the ironSource SDK's error value.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
