// Stand-in for Brigadier's DoubleArgumentType: a decimal number no lower than a minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record DoubleArgumentType(double minimum) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(double min) { return new DoubleArgumentType(min); }

    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

    /**
     * Takes one whole word, where Brigadier's parse reads from a StringReader.
     */
    @Override
    public Double parse(String word) throws CommandSyntaxException { return ArgumentType.number(word, "Double", Double::valueOf, minimum); }
}
