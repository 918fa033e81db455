// Stand-in for Firebase Database's ValueEventListener (obfuscated U0.i_2): a is onCancelled, b is onDataChange.
package U0;

import com.google.firebase.database.DataSnapshot;

public interface i_2 {
    void a(a_2 error);

    void b(DataSnapshot snapshot);
}
