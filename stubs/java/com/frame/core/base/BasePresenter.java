// Stand-in for the app maker's private utility library (com.frame.core.base.BasePresenter, not served
// by any registry): the root of the app's presenter contracts. Its lifecycle hooks do nothing unless
// a presenter overrides them. Written from the presenters that override them.
package com.frame.core.base;

public interface BasePresenter {

    default void start() {
    }

    default void stop() {
    }

    default void detach() {
    }

    default void release() {
    }

    default void destroy() {
    }

    default void noop() {
    }
}
