// Stand-in for Brigadier's IntegerArgumentType: a whole number no lower than a minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    /**
     * Takes one whole word, where Brigadier's parse reads from a StringReader.
     */
    @Override
    public Integer parse(String word) throws CommandSyntaxException { return ArgumentType.number(word, "Integer", Integer::valueOf, minimum); }
}
