/*
 * Serializable holder for a Throwable that marks a failed result. Two Failures are equal when
 * Checks.areEqual finds their exceptions equal. hashCode is the exception's own hash, and toString
 * prints the exception inside Failure(...).
 */
package util;

import java.io.Serializable;

import runtime.Checks;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Checks.checkParameterNotNull(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Failure && Checks.areEqual(exception, ((Failure) other).exception);
    }

    @Override
    public final int hashCode() {
        return exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + exception + ")";
    }
}
