// Stand-in for Brigadier's CommandDispatcher: holds the command tree, runs a typed line and lists suggestions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    /** Runs a command line, without its leading slash, for the source. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        String[] words = input.split(" ", -1);
        Command<S> command = walk(words, words.length, source, arguments).getCommand();
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return command.run(new CommandContext<>(source, arguments));
    }

    /** The completions for the last word of a partly typed line, without its leading slash. */
    public Suggestions getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        String[] words = input.split(" ", -1);
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
        for (ArgumentBuilder<S, ?> child : walk(words, words.length - 1, source, arguments).getArguments()) {
            if (!child.getRequirement().test(source)) continue;
            if (child instanceof LiteralArgumentBuilder<?> literal) {
                if (literal.getLiteral().startsWith(builder.getRemaining())) builder.suggest(literal.getLiteral());
            } else {
                SuggestionProvider<S> provider = ((RequiredArgumentBuilder<S, ?>) child).getSuggestionsProvider();
                if (provider != null) provider.getSuggestions(new CommandContext<>(source, arguments), builder);
            }
        }
        return builder.build();
    }

    /** Follows the first count words down the tree; a node that the source may not use is as if it were not there. */
    private ArgumentBuilder<S, ?> walk(String[] words, int count, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        for (int i = 0; i < count; i++) {
            CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (!child.getRequirement().test(source)) continue;
                // The first usable child that accepts the word wins, in registration order, with
                // no backtracking. Brigadier instead weighs every branch and takes only a literal
                // when one matches.
                if (child instanceof LiteralArgumentBuilder<?> literal) {
                    if (literal.getLiteral().equals(words[i])) next = child;
                } else {
                    RequiredArgumentBuilder<S, ?> argument = (RequiredArgumentBuilder<S, ?>) child;
                    try {
                        arguments.put(argument.getName(), argument.getType().parse(words[i]));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
                if (next != null) break;
            }
            if (next == null) throw error;
            node = next;
        }
        return node;
    }
}
