/*
 * Serializable pair of two values, either of which may be null, compared by value. Two pairs are
 * equal when both components match through Checks.areEqual. hashCode is 31 times the first hash
 * plus the second, with null counting as 0. toString prints the pair as (first, second).
 */
package util;

import java.io.Serializable;

import runtime.Checks;

public final class Pair implements Serializable {
    public final Object first;

    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) o;
        if (!Checks.areEqual(first, other.first)) {
            return false;
        }
        if (!Checks.areEqual(second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a first hash of 2 and a second hash of 5 give 2 × 31 + 5 = 67.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
