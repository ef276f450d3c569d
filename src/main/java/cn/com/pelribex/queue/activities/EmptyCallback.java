/*
 * Stateless singleton implementation of b_2 that adds no members of its own; use INSTANCE rather
 * than constructing it.
 */
package cn.com.pelribex.queue.activities;

public final class EmptyCallback implements c.e.a.b.b_2 {
    public static final cn.com.pelribex.queue.activities.EmptyCallback INSTANCE = new cn.com.pelribex.queue.activities.EmptyCallback();

    private EmptyCallback() {
    }
}
