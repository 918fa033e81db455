// Stand-in for the ironSource SDK's ad-unit data value (obfuscated com.ironsource.r1_2).
package com.ironsource;

public class r1_2 {
}
