package com.welbeno.ads.utility;

import java.util.function.Consumer;

public class OptionalUtils {

    /**
     * Runs the consumer with the value only when the value is not null.
     */
    public static <T> void ifPresent(T value, Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
