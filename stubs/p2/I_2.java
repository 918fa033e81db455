// Stand-in for the ironSource SDK's callback result type (obfuscated p2.I_2).
package p2;

public class I_2 {
}
