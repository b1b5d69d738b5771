// Stand-in for the app maker's private utility library (com.frame.core.base.BaseView, not served by
// any registry): the root of the app's view callbacks. Its attach/detach hooks do nothing unless an
// implementer overrides them. Written from the classes that override them.
package com.frame.core.base;

public interface BaseView {

    default void onAttach() {
    }

    default void onDetach() {
    }

    default void detach() {
    }
}
