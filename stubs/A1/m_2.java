// Stand-in for FirebaseRemoteConfigSettings (obfuscated A1.m_2) and its builder b_2: d is setMinimumFetchIntervalInSeconds, c is build.
package A1;

public final class m_2 {
    public final long minimumFetchIntervalSeconds;

    m_2(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static final class b_2 {
        private long interval;

        public b_2 d(long seconds) {
            interval = seconds;
            return this;
        }

        public m_2 c() {
            return new m_2(interval);
        }
    }
}
