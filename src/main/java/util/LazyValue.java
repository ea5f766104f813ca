/*
 * Lazy holder that computes its value once and shares it across threads. The first getValue runs
 * the initializer and caches the result in the volatile _value. Later calls read that cache
 * without taking the lock. UninitializedValue.INSTANCE marks a value not yet computed, so a null
 * result is cached like any other. After success the initializer is dropped, so it and whatever it
 * captured can be collected.
 */
package util;

import functions.NoArgFunction;

import java.io.Serializable;

import runtime.Checks;
import runtime.LambdaBase;

public final class LazyValue implements Serializable {
    public LambdaBase initializer;
    public volatile Object _value;

    public final Object lock;

    public LazyValue(NoArgFunction initializer) {
        this.initializer = (LambdaBase) initializer;
        _value = UninitializedValue.INSTANCE;
        // The lock is the instance itself, so outside code that synchronizes on this LazyValue
        // competes with initialization.
        lock = this;
    }

    public final Object getValue() {
        Object _v1 = _value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (_v1 != uninitialized) {
            return _v1;
        }

        // Second check under the lock so the initializer runs only once
        Object _v2;
        synchronized (lock) {
            _v2 = _value;
            if (_v2 == uninitialized) {
                LambdaBase currentInitializer = initializer;
                Checks.checkNotNull(currentInitializer);
                _v2 = ((NoArgFunction) currentInitializer).invoke();
                _value = _v2;
                // If invoke throws, _value keeps the sentinel and the initializer is kept, so the
                // next getValue tries again.
                initializer = null;
            }
        }
        return _v2;
    }

    @Override
    public final String toString() {
        // Reading the field directly means toString never starts initialization itself.
        if (_value != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
