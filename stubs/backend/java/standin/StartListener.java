package standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the back-end stand-in once per test JVM, before any test and outside Robolectric's
 * sandbox (surefire's "listener" property in pom.xml).
 */
public final class StartListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        if (Boolean.parseBoolean(System.getProperty("standin.autostart", "true"))) {
            StandIn.ensureStarted();
        }
    }
}
