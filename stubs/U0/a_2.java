// Stand-in for Firebase Database's DatabaseError (obfuscated U0.a_2); g is getMessage.
package U0;

public final class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String g() {
        return message;
    }
}
