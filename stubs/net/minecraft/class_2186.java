// Stand-in for Minecraft's EntityArgumentType: players by name, @s or @a.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;

public record class_2186(boolean single) implements ArgumentType<String> {
    public static class_2186 method_9308() { return new class_2186(false); }

    public static class_2186 method_9305() { return new class_2186(true); }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (single && word.equals("@a")) throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        // Only @a and @s are accepted here; Minecraft also has @p, @r and @e, and arguments in
        // brackets.
        if (word.startsWith("@") && !word.equals("@a") && !word.equals("@s")) throw new CommandSyntaxException("Unknown selector type '" + word + "'");
        return word;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        String selector = context.getArgument(name, String.class);
        Collection<class_3222> online = source.method_9211().players.values();
        List<class_3222> found = switch (selector) {
            case "@a" -> List.copyOf(online);
            case "@s" -> source.method_44023() == null ? List.of() : List.of(source.method_44023());
            // Names match case-sensitively here, while Minecraft's lookup of a player by name
            // ignores case.
            default -> online.stream().filter(p -> p.method_5820().equals(selector)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return method_9312(context, name).iterator().next();
    }
}
