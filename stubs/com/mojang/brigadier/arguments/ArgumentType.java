// Stand-in for Brigadier's ArgumentType: parses one word of a command line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;

    /** A number as Brigadier reads it, from digits, '.' and '-' only, and no lower than the minimum. */
    static <N extends Comparable<N>> N number(String word, String kind, Function<String, N> parser, N minimum) throws CommandSyntaxException {
        N value;
        try {
            if (!word.matches("[0-9.-]+")) throw new NumberFormatException();
            value = parser.apply(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected " + kind.toLowerCase() + ", found '" + word + "'");
        }
        if (value.compareTo(minimum) < 0) throw new CommandSyntaxException(kind + " must not be less than " + minimum + ", found " + value);
        return value;
    }
}
