package com.cyderix.b2b.ui.feature.mine;

import com.cyderix.b2b.ui.feature.index.AppRun;

import org.junit.After;

/**
 * Lets the work a test leaves queued run before the next test, also when it fails: ButterKnife's
 * click debouncing is re-enabled by a posted runnable, and a dropped one would swallow the clicks of
 * the tests that follow in the same JVM.
 */
public abstract class MineTestCase {
    @After
    public void settleQueuedWork() {
        AppRun.settle();
    }
}
