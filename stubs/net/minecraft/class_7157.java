// Stand-in for Minecraft's CommandRegistryAccess: only passed along to argument types.
package net.minecraft;

public class class_7157 {}
