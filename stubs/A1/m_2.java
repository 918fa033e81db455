// Stand-in for FirebaseRemoteConfigSettings (obfuscated A1.m_2) and its builder b_2: d is setMinimumFetchIntervalInSeconds, c is build.
package A1;

public final class m_2 {
    public static final class b_2 {
        public b_2 d(long seconds) {
            return this;
        }

        public m_2 c() {
            return new m_2();
        }
    }
}
