// Stand-in for Firebase Database's DatabaseException (obfuscated U0.b_2), thrown when a value cannot be converted.
package U0;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
