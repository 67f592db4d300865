// Stand-in for Brigadier's CommandSyntaxException: a command error told to the sender.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
